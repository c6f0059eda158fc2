/*
 * Builds the JSON reply for an OpenSocial call from one of three sources: a parsed API response
 * with its model, a bare HTTP response, or a throwable raised before any request. The HTTP
 * constructor fills the error, network flag and status, and the API constructor adds the raw body,
 * headers and model on top. Each instance stamps the SDK version from a shared static, which
 * defaults to "undefined".
 */
package com.galratix.games.bridge.opensocial;

import com.galratix.games.api.opensocial.DmmGamesOpenSocialApi;
import com.galratix.games.bridge.basement.DmmGamesBridgeResultJson;
import com.galratix.games.bridge.basement.DmmGamesErrorJson;
import com.galratix.games.http.DmmGamesHttp;
import com.galratix.games.util.StringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * A class that models resulting senario returning from OpenSocial API.
 */
public class DmmGamesOpenSocialApiBridgeResultJson<T> extends DmmGamesBridgeResultJson {
    /**
     * Read at construction, so setSdkVersion must run before results are built if they are to
     * carry the real version. It is not synchronized.
     */
    private static String SDK_VERSION = "undefined";

    public static void setSdkVersion(String sdkVersion) {
        SDK_VERSION = sdkVersion;
    }

    public DmmGamesOpenSocialApiBridgeResultJson(DmmGamesOpenSocialApi.Response response, T model) {
        this(response);

        // When response is null, the delegated constructor has already returned early, and the
        // result carries only the SDK version.
        if (response != null) {
            rawBody = response.getRawBody();
            hasBody = !StringUtil.isEmpty(rawBody);
            responseModel = model;
            // getResponseHeaders returns a copy, or null when no response was parsed.
            headers = response.getResponseHeaders();
        }
    }

    public DmmGamesOpenSocialApiBridgeResultJson(DmmGamesHttp.Response response) {
        super(SDK_VERSION);

        if (response == null) return;

        Throwable error = response.getError();
        if (error != null) {
            setError(new DmmGamesErrorJson(error));
        }

        isNetworkErrorOccurred = response.getNetworkError() != null;
        // setError overwrites, so a network error replaces any error set just above.
        if (isNetworkErrorOccurred) {
            setError(new DmmGamesErrorJson(response.getNetworkError()));
        } else {
            // statusCode stays null on a network error. A default Gson skips null fields, so
            // httpStatus is then left out of the JSON.
            statusCode = response.getHttpStatus();
        }
    }

    public DmmGamesOpenSocialApiBridgeResultJson(Throwable throwable) {
        super(SDK_VERSION, throwable);
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public boolean isNetworkErrorOccurred() {
        return isNetworkErrorOccurred;
    }

    public boolean isHasBody() {
        return hasBody;
    }

    public String getRawBody() {
        return rawBody;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public T getResponseModel() {
        return responseModel;
    }

    @SerializedName("httpStatus")
    @Expose
    private Integer statusCode;

    @SerializedName("isNetworkErrorOccurred")
    @Expose
    private boolean isNetworkErrorOccurred;

    @SerializedName("hasBody")
    @Expose
    private boolean hasBody;

    @SerializedName("responseHeaders")
    @Expose
    private Map<String, List<String>> headers;

    @SerializedName("rawBody")
    @Expose
    private String rawBody;

    @SerializedName("response")
    @Expose
    private T responseModel;
}
