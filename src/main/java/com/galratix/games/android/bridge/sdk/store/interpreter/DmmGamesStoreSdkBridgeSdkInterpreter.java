/*
 * Parses the second API argument into a command, checks initialization where the command needs it,
 * runs one of five SDK actions and returns the result as Gson JSON. execute deserializes the
 * params into DmmGamesStoreSdkBridgeSdkParameter, resolves its command kind, builds a helper from
 * the game-engine object, then switches on the kind. Initialization state is read from
 * GlobalPlatformSdkApiExecutionBridge rather than kept here, so INIT must have completed before
 * MENU, OPEN_PAYMENT or GET_DMM_GAMES_ID, which otherwise throw. INIT only launches
 * DmmGamesStoreSdkBridgeActivity and does not wait for the outcome.
 */
package com.galratix.games.android.bridge.sdk.store.interpreter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galratix.games.android.bridge.helper.DmmGamesAndroidBridgeHelper;
import com.galratix.games.android.bridge.helper.factory.DmmGamesAndroidBridgeGameEngineParameter;
import com.galratix.games.android.bridge.helper.factory.DmmGamesAndroidBridgeHelperFactory;
import com.galratix.games.android.bridge.menu.store.DmmGamesAndroidMenuBridge;
import com.galratix.games.android.bridge.sdk.error.DmmGamesAndroidSdkBridgeNotInitializationException;
import com.galratix.games.android.bridge.sdk.store.DmmGamesStoreSdkBridgeActivity;
import com.galratix.games.android.bridge.sdk.store.parameter.DmmGamesStoreSdkBridgeSdkCommandKind;
import com.galratix.games.android.bridge.sdk.store.parameter.DmmGamesStoreSdkBridgeSdkParameter;
import com.galratix.games.android.bridge.sdk.store.result.DmmGamesStoreSdkBridgeOpenPaymentResult;
import com.galratix.games.android.bridge.sdk.store.result.DmmGamesStoreSdkBridgeSdkGetDmmGamesIdResult;
import com.galratix.games.android.bridge.sdk.store.result.DmmGamesStoreSdkBridgeSdkInitResult;
import com.galratix.games.android.bridge.sdk.store.result.DmmGamesStoreSdkBridgeSdkIsInitResult;
import com.galratix.games.android.menu.store.DmmGamesAndroidStoreMenu;
import com.galratix.games.bridge.error.DmmGamesBridgeJsonFormatException;
import com.galratix.games.bridge.error.DmmGamesBridgeParameterException;
import com.galratix.games.sdk.setting.DmmGamesSdkSetting;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import games.johren.kingandroid.ApiCallback;
import games.johren.kingandroid.sdk.GlobalPlatformSdkApiExecutionBridge;
import games.johren.kingandroid.sdk.GlobalPlatformSdkApiInterface;

