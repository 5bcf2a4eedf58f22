/*
 * Reads a sticker purchase result from an Intent and hands it to the attached PurchaseResultView,
 * with loading shown before the read and hidden after it. The result is shown only when the
 * preview list extra is present and non-empty and a view is attached.
 */
package com.galteno.ui.blabdecore;

import android.content.Intent;

import com.galteno.model.inapp.PurchaseFile;
import com.galteno.model.inapp.Result;
import com.galteno.mvp.ViewHolder;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;

import java.util.ArrayList;

public class PurchaseResultPresenter extends ViewHolder<PurchaseResultView> {
    /**
     * showLoading and hideLoading call getView without a hasView check, so a view must already be
     * attached. The hide step runs even when nothing is shown.
     */
    public void handlePurchaseResultIntent(Intent intent) {
        getView().showLoading();
        if(intent != null) {
            if(intent.hasExtra(ExtraKeys.stickerPreviewListKey)) {
                ArrayList<PurchaseFile> stickerPreviewList = intent.getParcelableArrayListExtra(ExtraKeys.stickerPreviewListKey);
                // package_info, sticker_price and sticker_pkg_name may each be absent, and then
                // reach the view as null.
                Result purchasedFiles = intent.getParcelableExtra("package_info");
                String price = intent.getStringExtra("sticker_price");
                String packageName = intent.getStringExtra("sticker_pkg_name");
                if(stickerPreviewList != null && stickerPreviewList.size() > 0 && hasView()) {
                    getView().showPurchaseResult(stickerPreviewList, price, packageName, purchasedFiles);
                }
            }
        }
        getView().hideLoading();
    }

    @Override
    public void setView(PurchaseResultView view) {
        super.setView(view);
    }
}
