/*
 * Gson-bound form of the JavaScript helper's configuration: a callback naming a class and a
 * method, resolved by reflection when requested.
 */
package com.galratix.games.android.bridge.helper.javascript;

import com.galratix.games.util.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Method;

public class DmmGamesAndroidBridgeJavaScriptParameter {

    @SerializedName("callback")
    private Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public static class Callback {

        @SerializedName("className")
        private String className;

        @SerializedName("methodName")
        private String methodName;

        public String getClassName() {
            return className;
        }

        public String getMethodName() {
            return methodName;
        }

        /**
         * Returns null when StringUtil.isEmpty flags the name or the class cannot be loaded,
         * instead of throwing.
         */
        private Class getClassForName() {
            if (StringUtil.isEmpty(className)) {
                return null;
            }
            try {
                return Class.forName(className);
            } catch (Throwable ignored) {
            }
            return null;
        }

        /**
         * Finds a public method, inherited ones included, that takes one String; a missing name,
         * missing class or failed lookup gives null, so callers see no error.
         */
        public Method getMethod() {
            Class clazz = getClassForName();
            if (StringUtil.isEmpty(methodName) || (clazz == null)) {
                return null;
            }
            try {
                return clazz.getMethod(methodName, String.class);
            } catch (Throwable ignored) {
            }
            return null;
        }
    }
}
