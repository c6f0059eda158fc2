/*
 * Engine-specific bridge helper contract: supplies the current Activity and Context, takes JSON
 * configuration, and delivers text callbacks to a target.
 */
package com.galratix.games.android.bridge.helper;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;

public interface DmmGamesAndroidBridgeHelper {

    Activity getCurrentActivity();

    Context getApplicationContext();

    void setJsonParameter(JsonObject jsonObject);

    void sendCallback(Object callbackTarget, String text);

    Object getCallbackTarget();

}
