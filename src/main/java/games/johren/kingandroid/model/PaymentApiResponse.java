/*
 * Adapts a NutakuPayment to the DmmGamesOpenSocialApi response type. The constructor turns the
 * payment into JSON with Gson and rebuilds it as an object nested under "entry". It places that
 * text as the body of a 200 okhttp response built in memory and feeds it to the inherited
 * parseResponse, which yields a Model. Any failure along the way is recorded with setThrowable
 * instead of being thrown. get() then unwraps the outer Model and returns the inner entry.
 */
package games.johren.kingandroid.model;

import com.galratix.games.api.opensocial.DmmGamesOpenSocialApi;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.nutaku.game.sdk.osapi.model.NutakuPayment;

import java.util.ArrayList;
import java.util.List;

public class PaymentApiResponse extends DmmGamesOpenSocialApi.Response<PaymentApiResponse.Model> {

    public PaymentApiResponse(final NutakuPayment payment) {
        super(Model.class);
        try {
            final Gson gson = new Gson();
            // transactionUrl is read from the serialized JSON tree rather than through a getter.
            // It stays an empty string when the key is absent, when it holds JSON null, or when
            // the tree is not an object.
            final JsonElement paymentElement = gson.toJsonTree(payment);
            String transactionUrl = "";
            if (paymentElement.isJsonObject()) {
                final JsonObject paymentObject = paymentElement.getAsJsonObject();
                if (paymentObject.has("transactionUrl")
                        && !paymentObject.get("transactionUrl").isJsonNull()) {
                    transactionUrl = paymentObject.get("transactionUrl").getAsString();
                }
            }

            // Only the single item from getPaymentItem is wrapped, giving a one-element array. A
            // null item gives an empty array, so the parsed paymentItems list is empty.
            final JsonArray paymentItems = new JsonArray();
            if (payment.getPaymentItem() != null) {
                paymentItems.add(gson.toJsonTree(payment.getPaymentItem()));
            }

            final JsonObject jsonObject = new JsonObject();
            {
                final JsonObject e = new JsonObject();
                // If getOrderedTime returns null, toString throws here. The catch below records
                // that as the throwable.
                e.addProperty("orderedTime", payment.getOrderedTime().toString());
                e.addProperty("paymentId", payment.getPaymentId());
                e.add("paymentItems", gson.toJsonTree(paymentItems));
                e.addProperty("status", payment.getStatus());
                e.addProperty("transactionUrl", transactionUrl);
                // Nesting under "entry" matches Model's entry field. The outer Model therefore
                // only wraps the real payment record that get() returns.
                jsonObject.add("entry", e);
            }

            final okhttp3.ResponseBody data = okhttp3.ResponseBody.create(
                    gson.toJson(jsonObject),
                    okhttp3.MediaType.parse("application/json; charset=utf-8")
            );

            final okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("https://hoge.fuga/endpoint")
                    .build();

            // okhttp's Response.Builder refuses to build without a request, protocol, code and
            // message, so each is set. Nothing is sent over the network.
            final okhttp3.Response response = new okhttp3.Response.Builder()
                    .code(200)
                    .message("OK")
                    .request(request)
                    .protocol(okhttp3.Protocol.HTTP_1_1)
                    .body(data)
                    .addHeader("Content-Type", "application/json")
                    .build();

            // Hands the in-memory response to the base class parser, which produces the Model
            // later read through super.get().
            super.parseResponse(response);
        } catch (final Throwable e) {
            super.setThrowable(e);
        }
    }

    /**
     * Returns the nested entry instead of the wrapper, or null when the base class holds no Model.
     * Callers thus read paymentId, status and the other fields directly.
     */
    @Override
    public Model get() {
        final Model model = super.get();
        return model == null ? null : model.getEntry();
    }

    /**
     * One type serves as both the outer wrapper, with only entry set, and the inner payment
     * record. The constructor above never writes appId, userId, executedTime or message, so they
     * stay null after parsing.
     */
    public static class Model {
        @SerializedName("appId")
        private String appId;
        @SerializedName("userId")
        private String userId;
        @SerializedName("orderedTime")
        private String orderedTime;
        @SerializedName("paymentId")
        private String paymentId;
        @SerializedName("paymentItems")
        private List<Item> paymentItems = new ArrayList<Item>();
        @SerializedName("executedTime")
        private String executedTime;
        @SerializedName("status")
        private int status;
        @SerializedName("transactionUrl")
        private String transactionUrl;
        @SerializedName("message")
        private String message;
        @SerializedName("entry")
        private Model entry;

        public String getPaymentId() {
            return paymentId;
        }

        public String getAppId() {
            return appId;
        }

        public String getUserId() {
            return userId;
        }

        public int getStatus() {
            return status;
        }

        public String getTransactionUrl() {
            return transactionUrl;
        }

        public Model setTransactionUrl(final String transactionUrl) {
            this.transactionUrl = transactionUrl;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public Model setMessage(final String message) {
            this.message = message;
            return this;
        }

        /**
         * Returns a copy, so editing the result does not change the stored list.
         */
        public List<Item> getPaymentItems() {
            return new ArrayList<Item>(paymentItems);
        }

        public String getOrderedTime() {
            return orderedTime;
        }

        public String getExecutedTime() {
            return executedTime;
        }

        /**
         * Private so that only get() unwraps the outer Model.
         */
        private Model getEntry() {
            return entry;
        }

    }

    /**
     * One purchased item, filled by Gson from the paymentItems array. Its setters return this so
     * that calls can be chained.
     */
    public static class Item {
        @SerializedName("itemId")
        private String itemId;
        @SerializedName("itemName")
        private String itemName;
        @SerializedName("unitPrice")
        private int unitPrice;
        @SerializedName("quantity")
        private int quantity;
        @SerializedName("imageUrl")
        private String imageUrl;
        @SerializedName("description")
        private String description;

        public String getItemId() {
            return itemId;
        }

        public Item setItemId(final String itemId) {
            this.itemId = itemId;
            return this;
        }

        public String getItemName() {
            return itemName;
        }

        public Item setItemName(final String itemName) {
            this.itemName = itemName;
            return this;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public Item setUnitPrice(final int unitPrice) {
            this.unitPrice = unitPrice;
            return this;
        }

        public int getQuantity() {
            return quantity;
        }

        public Item setQuantity(final int quantity) {
            this.quantity = quantity;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Item setImageUrl(final String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public String getDescription() {
            return description;
        }

        public Item setDescription(final String description) {
            this.description = description;
            return this;
        }
    }
}
