package com.galratix.games.android.bridge.sdk.store.interpreter;

import com.google.gson.JsonObject;

/**
 * <pre>
 * returnに使用する文字列はgson.toJsonで生成できるものに限る
 * </pre>
 *
 */
public interface DmmGamesStoreSdkBridgeInterpreter {

    /**
     * <pre>
     * 各インタプリタ(Store,OpenSocial)の解析を行う
     * 
     * @param {@link JsonObject} api callの第一引数
     * @param {@link JsonObject} api callの第二引数のjson
     * @return api callの第三引数に渡すjsonのresult部分
     * @throws DmmGamesBridgeParameterException
     * @throws DmmGamesAndroidSdkBridgeNotInitializationException
     * @throws DmmGamesBridgeJsonFormatException
     * </pre>
     */
    public String execute(final JsonObject gameEngine,
            final JsonObject params);

}
