/*
 * Maps an engine name to a helper class that is loaded by reflection from its fully qualified
 * name. valueFrom turns a name into a constant, and newHelper then builds that helper through its
 * no-argument constructor.
 */
package com.galratix.games.android.bridge.helper.factory;

import com.galratix.games.android.bridge.helper.DmmGamesAndroidBridgeHelper;
import com.galratix.games.android.bridge.helper.error.DmmGamesAndroidBridgeGameEngineNotSupportException;
import com.galratix.games.bridge.error.DmmGamesBridgeParameterException;

public enum DmmGamesAndroidBridgeGameEngineKind {

    JavaScript("com.galratix.games.android.bridge.helper.javascript.DmmGamesAndroidBridgeJavaScriptHelper");

    private final String className;

    DmmGamesAndroidBridgeGameEngineKind(String className) {
        this.className = className;
    }

    /**
     * Any failure becomes a not-supported exception naming the constant: the class is absent, it
     * does not implement the helper interface, or it lacks an accessible no-argument constructor.
     */
    DmmGamesAndroidBridgeHelper newHelper() {
        try {
            Class<?> clazz = Class.forName(className);
            Class<? extends DmmGamesAndroidBridgeHelper> helperClass = clazz.asSubclass(DmmGamesAndroidBridgeHelper.class);
            return helperClass.getDeclaredConstructor().newInstance();
        } catch (Throwable error) {
            throw new DmmGamesAndroidBridgeGameEngineNotSupportException("Game Engine : " + name() + " is not implemented.", error);
        }
    }

    /**
     * Matching ignores case, so "javascript" resolves to JavaScript; null fails as a parameter
     * error, and an unknown name fails as not supported.
     */
    public static DmmGamesAndroidBridgeGameEngineKind valueFrom(String nameString) {
        if (nameString == null) {
            throw new DmmGamesBridgeParameterException("Game Engine Name is null.");
        }
        for (DmmGamesAndroidBridgeGameEngineKind kind : values()) {
            if (nameString.equalsIgnoreCase(kind.name())) {
                return kind;
            }
        }
        throw new DmmGamesAndroidBridgeGameEngineNotSupportException("Game Engine : " + nameString + " is not supported.");
    }
}
