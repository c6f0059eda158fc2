/*
 * Implements the settings interface on top of a Gson-parsed JSON document, exposing top-level keys
 * directly and reading authentication values through the nested authParams object. Each
 * authParams-backed getter returns null when that section is absent, so callers cannot tell a
 * missing section from a missing key. Environment and development mode are kept as raw strings and
 * converted only when their getters run, and the WebView timeout falls back to the interface
 * default. toJson writes the current fields back out with the shared Gson instance.
 */
package com.galratix.games.sdk.setting.json;

import com.galratix.games.sdk.setting.DevelopmentMode;
import com.galratix.games.sdk.setting.DmmGamesSdkSetting;
import com.galratix.games.sdk.setting.Environment;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

// Pojo
public class DmmGamesSdkJsonSetting implements DmmGamesSdkSetting {

	/**
	 * Gson instances are thread-safe, so one static instance serves every toJson call.
	 */
	private static final Gson GSON = new Gson();

	@SerializedName("appId")
	private String appId;

	@SerializedName("consumerKey")
	private String consumerKey;

	@SerializedName("consumerSecret")
	private String consumerSecret;

	@SerializedName("environment")
	private String environment;

	@SerializedName("developmentMode")
	private String developmentMode;

	@SerializedName("gameName")
	private String gameName;

	@SerializedName("oauthSignaturePublicKey")
	private String oauthSignaturePublicKey;

	@SerializedName("webViewTimeoutMillis")
	private Long webViewTimeoutMillis;

	@SerializedName("sdkVersion")
	private String sdkVersion;


	/**
	 * 認証情報
	 */
	@SerializedName("authParams")
	private DmmGamesSdkJsonAuthParameter authParams;

	/**
	 * Primitive booleans default to false when the key is absent, unlike the boxed authParams
	 * flags, which stay null.
	 */
	@SerializedName("isStandaloneAuthEnable")
	private boolean isStandaloneAuthEnable;
	
	@SerializedName("isSkipMaintenanceApi")
	private boolean isSkipMaintenanceApi;

	/**
	 * App IDの取得
	 * @return appId
	 */
	@Override
	public String getAppId() {
		return appId;
	}

	@Override
	public String getConsumerKey() {
		return consumerKey;
	}

	@Override
	public String getConsumerSecret() {
		return consumerSecret;
	}

	@Override
	public Environment getEnvironment() {
		// Converts the stored string on every call; the result for a null or unknown name is
		// whatever Environment.valueFrom returns.
		return Environment.valueFrom(environment);
	}

	@Override
	public DevelopmentMode getDevelopmentMode() {
		return DevelopmentMode.valueFrom(developmentMode);
	}

	@Override
	public String getGameName() {
		return gameName;
	}

	/**
	 * OAuth署名検証用の公開鍵を取得する
	 * @return oauthSignaturePublicKey
	 */
	@Override
	public String getOauthSignaturePublicKey() {
		return oauthSignaturePublicKey;
	}

	@Override
	public long getWebViewTimeoutMillis() {
		// Missing, zero or negative values fall back to the default: 0 yields 30000 ms, while 5000
		// is returned as is.
		return webViewTimeoutMillis != null && 0 < webViewTimeoutMillis ? webViewTimeoutMillis : DEFAULT_WEBVIEW_TIMEOUT_MILLIS;
	}

	@Override
	public boolean isStandaloneAuthEnable() {
		return isStandaloneAuthEnable;
	}

	@Override
	public String getClientId() {
		return authParams == null ? null : authParams.getClientId();
	}

	@Override
	public String getClientSecret() {
		return authParams == null ? null : authParams.getClientSecret();
	}

	@Override
	public String getSecretKey() {
		return authParams == null ? null : authParams.getSecretKey();
	}

	@Override
	public String getRedirectUri() {
		return authParams == null ? null : authParams.getRedirectUri();
	}

	@Override
	public String getMainActivityName() {
		// No field backs this value, so it is always null.
		return null;
	}

	@Override
	public Integer getAuthenticationConnectionTimeoutMillis() {
		return authParams == null ? null : authParams.getConnectionTimeoutMillis();
	}

	@Override
	public Integer getAuthenticationReadTimeoutMillis() {
		return authParams == null ? null : authParams.getReadTimeoutMillis();
	}

	@Override
	public Boolean isIgnoreSSL() {
		return authParams == null ? null : authParams.getIgnoreSSL();
	}

	@Override
	public Boolean enableExtendTokenAutomatically() {
		return authParams == null ? null : authParams.getEnableExtendTokenAutomatically();
	}

	@Override
	public boolean isSkipMaintenanceApi() {
		return isSkipMaintenanceApi;
	}

	@Override
	public String getSdkVersion() {
		return sdkVersion;
	}

	@Override
	public String toJson() {
		return GSON.toJson(this);
	}
}
