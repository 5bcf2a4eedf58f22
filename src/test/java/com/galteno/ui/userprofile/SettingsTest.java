/*
 * Tests logging out from SettingsActivity, reached once from the recording screen's tvSettings and
 * once from the dashboard's profile tab. The first test checks the logout intent, the stopped chat
 * service, the emptied session id, and where the next splash goes. It then checks that a
 * boot-started chat service stops itself without a session. The second test checks that the stored
 * profile in AppPreferences is replaced by the next account's after signing in again.
 */
package com.galteno.ui.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.chat.service.BootReceiver;
import com.galteno.chat.service.LiveAppService;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;
import com.galteno.ui.dashboard.DashboardActivity;
import com.galteno.ui.dashboard.SignedIn;
import com.galteno.ui.startup.SplashAppEntry;
import com.galteno.ui.startup.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings, from the recording screen and the profile tab, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void loggingOutEndsTheSessionStopsTheChatAndTheNextStartOffersTheWaysIn() throws Exception {
        RecordingScreenActivity recording = Screens.signIn("lena", "lena-pass");
        recording.findViewById(R.id.tvSettings).performClick();
        SettingsActivity settings = Screens.open(recording, SettingsActivity.class, 1000);
        settings.findViewById(R.id.btnLogout).performClick();
        Intent entry = Screens.next(settings, 10000);
        assertEquals(SplashAppEntry.class.getName(), entry.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing activities of the task, so the signed-in
        // screens are gone behind the entry screen.
        assertTrue((entry.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        // getNextStoppedService returns the intent given to stopService, showing that logout
        // stopped the chat service.
        assertEquals(LiveAppService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        // Logout leaves the sign-in record in place but empties its session id.
        assertEquals("", AppPreferences.getInstance((BlabApplication) recording.getApplication()).getSignin().getResult().getSessionId());

        // With the session emptied, the splash must now route to the entry screen instead of the
        // recording screen.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(SplashAppEntry.class.getName(), Screens.next(splash, 10000).getComponent().getClassName());

        // The phone restarts: the chat service it starts signs no one in and stops.
        shadowOf(settings.getApplication()).clearStartedServices();
        new BootReceiver().onReceive(settings.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The service gets flags 0 and start id 1, and startCommand runs onStartCommand with them.
        LiveAppService chat = Robolectric.buildService(LiveAppService.class, shadowOf(settings.getApplication()).getNextStartedService())
                .create().startCommand(0, 1).get();
        // isStoppedBySelf is true only if the service called stopSelf.
        assertTrue(shadowOf(chat).isStoppedBySelf());
    }

    @Test
    public void theProfileTabOpensTheSettingsTooAndTheNextAccountStoresItsOwnProfile() throws Exception {
        DashboardActivity dashboard = SignedIn.dashboard("lena");
        dashboard.findViewById(R.id.tabProfile).performClick();
        AppPreferences store = AppPreferences.getInstance((BlabApplication) dashboard.getApplication());
        // The profile data and the tab's settings view both arrive after the click, so both are
        // awaited before tapping.
        Screens.waitFor(() -> store.getProfileData() != null && dashboard.findViewById(R.id.tvSettings) != null, 5000);
        dashboard.findViewById(R.id.tvSettings).performClick();
        SettingsActivity settings = Screens.open(dashboard, SettingsActivity.class, 1000);

        // Out, and in as omar: the stored profile, whose name and photo his chat messages carry,
        // becomes his.
        settings.findViewById(R.id.btnLogout).performClick();
        // The result is unused; the call only waits until logout has started its next screen.
        Screens.next(settings, 10000);
        SignedIn.dashboard("omar").findViewById(R.id.tabProfile).performClick();
        // The same AppPreferences instance is read again, so the name change proves the stored
        // profile was overwritten for the new account.
        Screens.waitFor(() -> "Omar Haddad".equals(store.getProfileData().getResult().getName()), 10000);
    }
}
