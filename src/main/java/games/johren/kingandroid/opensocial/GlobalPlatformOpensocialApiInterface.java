/*
 * Contract for two OpenSocial calls, people and payment, each taking JSON arguments and returning
 * a JSON string.
 */
package games.johren.kingandroid.opensocial;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * OpenSocialのインタフェース
 *
 */
public interface GlobalPlatformOpensocialApiInterface {

    /**
     * Interface fields are implicitly public, static and final, so all implementers share this one
     * Gson.
     */
    static final Gson GSON = new Gson();

    String people(JsonObject json);
    String payment(JsonObject json);
}
