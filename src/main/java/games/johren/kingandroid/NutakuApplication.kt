/*
 * Initializes the Nutaku SDK when the app process starts and registers this Application as the
 * payment event listener. Completed and cancelled payments are reported to the current bridge
 * helper as JSON callbacks. Errors are only logged, and the create and destroy events do nothing.
 */
package games.johren.kingandroid

import android.app.Application
import android.util.Log
import com.galratix.games.android.bridge.helper.factory.DmmGamesAndroidBridgeHelperFactory
import com.google.gson.JsonObject
import com.nutaku.game.sdk.NutakuSdk
import com.nutaku.game.sdk.event.NutakuEventPayment

class NutakuApplication: Application(), NutakuEventPayment.PaymentEventListener {
    companion object {
        private const val TAG: String = "NutakuApplication"
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate")
        NutakuSdk.initialize(this, null)
        // Application.onCreate runs once per process, so the listener is registered once and stays
        // registered for the process lifetime.
        NutakuEventPayment.addEventListener(this)
    }

    override fun onCreatePayment() {
    }

    override fun onCompletePayment(parameters: Map<String, Any>) {
        Log.d(TAG, "onCompletePayment")
        // Payment parameters are only logged here and are not forwarded.
        for (entry in parameters.entries) {
            Log.d("Payment", "Key : " + entry.key + ", value : " + entry.value)
        }
        val helper = DmmGamesAndroidBridgeHelperFactory.getCurrentHelper()
        val jsonObject = JsonObject()
        // The completion callback body is {"response_code":"ok"}.
        jsonObject.addProperty("response_code", "ok")
        helper.sendCallback(Any(), jsonObject.toString())
    }

    override fun onCancelPayment(parameters: Map<String, Any>) {
        Log.d(TAG, "onCancelPayment")
        val helper = DmmGamesAndroidBridgeHelperFactory.getCurrentHelper()
        val jsonObject = JsonObject()
        // The cancel callback body is {"cancel":true,"response_code":"cancel"}, which the receiver
        // can tell apart from a completion.
        jsonObject.addProperty("cancel", true)
        jsonObject.addProperty("response_code", "cancel")
        helper.sendCallback(Any(), jsonObject.toString())
    }

    override fun onErrorPayment(e: Exception) {
        // No callback is sent to the helper for errors.
        Log.d(TAG, "onErrorPayment")
    }

    override fun onDestroyPayment() {
    }
}
