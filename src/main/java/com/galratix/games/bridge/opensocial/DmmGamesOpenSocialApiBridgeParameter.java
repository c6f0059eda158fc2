/*
 * Gson target for a bridge command in JSON, with the keys apiName, params, endpoint and
 * isTwoLeggedOAuth mapped onto fields. Any key missing from the JSON leaves its field null,
 * including the Boolean flag, so callers must expect null as well as false.
 */
package com.galratix.games.bridge.opensocial;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class DmmGamesOpenSocialApiBridgeParameter {
    public JsonObject getParams() {
        return params;
    }

    public String getRawCommand() {
        return apiName;
    }

    public Boolean is2Legged() {
        return is2Legged;
    }

    public String getEndpoint() {
        return endpoint;
    }

    @SerializedName("isTwoLeggedOAuth")
    private Boolean is2Legged;

    @SerializedName("apiName")
    private String apiName;
    @SerializedName("params")
    private JsonObject params;
    @SerializedName("endpoint")
    private String endpoint;
}
