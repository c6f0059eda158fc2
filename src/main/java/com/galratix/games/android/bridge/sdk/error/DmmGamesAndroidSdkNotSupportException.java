/*
 * A DmmGamesBridgeException subtype carrying a message and optionally a cause, which the bridges
 * return to the game as an ordinary error result.
 */
package com.galratix.games.android.bridge.sdk.error;

import com.galratix.games.bridge.error.DmmGamesBridgeException;

public class DmmGamesAndroidSdkNotSupportException extends DmmGamesBridgeException {
    public DmmGamesAndroidSdkNotSupportException(String message) {
        super(message);
    }

    public DmmGamesAndroidSdkNotSupportException(String message, Throwable cause) {
        super(message, cause);
    }
}
