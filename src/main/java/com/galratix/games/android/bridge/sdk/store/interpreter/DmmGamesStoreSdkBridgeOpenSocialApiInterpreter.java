/*
 * Forwards an OpenSocial API call to DmmGamesOpenSocialApiBridge, ignoring the game-engine object,
 * and returns that bridge's result string unchanged.
 */
package com.galratix.games.android.bridge.sdk.store.interpreter;

import com.galratix.games.bridge.opensocial.DmmGamesOpenSocialApiBridge;
import com.galratix.games.bridge.opensocial.DmmGamesOpenSocialApiBridgeResultJson;
import com.google.gson.JsonObject;

public class DmmGamesStoreSdkBridgeOpenSocialApiInterpreter
        implements DmmGamesStoreSdkBridgeInterpreter {

    @Override
    public String execute(final JsonObject gameEngine, final JsonObject json) {
        // Set on every call, before execute runs.
        DmmGamesOpenSocialApiBridgeResultJson.setSdkVersion("1.2.1");
        return DmmGamesOpenSocialApiBridge.execute(json);
    }

}
