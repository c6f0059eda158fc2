/*
 * Result of OPEN_PAYMENT, serialized by Gson with the key isStartedPaymentView next to whatever
 * the base class adds; the constructor passes 1.2.1 to the base, the same literal the OpenSocial
 * interpreter sets.
 */
package com.galratix.games.android.bridge.sdk.store.result;

import com.galratix.games.bridge.basement.DmmGamesBridgeResultJson;
import com.google.gson.annotations.SerializedName;

public class DmmGamesStoreSdkBridgeOpenPaymentResult extends
        DmmGamesBridgeResultJson {

    @SerializedName("isStartedPaymentView")
    private boolean isStartedPaymentView;

    public DmmGamesStoreSdkBridgeOpenPaymentResult(
            final boolean isStartedPaymentView) {
        super("1.2.1");
        this.isStartedPaymentView = isStartedPaymentView;
    }

}
