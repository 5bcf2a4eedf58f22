/*
 * Package-private view contract for listing single-sticker purchases, extending the loading and
 * error callbacks of LoginView.
 */
package com.galteno.ui.blabdecore;

import com.galteno.model.inapp.SingleStickerPurchase;
import com.galteno.mvp.LoginView;

import java.util.ArrayList;

interface SinglePurchaseStickerView extends LoginView {

    /**
     * Called with a non-empty list and a price that may be null.
     */
    void showSinglePurchases(ArrayList<SingleStickerPurchase> paywalls, String stickerPrice);
}
