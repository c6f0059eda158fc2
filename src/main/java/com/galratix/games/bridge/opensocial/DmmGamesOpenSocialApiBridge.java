package com.galratix.games.bridge.opensocial;

import com.galratix.games.bridge.error.DmmGamesBridgeJsonFormatException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import games.johren.kingandroid.opensocial.GlobalPlatformOpensocialApiExecutionBridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The bridge for OpenSocial API.
 */
public class DmmGamesOpenSocialApiBridge {
    private static final Gson gson = new Gson();
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();

    private DmmGamesOpenSocialApiBridge() {}

    /**
     * Execute command using a JSON string for the OpenSocial API bridge.
     * @param str Command as JSON string.
     * @return Execution result object for the OpenSocial API bridge.
     */
    public static String execute(String str) {
        // Every failure in parsing or executing is returned as a result JSON carrying the error.
        // Callers always get a string, never an exception.
        try {
            DmmGamesOpenSocialApiBridgeParameter param;
            try {
                // Null or empty input parses to a null parameter. The NullPointerException that
                // follows is also turned into an error result.
                param = gson.fromJson(str, DmmGamesOpenSocialApiBridgeParameter.class);
            } catch (Throwable t) {
                // Every parse failure surfaces as this one exception type. The parser's own
                // message is dropped.
                throw new DmmGamesBridgeJsonFormatException("Illegal Json format.");
            }

            return execute(param);
        } catch (Throwable t) {
            return gson.toJson(new DmmGamesOpenSocialApiBridgeResultJson(t));
        }
    }

    /**
     * Execute command using {@code JsonObject} for the OpenSocial API bridge.
     * @param json Command as {@code JsonObject}.
     * @return Execution result object for the OpenSocial API bridge.
     */
    public static String execute(JsonObject json) {
        try {
            DmmGamesOpenSocialApiBridgeParameter param;
            try {
                param = gson.fromJson(json, DmmGamesOpenSocialApiBridgeParameter.class);
            } catch (Throwable t) {
                throw new DmmGamesBridgeJsonFormatException("Illegal Json format.");
            }
            return execute(param);
        } catch (Throwable t) {
            return gson.toJson(new DmmGamesOpenSocialApiBridgeResultJson(t));
        }
    }

    /**
     * Execute command using {@link DmmGamesOpenSocialApiBridgeParameter} for the OpenSocial API bridge.
     * @param param Command as {@link DmmGamesOpenSocialApiBridgeParameter}.
     * @return Execution result object for the OpenSocial API bridge.
     */
    public static String execute(DmmGamesOpenSocialApiBridgeParameter param) {
        // Only apiName and params are passed on. This overload catches nothing, so a null param
        // throws to the caller.
        return GlobalPlatformOpensocialApiExecutionBridge.execute(
                param.getRawCommand(), param.getParams());
    }
}
