package com.galratix.games.android.bridge.sdk;

import com.google.gson.JsonObject;

/**
 * Androidネイティブのsdk機能呼び出し種別ごとの解析処理を行う
 * {@link DmmGamesAndroidSdkBridgeCommandInterpreter} インターフェースです。
 *
 */
public interface DmmGamesAndroidSdkBridgeCommandInterpreter {

    /**
     * 要求を受け取り、引数に定義された各種機能を実行させます。
     *
     * @param gameEngineParams ゲームエンジンに値を渡す場合の引数
     * @param params           SDK機能を呼び出すための引数
     * @return SDK機能から返却されたresultフィールド値(Bridgeメタ含む)
     */
    String execute(JsonObject gameEngineParams, JsonObject params);

    /**
     * SDK種別名を返却します。
     *
     * @return SDK種別名
     */
    String getSdkTypeName();

    /**
     * 各種SDKのapi情報をまとめて返却します。
     *
     * @param params 未使用
     * @return 対応SDK機能一覧とそのメタ情報
     */
    JsonObject getSupportedFeatures(JsonObject params);

}
