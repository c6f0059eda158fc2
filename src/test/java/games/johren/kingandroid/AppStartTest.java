/*
 * Under Robolectric, checks that the application initialised NutakuSdk and registered itself as a
 * payment listener. It also checks that MainActivity loads BuildConfig.URL with JavaScript
 * enabled, and that a signed-in user gets isInitialized true from the bridge object registered on
 * the WebView.
 */
package games.johren.kingandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.galratix.games.android.bridge.sdk.store.javascript.DmmGamesAndroidBridgeJavaScriptJavaInterface;
import com.nutaku.game.sdk.NutakuSdk;
import com.nutaku.game.sdk.auth.NutakuUserInfo;
import com.nutaku.game.sdk.event.NutakuEventPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.galratix.kingandroid.BuildConfig;
import jp.galratix.kingandroid.R;

/**
 * Starts the app under Robolectric, as the README's start command does: the host creates the
 * application and the launcher activity, and a user signs in on the platform's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsTheGamePageWithTheBridge() throws Exception {
        NutakuApplication app = (NutakuApplication) RuntimeEnvironment.getApplication();
        // NutakuSdk.initialize records the context's package name, so equality shows that the
        // application initialised the SDK.
        assertEquals(app.getPackageName(), NutakuSdk.getAppId());
        assertTrue(NutakuEventPayment.getEventListeners().contains(app));
        // Pins the exact generated id of app_download_page, so this line fails whenever the
        // resource ids change.
        assertEquals(0x7f0f001c, R.string.app_download_page);
        assertTrue(app.getString(R.string.app_download_page).startsWith("https://"));

        // setup() runs the activity through create, start and resume, so onCreate has already
        // registered the bridge.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(BuildConfig.URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        NutakuUserInfo.signIn("start-user");
        Object bridge = shadowOf(webView).getJavascriptInterface(MainActivity.BRIDGE_NAME);
        // Calls execute by reflection, as the page would through the JavaScript interface; the
        // JSON names the store SDK, the JavaScript engine and the isInitialized command.
        String answer = (String) DmmGamesAndroidBridgeJavaScriptJavaInterface.class
                .getMethod("execute", String.class).invoke(bridge,
                        "{\"sdkType\":\"AndroidStoreSdk\",\"gameEngine\":{\"gameEngineName\":\"JavaScript\"},"
                                + "\"function\":{\"kind\":\"sdk\",\"params\":{\"sdkCommand\":\"isInitialized\"}}}");
        System.out.println("Page loaded: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("Bridge " + MainActivity.BRIDGE_NAME + " answered: " + answer);
        assertTrue(answer, answer.contains("\"isInitialized\":true"));
        // NutakuUserInfo keeps the user in a static field, so signing out stops later tests in the
        // same run from seeing this user.
        NutakuUserInfo.signOut();
    }
}
