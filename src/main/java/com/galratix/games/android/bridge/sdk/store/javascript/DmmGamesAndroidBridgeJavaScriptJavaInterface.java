/*
 * Exposes execute to page JavaScript, forwarding the JSON to DmmGamesAndroidSdkBridge, and sends
 * results back by running DmmGamesStoreSdk.onCallback in the WebView. The WebView is held in a
 * static field, so the most recently constructed instance receives every callback, and one must be
 * constructed before onCallback is called.
 */
package com.galratix.games.android.bridge.sdk.store.javascript;

import android.content.pm.ApplicationInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.galratix.games.android.bridge.sdk.DmmGamesAndroidSdkBridge;

public class DmmGamesAndroidBridgeJavaScriptJavaInterface {

	// Fields.
	private static WebView webview;
	// Constructors.
	public DmmGamesAndroidBridgeJavaScriptJavaInterface(WebView webView){
		webview = webView;
		// Remote debugging is on only when the app has the debuggable flag; a null WebView turns
		// it off.
		WebView.setWebContentsDebuggingEnabled(webView != null
				&& (webView.getContext().getApplicationInfo().flags
						& ApplicationInfo.FLAG_DEBUGGABLE) != 0);
	}

	// Methods.
	@JavascriptInterface
	public static String execute(final String json) {
		return DmmGamesAndroidSdkBridge.execute(json);
	}

  public final static void onCallback(final String messageString) {

    // JavaScriptのシングルクォート文字列として安全に埋め込む
    String escaped = messageString;
    if (escaped != null) {
      // Backslashes are doubled first so those added for quotes and line breaks are not doubled
      // again: it's becomes it\'s. A null message is concatenated as the text null.
      escaped = escaped.replace("\\", "\\\\").replace("'", "\\'")
          .replace("\n", "\\n").replace("\r", "\\r");
    }
    webview.loadUrl("javascript:DmmGamesStoreSdk.onCallback('" + escaped + "');");

  }

}
