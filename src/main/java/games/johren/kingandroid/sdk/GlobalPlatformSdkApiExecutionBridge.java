/*
 * Static facade that forwards app and game IDs, init state, initialization and payment requests to
 * whatever implementation GlobalPlatformSdkApiFactory.getSdkApi() returns, so callers need no SDK
 * instance of their own.
 */
package games.johren.kingandroid.sdk;

import android.content.Context;

import com.google.gson.JsonObject;

import games.johren.kingandroid.ApiCallback;
import games.johren.kingandroid.factory.GlobalPlatformSdkApiFactory;

public class GlobalPlatformSdkApiExecutionBridge {
    /**
     * Every public method calls this afresh rather than caching, so a change in what the factory
     * returns applies from the next call onward.
     */
    public static GlobalPlatformSdkApiInterface getApiInstance() {
        return GlobalPlatformSdkApiFactory.getSdkApi();
    }

    public static String getAppId() {
        return getApiInstance().getAppId();
    }

    public static String getGamesId() {
        return getApiInstance().getGamesId();
    }

    public static boolean isInit() {
        return getApiInstance().isInit();
    }

    public static void init(JsonObject params, ApiCallback apiCallback) {
        getApiInstance().init(params, apiCallback);
    }

    public static void openPayment(Context context, JsonObject params, ApiCallback apiCallback) {
        getApiInstance().openPayment(context, params, apiCallback);
    }
}
