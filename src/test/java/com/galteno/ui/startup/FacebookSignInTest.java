/*
 * Tests the Facebook sign-in paths from the entry, login and sign-up screens. facebookUser sets
 * the facebook.* system properties that the Facebook login answers with. The @After method clears
 * all five properties, so a test without an e-mail does not inherit one from an earlier test.
 * signedIn reads the user details from the stored sign-in result, showing which account the app
 * ended up with.
 */
package com.galteno.ui.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.ui.login.LoginActivity;
import com.galteno.ui.signup.SignupActivity;
import com.galteno.ui.userinterests.UserInterestsActivity;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-in and sign-up with Facebook: the Facebook stand-in answers the login with the identity of
 * the system properties facebook.*, and the app signs up with it through Login/Signup.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

    private static void facebookUser(String id, String name, String gender, String email) {
        System.setProperty("facebook.id", id);
        System.setProperty("facebook.name", name);
        System.setProperty("facebook.gender", gender);
        System.setProperty("facebook.birthday", "01/02/1990");
        // A null e-mail leaves facebook.email unset, which makes the app ask for an address in a
        // dialog, as the first test needs.
        if (email != null) {
            System.setProperty("facebook.email", email);
        }
    }

    @After
    public void forgetFacebookUser() {
        // Birthday and e-mail are cleared along with the rest, even when a test never set the
        // e-mail.
        for (String field : new String[]{"id", "name", "gender", "birthday", "email"}) {
            System.clearProperty("facebook." + field);
        }
    }

    private static ResponseSignin.ResultBean.UserDetailsBean signedIn(android.app.Activity activity) {
        // Reads the saved sign-in response, so it shows the account from the latest sign-in or
        // sign-up.
        return AppPreferences.getInstance((BlabApplication) activity.getApplication()).getSignin().getResult().getUserDetails();
    }

    @Test
    public void aNewUserWithoutAnEmailIsAskedForOneAndLandsOnTheRecordingScreen() throws Exception {
        facebookUser("fb-1001", "Kai Berg", "male", null);
        // Starting at SplashScreen and hand-building the entry screen from its next intent gives
        // the test the controller it uses to tear that screen down at the end.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ActivityController<SplashAppEntry> controller = Robolectric.buildActivity(SplashAppEntry.class, Screens.next(splash, 30000)).setup();
        SplashAppEntry entry = controller.get();
        entry.findViewById(R.id.btnFacebook).performClick();
        // The e-mail prompt appears only after the Facebook answer, so the latest dialog is polled
        // until it is an AlertDialog.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("kai@galteno.test");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.open(entry, RecordingScreenActivity.class, 10000);
        assertEquals("fb-1001", signedIn(entry).getFacebookID());
        assertEquals("kai", signedIn(entry).getUserName());
        assertTrue(entry.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void signingInFromTheLoginScreenLinksTheAccountWithThatEmail() throws Exception {
        // This e-mail belongs to an existing account, so signing in links the Facebook id to that
        // account.
        facebookUser("fb-1002", "Maya L", "female", "maya@galteno.test");
        SplashAppEntry entry = (SplashAppEntry) Screens.start();
        entry.findViewById(R.id.buttonSignin).performClick();
        LoginActivity login = Screens.open(entry, LoginActivity.class, 1000);
        login.findViewById(R.id.btnFacebook).performClick();
        Screens.open(login, RecordingScreenActivity.class, 10000);
        assertEquals("maya", signedIn(login).getUserName());
        assertEquals("fb-1002", signedIn(login).getFacebookID());
    }

    @Test
    public void signingUpWithFacebookOpensTheInterests() throws Exception {
        facebookUser("fb-1003", "Ida Moss", "female", "ida@galteno.test");
        SplashAppEntry entry = (SplashAppEntry) Screens.start();
        entry.findViewById(R.id.buttonSignup).performClick();
        SignupActivity signup = Screens.open(entry, SignupActivity.class, 1000);
        signup.findViewById(R.id.btnFacebook).performClick();
        Screens.open(signup, UserInterestsActivity.class, 10000);
        // The female Facebook gender is stored as 2 in the user details.
        assertEquals(2, signedIn(signup).getGender());
        assertEquals("ida", signedIn(signup).getUserName());
        // The user's id is kept as the chat user, which the profile, comments and chat screens read.
        assertEquals(String.valueOf(signedIn(signup).getUserId()), com.galteno.chat.prefs.AppPreferences.getUser(signup));
    }
}
