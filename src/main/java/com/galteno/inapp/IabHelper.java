/*
 * startSetup stores the billing service and checks in-app support; it must run before any other
 * call, since the others use that stored service. queryInventoryAsync and consumeAsync post their
 * work to a main-thread handler, so it runs after the current main-thread task rather than on a
 * separate thread. launchPurchaseFlow finishes at once through handleActivityResult.
 * asyncInProgress is the shared guard, set by flagStartAsync and cleared by flagEndAsync. Every
 * operation clears the guard before calling its listener, so a listener may start the next
 * operation.
 */
package com.galteno.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.PlayBilling;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * In-app billing (version 3) against the Play billing service: set up, query the owned products,
 * run a purchase flow and consume a purchase. One asynchronous operation runs at a time; starting
 * another meanwhile throws IabAsyncInProgressException. Listeners are called on the main thread.
 */
public class IabHelper {

    /**
     * The success code; IabResult.isSuccess compares against it.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * Codes made by the helper itself rather than returned by the service: a missing or unparsable
     * reply, and a result other than RESULT_OK.
     */
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE_INAPP = "inapp";
    /**
     * Keys under which the service's bundles and intents carry the response code, the buy intent,
     * one purchase's json and the list of owned purchases' json.
     */
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    private static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";

    private final Context context;
    /**
     * Bound to the main looper, which is why the posted operations and their listeners run on the
     * main thread even when started elsewhere.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until startSetup runs.
     */
    private PlayBilling service;
    /**
     * Read and written only inside the synchronized flag methods.
     */
    private boolean asyncInProgress;
    /**
     * Names the running operation, used only in the exception message.
     */
    private String asyncOperation = "";
    /**
     * The request code of the flow in progress; handleActivityResult matches incoming results
     * against it.
     */
    private int requestCode;
    /**
     * Non-null only while a purchase flow awaits its result.
     */
    private OnPurchaseFinishedListener purchaseListener;

    /**
     * base64PublicKey is the app's key from the Play console. The billing service here (the
     * PlayBilling stand-in) signs no purchase data, so no signature is checked with it: a purchase
     * is what the service reports as bought.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        // The application context, so the helper keeps no activity alive; only its package name is
        // used.
        context = ctx.getApplicationContext();
    }

    public void startSetup(OnSetupFinishedListener listener) {
        service = PlayBilling.getInstance();
        // A non-OK response is passed to the listener unchanged, so the listener sees the
        // service's own code.
        int response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            listener.onSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
            return;
        }
        listener.onSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void queryInventoryAsync(final OnQueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        // Throws before anything is posted when another operation already holds the flag.
        flagStartAsync("refresh inventory");
        handler.post(new Runnable() {
            @Override
            public void run() {
                IabInventory inventory = new IabInventory();
                IabResult result = queryPurchases(inventory);
                // Cleared before the listener is called, so the listener can start another
                // operation.
                flagEndAsync();
                listener.onQueryInventoryFinished(result, inventory);
            }
        });
    }

    private IabResult queryPurchases(IabInventory inventory) {
        Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, null);
        // Bundle.getInt returns 0 for a missing key, so a bundle without RESPONSE_CODE reads as
        // OK.
        int response = owned.getInt(RESPONSE_CODE);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            return new IabResult(response, "Error refreshing inventory (querying owned items).");
        }
        ArrayList<String> purchaseDataList = owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
        try {
            // One bad json entry ends the loop and fails the whole query, but the purchases
            // already added stay in the inventory the listener receives.
            for (String purchaseData : purchaseDataList) {
                inventory.addPurchase(new IabPurchase(purchaseData));
            }
        } catch (JSONException e) {
            return new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
        }
        return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
    }

    /**
     * The result arrives through handleActivityResult with requestCode, as from the Play purchase
     * screen; extraData comes back in the purchase as its developer payload.
     */
    public void launchPurchaseFlow(Context ctx, String sku, int requestCode, OnPurchaseFinishedListener listener,
                                   String extraData) throws IabAsyncInProgressException {
        // The flag is taken before the service is asked, so a second flow started in the meantime
        // throws.
        flagStartAsync("launchPurchaseFlow");
        Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, ctx.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
        int response = buyIntentBundle.getInt(RESPONSE_CODE);
        // The flag is released here because no result will follow.
        if (response != BILLING_RESPONSE_RESULT_OK) {
            flagEndAsync();
            listener.onPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
            return;
        }
        // Stored before handleActivityResult runs, so that its request-code check matches this
        // flow.
        this.requestCode = requestCode;
        purchaseListener = listener;
        // The billing service here shows no purchase screen: its buy intent is the screen's result.
        Intent buyIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
        handleActivityResult(requestCode, Activity.RESULT_OK, buyIntent);
    }

    /**
     * True when the result belongs to the purchase flow in progress; the caller handles any other.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or arriving when no flow is waiting, are left to the
        // caller.
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        // The listener is copied and cleared before it is called, so a repeated result with the
        // same code returns false.
        OnPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        flagEndAsync();
        if (data == null) {
            listener.onPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        // A missing code defaults to OK, so in that case the purchase data alone decides success.
        int response = data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        // RESULT_OK with code OK but no purchase data falls to the next branch and reports
        // IABHELPER_BAD_RESPONSE; RESULT_OK with service code 7 reports 7.
        if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK && purchaseData != null) {
            IabPurchase purchase;
            try {
                purchase = new IabPurchase(purchaseData);
            } catch (JSONException e) {
                listener.onPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
                return true;
            }
            listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onPurchaseFinished(new IabResult(response == BILLING_RESPONSE_RESULT_OK ? IABHELPER_BAD_RESPONSE : response,
                    "Problem purchasing item."), null);
        } else {
            // Any result code other than RESULT_OK is reported as a user cancel, whatever the
            // service code says.
            listener.onPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        }
        return true;
    }

    public void consumeAsync(final IabPurchase purchase, final OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        flagStartAsync("consume");
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The token parsed from the purchase json names what to consume.
                int response = service.consumePurchase(API_VERSION, context.getPackageName(), purchase.getToken());
                IabResult result = response == BILLING_RESPONSE_RESULT_OK
                        ? new IabResult(response, "Successful consume of sku " + purchase.getSku())
                        : new IabResult(response, "Error consuming sku " + purchase.getSku());
                flagEndAsync();
                listener.onConsumeFinished(purchase, result);
            }
        });
    }

    /**
     * Synchronized, so the check and the set happen together and two callers can't both pass.
     */
    private synchronized void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (asyncInProgress) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
    }

    private synchronized void flagEndAsync() {
        asyncOperation = "";
        asyncInProgress = false;
    }

    public interface OnSetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface OnQueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, IabInventory inventory);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, IabPurchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(IabPurchase purchase, IabResult result);
    }

    /**
     * A checked exception, so every caller of the async methods must handle the busy case.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }
}
