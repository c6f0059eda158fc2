/*
 * Short-lived activity that runs one store SDK call from intent extras and then finishes. onCreate
 * reads the game engine JSON to get a bridge helper, creates a main-looper handler, and then calls
 * launchActivity. launchActivity resolves the kind, builds a callback, fetches the platform API
 * instance, and calls init or openPayment with the setting extra parsed as a JSON object. SDK
 * results are posted to the main thread and sent through the helper to its callback target, and
 * then the activity finishes.
 */
package com.galratix.games.android.bridge.sdk.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;

import com.galratix.games.android.bridge.helper.DmmGamesAndroidBridgeHelper;
import com.galratix.games.android.bridge.helper.factory.DmmGamesAndroidBridgeGameEngineParameter;
import com.galratix.games.android.bridge.helper.factory.DmmGamesAndroidBridgeHelperFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import games.johren.kingandroid.ApiCallback;
import games.johren.kingandroid.sdk.GlobalPlatformSdkApiExecutionBridge;
import games.johren.kingandroid.sdk.GlobalPlatformSdkApiInterface;

public class DmmGamesStoreSdkBridgeActivity extends Activity {
    /**
     * Each kind carries a request code. requestCodeFrom matches the exact code and valueFrom
     * matches the name ignoring case, and both return null when nothing matches.
     */
    public enum Kind {
        INIT(10000),
        OPEN_PAYMENT(20000),
        ;

        public final int requestCode;

        Kind(int requestCode) {
            this.requestCode = requestCode;
        }

        public static Kind requestCodeFrom(int code) {
            for (Kind kind : values()) {
                if (kind.requestCode == code) {
                    return kind;
                }
            }
            return null;
        }

        public static Kind valueFrom(String name) {
            if (name == null) {
                return null;
            }

            for (Kind kind : values()) {
                if (kind.name().equalsIgnoreCase(name)) {
                    return kind;
                }
            }
            return null;
        }
    }

    /**
     * Intent extra keys. kind and gameEngine are read in this class, while the setting extra is
     * read under a literal key.
     */
    public static final String RESULT_EXTRA_JSON_RESPONSE = "JSON_RESPONSE_KEY";
    public static final String BUNDLE_KEY_KIND = "kind";
    public static final String BUNDLE_KEY_PAYMENT = "payment";
    public static final String BUNDLE_KEY_GAME_ENGINE = "gameEngine";
    private static final Gson GSON = new Gson();
    private DmmGamesAndroidBridgeHelper helper = null;
    /**
     * Must be assigned before launchActivity runs, because both callback paths post through it.
     */
    private Handler uiHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = getIntent();
        String gameEngine = intent.getStringExtra(BUNDLE_KEY_GAME_ENGINE);
        DmmGamesAndroidBridgeGameEngineParameter param = DmmGamesAndroidBridgeGameEngineParameter.valueFrom(gameEngine);
        helper = DmmGamesAndroidBridgeHelperFactory.getHelper(param);
        uiHandler = new Handler(Looper.getMainLooper());
        launchActivity(param, intent);
    }

    private void launchActivity(DmmGamesAndroidBridgeGameEngineParameter param, Intent intent) {
        String kindValue = intent.getStringExtra(BUNDLE_KEY_KIND);
        Kind kind = Kind.valueFrom(kindValue);
        // A missing or unknown kind finishes at once, without calling the SDK or sending any
        // callback.
        if (kind == null) {
            finish();
        } else {
            ApiCallback callback = new ApiCallback() {
                @Override
                public void onSuccess(final String jsonResult) {
                    // Posting moves the helper call and finish onto the main thread, whatever
                    // thread the SDK calls back on.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            helper.sendCallback(helper.getCallbackTarget(), jsonResult);
                            finish();
                        }
                    });
                }

                @Override
                public void onError(final Exception e) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("SdkBridgeActivity", "API Error. Calling sendCallback on UI thread.", e);
                            // the message is serialized so quotes and control characters are escaped
                            String errorJson = "{\"status\":\"error\", \"message\":"
                                    + GSON.toJson(String.valueOf(e.getMessage())) + "}";
                            helper.sendCallback(helper.getCallbackTarget(), errorJson);
                            finish("sendCallback for error completed.");
                        }
                    });
                }
            };

            GlobalPlatformSdkApiInterface apiInstance;
            try {
                apiInstance = GlobalPlatformSdkApiExecutionBridge.getApiInstance();
            } catch (Exception e) {
                Log.e("ApiExecutionActivity", "Unknown API type.");
                setResult(RESULT_CANCELED);
                finish();
                return;
            }

            if (kind == Kind.INIT) {
                String setting = intent.getStringExtra("setting");
                // A missing setting extra parses to null, so the SDK then receives a null
                // JsonObject.
                apiInstance.init(GSON.fromJson(setting, JsonObject.class), callback);
            } else if (kind == Kind.OPEN_PAYMENT) {
                String setting = intent.getStringExtra("setting");
                apiInstance.openPayment(this, GSON.fromJson(setting, JsonObject.class), callback);
            }
        }
    }

    /**
     * Logs the reason and calls finish only while the activity is neither finishing nor destroyed,
     * so a callback that arrives after teardown does not finish it again.
     */
    private void finish(String msg) {
        Log.d("SdkBridgeActivity", msg + " Finishing SdkBridgeActivity.");
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }
}
