/*
 * Runs the sentiment flow end to end on top of AvatarSteps.signUp, reusing OwnAvatarTest's helpers
 * to take and crop the mouth photos. The first test drives SentimentsActivity through an
 * ActivityController. This lets it pause the list while the photo, crop and decorating screens
 * run, then restart the list to read its check marks. After the fifth face, the session holds all
 * five names and the dashboard is started. The second test checks the photo screen's ordering and
 * completeness rules without finishing a face.
 */
package com.galteno.ui.sentiments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.ui.blabdecore.BlavatarDecoreActivity;
import com.galteno.ui.blabdecore.DecoreHelpActivity;
import com.galteno.ui.dashboard.DashboardActivity;
import com.galteno.ui.outfitcolor.OwnAvatarTest;
import com.galteno.ui.preblavtar.AvatarSteps;
import com.galteno.ui.preblavtar.BlavtarPreviewActivity;
import com.galteno.ui.userprofile.MouthCroppingActivity;
import com.galteno.ui.userprofile.TakeMouthPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Making the five sentiment faces after signing up: for each, eight mouth photos, their crops and
 * the decorating screen, which uploads them (user/UploadSentiment); the list ticks each one off,
 * and with all five made the dashboard opens. The photos are taken in order, and all are needed.
 */
@RunWith(RobolectricTestRunner.class)
public class SentimentsTest {

    @Test
    public void allFiveSentimentFacesAreMadeAndUploadedThenTheDashboardOpens() throws Exception {
        BlavtarPreviewActivity preview = AvatarSteps.signUp("sam@galteno.test");
        preview.findViewById(R.id.menu_sentiment).performClick();
        Intent next = Screens.next(preview, 1000);
        // The list is built by hand from the intent the preview started, rather than with
        // Screens.open, so the test holds its controller and can move it through pause, stop and
        // restart itself.
        ActivityController<SentimentsActivity> controller = Robolectric.buildActivity(SentimentsActivity.class, next).setup();
        SentimentsActivity sentiments = controller.get();
        ListView list = sentiments.findViewById(R.id.sentiment_list);
        String[] names = {"Laughing", "Sad", "Angry", "Flirty", "Praying"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], list.getAdapter().getItem(i));
            list.performItemClick(list.getChildAt(i), i, i);
            // Pausing and stopping the list matches it going to the background while the photo
            // screen is in front.
            controller.pause().stop();
            TakeMouthPicActivity take = Screens.open(sentiments, TakeMouthPicActivity.class, 1000);
            MouthCroppingActivity crop = OwnAvatarTest.takeMouthPictures(take);
            OwnAvatarTest.cropMouths(crop);
            BlavatarDecoreActivity decore;
            // Only the first sentiment passes through the help screen before decorating; every
            // later one goes straight from cropping to the decorating screen.
            if (i == 0) {
                DecoreHelpActivity help = Screens.open(crop, DecoreHelpActivity.class, 1000);
                help.findViewById(R.id.btnContinue).performClick();
                decore = Screens.open(help, BlavatarDecoreActivity.class, 1000);
            } else {
                decore = Screens.open(crop, BlavatarDecoreActivity.class, 1000);
            }
            decore.findViewById(R.id.imgBtnSave).performClick();
            // The save and upload run as delayed steps on the main looper, so its clock is
            // advanced 18 seconds in 100 ms steps before waiting for the decorating screen to
            // finish.
            AvatarSteps.idleFor(18000);
            Screens.waitFor(decore::isFinishing, 20000);
            assertTrue(take.isFinishing() && crop.isFinishing());

            // Bringing the list back to the front lets it refresh, so the row just made shows as
            // checked and the next one does not.
            controller.restart().start().resume();
            shadowOf(Looper.getMainLooper()).idle();
            // The last row is skipped because after the fifth face the list finishes and starts
            // the dashboard, as the checks after the loop show.
            if (i < names.length - 1) {
                assertTrue(((CheckedTextView) list.getChildAt(i)).isChecked());
                assertFalse(((CheckedTextView) list.getChildAt(i + 1)).isChecked());
                assertFalse(sentiments.isFinishing());
            }
        }
        // The session keeps the made sentiments as their names joined by commas in list order, for
        // example "Laughing,Sad,Angry,Flirty,Praying".
        assertEquals(String.join(",", names), sentiments.session.getUserSentimentList());
        assertEquals(DashboardActivity.class.getName(), Screens.next(sentiments, 1000).getComponent().getClassName());
        assertTrue(sentiments.isFinishing());
    }

    @Test
    public void theMouthPhotosAreTakenInOrderAndAllAreNeeded() throws Exception {
        BlavtarPreviewActivity preview = AvatarSteps.signUp("sam@galteno.test");
        preview.findViewById(R.id.menu_sentiment).performClick();
        SentimentsActivity sentiments = Screens.open(preview, SentimentsActivity.class, 1000);
        ListView list = sentiments.findViewById(R.id.sentiment_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        TakeMouthPicActivity take = Screens.open(sentiments, TakeMouthPicActivity.class, 1000);

        // Tapping the second photo slot before the first only shows a toast and takes no picture.
        take.findViewById(R.id.mouth1).performClick();
        assertEquals("First capture previous image.", ShadowToast.getTextOfLatestToast());
        take.findViewById(R.id.mouth0).performClick();
        // Taking the first photo shows a dialog, and the next step waits until it closes.
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        // Pressing done with only one photo taken gives the both_pic_saved toast and starts no
        // screen, showing that every photo is required.
        shadowOf(take).clickMenuItem(R.id.action_menu_done);
        assertEquals(take.getString(R.string.both_pic_saved), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(take, 0));
    }
}
