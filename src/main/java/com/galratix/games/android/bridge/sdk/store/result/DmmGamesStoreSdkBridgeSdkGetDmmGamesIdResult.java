/*
 * Result of GET_DMM_GAMES_ID, carrying the platform's games id under the key dmmGamesId; the
 * default Gson used by the interpreter leaves that key out when the id is null.
 */
package com.galratix.games.android.bridge.sdk.store.result;

import com.galratix.games.bridge.basement.DmmGamesBridgeResultJson;
import com.google.gson.annotations.SerializedName;

public class DmmGamesStoreSdkBridgeSdkGetDmmGamesIdResult extends
        DmmGamesBridgeResultJson {

    @SerializedName("dmmGamesId")
    private String dmmGamesId;

    public DmmGamesStoreSdkBridgeSdkGetDmmGamesIdResult(final String dmmGamesId) {
        super("1.2.1");
        this.dmmGamesId = dmmGamesId;
    }
}
