/*
 * Stand-in for the payment platform's payment item: plain fields that Gson reads.
 */
package com.nutaku.game.sdk.osapi.model;

import java.io.Serializable;

public class NutakuPaymentItem implements Serializable {
    private String itemId;
    private String itemName;
    private int unitPrice;
    private String imageUrl;
    private String description;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
