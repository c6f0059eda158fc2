/*
 * Wraps the body of an OpenSocial HTTP reply. Response reads the whole body as a string, logs it,
 * and maps it with Gson onto the class given to its constructor. The raw string is kept even when
 * mapping fails, so getRawBody still returns it while get returns null.
 */
package com.galratix.games.api.opensocial;

import com.galratix.games.http.DmmGamesHttp;
import com.galratix.games.log.Log;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

/**
 * API interface for opensocial.
 */
public final class DmmGamesOpenSocialApi {
    public static class Response<T> extends DmmGamesHttp.Response {
        private static final Gson gson = new Gson();

        private final Class<T> clazz;
        private T body;
        private String rawBody;

        protected Response(Class<T> clazz) {
            this.clazz = clazz;
        }

        @Override
        protected void parse(ResponseBody responseBody) throws Throwable {
            // string() consumes the body, which OkHttp lets a caller read only once, so the text
            // is kept for both logging and mapping.
            rawBody = responseBody.string();
            Log.debug().println("Response Body Raw String : " + rawBody);

            try {
                // A mapping failure is logged and swallowed and leaves body null. An exception
                // from string() itself propagates to parseResponse, which records it as the error.
                body = gson.fromJson(rawBody, clazz);
            } catch (Throwable t) {
                t.printStackTrace( Log.debug() );
            }
        }

        public T get() {
            return body;
        }

        /**
         * The raw response data as string.
         * @return Raw response data as string.
         */
        public String getRawBody() {
            return rawBody;
        }
    }
}
