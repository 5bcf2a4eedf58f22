package com.galteno.ui.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.database.SystemUpdateDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start on a fresh install, through the manifest's Application against the stub server
 * (com.galteno.AppTestSetup): the splash copies the sound catalogue into databases/, syncs the
 * server's later changes into it and opens the entry screen with its three ways in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void aFreshInstallSeedsAndSyncsTheCatalogueAndOpensTheEntryScreen() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(SplashAppEntry.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(splash.getDatabasePath("sounds").isFile());

        // The sync applies the server's changes since the seed, then moves the stored date on.
        SystemUpdateDatabase updates = new SystemUpdateDatabase(splash);
        for (long end = System.currentTimeMillis() + 20000; "2017/08/16 22:10:02".equals(updates.getByUpdateType(1).getModifiedDate())
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        List<String> names = new ArrayList<>();
        for (SoundsBean sound : new SoundsDatabaseHelper(splash).getAllSounds()) {
            names.add(sound.getName());
        }
        assertEquals(15, names.size());
        assertTrue(names.contains("Hello there"));
        assertTrue(names.contains("Cheers"));

        SplashAppEntry entry = Robolectric.buildActivity(SplashAppEntry.class, next).setup().get();
        assertTrue(entry.buttonSignin.isShown());
        assertTrue(entry.buttonSignup.isShown());
        assertTrue(entry.btnFacebook.isShown());
    }
}
