package com.galteno.inapp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase, read from the purchase data json the billing service hands back.
 */
public class IabPurchase {

    private final String sku;
    private final String token;

    public IabPurchase(String purchaseData) throws JSONException {
        JSONObject json = new JSONObject(purchaseData);
        sku = json.getString("productId");
        token = json.getString("purchaseToken");
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
