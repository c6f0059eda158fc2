/*
 * Result of IS_INITIALIZED, carrying one flag under the key isInitialized, taken from the platform
 * at the time of the call, next to whatever the base class adds.
 */
package com.galratix.games.android.bridge.sdk.store.result;

import com.galratix.games.bridge.basement.DmmGamesBridgeResultJson;
import com.google.gson.annotations.SerializedName;

public class DmmGamesStoreSdkBridgeSdkIsInitResult extends
        DmmGamesBridgeResultJson {

    @SerializedName("isInitialized")
    private boolean isInitialized;

    public DmmGamesStoreSdkBridgeSdkIsInitResult(
            final boolean isInitialized) {
        super("1.2.1");
        this.isInitialized = isInitialized;
    }
}
