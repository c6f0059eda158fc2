/*
 * Helper that calls back into a static Java method named in its JSON configuration. The factory
 * passes the callback description to setJsonParameter, and sendCallback later resolves it to a
 * method and invokes it with the text. The Activity is static and shared by all instances, so
 * setCurrentActivity must run first.
 */
package com.galratix.games.android.bridge.helper.javascript;

import android.app.Activity;
import android.content.Context;

import com.galratix.games.android.bridge.helper.DmmGamesAndroidBridgeHelper;
import com.galratix.games.bridge.error.DmmGamesBridgeParameterException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;

public class DmmGamesAndroidBridgeJavaScriptHelper implements DmmGamesAndroidBridgeHelper {

    private final static Gson GSON = new Gson();

    private static Activity currentActivity;

    private DmmGamesAndroidBridgeJavaScriptParameter parameter;

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public Context getApplicationContext() {
        // Throws NullPointerException unless setCurrentActivity was given a non-null Activity.
        return getCurrentActivity().getApplicationContext();
    }

    @Override
    public void setJsonParameter(JsonObject jsonObject) {
        // A null object leaves any earlier parameter in place instead of clearing it.
        if (jsonObject != null) {
            try {
                parameter = GSON.fromJson(jsonObject, DmmGamesAndroidBridgeJavaScriptParameter.class);
            } catch (Exception error) {
                throw new DmmGamesBridgeParameterException("JavaScript bridge parameter type is incorrect.", error);
            }
        }
    }

    @Override
    public void sendCallback(Object callbackTarget, String text) {
        DmmGamesAndroidBridgeJavaScriptParameter.Callback callback = getCallbackTarget();
        // A Callback passed in overrides the configured one; any other target type, including
        // null, falls back to it.
        if (callbackTarget instanceof DmmGamesAndroidBridgeJavaScriptParameter.Callback) {
            callback = (DmmGamesAndroidBridgeJavaScriptParameter.Callback) callbackTarget;
        }
        if (callback != null) {
            Method method = callback.getMethod();
            if (method != null) {
                try {
                    // The receiver is null, so only a static method works; invocation failures are
                    // printed and not rethrown.
                    method.invoke(null, text);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    @Override
    public DmmGamesAndroidBridgeJavaScriptParameter.Callback getCallbackTarget() {
        return parameter == null ? null : parameter.getCallback();
    }

}
