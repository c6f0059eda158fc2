/*
 * Stand-in for the payment platform's OpenSocial API: it creates payments for the signed-in user
 * and keeps them by transaction URL, as the platform would. No server is called.
 */
package com.nutaku.game.sdk.osapi;

import com.nutaku.game.sdk.auth.NutakuUserInfo;
import com.nutaku.game.sdk.osapi.model.NutakuPayment;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class NutakuApi {
    private static final String TRANSACTION_BASE_URL = "https://payment.example/transaction/";
    private static final Map<String, NutakuPayment> PAYMENTS = new ConcurrentHashMap<>();

    private NutakuApi() {}

    public static PaymentRequest postPayment(NutakuPayment payment) {
        return new PaymentRequest(payment);
    }

    /** The payment that the platform created under this transaction URL, or null. */
    public static NutakuPayment getPayment(String transactionUrl) {
        return transactionUrl == null ? null : PAYMENTS.get(transactionUrl);
    }

    public static final class PaymentRequest {
        private final NutakuPayment payment;

        private PaymentRequest(NutakuPayment payment) {
            this.payment = payment;
        }

        /** Creates the payment with its own id, ordered time, status and transaction URL. */
        public PaymentResponse execute() throws IOException {
            if (NutakuUserInfo.getUserId() == null) {
                throw new IOException("No user is signed in.");
            }
            String paymentId = UUID.randomUUID().toString();
            NutakuPayment created = payment.ordered(paymentId, new Date(), TRANSACTION_BASE_URL + paymentId);
            PAYMENTS.put(created.getTransactionUrl(), created);
            return new PaymentResponse(created);
        }
    }

    public static final class PaymentResponse {
        private final NutakuPayment payment;

        private PaymentResponse(NutakuPayment payment) {
            this.payment = payment;
        }

        public NutakuPayment getPayment() {
            return payment;
        }
    }
}
