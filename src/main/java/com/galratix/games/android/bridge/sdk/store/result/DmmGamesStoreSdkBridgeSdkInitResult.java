/*
 * Result of INIT with two flags, isAlreadyInitialized for the early return and isInitializeStarted
 * for the launch branch, plus gamesId. Both branches construct one, so the id is read each time;
 * in the launch branch that happens right after startActivity returns, before the new activity has
 * run.
 */
package com.galratix.games.android.bridge.sdk.store.result;

import com.galratix.games.bridge.basement.DmmGamesBridgeResultJson;
import com.google.gson.annotations.SerializedName;

import games.johren.kingandroid.sdk.GlobalPlatformSdkApiExecutionBridge;

public class DmmGamesStoreSdkBridgeSdkInitResult extends
        DmmGamesBridgeResultJson {

    @SerializedName("isAlreadyInitialized")
    private boolean isAlreadyInitialized;

    @SerializedName("isInitializeStarted")
    private boolean isInitializeStarted;

    @SerializedName("gamesId")
    private String gamesId;

    public DmmGamesStoreSdkBridgeSdkInitResult(
            final boolean isAlreadyInitialized,
            final boolean isInitializeStarted) {
        super("1.2.1");
        this.isAlreadyInitialized = isAlreadyInitialized;
        this.isInitializeStarted = isInitializeStarted;
        // Read at construction time: the signed-in user's games id.
        gamesId = GlobalPlatformSdkApiExecutionBridge.getGamesId();
    }
}
