/*
 * Contract for a platform SDK where init and openPayment report results through ApiCallback
 * instead of return values.
 */
package games.johren.kingandroid.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import games.johren.kingandroid.ApiCallback;

public interface GlobalPlatformSdkApiInterface {

    /**
     * Interface fields are implicitly public static final, so all implementations share this
     * single Gson instance.
     */
    Gson GSON = new Gson();

    String getAppId();

    String getGamesId();

    boolean isInit();

    void init(final JsonObject params, final ApiCallback apiCallback);

    void openPayment(final Context context, final JsonObject params, final ApiCallback apiCallback);

}
