/*
 * View contract for showing a completed sticker purchase, on top of the loading and error
 * callbacks from LoginView.
 */
package com.galteno.ui.blabdecore;

import com.galteno.model.inapp.PurchaseFile;
import com.galteno.model.inapp.Result;
import com.galteno.mvp.LoginView;

import java.util.ArrayList;

public interface PurchaseResultView extends LoginView {
    /**
     * Receives the non-empty preview list, plus a price, package name and result that may each be
     * null.
     */
    void showPurchaseResult(ArrayList<PurchaseFile> paywalls, String stickerPrice, String packageName, Result result);
}
