/*
 * Lazily creates one SdkApiExecution on the first getSdkApi call, then returns that same instance
 * on every later call.
 */
package games.johren.kingandroid.factory;

import games.johren.kingandroid.SdkApiExecution;
import games.johren.kingandroid.sdk.GlobalPlatformSdkApiInterface;

/**
 * SDK APIのfactory
 *
 */
public class GlobalPlatformSdkApiFactory {

    private static GlobalPlatformSdkApiInterface instance;

    public static GlobalPlatformSdkApiInterface getSdkApi() {
        if (instance == null) {
            instance = new SdkApiExecution();
        }
        return instance;
    }
}
