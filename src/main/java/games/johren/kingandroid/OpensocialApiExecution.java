/*
 * Serves OpenSocial bridge calls by translating them into the payment SDK's REST API. people
 * returns an empty string. payment builds a NutakuPayment from the first entry of the request's
 * items array, posts it, wraps the returned payment in a PaymentApiResponse and serialises a
 * bridge result JSON. An IOException from the post becomes an error result JSON instead of being
 * thrown, while a missing or wrongly typed item field raises from the Gson accessors before
 * anything is posted.
 */
package games.johren.kingandroid;

import com.galratix.games.bridge.opensocial.DmmGamesOpenSocialApiBridgeResultJson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.nutaku.game.sdk.osapi.NutakuApi;
import com.nutaku.game.sdk.osapi.model.NutakuPayment;
import com.nutaku.game.sdk.osapi.model.NutakuPaymentItem;

import games.johren.kingandroid.model.PaymentApiResponse;
import games.johren.kingandroid.opensocial.GlobalPlatformOpensocialApiInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// 实现通用的Android开放式API接口
public class OpensocialApiExecution implements GlobalPlatformOpensocialApiInterface {
    // osapi EndPoint
    private String getEndpoint(String method) {
        return "https://osapi.nutaku.com/social_android/rest/" + method;
    }

    // 支付回调服务 EndPoint
    private String getServiceEndpoint(String method) {
        // Appends the method path to the fixed service base; payment uses it to build the callback
        // URL it sends with the request.
        return "https://payment-service.example/" + method;
    }

    // 用户个人资料（返回空字符串）
    @Override
    public String people(JsonObject params) {
        return "";
    }

    // 付款
    @Override
    public String payment(JsonObject params) {
        String callbackUrl =getServiceEndpoint("dmm/sp/payment-handler");
        String message = "";
        // The message key is optional; without it an empty message is sent.
        if (params.has("message")) {
            message = params.get("message").getAsString();
        }
        List<PaymentItem> paymentItems = new ArrayList<>();
        try {
            // 通过Nutaku SDK创建付款
            NutakuPayment payment = new NutakuPayment();
            payment.setCallbackUrl(callbackUrl);
            payment.setMessage(message);
            // Only the first element of items is used and any further items are ignored; an empty
            // array makes JsonArray.get throw IndexOutOfBoundsException.
            JsonObject itemObj = params.getAsJsonArray("items").get(0).getAsJsonObject();
            NutakuPaymentItem item = new NutakuPaymentItem();
            item.setItemId(itemObj.get("itemId").getAsString());
            item.setItemName(itemObj.get("itemName").getAsString());
            // unitPrice must be a number or a numeric string, because getAsInt throws otherwise.
            item.setUnitPrice(itemObj.get("unitPrice").getAsInt());
            item.setImageUrl(itemObj.get("imageUrl").getAsString());
            item.setDescription( itemObj.get("description").getAsString());

            payment.setPaymentItem(item);

            // 调用支付并获取回调接口
            NutakuPayment nutakuPayment = NutakuApi.postPayment(payment).execute().getPayment();

            // 将支付结果转换为SDK使用的API模型
            PaymentApiResponse paymentResponse = new PaymentApiResponse(nutakuPayment);

            // 以SDK可接受的格式返回付款结果
            DmmGamesOpenSocialApiBridgeResultJson result = new DmmGamesOpenSocialApiBridgeResultJson(paymentResponse, paymentResponse.get());

            // On success the bridge result carries both the response model and its get() value,
            // serialised with GSON.
            return GSON.toJson(result);

        } catch (IOException e) {
            // 发生错误时，以SDK的格式返回错误
            DmmGamesOpenSocialApiBridgeResultJson result = new DmmGamesOpenSocialApiBridgeResultJson(e);
            return GSON.toJson(result);
        }
    }

    /**
     * Holds one item's JSON keys; each setter returns this so calls can be chained.
     */
    private static class PaymentItem {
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

        public PaymentItem() {

        }

        public String getItemId() {
            return this.itemId;
        }

        public PaymentItem setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public String getItemName() {
            return this.itemName;
        }

        public PaymentItem setItemName(String itemName) {
            this.itemName = itemName;
            return this;
        }

        public int getUnitPrice() {
            return this.unitPrice;
        }

        public PaymentItem setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
            return this;
        }

        public int getQuantity() {
            return this.quantity;
        }

        public PaymentItem setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public PaymentItem setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public String getDescription() {
            return this.description;
        }

        public PaymentItem setDescription(String description) {
            this.description = description;
            return this;
        }

    }
}
