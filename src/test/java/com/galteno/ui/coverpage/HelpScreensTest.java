/*
 * Drives three help flows through Robolectric, following the taps a user would make from a
 * signed-in session or a hand-built intent. The settings help is paged through to its end. The
 * sound help and the recording screen's own dialog are each dismissed once and then checked to
 * stay away. The decorating help must appear on the first trip from cropping and be skipped on the
 * second. The seen state carries across screens within a test, so the order of steps inside each
 * test matters.
 */
package com.galteno.ui.coverpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.ui.blabdecore.BlavatarDecoreActivity;
import com.galteno.ui.blabdecore.DecoreHelpActivity;
import com.galteno.ui.bodystyle.BodyStyleItem;
import com.galteno.ui.createbroadcast.CategoriesActivity;
import com.galteno.ui.createbroadcast.SoundHelpActivity;
import com.galteno.ui.userprofile.MouthCroppingActivity;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.ui.userprofile.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The help screens: the settings' cover pages, the sound help before the first sound choice and
 * the decorating help before the first decoration, each shown until seen.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    /**
     * Walks the three cover pages: the button reads Next, Next, Done, and the click on Done
     * finishes the help screen instead of turning a page.
     */
    @Test
    public void theSettingsHelpTurnsItsCoverPagesAndCloses() throws Exception {
        RecordingScreenActivity recording = Screens.signIn("maya", "maya-pass");
        recording.findViewById(R.id.tvSettings).performClick();
        SettingsActivity settings = Screens.open(recording, SettingsActivity.class, 1000);
        settings.findViewById(R.id.btnHelp).performClick();
        HelpActivity help = Screens.open(settings, HelpActivity.class, 1000);
        ViewPager pager = help.findViewById(R.id.pager);
        Button button = help.findViewById(R.id.btnContinue);
        String[] labels = {"Next", "Next", "Done"};
        for (int page = 0; page < labels.length; page++) {
            // Runs pending main-looper work so the page change from the previous click, and the
            // fragment for this page, are in place before the asserts.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            assertEquals(labels[page], button.getText().toString());
            // The pager's fragments are found by the tag FragmentPagerAdapter gives them, built
            // from the pager's id and the page index, so page 2 is the third cover.
            Fragment cover = help.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
            // Each cover's first child must carry a background drawable.
            assertNotNull(((ViewGroup) cover.getView()).getChildAt(0).getBackground());
            button.performClick();
        }
        assertTrue(help.isFinishing());
    }

    @Test
    public void theSoundHelpShowsOnTheFirstSoundChoiceOnly() throws Exception {
        RecordingScreenActivity recording = Screens.signIn("maya", "maya-pass");
        // Signing in shows the recording screen's help dialog, and it is closed first so the taps
        // below reach the screen.
        Dialog screenHelp = ShadowDialog.getLatestDialog();
        screenHelp.findViewById(R.id.btnContinue).performClick();
        assertFalse(screenHelp.isShowing());

        recording.findViewById(R.id.prefix_sounds_attach).performClick();
        SoundHelpActivity soundHelp = Screens.open(recording, SoundHelpActivity.class, 1000);
        soundHelp.findViewById(R.id.btnContinue).performClick();
        // Continue leads on to the categories screen, and the help screen finishes behind it.
        Screens.open(soundHelp, CategoriesActivity.class, 1000);
        assertTrue(soundHelp.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        recording.findViewById(R.id.prefix_sounds_attach).performClick();
        // The second tap skips the help and goes straight to the categories screen.
        assertEquals(CategoriesActivity.class.getName(), Screens.next(recording, 1000).getComponent().getClassName());
        // The recording screen's own help, once seen, stays away too.
        ShadowDialog.reset();
        // A fresh recording screen built from the same intent must show no dialog carrying a
        // Continue button.
        Robolectric.buildActivity(RecordingScreenActivity.class, recording.getIntent()).setup();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals(null, dialog.findViewById(R.id.btnContinue));
        }
    }

    /** From the crop screen as the mouth photos reach it; the photos are the camera's. */
    @Test
    public void theDecoratingHelpShowsBeforeTheFirstDecorationOnly() throws Exception {
        Intent cropping = new Intent(RuntimeEnvironment.getApplication(), MouthCroppingActivity.class);
        // Writes eight solid-colour 64×64 PNGs to the cache directory and passes them as
        // mMouthImagePath0 through mMouthImagePath7.
        for (int i = 0; i < 8; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mouth" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(200, 120, 100));
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            cropping.putExtra("mMouthImagePath" + i, photo.getPath());
        }
        cropping.putExtra("body_style", new BodyStyleItem("slim.png", "http://images.example/slim.png"));
        // Makes two passes over the same intent: the first must land on the decorating help, the
        // second, with the help now seen, directly on the decorating screen.
        for (Class<?> first : new Class<?>[]{DecoreHelpActivity.class, BlavatarDecoreActivity.class}) {
            MouthCroppingActivity crop = Robolectric.buildActivity(MouthCroppingActivity.class, cropping).setup().get();
            for (int step = 0; step < 8; step++) {
                // Advances the main looper's clock by 1100 ms before each of the eight Next taps,
                // one per photo.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
                crop.findViewById(R.id.img_btn_next).performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            Intent next = Screens.next(crop, 1000);
            assertEquals(first.getName(), next.getComponent().getClassName());
            if (first == DecoreHelpActivity.class) {
                DecoreHelpActivity help = Robolectric.buildActivity(DecoreHelpActivity.class, next).setup().get();
                help.findViewById(R.id.btnContinue).performClick();
                Intent decorate = Screens.next(help, 1000);
                assertEquals(BlavatarDecoreActivity.class.getName(), decorate.getComponent().getClassName());
                // The help hands on all eight cropped images and the body style it received.
                assertEquals(8, decorate.getStringArrayListExtra("croppedimages").size());
                assertEquals("slim.png", ((BodyStyleItem) decorate.getParcelableExtra("body_style")).getName());
            }
        }
    }
}
