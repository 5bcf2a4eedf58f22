// Stand-in for Google Play's in-app billing service (the IInAppBillingService that the Play Store app
// binds): not the real service, which is not rebuilt. It has the calls com.galteno.inapp.IabHelper
// makes and answers unpaid: it owns nothing, and every purchase flow ends as cancelled by the user.
// Test-only switch: PlayBilling.paidForTests. Only test code sets it (to true); then a purchase flow
// ends as bought and the product stays owned until it is consumed. Nothing in the main code sets it.
package com.android.vending.billing;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PlayBilling {

    /**
     * Set by test code only: while true, a purchase flow ends as bought.
     */
    public static boolean paidForTests = false;

    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    private static final PlayBilling instance = new PlayBilling();

    /**
     * Purchase data of the owned products, by purchase token.
     */
    private final Map<String, String> owned = new LinkedHashMap<>();
    private int orders;

    public static PlayBilling getInstance() {
        return instance;
    }

    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    /**
     * RESPONSE_CODE, and on a purchase BUY_INTENT: the data the purchase screen hands back
     * (RESPONSE_CODE, INAPP_PURCHASE_DATA). This stand-in signs nothing.
     */
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                            String developerPayload) {
        Bundle bundle = new Bundle();
        if (!paidForTests) {
            bundle.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
            return bundle;
        }
        orders++;
        String token = packageName + "." + sku + "." + orders;
        JSONObject purchase = new JSONObject();
        try {
            purchase.put("orderId", "order." + orders);
            purchase.put("packageName", packageName);
            purchase.put("productId", sku);
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseState", 0);
            purchase.put("developerPayload", developerPayload);
            purchase.put("purchaseToken", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.put(token, purchase.toString());
        Intent result = new Intent();
        result.putExtra("RESPONSE_CODE", RESULT_OK);
        result.putExtra("INAPP_PURCHASE_DATA", purchase.toString());
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putParcelable("BUY_INTENT", result);
        return bundle;
    }

    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(owned.values()));
        return bundle;
    }

    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return owned.remove(purchaseToken) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }
}
