/*
 * A message-only DmmGamesBridgeException subtype, so the bridges return it as an error result
 * instead of failing.
 */
package com.galratix.games.android.bridge.sdk.error;

import com.galratix.games.bridge.error.DmmGamesBridgeException;

public class DmmGamesAndroidSdkBridgeNotInitializationException extends DmmGamesBridgeException {
    public DmmGamesAndroidSdkBridgeNotInitializationException(String message) {
        super(message);
    }
}
