/*
 * Each constant carries two flags: whether a request with this method sends a body, and whether
 * that body must be present. DELETE may send a body but need not, and GET sends none.
 */
package com.galratix.games.http;

/**
 * HTTP methods that a {@link DmmGamesHttp.Request} sends.
 */
public enum Method {
    GET(false, false),
    POST(true, true),
    PUT(true, true),
    DELETE(true, false);

    private final boolean hasRequestBody;
    private final boolean isRequestBodyRequired;

    Method(boolean hasRequestBody, boolean isRequestBodyRequired) {
        this.hasRequestBody = hasRequestBody;
        this.isRequestBodyRequired = isRequestBodyRequired;
    }

    public boolean hasRequestBody() {
        return hasRequestBody;
    }

    public boolean isRequestBodyRequired() {
        return isRequestBodyRequired;
    }
}
