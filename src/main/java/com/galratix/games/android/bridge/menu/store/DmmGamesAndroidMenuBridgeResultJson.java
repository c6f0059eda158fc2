/*
 * Menu bridge result JSON with an isSuccess flag; the error constructor leaves it false and hands
 * the version string and error to the base class.
 */
package com.galratix.games.android.bridge.menu.store;

import com.galratix.games.bridge.basement.DmmGamesBridgeResultJson;
import com.google.gson.annotations.SerializedName;

public class DmmGamesAndroidMenuBridgeResultJson extends DmmGamesBridgeResultJson {

    @SerializedName("isSuccess")
    private boolean success;

    public DmmGamesAndroidMenuBridgeResultJson(boolean success) {
        super("1.2.1");
        this.success = success;
    }

    public DmmGamesAndroidMenuBridgeResultJson(Throwable error) {
        super("1.2.1", error);
    }

}
