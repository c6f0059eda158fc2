/*
 * Gson target for the SDK call's second argument, filled from the keys sdkCommand, setting and
 * params; a missing key leaves its field null. getCommandKind resolves the command text on each
 * call and returns null when it matches no kind.
 */
package com.galratix.games.android.bridge.sdk.store.parameter;

import com.galratix.games.sdk.setting.DmmGamesSdkSetting;
import com.galratix.games.sdk.setting.json.DmmGamesSdkJsonSetting;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class DmmGamesStoreSdkBridgeSdkParameter {

    @SerializedName("sdkCommand")
    private String command;
    @SerializedName("setting")
    private DmmGamesSdkJsonSetting settings;
    @SerializedName("params")
    private JsonObject params;

    public DmmGamesStoreSdkBridgeSdkParameter() {

    }

    public String getCommand() {
        return command;
    }

    public DmmGamesStoreSdkBridgeSdkCommandKind getCommandKind() {
        return DmmGamesStoreSdkBridgeSdkCommandKind.valueFrom(command);
    }

    /**
     * The field's JSON setting type is returned as its DmmGamesSdkSetting supertype.
     */
    public DmmGamesSdkSetting getSettings() {
        return settings;
    }

    public JsonObject getParams() {
        return params;
    }

}
