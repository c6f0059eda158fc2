/*
 * Holds the authentication section of the SDK settings JSON. Gson fills the private fields through
 * their SerializedName keys, or code builds an instance with the all-argument constructor, and
 * each getter returns its stored value unchanged. A key missing from the JSON leaves its field
 * null, including the boxed Integer and Boolean fields, so callers must handle null rather than
 * zero or false.
 */
package com.galratix.games.sdk.setting.json;

import com.google.gson.annotations.SerializedName;

/**
 * 認証情報セクションのPOJO
 */
public class DmmGamesSdkJsonAuthParameter {

	@SerializedName("clientId")
	private String clientId;

	@SerializedName("clientSecret")
	private String clientSecret;

	@SerializedName("secretKey")
	private String secretKey;

	/**
	 * リダイレクトURI
	 */
	@SerializedName("redirectUri")
	private String redirectUri;

	/**
	 * API接続用のタイムアウト時間(msec)
	 */
	@SerializedName("connectionTimeoutMillis")
	private Integer connectionTimeoutMillis;

	/**
	 * API受信用のタイムアウト時間(msec)
	 */
	@SerializedName("readTimeoutMillis")
	private Integer readTimeoutMillis;

	/**
	 * SSL鍵チェックを無視するか
	 */
	@SerializedName("isIgnoreSSL")
	private Boolean isIgnoreSSL;

	@SerializedName("enableExtendTokenAutomatically")
	private Boolean enableExtendTokenAutomatically;

	/**
	 * Lets Gson create an empty instance before filling fields; every field starts null.
	 */
	public DmmGamesSdkJsonAuthParameter() {
	}

	public DmmGamesSdkJsonAuthParameter(String clientId, String clientSecret, String secretKey, String redirectUri, Integer connectionTimeoutMillis, Integer readTimeoutMillis, Boolean isIgnoreSSL, Boolean enableExtendTokenAutomatically) {
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		this.secretKey = secretKey;
		this.redirectUri = redirectUri;
		this.connectionTimeoutMillis = connectionTimeoutMillis;
		this.readTimeoutMillis = readTimeoutMillis;
		this.isIgnoreSSL = isIgnoreSSL;
		this.enableExtendTokenAutomatically = enableExtendTokenAutomatically;
	}

	// Getter
	public String getClientId() {
		return clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public Integer getConnectionTimeoutMillis() {
		return connectionTimeoutMillis;
	}

	public Integer getReadTimeoutMillis() {
		return readTimeoutMillis;
	}

	/**
	 * The getter name drops the "is" prefix used by both the field and the JSON key "isIgnoreSSL".
	 */
	public Boolean getIgnoreSSL() {
		return isIgnoreSSL;
	}

	public Boolean getEnableExtendTokenAutomatically() {
		return enableExtendTokenAutomatically;
	}
}
