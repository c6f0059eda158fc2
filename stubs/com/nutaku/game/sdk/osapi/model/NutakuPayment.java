/*
 * Stand-in for the payment platform's payment. The transaction dialog is a billing service, so it
 * is not shown: it answers unpaid, and reports the payment to the listeners as cancelled, unless
 * a test's own call to completeNextTransaction has made the next transaction complete.
 */
package com.nutaku.game.sdk.osapi.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nutaku.game.sdk.event.NutakuEventPayment;
import com.nutaku.game.sdk.osapi.NutakuApi;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class NutakuPayment implements Serializable {
    public static final int STATUS_ORDERED = 1;
    public static final int STATUS_COMPLETED = 2;
    public static final int STATUS_CANCELLED = 3;

    private static final AtomicBoolean COMPLETE_NEXT = new AtomicBoolean();

    private String paymentId;
    private String callbackUrl;
    private String message;
    private Date orderedTime;
    private int status;
    private String transactionUrl;
    private NutakuPaymentItem paymentItem;

    /** Test-only: the next transaction completes instead of being cancelled. */
    public static void completeNextTransaction() {
        COMPLETE_NEXT.set(true);
    }

    /** A copy of this payment as the platform orders it. */
    public NutakuPayment ordered(String paymentId, Date orderedTime, String transactionUrl) {
        NutakuPayment payment = new NutakuPayment();
        payment.paymentId = paymentId;
        payment.callbackUrl = callbackUrl;
        payment.message = message;
        payment.orderedTime = orderedTime;
        payment.status = STATUS_ORDERED;
        payment.transactionUrl = transactionUrl;
        payment.paymentItem = paymentItem;
        return payment;
    }

    /** Reports the transaction's outcome for this payment to the listeners on the main thread. */
    public void openTransactionDialog(Context context) {
        NutakuPayment ordered = NutakuApi.getPayment(transactionUrl);
        NutakuPayment target = ordered == null ? this : ordered;
        boolean completed = COMPLETE_NEXT.getAndSet(false);
        target.status = completed ? STATUS_COMPLETED : STATUS_CANCELLED;
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("transactionUrl", String.valueOf(transactionUrl));
        parameters.put("paymentId", String.valueOf(target.paymentId));
        new Handler(Looper.getMainLooper()).post(() -> {
            for (NutakuEventPayment.PaymentEventListener listener : NutakuEventPayment.getEventListeners()) {
                if (completed) {
                    listener.onCompletePayment(parameters);
                } else {
                    listener.onCancelPayment(parameters);
                }
            }
        });
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getOrderedTime() {
        return orderedTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTransactionUrl() {
        return transactionUrl;
    }

    public NutakuPaymentItem getPaymentItem() {
        return paymentItem;
    }

    public void setPaymentItem(NutakuPaymentItem paymentItem) {
        this.paymentItem = paymentItem;
    }
}
