package com.galteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.blab.galteno.R;
import com.galteno.ui.login.LoginActivity;
import com.galteno.ui.setup.SetupActivity;
import com.galteno.ui.startup.SplashAppEntry;
import com.galteno.ui.startup.SplashScreen;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/**
 * Test support: walks the program from screen to screen as a user does. Rx and AsyncTask work runs
 * on real background threads, so each wait idles the main looper in a loop until a deadline.
 */
public final class Screens {

    private Screens() {
    }

    /** Idles the main looper until the condition holds; fails after the deadline. */
    public static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out after " + millis + " ms");
            }
        }
    }

    /** The next screen the activity starts within millis (permission requests skipped), or null. */
    public static Intent next(Activity activity, long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() == null) {
                // a permission request
            }
            if (next != null || System.currentTimeMillis() > end) {
                return next;
            }
        }
    }

    /** Waits for the activity to start the given screen, and opens it with the Intent it sent. */
    public static <T extends Activity> T open(Activity from, Class<T> screen, long millis) throws Exception {
        return Robolectric.buildActivity(screen, nextTo(from, screen, millis)).setup().get();
    }

    /** The intent of the next screen started from the activity, which must be of that class. */
    public static Intent nextTo(Activity from, Class<? extends Activity> screen, long millis) throws Exception {
        Intent next = next(from, millis);
        assertNotNull("No screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The program's start: the launcher, then the screen it routes to. */
    public static Activity start() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = next(splash, 30000);
        assertNotNull("The splash did not route on", next);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /**
     * Signs in from the program's start as a user does (entry screen, Sign in, user name or e-mail
     * and password) and opens the recording screen the app lands on: on a fresh install through
     * SetupActivity, which waits while the user's avatar and outfits are fetched. The chat login
     * runs on in the background.
     */
    public static RecordingScreenActivity signIn(String user, String password) throws Exception {
        SplashAppEntry entry = (SplashAppEntry) start();
        entry.findViewById(R.id.buttonSignin).performClick();
        LoginActivity login = open(entry, LoginActivity.class, 1000);
        ((EditText) login.findViewById(R.id.editUsername)).setText(user);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.buttonSignin).performClick();
        Intent next = next(login, 20000);
        assertNotNull("Not signed in", next);
        Activity landed = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        return landed instanceof SetupActivity ? open(landed, RecordingScreenActivity.class, 30000) : (RecordingScreenActivity) landed;
    }
}
