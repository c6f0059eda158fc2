/*
 * Static entry point that sends an OpenSocial call, by name, to the shared API implementation from
 * the factory and returns its JSON string result.
 */
package games.johren.kingandroid.opensocial;

import com.google.gson.JsonObject;

import games.johren.kingandroid.factory.GlobalPlatformOpensocialApiFactory;

/**
 * OpenSocial API呼び出しの窓口となるクラス
 *
 */
public class GlobalPlatformOpensocialApiExecutionBridge {
    private static GlobalPlatformOpensocialApiInterface getApiInstance() {
        return GlobalPlatformOpensocialApiFactory.getOpensocialApi();
    }

    /**
     * 呼び出しに対し、OpenSocialインターフェイスを呼び分ける。
     * @param key API name
     * @param args  arguments
     * @return  JSON results
     */
    public static String execute(String key, JsonObject args) {
        final GlobalPlatformOpensocialApiInterface api = getApiInstance();
        // Keys are compared exactly and case-sensitively. Any other key, including null, yields an
        // empty string rather than an error.
        if ("people".equals(key)) {
            return api.people(args);
        } else if ("payment".equals(key)) {
            return api.payment(args);
        }
        return "";
    }
}
