package games.johren.kingandroid;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.galratix.games.android.bridge.helper.javascript.DmmGamesAndroidBridgeJavaScriptHelper;
import com.galratix.games.android.bridge.sdk.store.javascript.DmmGamesAndroidBridgeJavaScriptJavaInterface;

import jp.galratix.kingandroid.BuildConfig;
import jp.galratix.kingandroid.R;

/**
 * Launcher activity: the game page in a WebView, with the bridge object registered on it.
 */
public class MainActivity extends Activity {
    /** The name under which the game page reaches the bridge object. */
    public static final String BRIDGE_NAME = "DmmGamesAndroidBridge";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        DmmGamesAndroidBridgeJavaScriptHelper.setCurrentActivity(this);
        webView.addJavascriptInterface(new DmmGamesAndroidBridgeJavaScriptJavaInterface(webView), BRIDGE_NAME);
        webView.loadUrl(BuildConfig.URL);
    }
}
