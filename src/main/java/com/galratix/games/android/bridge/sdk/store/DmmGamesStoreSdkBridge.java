/*
 * Interpreter for the store SDK type. It reads the function object into a kind and params, maps
 * the kind to a per-kind interpreter, and forwards the game engine object and params to it. The
 * interpreter's string is returned unchanged.
 */
package com.galratix.games.android.bridge.sdk.store;

import com.galratix.games.android.bridge.sdk.DmmGamesAndroidSdkBridgeCommandInterpreter;
import com.galratix.games.android.bridge.sdk.store.interpreter.DmmGamesStoreSdkBridgeInterpreter;
import com.galratix.games.bridge.error.DmmGamesBridgeJsonFormatException;
import com.galratix.games.bridge.error.DmmGamesBridgeParameterException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * STORE SDKに対するネイティブインターフェースです。
 *
 */
public class DmmGamesStoreSdkBridge implements DmmGamesAndroidSdkBridgeCommandInterpreter {

    private static final Gson GSON = new Gson();

    @Override
    public String getSdkTypeName() {
        // Returns null: this implementation reports no type name.
        return null;
    }

    @Override
    public String execute(JsonObject gameEngineParams, JsonObject params) {
        DmmGamesStoreSdkBridgeFunction func;
        try {
            func = GSON.fromJson(params, DmmGamesStoreSdkBridgeFunction.class);
        } catch (Throwable e) {
            // Unlike the outer parameter parsing, this format exception keeps the Gson cause.
            throw new DmmGamesBridgeJsonFormatException(e);
        }
        DmmGamesStoreSdkBridgeFunctionKind functionKind = func.getFunctionKind();
        // An unknown or missing kind and a kind whose interpreter failed to construct give the
        // same not-implemented message. Only newInterpreter's printed stack trace tells the two
        // apart.
        if (functionKind == null) {
            throw new DmmGamesBridgeParameterException("functionKind: \"" + func
                    .getRawFunctionKind() + "\" is not implemented.");
        }
        DmmGamesStoreSdkBridgeInterpreter interpreter = functionKind.newInterpreter();
        if (interpreter == null) {
            throw new DmmGamesBridgeParameterException("functionKind: \"" + func
                    .getRawFunctionKind() + "\" is not implemented.");
        }
        return interpreter.execute(gameEngineParams, func.getFunctionParameters());
    }

    @Override
    public JsonObject getSupportedFeatures(JsonObject params) {
        // Returns null: no feature list is built here.
        return null;
    }
}
