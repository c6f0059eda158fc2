/*
 * Runs HTTP calls through OkHttp on an executor the caller supplies. A Request subclass supplies
 * the URL, body, headers and method. execute builds a fresh OkHttpClient with the optional
 * timeouts, stores it on the request and submits a Callable. The Callable builds the okhttp3
 * request, creates a Response of the request's class by reflection, runs the call synchronously
 * and lets the Response record status, headers and the parsed body. Transport and parse failures
 * become fields on the Response, but failures while building the request or creating the Response
 * propagate out of call and surface from Future.get.
 */
package com.galratix.games.http;

import com.galratix.games.log.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class DmmGamesHttp {
    private static final String HEADER_KEY_USER_AGENT = "User-Agent";

    /**
     * Worker task submitted by Request.execute. Subclasses can override preProcess to alter the
     * built request before it is sent.
     */
    public static class Callable<T extends Response> implements java.util.concurrent.Callable<T> {
        public Callable(Request<T> request) {
            this.request = request;
        }

        @Override
        public T call() throws Exception {
            // createRequest runs on the executor thread, so the abstract getters and getUserAgent
            // are called there. An IllegalStateException from setMethod escapes call.
            okhttp3.Request okHttpRequest = preProcess(request.createRequest());

            // newInstance needs an accessible no-argument constructor on the Response class. If it
            // fails, the exception becomes the Future's failure.
            T response = request.clazz.newInstance();

            try {
                // execute blocks. Any exception it throws, timeouts included, is stored as the
                // network error, while exceptions caught inside parseResponse's own try block are
                // stored as the error instead.
                response.parseResponse(request.httpClient.newCall(okHttpRequest).execute());
            } catch (Throwable t) {
                response.setNetworkError( t );
            }

            return response;
        }

        protected okhttp3.Request preProcess(okhttp3.Request request) {
            return request;
        }

        private final Request<T> request;
    }

    /**
     * Subclasses describe one request. Timeouts must be set before execute, which reads them to
     * build the client.
     */
    public static abstract class Request<T extends Response> {

        public Request(Class<T> clazz) {
            this.clazz = clazz;
        }

        /**
         * Values are milliseconds, and null keeps OkHttp's default.
         */
        public void setConnectionTimeout(Long connectionTimeout) {
            this.connectionTimeoutMillis = connectionTimeout;
        }

        public void setReadTimeoutMillis(Long readTimeout) {
            readTimeoutMillis = readTimeout;
        }

        /**
         * Builds a new client on every call and stores it on the request, where the Callable reads
         * it when it runs.
         */
        public final Future<T> execute(ExecutorService executorService) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            if (connectionTimeoutMillis != null) {
                builder.connectTimeout(connectionTimeoutMillis, TimeUnit.MILLISECONDS);
            }

            if (readTimeoutMillis != null) {
                builder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
            }

            httpClient = builder.build();
            return executorService.submit(createCallable());
        }

        protected Callable<T> createCallable() {
            return new Callable<>(this);
        }

        protected abstract String getUrl();
        protected abstract byte[] getBody();
        protected abstract Map<String, String> getRequestHeaders();
        protected abstract Method getHttpMethod();

        /**
         * Headers the subclass sets take precedence: User-Agent is added only if it is absent and
         * a global one is set. A non-null map from getRequestHeaders is changed in place. For
         * example, {Accept: json} plus a global agent sends both headers, while an explicit
         * User-Agent key skips the global one.
         */
        private void addHeader(okhttp3.Request.Builder builder) {
            Map<String, String> headerMap = getRequestHeaders();
            if (headerMap == null) {
                headerMap = new HashMap<>();
            }

            String userAgent = getUserAgent();
            if (!headerMap.containsKey(HEADER_KEY_USER_AGENT) && userAgent != null) {
                headerMap.put(HEADER_KEY_USER_AGENT, userAgent);
            }

            Log.debug().println("##### REQUEST HEADERS #####");
            for(Map.Entry<String, String> entry : headerMap.entrySet()) {
                Log.debug().println("KEY : " + entry.getKey() + ", VALUE : " + entry.getValue());
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            Log.debug().println("###########################");
        }

        /**
         * The method's hasRequestBody and isRequestBodyRequired decide whether getBody is
         * consulted and whether a missing body is an error.
         */
        private void setMethod(okhttp3.Request.Builder builder) {
            Method method = getHttpMethod();
            RequestBody body = null;
            if (method.hasRequestBody()) {
                body = createRequestBody();
            }

            Log.debug().println("Method : " + method.name());
            if (method.isRequestBodyRequired() && body == null) {
                throw new IllegalStateException("Method : [" + method.name() + "] requires a request body.");
            }

            switch(method) {
                case GET:
                    builder.get();
                    break;

                case POST:
                    if (body != null) {
                        builder.post(body);
                    }
                    break;

                case PUT:
                    if (body != null) {
                        builder.put(body);
                    }
                    break;

                case DELETE:
                    // DELETE is sent with or without a body.
                    if (body == null) {
                        builder.delete();
                    } else {
                        builder.delete(body);
                    }
                    break;
            }
        }

        /**
         * Package-private and called from Callable.call. It sets the URL, then the headers, then
         * the method and body. builder.url rejects an invalid URL with an exception.
         */
        okhttp3.Request createRequest() {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

            String url = getUrl();
            Log.debug().println("URL : " + url);
            builder.url(url);
            addHeader(builder);
            setMethod(builder);

            return builder.build();
        }

        private RequestBody createRequestBody() {
            byte[] body = getBody();
            // A null body returns null, which setMethod treats as no body. An empty array still
            // yields a zero-length body.
            if (body == null) return null;

            String contentType = getContentType();
            Log.debug().println("Content-Type : " + contentType);
            // Uses the whole array, from offset 0 through body.length. MediaType.parse returns
            // null for an unparsable content type, and the body then carries no type.
            return RequestBody.create(body, MediaType.parse(contentType), 0, body.length);
        }

        /**
         * Subclasses override this to send something other than UTF-8 JSON.
         */
        protected String getContentType() {
            return "application/json; charset=utf-8";
        }

        private Long connectionTimeoutMillis = null;
        private Long readTimeoutMillis = null;
        private OkHttpClient httpClient;

        private final Class<T> clazz;
    }

    /**
     * Holds the outcome of one call, and subclasses implement parse to read the body. error and
     * networkError are kept apart, so callers can tell a failed transport from a failed parse.
     */
    public static abstract class Response {
        public Response setNetworkError(Throwable t) {
            networkError = t;
            return this;
        }

        protected void setThrowable(Throwable t) {
            error = t;
        }

        /**
         * A null raw response is recorded as an error and leaves the status 0 and the headers
         * null.
         */
        protected void parseResponse(okhttp3.Response rawResponse) {
            if (rawResponse == null) {
                setThrowable(new NullPointerException("Response object is null."));
                return;
            }

            ResponseBody body = rawResponse.body();
            try {
                httpStatus = rawResponse.code();
                Log.debug().println("HTTP Status : " + httpStatus);
                responseHeaders = rawResponse.headers().toMultimap();
                // Status and headers are set before parse runs, so if parse throws, the result
                // carries both the HTTP status and the error.
                this.parse(body);
            } catch (Throwable t) {
                setThrowable(t);
            } finally {
                // The body and the response are closed whatever happens, which releases the
                // connection. Close failures are ignored.
                if (body != null) {
                    try{ body.close(); } catch (Throwable u) {}
                }

                try { rawResponse.close(); } catch (Throwable u) {}
            }
        }

        protected abstract void parse(ResponseBody body) throws Throwable;

        /**
         * Stays 0 until a response has been parsed.
         */
        public int getHttpStatus() {
            return httpStatus;
        }

        public Map<String, List<String>> getResponseHeaders() {
            // Returns a copy, so changes to it do not affect the stored headers. Null when no
            // response was parsed, such as after a network error.
            return responseHeaders == null ? null : new HashMap<>(responseHeaders);
        }

        public Throwable getError() {
            return error;
        }

        public Throwable getNetworkError() {
            return networkError;
        }

        private int httpStatus;
        private Map<String, List<String>> responseHeaders;
        private Throwable error;
        private Throwable networkError;
    }

    private DmmGamesHttp() { }

    /**
     * Synchronized on the class, so a value set on one thread is visible to the executor threads
     * that build requests.
     */
    public static synchronized void setUserAgent(String userAgent) {
        DmmGamesHttp.userAgent = userAgent;
    }

    public static synchronized String getUserAgent() {
        return userAgent;
    }

    private static String userAgent;
}
