/*
 * Lazily creates one OpensocialApiExecution on the first getOpensocialApi call, then returns that
 * same object as the OpenSocial API implementation on every later call.
 */
package games.johren.kingandroid.factory;

import games.johren.kingandroid.OpensocialApiExecution;
import games.johren.kingandroid.opensocial.GlobalPlatformOpensocialApiInterface;

/**
 * OpenSocialAPI用factory
 *
 */
public class GlobalPlatformOpensocialApiFactory {

    private static GlobalPlatformOpensocialApiInterface instance;

    public static GlobalPlatformOpensocialApiInterface getOpensocialApi() {
        if (instance == null) {
            instance = new OpensocialApiExecution();
        }
        return instance;
    }
}
