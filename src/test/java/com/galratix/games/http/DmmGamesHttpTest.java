/*
 * Tests DmmGamesHttp.Request end to end against a local HttpServer that is started before each
 * test on a free port. Its /echo handler answers 201 with hand-built JSON naming the method, the
 * X-Token header and the body it received. Each request runs on a single-thread executor, and the
 * returned future yields the parsed response. The tests cover a PUT round trip, a POST rejected
 * for having no body, and a refused connection that surfaces as a network error.
 */
package com.galratix.games.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galratix.games.api.opensocial.DmmGamesOpenSocialApi;
import com.galratix.games.bridge.opensocial.DmmGamesOpenSocialApiBridgeResultJson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A request against a server on 127.0.0.1 that echoes what it was sent.
 */
public class DmmGamesHttpTest {
    private HttpServer server;
    /**
     * A field initialiser, so JUnit's new instance per test gets its own executor, which
     * stopServer shuts down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The test reads method, token and body back from the parsed response, so these names match
     * the keys the echo handler writes.
     */
    public static class Echo {
        String method;
        String token;
        String body;
    }

    /**
     * EchoRequest passes only this class, and the no-argument constructor fixes the payload type
     * to Echo.
     */
    public static class EchoResponse extends DmmGamesOpenSocialApi.Response<Echo> {
        public EchoResponse() {
            super(Echo.class);
        }
    }

    private static class EchoRequest extends DmmGamesHttp.Request<EchoResponse> {
        private final String url;
        private final Method method;
        private final byte[] body;

        EchoRequest(String url, Method method, String body) {
            super(EchoResponse.class);
            this.url = url;
            this.method = method;
            // Null stays null so a request can go out without a body; any other text is sent as
            // UTF-8 bytes.
            this.body = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        protected String getUrl() {
            return url;
        }

        @Override
        protected byte[] getBody() {
            return body;
        }

        @Override
        protected Map<String, String> getRequestHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("X-Token", "t-1");
            return headers;
        }

        @Override
        protected Method getHttpMethod() {
            return method;
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; url() reads the real one back from the server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(in);
            // The JSON is concatenated by hand, so the body must not contain quotes or backslashes
            // ("gems" is fine); an absent X-Token header would print as null. Concatenating the
            // stream uses its toString, which decodes with the platform charset.
            String json = "{\"method\":\"" + exchange.getRequestMethod() + "\",\"token\":\""
                    + exchange.getRequestHeaders().getFirst("X-Token") + "\",\"body\":\"" + in + "\"}";
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Echo", "yes");
            // Status 201 and the X-Echo header let the test check that status and headers are
            // passed through, not only the body.
            exchange.sendResponseHeaders(201, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // stop(0) closes at once without waiting for open exchanges; shutdownNow also interrupts a
        // request that is still running.
        server.stop(0);
        executor.shutdownNow();
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
    }

    @Test
    public void sendsMethodHeadersAndBodyAndParsesTheResponse() throws Exception {
        // get() blocks until the request task on the executor has produced the response.
        EchoResponse response = new EchoRequest(url(), Method.PUT, "gems").execute(executor).get();
        assertNull(response.getNetworkError());
        assertEquals(201, response.getHttpStatus());
        // The header was sent as X-Echo but is read as x-echo, so the keys of the response's
        // header map are lower case.
        assertEquals("yes", response.getResponseHeaders().get("x-echo").get(0));
        assertEquals("PUT", response.get().method);
        assertEquals("t-1", response.get().token);
        assertEquals("gems", response.get().body);
    }

    @Test
    public void postWithoutBodyFailsBeforeSending() throws Exception {
        try {
            // The failure comes out of get() as an ExecutionException, so the body check runs
            // inside the task, not in execute itself; an exception thrown directly would escape
            // this catch.
            new EchoRequest(url(), Method.POST, null).execute(executor).get();
            fail("POST without a body was sent");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void refusedConnectionIsTheNetworkError() throws Exception {
        // The URL is taken while the server still runs, because url() reads the port from the live
        // server.
        String refused = url();
        server.stop(0);
        // A refused connection does not fail the future: the future completes with a response that
        // carries the network error and no payload.
        EchoResponse response = new EchoRequest(refused, Method.GET, null).execute(executor).get();
        assertNotNull(response.getNetworkError());
        assertNull(response.get());
        // Wrapped in the bridge result, that response reports a network error with null headers
        // and a null status code, not 0.
        DmmGamesOpenSocialApiBridgeResultJson<Echo> result = new DmmGamesOpenSocialApiBridgeResultJson<>(response, response.get());
        assertTrue(result.isNetworkErrorOccurred());
        assertNull(result.getHeaders());
        assertNull(result.getStatusCode());
    }
}
