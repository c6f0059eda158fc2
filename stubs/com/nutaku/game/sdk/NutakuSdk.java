/*
 * Stand-in for the payment platform's SDK (no registry serves it): initialization only.
 */
package com.nutaku.game.sdk;

import android.content.Context;

public final class NutakuSdk {
    private static volatile String appId;

    private NutakuSdk() {}

    /** Initializes the SDK for the app of the given context. The options are not used here. */
    public static void initialize(Context context, Object options) {
        appId = context.getPackageName();
    }

    /** The app that initialized the SDK; null before. */
    public static String getAppId() {
        return appId;
    }
}
