package com.galratix.games.sdk.setting;

/**
 * Read-only view of SDK configuration. Boxed return types (Integer, Boolean) let null mean the
 * value was not given.
 */
public interface DmmGamesSdkSetting {

	/** 既定のWebViewのタイムアウト値（ミリ秒） */
	long DEFAULT_WEBVIEW_TIMEOUT_MILLIS = 1000L * 30;


	String getAppId();

	/**
	 * サーバ側の認証/認可で利用するAPI接続用Key
	 * 
	 * @return consumer key
	 */
	String getConsumerKey();

	/**
	 * サーバ側の認証/認可で利用するAPI接続用Secret
	 * 
	 * @return consumer secret
	 */
	String getConsumerSecret();

	/** SDK実行環境 */
	Environment getEnvironment();

	DevelopmentMode getDevelopmentMode();

	String getGameName();

	String getClientId();

	String getClientSecret();

	String getSecretKey();

	/**
	 * リダイレクトURI
	 * @return uri
	 */
	String getRedirectUri();

	/**
	 * SDK起動クラス名
	 * @return name
	 */
	String getMainActivityName();

	/**
	 * API接続用のタイムアウト時間(msec)
	 * @return timeout
	 */
	Integer getAuthenticationConnectionTimeoutMillis();

	/**
	 * API受信用のタイムアウト時間(msec)
	 * @return timeout
	 */
	Integer getAuthenticationReadTimeoutMillis();

	/**
	 * SSL証明書チェックをキャンセルするか
	 * @return true/false
	 */
	Boolean isIgnoreSSL();

	/**
	 * アクセストークンの有効期限自動延長
	 * @return true/false
	 */
	Boolean enableExtendTokenAutomatically();

	/**
	 * 独自で認可実装するか
	 * @return true/false
	 */
	boolean isStandaloneAuthEnable();

	/**
	 * DMMのサーバを通すAPI実行前にメンテナンス情報確認APIを実行するかどうかのフラグ
	 * @return 実行しない場合はtrue/実行する場合はfalse
	 */
	boolean isSkipMaintenanceApi();

	/**
	 * OAuthレスポンスの検証に使用する公開鍵
	 * @return key
	 */
	String getOauthSignaturePublicKey();

	/** WebViewのタイムアウト時間(msec) */
	long getWebViewTimeoutMillis();

	String getSdkVersion();

	/**
	 * Serialized form of this setting, so it can be passed on or stored as a string.
	 */
	String toJson();

}
