/*
 * Parses a bridge request from JSON text and lets only the store SDK type through. It then passes
 * the request's game engine and function objects to that type's interpreter and returns the
 * interpreter's JSON string. Every failure becomes a serialized result object tagged "1.2.1".
 * Bridge exceptions are wrapped as they are, and any other throwable first becomes a fatal
 * exception.
 */
package com.galratix.games.android.bridge.sdk;

import com.galratix.games.android.bridge.sdk.error.DmmGamesAndroidSdkNotSupportException;
import com.galratix.games.bridge.basement.DmmGamesBridgeResultJson;
import com.galratix.games.bridge.error.DmmGamesBridgeException;
import com.galratix.games.bridge.error.DmmGamesBridgeFatalException;
import com.google.gson.Gson;

/**
 * Androidネイティブのsdk機能呼び出しを担うクラスです。
 *
 */
public class DmmGamesAndroidSdkBridge {

    private static final Gson GSON = new Gson();

    /**
     * 要求を解釈し、標準フォーマットにマッピングします。
     *
     * @param params Androidネイティブのsdk機能を呼び出すためのjson文字列
     * @return 標準Bridge形式でマッピングされたjson文字列
     */
    public static String execute(String params) {
        try {
            DmmGamesAndroidSdkBridgeParameter func = DmmGamesAndroidSdkBridgeParameter.valueFrom(params);
            DmmGamesAndroidSdkBridgeSdkType type = func.getSdkType();
            String sdkType = func.getRawFeature();
            // The switch compares the raw name exactly, so only AndroidStoreSdk passes even though
            // getSdkType ignores case. A null sdkType makes the switch throw NullPointerException,
            // which ends as a fatal result.
            switch (sdkType) {
                case "AndroidStoreSdk":
                    break;
                default:
                    throw new DmmGamesAndroidSdkNotSupportException("not found sdkType." + func.getRawFeature());
            }
            return type.getInterpreter().execute(func.getGameEngine(), func.getFunction());
        } catch (DmmGamesBridgeException e) {
            return GSON.toJson(new DmmGamesBridgeResultJson("1.2.1", e));
        } catch (Throwable throwable) {
            return GSON.toJson(new DmmGamesBridgeResultJson("1.2.1", new DmmGamesBridgeFatalException(throwable)));
        }
    }
}
