/*
 * Gson-bound view of the store function object. Its kind chooses the per-kind interpreter, and
 * params holds that interpreter's arguments.
 */
package com.galratix.games.android.bridge.sdk.store;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Androidのsdkを動作させる為のパラメータクラスです。
 *
 */
public class DmmGamesStoreSdkBridgeFunction {

    /**
     * APIの種類。
     *
     */
    @SerializedName("kind")
    private String kind;

    /**
     * sdkを動作させる為のパラメータ。
     *
     */
    @SerializedName("params")
    private JsonObject functionParameters;

    /**
     * APIのkind定義文字列を返却します。
     *
     * @return APIのkind定義文字列
     */
    public String getRawFunctionKind() {
        return kind;
    }

    /**
     * APIの種類を返却します。
     *
     * @return APIの種類
     */
    public DmmGamesStoreSdkBridgeFunctionKind getFunctionKind() {
        // The raw kind is matched against each constant's aliases, ignoring case. Null or
        // unmatched text gives null, which the store bridge reports as not implemented.
        return DmmGamesStoreSdkBridgeFunctionKind.valueFrom(getRawFunctionKind());
    }

    /**
     * sdkを動作させる為のパラメータを返却します。
     *
     * @return sdkを動作させる為のパラメータ
     */
    public JsonObject getFunctionParameters() {
        return functionParameters;
    }
}
