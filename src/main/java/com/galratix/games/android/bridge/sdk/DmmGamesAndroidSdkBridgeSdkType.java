/*
 * Maps each SDK type name to an interpreter class that is loaded by name when the enum
 * initializes, so the enum still loads when that class is absent. valueFrom finds a constant by
 * name, ignoring case. getInterpreter builds a fresh interpreter on each call, or throws a
 * not-supported exception if loading or instantiation failed.
 */
package com.galratix.games.android.bridge.sdk;

import com.galratix.games.android.bridge.sdk.error.DmmGamesAndroidSdkNotSupportException;

public enum DmmGamesAndroidSdkBridgeSdkType {

    /**
     * STORE SDK 呼び出し用インタプリタ
     */
    DMM_GAMES_STORE_SDK("com.galratix.games.android.bridge.sdk.store.DmmGamesStoreSdkBridge", "AndroidStoreSdk");

    private final String sdkTypeName;
    private final Class<? extends DmmGamesAndroidSdkBridgeCommandInterpreter> clazz;
    private final boolean isLoaded;

    DmmGamesAndroidSdkBridgeSdkType(String className, String sdkTypeName) {
        this.sdkTypeName = sdkTypeName;
        Class<? extends DmmGamesAndroidSdkBridgeCommandInterpreter> clazz = null;
        boolean isLoaded = false;
        // Every failure is swallowed here, leaving clazz null and isLoaded false instead of
        // breaking enum initialization. This covers a missing class and a class that asSubclass
        // rejects because it does not implement the interpreter interface.
        try {
            Class<?> baseClass = Class.forName(className);
            clazz = baseClass
                    .asSubclass(DmmGamesAndroidSdkBridgeCommandInterpreter.class);
            isLoaded = true;
        } catch (Throwable ignore) {
        }
        this.clazz = clazz;
        this.isLoaded = isLoaded;
    }

    /**
     * sdkタイプに対応するインタプリタを生成して返却します。
     *
     * @return インタプリタ
     */
    public DmmGamesAndroidSdkBridgeCommandInterpreter getInterpreter() {
        if (!isLoaded) {
            throw new DmmGamesAndroidSdkNotSupportException("sdkType : " + name() + " is not supported.");
        }
        try {
            // newInstance needs an accessible no-argument constructor. Whatever it throws is
            // wrapped, with its cause, in the not-supported exception.
            return clazz.newInstance();
        } catch (Throwable t) {
            throw new DmmGamesAndroidSdkNotSupportException("sdkType : " + name() + " is not supported.", t);
        }
    }

    /**
     * sdkタイプ名からsdkタイプを生成します。
     *
     * @param sdkTypeName sdkタイプ名
     * @return sdkタイプ
     */
    public static DmmGamesAndroidSdkBridgeSdkType valueFrom(String sdkTypeName) {
        if (sdkTypeName == null) {
            return null;
        }
        for (DmmGamesAndroidSdkBridgeSdkType sdkType : values()) {
            if (sdkTypeName.equalsIgnoreCase(sdkType.sdkTypeName)) {
                return sdkType;
            }
        }
        return null;
    }
}
