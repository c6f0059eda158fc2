/*
 * Gson-bound holder for the engine selection JSON, with the engine name under gameEngineName and
 * an engine-specific object under gameEngineParameter. The valueFrom factories parse a JsonObject
 * or a string, while getGameEngineKind resolves the name only when called, so an unknown name
 * surfaces at that point rather than at parse time.
 */
package com.galratix.games.android.bridge.helper.factory;

import com.galratix.games.bridge.error.DmmGamesBridgeJsonFormatException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class DmmGamesAndroidBridgeGameEngineParameter {

    private final static Gson GSON = new Gson();

    @SerializedName("gameEngineName")
    private String gameEngine;

    @SerializedName("gameEngineParameter")
    private JsonObject gameEngineParameter;

    public String getGameEngine() {
        return gameEngine;
    }

    /**
     * Resolved again on each call; throws if the name is null or unknown.
     */
    public DmmGamesAndroidBridgeGameEngineKind getGameEngineKind() {
        return DmmGamesAndroidBridgeGameEngineKind.valueFrom(gameEngine);
    }

    public JsonObject getGameEngineParameter() {
        return gameEngineParameter;
    }

    /**
     * Both overloads turn a null result, which Gson returns for null input, and any parse error
     * into the same JSON format exception, with the cause attached only for parse errors.
     */
    public static DmmGamesAndroidBridgeGameEngineParameter valueFrom(JsonObject jsonObject) {
        try {
            DmmGamesAndroidBridgeGameEngineParameter param = GSON.fromJson(jsonObject, DmmGamesAndroidBridgeGameEngineParameter.class);
            if (param != null) {
                return param;
            }
        } catch (Throwable e) {
            throw new DmmGamesBridgeJsonFormatException("Parameter : \"gameEngine\" is invalid.", e);
        }
        throw new DmmGamesBridgeJsonFormatException("Parameter : \"gameEngine\" is invalid.");
    }

    public static DmmGamesAndroidBridgeGameEngineParameter valueFrom(String jsonString) {
        try {
            DmmGamesAndroidBridgeGameEngineParameter param = GSON.fromJson(jsonString, DmmGamesAndroidBridgeGameEngineParameter.class);
            if (param != null) {
                return param;
            }
        } catch (Throwable e) {
            throw new DmmGamesBridgeJsonFormatException("Parameter : \"gameEngine\" is invalid.", e);
        }
        throw new DmmGamesBridgeJsonFormatException("Parameter : \"gameEngine\" is invalid.");
    }
}
