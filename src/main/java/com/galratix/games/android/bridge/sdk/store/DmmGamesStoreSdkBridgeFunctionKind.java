/*
 * Pairs each function kind with an interpreter class and the aliases that select it. valueFrom
 * resolves a name to a constant, and newInterpreter creates a new interpreter instance by
 * reflection on each call.
 */
package com.galratix.games.android.bridge.sdk.store;

import com.galratix.games.android.bridge.sdk.store.interpreter.DmmGamesStoreSdkBridgeInterpreter;
import com.galratix.games.android.bridge.sdk.store.interpreter.DmmGamesStoreSdkBridgeOpenSocialApiInterpreter;
import com.galratix.games.android.bridge.sdk.store.interpreter.DmmGamesStoreSdkBridgeSdkInterpreter;

/**
 * APIの種別とSDKとのマッピングを管理するクラスです。
 *
 */
public enum DmmGamesStoreSdkBridgeFunctionKind {

    /**
     * OpenSocialAPI
     */
    OPEN_SOCIAL(DmmGamesStoreSdkBridgeOpenSocialApiInterpreter.class, "osapi", "OpenSocial", "OpenSocialApi"),

    /**
     * DmmGamesSdk
     */
    SDK(DmmGamesStoreSdkBridgeSdkInterpreter.class, "sdk");

    private final Class<? extends DmmGamesStoreSdkBridgeInterpreter> clazz;
    private final String[] allowValues;

    /**
     * Aliases are varargs, so one constant can accept several names. OPEN_SOCIAL accepts osapi,
     * OpenSocial and OpenSocialApi.
     */
    DmmGamesStoreSdkBridgeFunctionKind(Class<? extends DmmGamesStoreSdkBridgeInterpreter> clazz, String... allowValues) {
        this.clazz = clazz;
        this.allowValues = allowValues;
    }

    /**
     * SDK処理を呼び出すクラスを生成します。
     *
     * @return SDK処理を呼び出すクラスのインスタンス
     */
    public DmmGamesStoreSdkBridgeInterpreter newInterpreter() {
        try {
            // Needs a no-argument constructor. Any failure is printed and turned into null, which
            // the caller checks before use.
            return clazz.getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * StringからDmmGamesStoreSdkBridgeFunctionKindを生成する
     *
     * @param value 文字列型のidentify
     * @return DmmGamesStoreSdkBridgeFunctionKind
     */
    public static DmmGamesStoreSdkBridgeFunctionKind valueFrom(String value) {
        if (value == null) {
            return null;
        }
        // Constants are scanned in declaration order and the first alias match wins. For example,
        // "SDK" fails OPEN_SOCIAL's three aliases and then matches sdk, so it returns SDK.
        for (DmmGamesStoreSdkBridgeFunctionKind func : values()) {
            for (String allow : func.allowValues) {
                if (value.equalsIgnoreCase(allow)) {
                    return func;
                }
            }
        }
        return null;
    }
}
