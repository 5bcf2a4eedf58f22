/*
 * Two avatar edit flows, both ending with a save on the decorating screen and a read of the saved
 * avatar JSON from StickerFileStore. The first signs up a new account, picks the second body
 * style, runs the services that pick starts, and expects athletic with the outfit sporty. The
 * second signs in and saves without changes, expecting slim with summer.
 */
package com.galteno.ui.bodystyle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ImageView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.sticker.storage.StickerFileStore;
import com.galteno.ui.blabdecore.BlavatarDecoreEditActivity;
import com.galteno.ui.preblavtar.AvatarSteps;
import com.galteno.ui.preblavtar.BlavtarPreviewActivity;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Editing the avatar from the recording screen's edit menu: a new body style (its outfits fetched
 * to the phone) goes on to the decorating screen, whose save uploads the edited avatar; the
 * decorating screen also opens straight from the menu with the avatar kept on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAvatarTest {

    @Test
    public void aNewBodyStyleIsDecoratedAndUploadedFromTheEditMenu() throws Exception {
        BlavtarPreviewActivity preview = AvatarSteps.signUp("sam@galteno.test");
        ((android.support.v7.widget.RecyclerView) preview.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.root).performClick();
        // Tapping the first avatar of the preview list leads to the recording screen, waited for
        // up to 30 s.
        RecordingScreenActivity recording = Screens.open(preview, RecordingScreenActivity.class, 30000);
        // Edit menu item 0 opens body styles, while item 1, in the second test, opens the
        // decorating screen.
        AvatarSteps.editMenu(recording, 0);

        BodyStyleActivity bodyStyle = Screens.open(recording, BodyStyleActivity.class, 1000);
        GridView styles = bodyStyle.findViewById(R.id.bodyStyleList);
        // Waits for at least two styles so the click at position 1 has a child view.
        Screens.waitFor(() -> styles.getChildCount() > 1, 10000);
        styles.performItemClick(styles.getChildAt(1), 1, 1);
        // Picking a style starts a service. Robolectric only records started services, so the test
        // waits for one and then runs them itself.
        Screens.waitFor(() -> shadowOf(bodyStyle.getApplication()).peekNextStartedService() != null, 10000);
        AvatarSteps.runServices();
        BlavatarDecoreEditActivity edit = Screens.open(bodyStyle, BlavatarDecoreEditActivity.class, 20000);
        edit.findViewById(R.id.imgBtnSave).performClick();
        // Gives the save up to 20 s of idle time before the recording screen is expected.
        AvatarSteps.idleFor(20000);

        RecordingScreenActivity edited = Screens.open(edit, RecordingScreenActivity.class, 30000);
        JSONObject saved = new JSONObject(new StickerFileStore().readStickerJson()).getJSONObject("blabavatar");
        assertEquals("athletic", saved.getString("bodyStyleName"));
        assertEquals("sporty", saved.getString("mOutfitName"));
        ImageView avatar = edited.findViewById(R.id.imgOne);
        // The edited recording screen must end up showing an image for the avatar.
        Screens.waitFor(() -> avatar.getDrawable() != null, 20000);
    }

    @Test
    public void aSignedInUserEditsTheirAvatarFromTheEditMenu() throws Exception {
        RecordingScreenActivity recording = Screens.signIn("maya", "maya-pass");
        AvatarSteps.editMenu(recording, 1);
        BlavatarDecoreEditActivity edit = Screens.open(recording, BlavatarDecoreEditActivity.class, 1000);
        edit.findViewById(R.id.imgBtnSave).performClick();
        AvatarSteps.idleFor(20000);

        Screens.open(edit, RecordingScreenActivity.class, 30000);
        JSONObject saved = new JSONObject(new StickerFileStore().readStickerJson()).getJSONObject("blabavatar");
        assertEquals("slim", saved.getString("bodyStyleName"));
        assertEquals("summer", saved.getString("mOutfitName"));
    }
}
