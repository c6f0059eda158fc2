/*
 * Builds and configures the helper for a requested engine and remembers the last one built. JSON
 * input is parsed into the engine parameter, the engine kind creates a fresh helper, and the
 * helper receives the engine-specific sub-object before being stored in shared static state.
 */
package com.galratix.games.android.bridge.helper.factory;

import com.galratix.games.android.bridge.helper.DmmGamesAndroidBridgeHelper;
import com.galratix.games.bridge.error.DmmGamesBridgeParameterException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DmmGamesAndroidBridgeHelperFactory {

    private final static Gson GSON = new Gson();
    /**
     * Last helper returned by getHelper; null until the first successful call, replaced by every
     * later one, and not synchronized.
     */
    private static DmmGamesAndroidBridgeHelper currentHelper;

    /**
     * Unlike the parameter class's valueFrom, Gson errors here propagate unchanged, and null
     * parsed input reaches the null check below.
     */
    public static DmmGamesAndroidBridgeHelper getHelper(JsonObject jsonObject) {
        DmmGamesAndroidBridgeGameEngineParameter param = GSON.fromJson(jsonObject, DmmGamesAndroidBridgeGameEngineParameter.class);
        return getHelper(param);
    }

    public static DmmGamesAndroidBridgeHelper getHelper(String jsonString) {
        DmmGamesAndroidBridgeGameEngineParameter param = GSON.fromJson(jsonString, DmmGamesAndroidBridgeGameEngineParameter.class);
        return getHelper(param);
    }

    public static DmmGamesAndroidBridgeHelper getHelper(DmmGamesAndroidBridgeGameEngineParameter param) {
        if (param == null) {
            throw new DmmGamesBridgeParameterException("Game Engine must not be null.");
        }
        DmmGamesAndroidBridgeHelper helper = param.getGameEngineKind().newHelper();
        if (helper != null) {
            helper.setJsonParameter(param.getGameEngineParameter());
            currentHelper = helper;
            return helper;
        }
        throw new DmmGamesBridgeParameterException("Game Engine Helper not implemented.");
    }

    public static DmmGamesAndroidBridgeHelper getCurrentHelper() {
        return currentHelper;
    }

}
