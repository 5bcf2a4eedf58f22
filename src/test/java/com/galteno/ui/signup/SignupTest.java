/*
 * Exercises the sign-up screen reached from the entry screen, with the device address book
 * replaced by a provider that answers every query with one contact. openSignup installs that
 * provider and grants permissions before the entry screen starts. fill types a whole form, except
 * the gender, and presses sign up, so each test changes only the field it probes. The tests cover
 * a good sign-up with contact sync and chat login, refused e-mails, the date-of-birth field's
 * formatting, and the terms and privacy links, whose pages are fetched over the network.
 */
package com.galteno.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.apicalls.responsemodels.ResponseContactUsingGalteno;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.core.BlabBrowserActivity;
import com.galteno.ui.introvideo.IntroVideoActivity;
import com.galteno.ui.startup.SplashAppEntry;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-up with an e-mail address, from the entry screen, against the stub server and the chat
 * server; the device's address book holds one contact.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    private SignupActivity openSignup() throws Exception {
        // The provider is registered under the contacts authority, so contact queries made through
        // ContactsContract are answered here.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The cursor takes whatever columns were asked for, while each row supplies two
                // values, name then number; MatrixCursor.addRow throws IllegalArgumentException if
                // the projection has a different count.
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{"Omar", "5550101002"});
                return cursor;
            }

            @Override
            public boolean onCreate() {
                // Returning true reports that the provider started; the methods below answer
                // nothing, since only query is used here.
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE, Manifest.permission.READ_CONTACTS);
        SplashAppEntry entry = (SplashAppEntry) Screens.start();
        entry.findViewById(R.id.buttonSignup).performClick();
        return Screens.open(entry, SignupActivity.class, 1000);
    }

    private static ResponseContactUsingGalteno contacts(SignupActivity signup) {
        // Blocks on the contacts service's observable and takes its one emission; single throws if
        // it emits no items or more than one.
        return signup.presenter.contactsService.getContactUsingGalteno().toBlocking().single();
    }

    /**
     * Gender is left unset, and the date is typed as bare digits, 14061995, for the field to
     * format.
     */
    private static void fill(SignupActivity signup, String email) {
        ((EditText) signup.findViewById(R.id.editName)).setText("Noor Amin");
        ((EditText) signup.findViewById(R.id.editEmail)).setText(email);
        ((EditText) signup.findViewById(R.id.editPassword)).setText("noor-pass");
        ((EditText) signup.findViewById(R.id.editConfPassword)).setText("noor-pass");
        ((EditText) signup.findViewById(R.id.editDOB)).setText("14061995");
        ((EditText) signup.findViewById(R.id.editPhoneNumber)).setText("5550109001");
        signup.findViewById(R.id.buttonSignup).performClick();
    }

    @Test
    public void signingUpSyncsTheContactsMakesTheChatAccountAndOpensTheIntro() throws Exception {
        SignupActivity signup = openSignup();
        fill(signup, "noor@galteno.test");
        // Waits up to 20 seconds for the next started screen.
        Intent next = Screens.next(signup, 20000);
        assertEquals(IntroVideoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("bundle_from_signup", false));
        assertEquals("Welcome to Galteno", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> XmppConnectionManager.getInstance().isAuthenticated(), 20000);
        // Contact sync is still running when the intro opens, so it is polled; the name returned
        // is the one the server holds for the matched number, not the phone-book name "Omar".
        Screens.waitFor(() -> !contacts(signup).getResult().isEmpty(), 20000);
        assertEquals("Omar Haddad", contacts(signup).getResult().get(0).getName());
    }

    @Test
    public void anInvalidOrTakenEmailIsRefusedWithItsMessage() throws Exception {
        SignupActivity signup = openSignup();
        // An address without a domain ending is refused with a toast at once, without leaving the
        // screen.
        fill(signup, "noor@galteno");
        assertEquals("Enter a valid email.", ShadowToast.getTextOfLatestToast());
        // Idling lets the first submit's main-thread work finish before the second submit.
        shadowOf(Looper.getMainLooper()).idle();
        // An already registered address passes the local check and is refused by the server, whose
        // message arrives later, so the toast is polled.
        fill(signup, "maya@galteno.test");
        Screens.waitFor(() -> "This e-mail address is already registered".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertNull(Screens.next(signup, 0));
    }

    @Test
    public void aDottedDateOfBirthReadsAsDigitsAndAPartlyTypedOneIsRefused() throws Exception {
        SignupActivity signup = openSignup();
        // This first submit fails on the e-mail, leaving the rest of the form filled for the date
        // checks.
        fill(signup, "noor@galteno");
        shadowOf(Looper.getMainLooper()).idle();
        EditText dob = signup.findViewById(R.id.editDOB);
        // The field reformats what is typed: dots are dropped and the digits are regrouped with
        // slashes, so 12.03.1990 reads 12/03/1990.
        dob.setText("12.03.1990");
        assertEquals("12/03/1990", dob.getText().toString());
        // With only four digits typed, the missing year shows as YYYY, which sign-up refuses as
        // string_invalid_dob.
        dob.setText("1203");
        assertEquals("12/03/YYYY", dob.getText().toString());
        ((EditText) signup.findViewById(R.id.editEmail)).setText("noor@galteno.test");
        signup.findViewById(R.id.buttonSignup).performClick();
        assertEquals(signup.getString(R.string.string_invalid_dob), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(signup, 0));
    }

    @Test
    public void termsAndPrivacyOpenInTheBrowserScreen() throws Exception {
        SignupActivity signup = openSignup();
        TextView terms = signup.findViewById(R.id.textViewTermsAndCondition);
        Spanned text = (Spanned) terms.getText();
        // The spans come back in text order, so the terms link is expected first and the privacy
        // link second.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[][] pages = {{"Terms & Conditions", "termsandconditions.html"}, {"Privacy Policy", "privacy.html"}};
        for (int i = 0; i < links.length; i++) {
            assertEquals(pages[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString().trim());
            links[i].onClick(terms);
            Intent browser = Screens.next(signup, 0);
            assertEquals(BlabBrowserActivity.class.getName(), browser.getComponent().getClassName());
            assertEquals(pages[i][0], browser.getStringExtra(BlabBrowserActivity.EXTRA_HEADER_NAME));
            // Each URL must end with its page's file name, and the page is then fetched for real.
            String url = browser.getStringExtra(BlabBrowserActivity.EXTRA_URL);
            assertTrue(url.endsWith("/" + pages[i][1]));
            // The \A delimiter makes the whole stream a single token; the page heading must hold
            // the link's title, with & escaped as &amp;.
            try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
                assertTrue(page.useDelimiter("\\A").next().contains("<h1>" + pages[i][0].replace("&", "&amp;") + "</h1>"));
            }
        }
        // The count is checked after the loop, so exactly the two expected links were both
        // followed.
        assertEquals(2, links.length);
    }
}