public class DmmGamesStoreSdkBridgeSdkInterpreter
        implements DmmGamesStoreSdkBridgeInterpreter {

    /**
     * One shared Gson instance both parses the input and serializes every result object; being
     * default, it leaves null fields out of the output.
     */
    private static final Gson GSON = new Gson();

    @Override
    public String execute(final JsonObject gameEngine,
            final JsonObject json) {

        DmmGamesStoreSdkBridgeSdkParameter sdkParam = null;
        // Any Gson failure, such as params that cannot be mapped onto the parameter class, is
        // rethrown as the same format error used for empty params.
        try {
            sdkParam = GSON.fromJson(json,
                    DmmGamesStoreSdkBridgeSdkParameter.class);
        } catch (final Throwable th) {
            throw new DmmGamesBridgeJsonFormatException("params must not be empty.");
        }

        // fromJson returns null for a null element, so absent params arrive here rather than in
        // the catch above.
        if (sdkParam == null) {
            throw new DmmGamesBridgeJsonFormatException("params must not be empty.");
        }

        final DmmGamesStoreSdkBridgeSdkCommandKind commandKind = sdkParam
                .getCommandKind();

        // A missing or unrecognized sdkCommand resolves to no kind; the message quotes the raw
        // text, so sdkCommand foo gives sdkCommand: "foo" is not implemented.
        if (commandKind == null) {
            throw new DmmGamesBridgeParameterException("sdkCommand: \""
                    + sdkParam.getCommand() + "\" is not implemented.");
        }

        // The helper is built before the switch for every command, including those that never use
        // it.
        DmmGamesAndroidBridgeGameEngineParameter engineParam = DmmGamesAndroidBridgeGameEngineParameter.valueFrom(gameEngine);

        // helperの生成
        engineParam.getGameEngineKind();
        final DmmGamesAndroidBridgeHelper helper = DmmGamesAndroidBridgeHelperFactory
                .getHelper(engineParam);

        switch (commandKind) {
        case INIT:
            // Already initialized: reports isAlreadyInitialized true and launches nothing.
            if (DmmGamesStoreSdkBridgeSdkInterpreter.isInitializedSdk()) {
                final DmmGamesStoreSdkBridgeSdkInitResult initResult = new DmmGamesStoreSdkBridgeSdkInitResult(true, false);
                return GSON.toJson(initResult);
            } else {

                // Not yet initialized: launches the init activity and returns at once with
                // isInitializeStarted true. The flag is set even when callInitActivity launches
                // nothing because the helper has no callback target.
                DmmGamesStoreSdkBridgeSdkInterpreter.callInitActivity(helper,
                        sdkParam.getSettings(), gameEngine, engineParam);

                final DmmGamesStoreSdkBridgeSdkInitResult initResult = new DmmGamesStoreSdkBridgeSdkInitResult(false, true);
                return GSON.toJson(initResult);
            }
        // Needs no prior INIT; it reports the platform state at this moment.
        case IS_INITIALIZED:
            final DmmGamesStoreSdkBridgeSdkIsInitResult isInitResult = new DmmGamesStoreSdkBridgeSdkIsInitResult(DmmGamesStoreSdkBridgeSdkInterpreter.isInitializedSdk());
            return GSON.toJson(isInitResult);
        // The menu bridge's own return string becomes the result.
        case MENU:
            if (!DmmGamesStoreSdkBridgeSdkInterpreter.isInitializedSdk()) {
                throw new DmmGamesAndroidSdkBridgeNotInitializationException("Init Sdk first.");
            }
            return DmmGamesStoreSdkBridgeSdkInterpreter.openMenu(engineParam,
                    sdkParam.getParams());
        case OPEN_PAYMENT:
            if (!DmmGamesStoreSdkBridgeSdkInterpreter.isInitializedSdk()) {
                throw new DmmGamesAndroidSdkBridgeNotInitializationException("Init Sdk first.");
            }
            // Errors from the payment flow reach the game later through the helper callback, not
            // through this return value; the result only says the view was requested.
            DmmGamesStoreSdkBridgeSdkInterpreter.openPaymentView(helper,
                    gameEngine,
                    sdkParam.getParams());
            final DmmGamesStoreSdkBridgeOpenPaymentResult openPayResult = new DmmGamesStoreSdkBridgeOpenPaymentResult(true);
            return GSON.toJson(openPayResult);
        case GET_DMM_GAMES_ID:
            if (!DmmGamesStoreSdkBridgeSdkInterpreter.isInitializedSdk()) {
                throw new DmmGamesAndroidSdkBridgeNotInitializationException("Init Sdk first.");
            }
            return DmmGamesStoreSdkBridgeSdkInterpreter.getDmmGamesId();
        // Each of the five kinds has a case above, so null is returned only if a constant is added
        // without one.
        default:
            return null;
        }
    }

    // 初期化済みかどうか
    private static boolean isInitializedSdk() {
        // The state lives in the platform bridge, not in this class, so every command in this
        // switch reads the same answer.
        return GlobalPlatformSdkApiExecutionBridge.isInit();
    }

    // メニュー表示
    private static String openMenu(
            final DmmGamesAndroidBridgeGameEngineParameter engineParam,
            final JsonObject params) {
        // Installs the store menu on the shared menu bridge on every call, replacing whatever menu
        // was set before, and then opens it.
        DmmGamesAndroidMenuBridge.setMenu(new DmmGamesAndroidStoreMenu());
        return DmmGamesAndroidMenuBridge.openMenu(
                engineParam, params);
    }

    /**
     * Starts the payment UI on the helper's current activity; params must be non-null and hold a
     * JSON object under payment, or the get or getAsJsonObject call fails.
     */
    private static String openPaymentView(
            final DmmGamesAndroidBridgeHelper helper,
            final JsonObject gameEngine, final JsonObject params) {

        final ApiCallback cb = new ApiCallback() {

            @Override
            public void onSuccess(final String result) {
            }

            @Override
            public void onError(final Exception e) {
                // Only errors are relayed: the exception message is placed as-is into a
                // status/message JSON and sent to the helper's callback target. Success sends
                // nothing from here.
                final String error = "{\"status\":\"error\", \"message\":\""
                        + e.getMessage() + "\"}";
                helper.sendCallback(helper.getCallbackTarget(), error);
            }
        };

        GlobalPlatformSdkApiExecutionBridge.openPayment(
                helper.getCurrentActivity(),
                params.get("payment").getAsJsonObject(), cb);

        final DmmGamesStoreSdkBridgeOpenPaymentResult openPayResult = new DmmGamesStoreSdkBridgeOpenPaymentResult(true);
        return GSON.toJson(openPayResult);
    }

    /**
     * Launches DmmGamesStoreSdkBridgeActivity for initialization with the current activity's
     * intent extras plus the engine JSON, the INIT kind and the settings JSON, but only when the
     * game has a callback target.
     */
    private static void callInitActivity(final DmmGamesAndroidBridgeHelper helper,
            final DmmGamesSdkSetting settings,
            final JsonObject gameEngine,
            final DmmGamesAndroidBridgeGameEngineParameter engineParam) {

        final Activity currentActivity = helper.getCurrentActivity();

        // inputIntentの引き継ぎ
        final Intent inputIntent = currentActivity.getIntent();
        // The launching intent's extras are carried over so the new activity also receives them; a
        // null intent or one with no extras adds nothing.
        Bundle inputBundle = null;
        if (inputIntent != null) {
            inputBundle = inputIntent.getExtras();
        }

        // ゲーム側の callbackfuctionがnullの場合何もしない
        if (helper.getCallbackTarget() != null) {
            final Intent intent = new Intent(currentActivity, DmmGamesStoreSdkBridgeActivity.class);
            if (inputBundle != null) {
                intent.putExtras(inputBundle);
            }
            // These three are added after the copied extras, so they overwrite any extra of the
            // same key; settings must be non-null because toJson is called on it.
            intent.putExtra(DmmGamesStoreSdkBridgeActivity.BUNDLE_KEY_GAME_ENGINE, gameEngine.toString());
            intent.putExtra(DmmGamesStoreSdkBridgeActivity.BUNDLE_KEY_KIND, DmmGamesStoreSdkBridgeActivity.Kind.INIT.name());
            intent.putExtra("setting", settings.toJson());

            currentActivity.startActivity(intent);
        }

    }

    private static void sendIsInitialized(final DmmGamesAndroidBridgeHelper helper) {
        final String json = GSON.toJson(new DmmGamesStoreSdkBridgeSdkIsInitResult(true));
        helper.sendCallback(helper.getCallbackTarget(), json);
    }

    private static String getReceiptAuthDataJson() {
        return "";
    }

    /**
     * Reads the id from the platform API instance; execute has already checked initialization.
     */
    private static String getDmmGamesId() {
        final GlobalPlatformSdkApiInterface api = GlobalPlatformSdkApiExecutionBridge.getApiInstance();
        final DmmGamesStoreSdkBridgeSdkGetDmmGamesIdResult resultJson = new DmmGamesStoreSdkBridgeSdkGetDmmGamesIdResult(api.getGamesId());
        return GSON.toJson(resultJson);
    }
}
