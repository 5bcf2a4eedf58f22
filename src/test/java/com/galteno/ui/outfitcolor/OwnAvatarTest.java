/*
 * Runs the whole own-avatar flow for a freshly signed-up user, screen by screen. Each next
 * activity is opened from the previous one with Screens.open, and Screens.waitFor is used wherever
 * a list, download or service has to finish. takeMouthPictures and cropMouths are public static so
 * other tests can reuse the eight-mouth steps, and both walk MOUTHS in order. The test ends by
 * reading back what the save stored: the avatar URL key and the sticker JSON. Its blabavatar entry
 * holds the outfit and top colour, and its mouth7 entry holds the sticker applied to every mouth.
 */
package com.galteno.ui.outfitcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ImageView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.sticker.storage.StickerFileStore;
import com.galteno.ui.blabdecore.BlavatarDecoreActivity;
import com.galteno.ui.blabdecore.DecoreHelpActivity;
import com.galteno.ui.blabdecore.StickerSelection;
import com.galteno.ui.blabdecore.SuiteColorSelectionActivity;
import com.galteno.ui.bodystyle.BodyStyleActivity;
import com.galteno.ui.preblavtar.AvatarSteps;
import com.galteno.ui.preblavtar.BlavtarPreviewActivity;
import com.galteno.ui.userprofile.MouthCroppingActivity;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.ui.keyboard.utils.Utils;
import com.galteno.ui.userprofile.TakeMouthPicActivity;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Building one's own avatar after signing up: skin colour, body style (its outfits are fetched to
 * the phone), eight mouth photos from the front camera, their crops, the decorating screen with
 * the downloaded stickers and a recoloured outfit part, then the upload; the recording screen
 * shows the new avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnAvatarTest {

    /**
     * The eight mouth buttons in the order the photos are taken. cropMouths uses its length as the
     * number of Next taps.
     */
    static final int[] MOUTHS = {R.id.mouth0, R.id.mouth1, R.id.mouth2, R.id.mouth3, R.id.mouth4, R.id.mouth5, R.id.mouth6, R.id.mouth7};

    /** Takes the eight mouth photos in order and moves on to cropping them. */
    public static MouthCroppingActivity takeMouthPictures(TakeMouthPicActivity take) throws Exception {
        for (int mouth : MOUTHS) {
            take.findViewById(mouth).performClick();
            // Each photo's dialog must close before the next mouth is tapped, or the next tap
            // would land while the camera step is still running.
            Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        }
        shadowOf(take).clickMenuItem(R.id.action_menu_done);
        return Screens.open(take, MouthCroppingActivity.class, 1000);
    }

    /** Crops the eight photos with the first mask and opens the screen that follows. */
    public static void cropMouths(MouthCroppingActivity crop) throws Exception {
        for (int i = 0; i < MOUTHS.length; i++) {
            // One Next per photo, with about 1.1 s of idling after each tap, so eight taps cover
            // all eight crops.
            crop.findViewById(R.id.img_btn_next).performClick();
            AvatarSteps.idleFor(1100);
        }
    }

    @Test
    public void aNewUserBuildsAndUploadsTheirOwnAvatar() throws Exception {
        BlavtarPreviewActivity preview = AvatarSteps.signUp("sam@galteno.test");
        preview.findViewById(R.id.ll_create_new_root).performClick();
        BodyColorPaletteActivity palette = Screens.open(preview, BodyColorPaletteActivity.class, 1000);
        RecyclerView colours = palette.findViewById(R.id.rcv);
        // The first child alone is not enough, because the colour chosen is the second one, at
        // index 1.
        Screens.waitFor(() -> colours.getChildCount() > 1, 5000);
        colours.getChildAt(1).findViewById(R.id.vw).performClick();

        BodyStyleActivity bodyStyle = Screens.open(palette, BodyStyleActivity.class, 1000);
        GridView styles = bodyStyle.findViewById(R.id.bodyStyleList);
        Screens.waitFor(() -> styles.getChildCount() > 0, 10000);
        styles.performItemClick(styles.getChildAt(0), 0, 0);
        // Choosing a style queues the outfit download as a service. Once a start is queued, the
        // queued services are run so the outfit files exist before the mouth screen opens.
        Screens.waitFor(() -> shadowOf(bodyStyle.getApplication()).peekNextStartedService() != null, 10000);
        AvatarSteps.runServices();
        TakeMouthPicActivity take = Screens.open(bodyStyle, TakeMouthPicActivity.class, 20000);
        OutfitParts outfit = OutfitPartsRepository.getInstance().findOutfitPart("slim", 1, "casual");
        // Each of the slim casual outfit's top, bottom, shoes and tone paths must be a file on
        // disk after the download.
        for (String part : new String[]{outfit.getTopPath(), outfit.getBottomPath(), outfit.getShoesPath(), outfit.getTone()}) {
            assertTrue(part, new File(part).isFile());
        }

        MouthCroppingActivity crop = takeMouthPictures(take);
        cropMouths(crop);
        DecoreHelpActivity help = Screens.open(crop, DecoreHelpActivity.class, 1000);
        help.findViewById(R.id.btnContinue).performClick();
        BlavatarDecoreActivity decore = Screens.open(help, BlavatarDecoreActivity.class, 1000);

        // The mouth screen lists the sticker categories fetched at sign-up; a sticker is fetched to
        // where its record says, put on the open mouth and applied to every mouth.
        decore.findViewById(R.id.btnStickerOpenMouth).performClick();
        RecyclerView categories = decore.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> categories.getChildCount() > 0, 5000);
        // Two categories are expected, the ones fetched at sign-up.
        assertEquals(2, categories.getAdapter().getItemCount());
        categories.getChildAt(0).findViewById(R.id.iv_cat_sticker).performClick();
        GridView stickers = decore.findViewById(R.id.gridView);
        Screens.waitFor(() -> stickers.getChildCount() > 0, 5000);
        int free = 0;
        // Skips locked stickers to the first unlocked one. The flow assumes the first category
        // holds at least one.
        while (((StickerSelection) stickers.getAdapter().getItem(free)).getSubCategory().isLocked()) {
            free++;
        }
        String sticker = ((StickerSelection) stickers.getAdapter().getItem(free)).getSubCategory().getLocalPath();
        // The sticker file is fetched in the background, so the tap waits until the file at its
        // recorded path has content.
        Screens.waitFor(() -> new File(sticker).length() > 0, 10000);
        stickers.getChildAt(free).findViewById(R.id.iv_cat_sticker).performClick();
        decore.findViewById(R.id.imgBtnApplyAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The outfit's top, recoloured.
        decore.findViewById(R.id.btnStickerBlabavatar).performClick();
        decore.findViewById(R.id.btn_top).performClick();
        SuiteColorSelectionActivity colour = Screens.open(decore, SuiteColorSelectionActivity.class, 1000);
        RecyclerView swatches = colour.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> swatches.getChildCount() > 2, 5000);
        swatches.getChildAt(2).findViewById(R.id.vw).performClick();
        ImageView part = colour.findViewById(R.id.imgSuitePart);
        android.graphics.drawable.Drawable before = part.getDrawable();
        // The tinted image replaces the drawable, so comparing references shows when the recolour
        // has finished.
        Screens.waitFor(() -> part.getDrawable() != before, 10000);
        colour.findViewById(R.id.imgBtnApplyAll).performClick();
        assertTrue(colour.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        decore.findViewById(R.id.imgBtnSave).performClick();
        // The save uploads the avatar, so the main looper is idled for a long stretch before the
        // recording screen is expected.
        AvatarSteps.idleFor(20000);
        RecordingScreenActivity recording = Screens.open(decore, RecordingScreenActivity.class, 30000);
        ImageView avatar = recording.findViewById(R.id.imgOne);
        Screens.waitFor(() -> avatar.getDrawable() != null, 20000);
        assertTrue(Utils.getString("blabUrlKey").contains("/files/avatars/"));
        JSONObject saved = new JSONObject(new StickerFileStore().readStickerJson()).getJSONObject("blabavatar");
        assertEquals("casual", saved.getString("mOutfitName"));
        // The stored top colour is the one behind the third swatch, index 2, tapped above.
        assertEquals("E53935", saved.getString("key_top_color"));
        JSONObject mouth7 = new JSONObject(new StickerFileStore().readStickerJson()).getJSONObject("mouth7");
        // Apply-to-all put the chosen sticker on every mouth, so the last mouth's first sticker
        // must point to the same local path.
        assertEquals(sticker, mouth7.getJSONArray("stickers").getJSONObject(0).getString("stickerUrl"));
    }
}
