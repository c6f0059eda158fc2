/*
 * Drives the bridge the way the game page does: each test starts MainActivity, calls execute(json)
 * by reflection on the object registered under BRIDGE_NAME, and parses the JSON answer.
 * Asynchronous results are read from the last javascript: URL the WebView loaded. NutakuUserInfo,
 * NutakuApi and NutakuPayment supply sign-in, payment creation and the transaction dialog, whose
 * outcome reaches the page through the payment listeners. Each test starts signed out with the
 * cached games id cleared, because both live in static fields.
 */
package games.johren.kingandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.galratix.games.android.bridge.sdk.store.DmmGamesStoreSdkBridgeActivity;
import com.galratix.games.android.bridge.sdk.store.javascript.DmmGamesAndroidBridgeJavaScriptJavaInterface;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nutaku.game.sdk.auth.NutakuUserInfo;
import com.nutaku.game.sdk.osapi.NutakuApi;
import com.nutaku.game.sdk.osapi.model.NutakuPayment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import games.johren.kingandroid.model.NextPayment;
import jp.galratix.kingandroid.R;

/**
 * Each job as the game page runs it: execute(json) on the bridge object that MainActivity
 * registered, and the later callbacks read back from the WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeJobsTest {
    /**
     * Names the interface's static onCallback as the callback by class and method name; the class
     * name comes from the class object, so a rename keeps it in step.
     */
    private static final String ENGINE = "{\"gameEngineName\":\"JavaScript\",\"gameEngineParameter\":"
            + "{\"callback\":{\"className\":\"" + DmmGamesAndroidBridgeJavaScriptJavaInterface.class.getName()
            + "\",\"methodName\":\"onCallback\"}}}";
    /**
     * Item template in which %s is the itemId, so two items built from it differ only in id.
     */
    private static final String ITEM = "{\"itemId\":\"%s\",\"itemName\":\"Gem\",\"unitPrice\":100,"
            + "\"imageUrl\":\"https://img.example/gem.png\",\"description\":\"A gem\"}";

    private MainActivity activity;
    private WebView webView;

    @Before
    public void startAsSignedOut() throws Exception {
        NutakuUserInfo.signOut();
        // The games id is cached in a static field, which outlives one test in Robolectric's sandbox.
        Field cached = SdkApiExecution.class.getDeclaredField("DMMGamesId");
        // The field is private and static, so it is made accessible and then set with a null
        // target object.
        cached.setAccessible(true);
        cached.set(null, null);
        // A fresh activity registers a new bridge on a new WebView, so no callback URL from an
        // earlier test remains.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.webview);
    }

    /**
     * Returns the answer unparsed, for malformed input and for the people call, whose answer is
     * not JSON.
     */
    private String executeRaw(String json) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(MainActivity.BRIDGE_NAME);
        return (String) bridge.getClass().getMethod("execute", String.class).invoke(bridge, json);
    }

    /**
     * params is spliced in as raw JSON text, not quoted, inside the sdkType, the shared ENGINE and
     * the function kind.
     */
    private JsonObject execute(String sdkType, String kind, String params) throws Exception {
        return JsonParser.parseString(executeRaw("{\"sdkType\":\"" + sdkType + "\",\"gameEngine\":" + ENGINE
                + ",\"function\":{\"kind\":\"" + kind + "\",\"params\":" + params + "}}")).getAsJsonObject();
    }

    private JsonObject sdk(String params) throws Exception {
        return execute("AndroidStoreSdk", "sdk", params);
    }

    private JsonObject payment(String params) throws Exception {
        // osapi calls nest apiName and their own params inside the function's params.
        return execute("AndroidStoreSdk", "osapi", "{\"apiName\":\"payment\",\"params\":" + params + "}");
    }

    private static String errorMessage(JsonObject result) {
        return result.getAsJsonObject("error").get("message").getAsString();
    }

    /** Runs the main looper until the page has been called back with this text. */
    private void awaitCallback(String json) throws InterruptedException {
        // The callback arrives as a javascript: URL with the JSON in single quotes, so matching
        // the whole URL checks both the function called and the payload.
        String expected = "javascript:DmmGamesStoreSdk.onCallback('" + json + "');";
        // Polls up to 500 times, about 5 seconds. The sleep gives other threads time to post work,
        // and idling the main looper runs whatever they have posted.
        for (int i = 0; i < 500 && !expected.equals(shadowOf(webView).getLastLoadedUrl()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserting after the loop makes a timeout fail with both the expected URL and the last
        // URL seen.
        assertEquals(expected, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void dispatchReportsEachFault() throws Exception {
        // Truncated JSON still gets a JSON error answer instead of an exception, so the page
        // always has an object to read.
        JsonObject malformed = JsonParser.parseString(executeRaw("{\"sdkType\":")).getAsJsonObject();
        assertEquals("Illegal json format.", errorMessage(malformed));
        // Each dispatch level fails on its own terms: an unknown sdkType, then an unknown function
        // kind, then an unknown sdkCommand, the last reported with the parameter error's class
        // name.
        assertTrue(errorMessage(execute("OtherSdk", "sdk", "{}")).contains("not found sdkType.OtherSdk"));
        assertEquals("functionKind: \"shop\" is not implemented.", errorMessage(execute("AndroidStoreSdk", "shop", "{}")));
        JsonObject command = sdk("{\"sdkCommand\":\"reboot\"}");
        assertEquals("sdkCommand: \"reboot\" is not implemented.", errorMessage(command));
        assertEquals("com.galratix.games.bridge.error.DmmGamesBridgeParameterException",
                command.getAsJsonObject("error").get("class").getAsString());
    }

    @Test
    public void initWhenSignedInIsAlreadyInitializedWithTheGamesId() throws Exception {
        // Already signed in, init answers at once, starts nothing and returns the user id as
        // gamesId.
        NutakuUserInfo.signIn("user-42");
        JsonObject result = sdk("{\"sdkCommand\":\"init\",\"setting\":{\"appId\":\"king\"}}");
        assertTrue(result.get("isAlreadyInitialized").getAsBoolean());
        assertFalse(result.get("isInitializeStarted").getAsBoolean());
        assertEquals("user-42", result.get("gamesId").getAsString());
    }

    @Test
    public void initBeforeSignInStartsTheBridgeActivityWhichSendsTheResult() throws Exception {
        // Signed out, init only reports that it has started and hands the setting to
        // DmmGamesStoreSdkBridgeActivity.
        JsonObject result = sdk("{\"sdkCommand\":\"init\",\"setting\":{\"appId\":\"king\",\"authParams\":{\"clientId\":\"c-1\"}}}");
        assertTrue(result.get("isInitializeStarted").getAsBoolean());
        // The bridge's intent carries kind INIT and the setting as a JSON string extra, nested
        // authParams included.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DmmGamesStoreSdkBridgeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("INIT", intent.getStringExtra("kind"));
        JsonObject setting = JsonParser.parseString(intent.getStringExtra("setting")).getAsJsonObject();
        assertEquals("king", setting.get("appId").getAsString());
        assertEquals("c-1", setting.getAsJsonObject("authParams").get("clientId").getAsString());

        // Signing in before the bridge activity runs lets it finish init; the result then reaches
        // the page through onCallback, not as an execute answer.
        NutakuUserInfo.signIn("user-7");
        Robolectric.buildActivity(DmmGamesStoreSdkBridgeActivity.class, intent).setup();
        awaitCallback("{\"isAlreadyInitialized\":true,\"isInitializeStarted\":false,\"gamesId\":\"user-7\",\"sdkVersion\":\"1.2.1\"}");
    }

    @Test
    public void isInitializedAndGetGamesIdFollowSignIn() throws Exception {
        // Before sign-in, isInitialized answers false, while getGamesId answers with an error.
        assertFalse(sdk("{\"sdkCommand\":\"isInitialized\"}").get("isInitialized").getAsBoolean());
        assertEquals("Init Sdk first.", errorMessage(sdk("{\"sdkCommand\":\"getGamesId\"}")));
        NutakuUserInfo.signIn("user-9");
        assertTrue(sdk("{\"sdkCommand\":\"isInitialized\"}").get("isInitialized").getAsBoolean());
        assertEquals("user-9", sdk("{\"sdkCommand\":\"getGamesId\"}").get("dmmGamesId").getAsString());
    }

    @Test
    public void menuOpensTheDownloadPageAndRejectsUnknownKinds() throws Exception {
        NutakuUserInfo.signIn("user-1");
        // APPLICATION_UPDATE opens the app_download_page string in an ACTION_VIEW intent started
        // from the activity.
        assertTrue(sdk("{\"sdkCommand\":\"menu\",\"params\":{\"menuKind\":\"APPLICATION_UPDATE\"}}")
                .get("isSuccess").getAsBoolean());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.app_download_page), view.getDataString());

        // SHOP matches no Kind constant, so the menu call is rejected.
        JsonObject unknown = sdk("{\"sdkCommand\":\"menu\",\"params\":{\"menuKind\":\"SHOP\"}}");
        assertEquals("Unsupported Menu Kind.", errorMessage(unknown));
    }

    @Test
    public void paymentIsCreatedWithThePlatform() throws Exception {
        NutakuUserInfo.signIn("user-2");
        // Two items are sent, but the response lists only gem-1, since NutakuPayment holds a
        // single paymentItem.
        JsonObject result = payment("{\"message\":\"Buy gems\",\"items\":["
                + String.format(ITEM, "gem-1") + "," + String.format(ITEM, "gem-2") + "]}");
        JsonObject response = result.getAsJsonObject("response");
        // NutakuApi keeps created payments by transaction URL, so the answer can be checked
        // against what was created: the same id, the ordered time as Date.toString, and the
        // ordered status.
        NutakuPayment created = NutakuApi.getPayment(response.get("transactionUrl").getAsString());
        assertNotNull(created);
        assertEquals(created.getPaymentId(), response.get("paymentId").getAsString());
        assertEquals(created.getOrderedTime().toString(), response.get("orderedTime").getAsString());
        assertEquals(NutakuPayment.STATUS_ORDERED, response.get("status").getAsInt());
        assertEquals(1, response.getAsJsonArray("paymentItems").size());
        assertEquals("gem-1", response.getAsJsonArray("paymentItems").get(0).getAsJsonObject().get("itemId").getAsString());
        assertEquals("Buy gems", created.getMessage());
    }

    @Test
    public void paymentWithoutItemsOrSignInIsAnError() throws Exception {
        NutakuUserInfo.signIn("user-3");
        // A payment without items answers with an error. Signed out, the IOException message from
        // PaymentRequest.execute reaches the page, and no response field is sent.
        assertNotNull(payment("{\"message\":\"none\"}").get("error"));
        NutakuUserInfo.signOut();
        JsonObject signedOut = payment("{\"items\":[" + String.format(ITEM, "gem-1") + "]}");
        assertEquals("No user is signed in.", errorMessage(signedOut));
        assertNull(signedOut.get("response"));
    }

    @Test
    public void openPaymentReportsCancelThenCompletion() throws Exception {
        NutakuUserInfo.signIn("user-4");
        // The payment is created first so that openPayment gets a real transaction URL.
        String url = payment("{\"items\":[" + String.format(ITEM, "gem-1") + "]}")
                .getAsJsonObject("response").get("transactionUrl").getAsString();
        String open = "{\"sdkCommand\":\"openPayment\",\"params\":{\"payment\":{\"transactionUrl\":\"" + url + "\"}}}";

        // openPayment answers at once that the view started. The result comes later: cancel,
        // because no completion flag is set.
        assertTrue(sdk(open).get("isStartedPaymentView").getAsBoolean());
        awaitCallback("{\"cancel\":true,\"response_code\":\"cancel\"}");

        // The flag is consumed by a single transaction, so only this second opening completes, and
        // its callback is response_code ok without cancel.
        NutakuPayment.completeNextTransaction();
        assertTrue(sdk(open).get("isStartedPaymentView").getAsBoolean());
        awaitCallback("{\"response_code\":\"ok\"}");
    }

    @Test
    public void peopleReturnsAnEmptyString() throws Exception {
        // The people API answers with an empty string rather than JSON, so the raw answer is
        // compared.
        assertEquals("", executeRaw("{\"sdkType\":\"AndroidStoreSdk\",\"gameEngine\":" + ENGINE
                + ",\"function\":{\"kind\":\"osapi\",\"params\":{\"apiName\":\"people\",\"params\":{}}}}"));
    }

    @Test
    public void onCallbackKeepsThePageCallOneString() {
        // The Java text is it's a, a backslash, b, a newline, c. The quote, the backslash and the
        // newline are escaped so the whole payload stays one single-quoted JavaScript string on
        // the WebView registered in setup.
        DmmGamesAndroidBridgeJavaScriptJavaInterface.onCallback("it's a\\b\nc");
        assertEquals("javascript:DmmGamesStoreSdk.onCallback('it\\'s a\\\\b\\nc');", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void nextPaymentClickOpensItsPaymentDialog() throws Exception {
        NutakuUserInfo.signIn("user-5");
        String url = payment("{\"items\":[" + String.format(ITEM, "gem-1") + "]}")
                .getAsJsonObject("response").get("transactionUrl").getAsString();
        sdk("{\"sdkCommand\":\"isInitialized\"}");
        // NextPayment is a click listener holding a payment; the click opens that payment's
        // transaction dialog, and with no completion flag set the page gets the cancel callback.
        NextPayment next = new NextPayment();
        next.setPayment(NutakuApi.getPayment(url));
        View button = new View(activity);
        button.setOnClickListener(next);
        button.performClick();
        awaitCallback("{\"cancel\":true,\"response_code\":\"cancel\"}");
    }
}
