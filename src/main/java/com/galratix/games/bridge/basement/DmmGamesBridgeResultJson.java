/*
 * Base result carried back through the bridges: the SDK version string plus an optional error
 * built from a throwable. The two-argument constructor wraps the throwable in a DmmGamesErrorJson,
 * which leaves all its fields null when the throwable is null.
 */
package com.galratix.games.bridge.basement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A class that models results returned from bridges.
 */
public class DmmGamesBridgeResultJson {

    public DmmGamesBridgeResultJson(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public DmmGamesBridgeResultJson(String sdkVersion, Throwable throwable) {
        this(sdkVersion);
        error = new DmmGamesErrorJson(throwable);
    }

    public DmmGamesErrorJson getError() {
        return error;
    }

    public void setError(DmmGamesErrorJson error) {
        this.error = error;
    }

    @Expose
    @SerializedName("sdkVersion")
    private final String sdkVersion;

    @Expose
    @SerializedName("error")
    private DmmGamesErrorJson error;
}
