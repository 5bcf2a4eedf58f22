/*
 * Drives sign-in end to end through the real screens under Robolectric. Each test reaches the
 * login screen from the splash entry through openLogin, and the sign-in tests fill both fields and
 * tap Sign in through signIn. The first test follows a good e-mail sign-in across the setup and
 * recording screens, then checks what it leaves behind: the stored sign-in result, the fetched
 * outfit file, the chat login and the services started. The second checks the server's rejection
 * and the local shake on an empty field. The third runs a table of forgot-password inputs through
 * the dialog and compares each toast.
 */
package com.galteno.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.chat.service.LiveAppService;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;
import com.galteno.download.StickersDownloadService;
import com.galteno.ui.outfitcolor.OutfitPartsRepository;
import com.galteno.ui.setup.SetupActivity;
import com.galteno.ui.startup.SplashAppEntry;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in with a user name or e-mail and password, and the forgot-password dialog, from the entry
 * screen against the stub server and the chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Starts the app at the splash entry and taps its Sign in button, then gives the login screen
     * up to 1000 ms to be opened from there.
     */
    private LoginActivity openLogin() throws Exception {
        SplashAppEntry entry = (SplashAppEntry) Screens.start();
        entry.findViewById(R.id.buttonSignin).performClick();
        return Screens.open(entry, LoginActivity.class, 1000);
    }

    /**
     * Fills the user-name and password fields and taps Sign in. Nothing here waits, so each caller
     * waits for the outcome it expects.
     */
    private static void signIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.editUsername)).setText(user);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.buttonSignin).performClick();
    }

    @Test
    public void signingInByEmailFetchesTheAvatarAndLandsOnTheRecordingScreenInChat() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "omar@galteno.test", "omar-pass");
        // The long waits cover the sign-in call, the setup screen's downloads and then the move to
        // the recording screen.
        SetupActivity setup = Screens.open(login, SetupActivity.class, 20000);
        Screens.open(setup, RecordingScreenActivity.class, 30000);
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        // The sign-in reply is read back from the app's preferences, so this checks what was
        // stored and not only what the server sent.
        ResponseSignin.ResultBean signedIn = AppPreferences.getInstance((BlabApplication) login.getApplication()).getSignin().getResult();
        assertEquals("omar", signedIn.getUserDetails().getUserName());
        // The outfit part is looked up by the body style from the stored avatar details, with 1 as
        // the second key, as in the lookup below.
        assertTrue(OutfitPartsRepository.getInstance().hasOutfitPart(signedIn.getBlavatarDetails().getBodyStyle(), 1));
        // The outfit's suit picture was fetched to where its record says.
        String suit = OutfitPartsRepository.getInstance().findOutfitPartsByStyle(signedIn.getBlavatarDetails().getBodyStyle(), 1).get(0).getTone();
        // The path is passed as the assertion message, so a failure shows which file was missing.
        assertTrue(suit, new File(suit).isFile());
        // The chat login finishes after the screens have opened, so it is awaited separately
        // before the started services are gathered.
        Screens.waitFor(() -> XmppConnectionManager.getInstance().isAuthenticated(), 20000);
        List<String> services = new ArrayList<>();
        // Drains the queue of started services one intent at a time until it returns null,
        // collecting the class names so the check doesn't depend on start order.
        for (Intent started; (started = shadowOf(login).getNextStartedService()) != null; ) {
            services.add(started.getComponent().getClassName());
        }
        assertTrue(services.contains(StickersDownloadService.class.getName()));
        assertTrue(services.contains(LiveAppService.class.getName()));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldShakes() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "omar", "wrong");
        Screens.waitFor(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // After the rejection, no further screen is expected to be started within 500 ms.
        assertNull(Screens.next(login, 500));

        // With an empty password, the screen rejects the input locally. The phone vibrates and the
        // field carries an animation, and no server reply is awaited.
        signIn(login, "omar", "");
        assertTrue(shadowOf((Vibrator) login.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(login.findViewById(R.id.editPassword).getAnimation() != null);
    }

    @Test
    public void forgotPasswordSendsTheNameOrEmailAndShowsTheAnswer() throws Exception {
        LoginActivity login = openLogin();
        // Each row pairs what is typed into the dialog with the exact toast expected. Two rows go
        // to the server, and the empty and malformed rows expect local validation messages.
        String[][] answers = {
                {"maya", "A link to reset your password has been sent to maya@galteno.test"},
                {"nobody@galteno.test", "No account has that user name or e-mail address"},
                {"", "Enter a valid user name or email."},
                {"maya@galteno.com.", "Enter a valid email."},
        };
        for (String[] answer : answers) {
            // Clears earlier toasts, so the wait below fires only on this row's toast and not the
            // previous one.
            ShadowToast.reset();
            login.findViewById(R.id.textViewForgot).performClick();
            // The dialog just opened by the tap on Forgot is the latest one Robolectric has
            // recorded.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog's text field is found by searching its window's views, since no id is
            // used for it.
            findEditText(dialog.getWindow().getDecorView()).setText(answer[0]);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
            assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Searches depth-first in child order and returns the first EditText met, which may be the
     * view itself. It returns null when the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
