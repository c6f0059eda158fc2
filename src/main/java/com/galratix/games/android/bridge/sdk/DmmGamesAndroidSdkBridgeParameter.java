/*
 * Gson-bound holder for a bridge request. It carries the SDK type name and two JSON objects, one
 * passed through to the game engine and one describing the SDK function. valueFrom builds it from
 * text, and getSdkType turns the raw name into an enum constant.
 */
package com.galratix.games.android.bridge.sdk;

import com.galratix.games.bridge.error.DmmGamesBridgeJsonFormatException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Androidのsdkを動作させる為のパラメータクラスです。
 *
 */
public class DmmGamesAndroidSdkBridgeParameter {

    private static final Gson GSON = new Gson();

    /**
     * SDK種別。指定のSDKクラスへマッピングされます。
     *
     */
    @SerializedName("sdkType")
    private String sdkType;

    /**
     * ゲームエンジンに値を渡す場合の引数。
     *
     */
    @SerializedName("gameEngine")
    private JsonObject gameEngine;

    /**
     * SDKの機能を呼び出すための引数。
     *
     */
    @SerializedName("function")
    private JsonObject function;

    /**
     * sdk種別定義文字列を返却します。
     *
     * @return sdk種別定義文字列
     */
    public String getRawFeature() {
        return sdkType;
    }

    /**
     * sdk種別コードを返却します。
     *
     * @return sdk種別コード
     */
    public DmmGamesAndroidSdkBridgeSdkType getSdkType() {
        // Resolution runs on every call and ignores case. It gives null when the name is null or
        // matches no constant.
        return DmmGamesAndroidSdkBridgeSdkType.valueFrom(getRawFeature());
    }

    /**
     * ゲームエンジンに値を渡す場合の引数を返却します。
     *
     * @return ゲームエンジンに値を渡す場合の引数
     */
    public JsonObject getGameEngine() {
        return gameEngine;
    }

    /**
     * Androidのsdkを動作させる為のパラメータを返却します。
     *
     * @return Androidのsdkを動作させる為のパラメータ
     */
    public JsonObject getFunction() {
        return function;
    }

    /**
     * Bridge形式のパラメータJSONから {@link DmmGamesAndroidSdkBridgeParameter} を生成します。
     *
     * @param params Bridge形式のパラメータJSON
     * @return {@link DmmGamesAndroidSdkBridgeParameter}
     */
    public static DmmGamesAndroidSdkBridgeParameter valueFrom(String params) {
        try {
            // Gson returns null instead of throwing for null or empty text, so callers can receive
            // null here. Malformed JSON is replaced by a format exception whose message does not
            // carry the cause.
            return GSON.fromJson(params, DmmGamesAndroidSdkBridgeParameter.class);
        } catch (Throwable e) {
            throw new DmmGamesBridgeJsonFormatException("Illegal json format.");
        }
    }

}
