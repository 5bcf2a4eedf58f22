/*
 * Drives the avatar preview reached through AvatarSteps.signUp and checks what picking a
 * ready-made avatar does. The row helper finds a list row by the name it displays, and showsAvatar
 * waits for the recording screen's picture to load. Each test begins with its own sign-up, so each
 * sees the same list with one free avatar and one priced avatar. The paid test needs
 * PlayBilling.paidForTests to be false when it starts, and sets it to true partway through, so the
 * same tap on the price is refused first and accepted second.
 */
package com.galteno.ui.preblavtar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.PlayBilling;
import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.ui.blabdecore.FacesRealmManager;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing a ready-made avatar after signing up: a free one is set at once and the recording
 * screen shows it; a paid one goes through Play billing, which answers unpaid, so it stays locked
 * until the purchase goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadyMadeAvatarTest {

    /**
     * Only rows the RecyclerView has laid out as children are scanned, so an avatar scrolled off
     * screen is not found; the match is on the exact name text shown in each row.
     */
    private static View row(BlavtarPreviewActivity preview, String name) {
        for (int i = 0; i < preview.rcv.getChildCount(); i++) {
            View item = preview.rcv.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_pre_blavatar_name)).getText().toString())) {
                return item;
            }
        }
        // Throwing an AssertionError rather than returning null turns a missing avatar into a
        // failure that names it, instead of a NullPointerException in the caller.
        throw new AssertionError("No ready-made avatar " + name);
    }

    /** The recording screen shows the avatar's picture, from the server. */
    private static void showsAvatar(RecordingScreenActivity recording) throws Exception {
        ImageView avatar = recording.findViewById(R.id.imgOne);
        // The drawable stays null until the picture arrives, so this polls for up to 20 seconds.
        Screens.waitFor(() -> avatar.getDrawable() != null, 20000);
    }

    @Test
    public void aFreeReadyMadeAvatarIsSetAndTheRecordingScreenShowsIt() throws Exception {
        BlavtarPreviewActivity preview = AvatarSteps.signUp("sam@galteno.test");
        assertEquals("Free", ((TextView) row(preview, "Rio").findViewById(R.id.tv_purchase_price)).getText().toString());
        assertEquals("$1.99", ((TextView) row(preview, "Duke").findViewById(R.id.tv_purchase_price)).getText().toString());

        // The free avatar is picked by tapping the row's root, while the paid one below is picked
        // through its price label.
        row(preview, "Rio").findViewById(R.id.root).performClick();
        RecordingScreenActivity recording = Screens.open(preview, RecordingScreenActivity.class, 30000);
        assertTrue(preview.isFinishing());
        // The check uses the chat user held in AppPreferences, the same user the paid test reads
        // up front.
        assertTrue(FacesRealmManager.getInstance().hasFaces(2, AppPreferences.getUser(preview)));
        showsAvatar(recording);
    }

    @Test
    public void aPaidReadyMadeAvatarStaysLockedUnpaidAndIsSetOncePaid() throws Exception {
        BlavtarPreviewActivity preview = AvatarSteps.signUp("sam@galteno.test");
        String user = AppPreferences.getUser(preview);

        row(preview, "Duke").findViewById(R.id.tv_purchase_price).performClick();
        AvatarSteps.idleFor(2000);
        // A null from Screens.next after a 2-second wait means no screen was started, so the
        // unpaid purchase left the preview open.
        assertNull(Screens.next(preview, 2000));
        assertFalse(preview.isFinishing());
        assertFalse(FacesRealmManager.getInstance().hasFaces(3, user));

        // With this flag set, billing answers paid, so the second tap on the same price goes
        // through to the recording screen.
        PlayBilling.paidForTests = true;
        row(preview, "Duke").findViewById(R.id.tv_purchase_price).performClick();
        RecordingScreenActivity recording = Screens.open(preview, RecordingScreenActivity.class, 30000);
        assertTrue(FacesRealmManager.getInstance().hasFaces(3, user));
        showsAvatar(recording);
    }
}
