/*
 * A DmmGamesBridgeException subtype that carries only a message and reaches the game as an
 * ordinary error.
 */
package com.galratix.games.android.bridge.helper.error;

import com.galratix.games.bridge.error.DmmGamesBridgeException;

public class DmmGamesAndroidBridgeIllegalStateException extends DmmGamesBridgeException {
    public DmmGamesAndroidBridgeIllegalStateException(String message) {
        super(message);
    }
}
