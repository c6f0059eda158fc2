/*
 * Stand-in for the payment platform's payment events: the listeners that a transaction's outcome
 * is reported to.
 */
package com.nutaku.game.sdk.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NutakuEventPayment {
    private static final List<PaymentEventListener> LISTENERS = new CopyOnWriteArrayList<>();

    private NutakuEventPayment() {}

    public interface PaymentEventListener {
        void onCreatePayment();

        void onCompletePayment(Map<String, Object> parameters);

        void onCancelPayment(Map<String, Object> parameters);

        void onErrorPayment(Exception e);

        void onDestroyPayment();
    }

    public static void addEventListener(PaymentEventListener listener) {
        LISTENERS.add(listener);
    }

    public static List<PaymentEventListener> getEventListeners() {
        return LISTENERS;
    }
}
