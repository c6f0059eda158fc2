/*
 * Serves store SDK bridge calls by reading identity from the platform SDK and opening its payment
 * dialog. The user id is cached in a static field after the first non-null lookup and also serves
 * as the initialised check. init and openPayment each run their work on a new thread and post the
 * serialised bridge result to the main looper, so their callbacks run on the UI thread.
 */
package games.johren.kingandroid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galratix.games.android.bridge.sdk.store.result.DmmGamesStoreSdkBridgeOpenPaymentResult;
import com.galratix.games.android.bridge.sdk.store.result.DmmGamesStoreSdkBridgeSdkInitResult;
import com.google.gson.JsonObject;
import com.nutaku.game.sdk.NutakuSdk;
import com.nutaku.game.sdk.auth.NutakuUserInfo;
import com.nutaku.game.sdk.osapi.model.NutakuPayment;

import games.johren.kingandroid.sdk.GlobalPlatformSdkApiInterface;

public class SdkApiExecution implements GlobalPlatformSdkApiInterface {

    /**
     * Being static, the cached id is shared by every instance; a null lookup is retried on the
     * next call.
     */
    private static String DMMGamesId;

    // Utilities

    // 得到应用程序编号
    public String getAppId() {
        return NutakuSdk.getAppId();
    }

    // 获取Games ID
    public String getGamesId() {
        if (DMMGamesId == null) {
            DMMGamesId = NutakuUserInfo.getUserId();
        }
        return DMMGamesId;
    }

    // 检查sdk是否有效
    public boolean isInit() {
        return getGamesId() != null;
    }


    /**
     * Throws on the caller's thread before any thread starts, and reports the fixed result (true,
     * false).
     */
    public void init(JsonObject param, ApiCallback callback) {
        if (!isInit()) {
            throw new RuntimeException("sdk not initialized.");
        }

        // 在线程中执行API
        new Thread(new Runnable() {
            @Override
            public void run() {

                DmmGamesStoreSdkBridgeSdkInitResult result = new DmmGamesStoreSdkBridgeSdkInitResult(true, false);
                String result_str = GSON.toJson(result);

                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result_str));
            }
        }).start();
    }

    // 为了使用不带回调的案例
    public void openPayment(Context context, JsonObject params) {
        openPayment(context, params, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
    // 参数包含transactionUrl
    @Override
    public void openPayment(Context context, JsonObject params, ApiCallback callback) {
        // 在线程中执行API
        new Thread(new Runnable() {
            @Override
            public void run() {
                // toString on a JsonElement yields JSON text, so a string comes back quoted; the
                // next line strips leading and trailing quote runs, turning "\"abc\"" into abc.
                String matchedString = params.get("transactionUrl").toString();
                matchedString = matchedString.replaceAll("^\"+|\"+$", "");
                // The value is inserted without escaping, so Gson parses it only if it holds no
                // quote or backslash.
                String json = "{\"transactionUrl\":\"" + matchedString +"\"}";
                // 从json生成付款并打开对话框
                NutakuPayment payment = GSON.fromJson(json, NutakuPayment.class);
                payment.openTransactionDialog(context);
                Log.d("JohrenPeopleResponse", "mesasege");
                DmmGamesStoreSdkBridgeOpenPaymentResult result = new DmmGamesStoreSdkBridgeOpenPaymentResult(true);

                String result_str = GSON.toJson(result);

                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result_str));
            }
        }).start();
    }
}
