/*
 * Tests drive SplashScreen under Robolectric from three starting states: a fresh install, a stored
 * session and no network. Each test builds the splash, lets the main looper run and reads which
 * activity the splash asked to start. The sync is judged done when the stored modified date for
 * update type 1 moves off its seeded value. The session test first signs in through Screens.signIn
 * and then resets that date, so any later change can only come from the splash it builds.
 */
package com.galteno.ui.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galteno.Screens;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.apicalls.responsemodels.SystemUpdateBeam;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start on a fresh install, through the manifest's Application against the stub server
 * (com.galteno.AppTestSetup): the splash copies the sound catalogue into databases/, syncs the
 * server's later changes into it and opens the entry screen with its three ways in; with a stored
 * session it syncs and opens the recording screen; without a network it says so and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void aFreshInstallSeedsAndSyncsTheCatalogueAndOpensTheEntryScreen() throws Exception {
        // setup() takes the activity through create, start and resume, so the splash begins its
        // work here.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = null;
        // Polls for up to 20 s, idling the main looper each round so callbacks posted by
        // background work run. If the limit passes, next stays null and the assertion below fails
        // with a NullPointerException rather than an assertion message.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(SplashAppEntry.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // getDatabasePath resolves into the app's databases/ directory, so isFile proves the
        // catalogue was copied there as a file.
        assertTrue(splash.getDatabasePath("sounds").isFile());

        // The sync applies the server's changes since the seed, then moves the stored date on.
        SystemUpdateDatabase updates = new SystemUpdateDatabase(splash);
        // A timeout here is not a failure in itself; the count and name checks below then judge
        // the database as it stands.
        for (long end = System.currentTimeMillis() + 20000; "2017/08/16 22:10:02".equals(updates.getByUpdateType(1).getModifiedDate())
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        List<String> names = new ArrayList<>();
        for (SoundsBean sound : new SoundsDatabaseHelper(splash).getAllSounds()) {
            names.add(sound.getName());
        }
        // The count is taken after the sync, so it covers the seeded rows together with the
        // server's later changes.
        assertEquals(15, names.size());
        assertTrue(names.contains("Hello there"));
        assertTrue(names.contains("Cheers"));

        // Built from the intent the splash started, so the entry screen receives whatever extras
        // the splash put on it.
        SplashAppEntry entry = Robolectric.buildActivity(SplashAppEntry.class, next).setup().get();
        // isShown needs the view and all its ancestors visible, not just the button itself.
        assertTrue(entry.buttonSignin.isShown());
        assertTrue(entry.buttonSignup.isShown());
        assertTrue(entry.btnFacebook.isShown());
    }

    @Test
    public void aStoredSessionSyncsTheCatalogueAndOpensTheRecordingScreen() throws Exception {
        RecordingScreenActivity signedIn = Screens.signIn("lena", "lena-pass");
        SystemUpdateDatabase updates = new SystemUpdateDatabase(signedIn);
        // Writes the seeded date back so the wait below can only pass once this splash's own sync
        // stores a newer one.
        SystemUpdateBeam seed = new SystemUpdateBeam();
        seed.setUpdateType(1);
        seed.setModifiedDate("2017/08/16 22:10:02");
        updates.updateModifiedDate(seed);

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(RecordingScreenActivity.class.getName(), Screens.next(splash, 10000).getComponent().getClassName());
        Screens.waitFor(() -> !"2017/08/16 22:10:02".equals(updates.getByUpdateType(1).getModifiedDate()), 10000);
    }

    @Test
    public void withoutANetworkTheSplashSaysSoAndStays() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the shadowed ConnectivityManager report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // idleFor also advances the looper clock by 3 s, so delayed posts run and the dialog can
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.message is the framework's message view inside an AlertDialog.
        assertEquals("Active internet connection required.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // With a limit of 0, this checks that no activity start has been requested at all.
        assertNull(Screens.next(splash, 0));
    }
}
