/*
 * Opens a native menu item at the request of game-engine code and reports the outcome as a JSON
 * string instead of throwing. The menu must be installed through setMenu first; openMenu then
 * parses the request, obtains a helper from the factory to reach the current Activity, and asks
 * the menu to open the requested kind.
 */
package com.galratix.games.android.bridge.menu.store;

import android.app.Activity;

import com.galratix.games.android.bridge.helper.DmmGamesAndroidBridgeHelper;
import com.galratix.games.android.bridge.helper.error.DmmGamesAndroidBridgeIllegalStateException;
import com.galratix.games.android.bridge.helper.factory.DmmGamesAndroidBridgeGameEngineParameter;
import com.galratix.games.android.bridge.helper.factory.DmmGamesAndroidBridgeHelperFactory;
import com.galratix.games.android.bridge.menu.store.parameter.DmmGamesAndroidBridgeMenuParameter;
import com.galratix.games.android.menu.DmmGamesAndroidMenu;
import com.galratix.games.bridge.error.DmmGamesBridgeException;
import com.galratix.games.bridge.error.DmmGamesBridgeFatalException;
import com.galratix.games.bridge.error.DmmGamesBridgeJsonFormatException;
import com.galratix.games.bridge.error.DmmGamesBridgeParameterException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DmmGamesAndroidMenuBridge {

    private final static Gson GSON = new Gson();
    private static DmmGamesAndroidMenu menu = null;

    public static void setMenu(DmmGamesAndroidMenu menuObject) {
        menu = menuObject;
    }

    /**
     * Bridge exceptions are serialized as they are, and any other throwable is wrapped as fatal,
     * so errors come back inside the result JSON.
     */
    public static String openMenu(DmmGamesAndroidBridgeGameEngineParameter gameEngineParameter, JsonObject parameterJson) {
        try {
            DmmGamesAndroidBridgeMenuParameter param;
            try {
                param = GSON.fromJson(parameterJson, DmmGamesAndroidBridgeMenuParameter.class);
            } catch (Throwable error) {
                throw new DmmGamesBridgeJsonFormatException("Illegal Format(Parameter json)", error);
            }
            // Checked after parsing, so malformed JSON is reported before a missing menu.
            if (menu == null) {
                throw new DmmGamesAndroidBridgeIllegalStateException("Menu Object is not initialized.");
            }
            // Builds a new helper, which also replaces the factory's current helper.
            DmmGamesAndroidBridgeHelper helper = DmmGamesAndroidBridgeHelperFactory.getHelper(gameEngineParameter);
            Activity activity = helper.getCurrentActivity();
            // If parameterJson was null, Gson returned null and this call fails, ending as a fatal
            // result.
            DmmGamesAndroidMenu.Kind kind = param.getAndroidMenuKind();
            if (kind == null) {
                throw new DmmGamesBridgeParameterException("Unsupported Menu Kind.");
            }
            menu.openMenuItem(activity, kind);
            return GSON.toJson(new DmmGamesAndroidMenuBridgeResultJson(true));
        } catch (DmmGamesBridgeException exception) {
            return GSON.toJson(new DmmGamesAndroidMenuBridgeResultJson(exception));
        } catch (Throwable throwable) {
            return GSON.toJson(new DmmGamesAndroidMenuBridgeResultJson(new DmmGamesBridgeFatalException(throwable)));
        }
    }

}
