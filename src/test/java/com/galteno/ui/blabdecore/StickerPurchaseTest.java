/*
 * Walks both sticker purchase paths through taps on the decorating screen, with
 * PlayBilling.paidForTests switching billing from unpaid to paid partway through each test. The
 * first test finds a locked sticker, applies it, and buys it through the single-purchase screen
 * that saving offers. The second buys a pack from the store through its preview screen. Lock state
 * is read back from Realm by id after each attempt, so the checks see what a purchase stored.
 */
package com.galteno.ui.blabdecore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.vending.billing.PlayBilling;
import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.sticker.models.db.StickerSubCategory;
import com.galteno.ui.preblavtar.AvatarSteps;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Buying stickers from the decorating screen: a locked sticker put on the avatar blocks the save
 * and leads to buying it alone; the store lists the sticker packs (Accessories/GetPackages) and
 * previews one to buy. Play billing answers unpaid, so the stickers stay locked and the screens
 * keep their prices; a paid purchase unlocks them.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerPurchaseTest {

    /** Signs in and opens the decorating screen from the recording screen's edit menu. */
    private static BlavatarDecoreEditActivity decorate() throws Exception {
        RecordingScreenActivity recording = Screens.signIn("maya", "maya-pass");
        // Edit menu item 1 leads to the decorating screen.
        AvatarSteps.editMenu(recording, 1);
        return Screens.open(recording, BlavatarDecoreEditActivity.class, 1000);
    }

    /** Saves the avatar, answers yes to buying the locked stickers on it and opens that screen. */
    private static SinglePurchaseStickerActivity buy(BlavatarDecoreEditActivity decore) throws Exception {
        decore.findViewById(R.id.imgBtnSave).performClick();
        // Saving with a locked sticker on the avatar brings up this dialog, and its positive
        // button leads to the single-purchase screen.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have used paid accessories. Do you want to buy?",
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SinglePurchaseStickerActivity purchase = Screens.open(decore, SinglePurchaseStickerActivity.class, 1000);
        RecyclerView items = purchase.findViewById(R.id.rcv);
        // Returns only once the list of stickers to buy has rows, so callers can tap row 0.
        Screens.waitFor(() -> items.getChildCount() > 0, 5000);
        return purchase;
    }

    private static StickerSubCategory stored(int id) {
        // A fresh query by ID, so the lock flag is the one a purchase wrote to Realm.
        return Realm.getDefaultInstance().where(StickerSubCategory.class).equalTo("ID", id).findFirst();
    }

    @Test
    public void aLockedStickerOnTheAvatarStaysLockedUnpaidAndUnlocksOncePaid() throws Exception {
        BlavatarDecoreEditActivity decore = decorate();
        decore.findViewById(R.id.btnStickerOpenMouth).performClick();
        RecyclerView categories = decore.findViewById(R.id.recyclerView);
        GridView stickers = decore.findViewById(R.id.gridView);
        Screens.waitFor(() -> categories.getChildCount() > 0, 5000);
        int locked = -1;
        // Stops at the first category that holds a locked sticker; the inner loop does not break,
        // so locked ends as the last locked index in that category.
        for (int c = 0; locked < 0 && c < categories.getChildCount(); c++) {
            categories.getChildAt(c).findViewById(R.id.iv_cat_sticker).performClick();
            Screens.waitFor(() -> stickers.getChildCount() > 0, 5000);
            for (int i = 0; i < stickers.getChildCount(); i++) {
                // Grid items are StickerSelection values wrapping the sub-category whose lock flag
                // is checked.
                if (((StickerSelection) stickers.getAdapter().getItem(i)).getSubCategory().isLocked()) {
                    locked = i;
                }
            }
        }
        View sticker = stickers.getChildAt(locked);
        StickerSubCategory paid = ((StickerSelection) stickers.getAdapter().getItem(locked)).getSubCategory();
        assertEquals(View.VISIBLE, sticker.findViewById(R.id.imgLock).getVisibility());
        sticker.findViewById(R.id.iv_cat_sticker).performClick();
        decore.findViewById(R.id.imgBtnApplyAll).performClick();
        // Idles the main looper so the posted work of putting on and applying the sticker finishes
        // before saving.
        shadowOf(Looper.getMainLooper()).idle();

        // Saving offers to buy it; bought unpaid it stays locked, and the save is held again.
        SinglePurchaseStickerActivity purchase = buy(decore);
        TextView price = purchase.findViewById(R.id.tv_purchase_price);
        assertEquals("$0.99", price.getText().toString());
        // Billing answers unpaid, so the price stays $0.99 and the stored sub-category stays
        // locked.
        price.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$0.99", price.getText().toString());
        assertTrue(stored(paid.getId()).isLocked());
        // Back on the decorating screen the sticker is still locked, so the next save offers the
        // purchase again.
        purchase.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // From here billing reports paid, so the row's price turns to Purchased and the stored
        // lock flag clears.
        PlayBilling.paidForTests = true;
        RecyclerView items = buy(decore).findViewById(R.id.rcv);
        items.getChildAt(0).findViewById(R.id.tv_purchase_price).performClick();
        Screens.waitFor(() -> "Purchased".equals(((TextView) items.getChildAt(0).findViewById(R.id.tv_purchase_price)).getText().toString()), 5000);
        assertFalse(stored(paid.getId()).isLocked());
    }

    @Test
    public void aStickerPackIsPreviewedFromTheStoreAndStaysUnboughtUnpaid() throws Exception {
        BlavatarDecoreEditActivity decore = decorate();
        decore.findViewById(R.id.imgBtnStore).performClick();
        StickerPurchaseActivity store = Screens.open(decore, StickerPurchaseActivity.class, 1000);
        RecyclerView packs = store.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> packs.getChildCount() > 0, 10000);
        assertEquals("Party pack", ((TextView) packs.getChildAt(0).findViewById(R.id.tv_sticker_name)).getText().toString());
        // The store shows the price without the $ that the single-purchase screen shows.
        assertEquals("0.99", ((TextView) packs.getChildAt(0).findViewById(R.id.tv_purchase_price)).getText().toString());
        packs.getChildAt(0).findViewById(R.id.iv_purchase_item_image).performClick();

        StickerPreviewPurchaseActivity preview = Screens.open(store, StickerPreviewPurchaseActivity.class, 1000);
        // Read through the activity's own view fields instead of by view id.
        TextView price = preview.priceView;
        assertEquals("Party pack", preview.packageNameView.getText().toString());
        assertEquals("0.99", price.getText().toString());
        RecyclerView files = preview.findViewById(R.id.rcv);
        // The previewed pack holds two sticker files.
        assertEquals(2, files.getAdapter().getItemCount());

        price.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.99", price.getText().toString());
        // An unpaid click starts no service.
        assertNull(shadowOf(preview.getApplication()).peekNextStartedService());

        PlayBilling.paidForTests = true;
        price.performClick();
        Screens.waitFor(() -> "Purchased".equals(price.getText().toString()), 5000);
        // Runs the services the paid purchase started before the unlocked sticker is looked up by
        // a URL containing party_horn.
        AvatarSteps.runServices();
        StickerSubCategory bought = Realm.getDefaultInstance().where(StickerSubCategory.class).contains("ServerImageURL", "party_horn").findFirst();
        assertFalse(bought.isLocked());
    }
}
