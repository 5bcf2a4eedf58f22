package com.galteno.inapp;

import java.util.HashMap;
import java.util.Map;

/**
 * The products the user owns, by sku.
 */
public class IabInventory {

    private final Map<String, IabPurchase> purchases = new HashMap<>();

    /**
     * Null when the sku is not owned.
     */
    public IabPurchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    void addPurchase(IabPurchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}
