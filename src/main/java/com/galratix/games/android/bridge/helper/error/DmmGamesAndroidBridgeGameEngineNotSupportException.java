/*
 * A DmmGamesBridgeException subtype, so the bridges report it to the game as an ordinary error
 * result; it carries a message and optionally a cause.
 */
package com.galratix.games.android.bridge.helper.error;

import com.galratix.games.bridge.error.DmmGamesBridgeException;

public class DmmGamesAndroidBridgeGameEngineNotSupportException extends DmmGamesBridgeException {
    public DmmGamesAndroidBridgeGameEngineNotSupportException(String message) {
        super(message);
    }

    public DmmGamesAndroidBridgeGameEngineNotSupportException(String message, Throwable cause) {
        super(message, cause);
    }
}
