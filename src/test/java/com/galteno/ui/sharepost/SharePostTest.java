/*
 * Checks sharing from the blab composer and from the feed, against the running server, whose
 * records the test reads back. The first test fills the phone's contacts with a one-row cursor and
 * builds a quick blab through the RecordingScreenTest helpers. It then opens the share screen and
 * tries the Twitter button, link copying and sharing to contacts in turn, turning the network off
 * once to see that share refused. Finally it calls the server as the contact through Steps.callAs
 * to find the notification the share produced. The second test opens a feed post's share dialog
 * from the dashboard and waits for the OkHttp log to show the share was recorded.
 */
package com.galteno.ui.sharepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.ui.createbroadcast.CreateBroadcast;
import com.galteno.ui.dashboard.DashboardActivity;
import com.galteno.ui.dashboard.SignedIn;
import com.galteno.ui.notification.Steps;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.ui.userprofile.RecordingScreenTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a blab from the composer: out through the sharing apps (the Twitter kit's stand-in opens
 * the web composer), as a link, and to the user's phone contacts who are on Galteno; and a post's
 * link from the feed, which the server records as a share.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePostTest {

    @Test
    public void aBlabIsSharedThroughOtherAppsAndWithContactsOnGalteno() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Omar is in maya's phone book.
        shadowOf(app.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new BaseCursor() {
            // The cursor starts before its first row; the first moveToNext makes row 0 and returns
            // true, the second makes it 1 and returns false, so exactly one contact is read.
            private int row = -1;

            @Override
            public boolean moveToNext() {
                return ++row < 1;
            }

            @Override
            public String getString(int column) {
                // Column 0 gives the name, and every other column gives the number, whatever
                // projection the app asks for.
                return column == 0 ? "Omar" : "+1 (555) 010-1002";
            }

            @Override
            public void close() {
            }
        });
        RecordingScreenActivity screen = RecordingScreenTest.recordingScreen();
        CreateBroadcast composer = RecordingScreenTest.quickBlab(screen, R.id.btn_hi, "Hello there");
        // The -1 default makes the final assertion on postId fail if the composer was opened
        // without a post id.
        int postId = composer.getIntent().getIntExtra("extra_post_id", -1);
        ((TextView) composer.findViewById(R.id.edtBroadcastname)).setText("Hi all");
        // The composer's background tasks are left to finish before the share button is pressed.
        RecordingScreenTest.waitForBackgroundTasks();
        composer.findViewById(R.id.share).performClick();
        SharePostActivity share = Screens.open(composer, SharePostActivity.class, 5000);
        assertEquals("Hi all", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        // The media URL the share screen was given is what both the tweet text and the copied link
        // are compared with.
        String video = share.getIntent().getStringExtra("extra_share_post_media_url");

        share.findViewById(R.id.btnShare_Twitter).performClick();
        // The tweet is an ACTION_VIEW intent whose text parameter starts with the title, a
        // newline, "Check out this video" and the URL; the data string serves as the failure
        // message.
        Intent tweet = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        assertTrue(tweet.getDataString(), tweet.getData().getQueryParameter("text").startsWith("Hi all\nCheck out this video " + video));
        // Idling the main looper between buttons runs the previous tap's pending work before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.btnCopyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(video, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.btnShareToGaltenoUsers).performClick();
        GaltenoContactsActivity contacts = Screens.open(share, GaltenoContactsActivity.class, 1000);
        RecyclerView list = contacts.findViewById(R.id.rcv);
        // The list fills in the background; one child means the single phone-book contact was
        // matched as a user of the app.
        Screens.waitFor(() -> list.getChildCount() == 1, 20000);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.chkSelectUser)).setChecked(true);
        // Offline, nothing is sent and the screen says why.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline attempt.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network is what the screen treats as offline, giving the internet_error
        // toast and leaving the screen open.
        shadowOf(network).setActiveNetworkInfo(null);
        contacts.findViewById(R.id.imgShare).performClick();
        assertEquals(app.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        assertFalse(contacts.isFinishing());
        shadowOf(network).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idle();
        contacts.findViewById(R.id.imgShare).performClick();
        Screens.waitFor(contacts::isFinishing, 20000);
        // The count in the toast follows from the single checked contact.
        assertEquals("Shared with 1 person", ShadowToast.getTextOfLatestToast());

        // The contact's first page of up to 10 notifications is fetched as that user, and element
        // 0 is taken as the newest.
        JsonArray notices = Steps.callAs("omar", "omar-pass", "Notifications/GetNotifications", "{\"PageNum\":1,\"Offset\":10}")
                .getAsJsonObject("result").getAsJsonArray("list");
        JsonObject newest = notices.get(0).getAsJsonObject();
        assertEquals("maya shared Hello there: Hi all", newest.get("message").getAsString());
        assertEquals(1, newest.get("userId").getAsInt());
        assertTrue(postId > 0);
    }

    @Test
    public void aFeedPostsShareDialogCopiesItsLinkAndRecordsTheShare() throws Exception {
        DashboardActivity dashboard = SignedIn.dashboard("maya");
        // The button exists and is shown only once the feed has loaded, so both conditions are
        // polled.
        Screens.waitFor(() -> dashboard.findViewById(R.id.imgBlab) != null && dashboard.findViewById(R.id.imgBlab).isShown(), 20000);
        dashboard.findViewById(R.id.imgBlab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCopyLink).performClick();
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link must start with the server base from the galteno.server system property
        // and contain the post path.
        assertTrue(link, link.startsWith(System.getProperty("galteno.server")) && link.contains("/art/post/cat"));
        // The share record is a background call, so the OkHttp log is polled for up to 10 seconds
        // for a 200 OK response line from Broadcast/RecordSocialShare.
        Screens.waitFor(() -> {
            for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("OkHttp")) {
                if (line.msg.startsWith("<-- 200 OK") && line.msg.contains("/Broadcast/RecordSocialShare")) {
                    return true;
                }
            }
            return false;
        }, 10000);
    }
}
