/*
 * Takes the single-sticker purchase list and price from an Intent and shows them on the attached
 * view, with loading shown before and hidden after. The list is shown only when the extra exists
 * and is non-empty and a view is attached.
 */
package com.galteno.ui.blabdecore;

import android.content.Intent;

import com.galteno.model.inapp.SingleStickerPurchase;
import com.galteno.mvp.ViewHolder;

import java.util.ArrayList;

public class SinglePurchasePresenter extends ViewHolder<SinglePurchaseStickerView> {

    /**
     * showLoading and hideLoading use getView without a hasView check, so a view must be set
     * before calling.
     */
    public void handleSinglePurchaseIntent(Intent intent) {
        getView().showLoading();
        if(intent != null) {
            if(intent.hasExtra("single_purchase_list")) {
                ArrayList<SingleStickerPurchase> singleStickerPurchases = intent.getParcelableArrayListExtra("single_purchase_list");
                // A missing sticker_price extra is passed to the view as null.
                String price = intent.getStringExtra("sticker_price");
                if(singleStickerPurchases != null && singleStickerPurchases.size() > 0 && hasView()) {
                    getView().showSinglePurchases(singleStickerPurchases, price);
                }
            }
        }
        getView().hideLoading();
    }

    @Override
    public void setView(SinglePurchaseStickerView view) {
        super.setView(view);
    }
}
