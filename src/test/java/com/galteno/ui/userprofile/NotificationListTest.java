/*
 * Drives the notification list end to end. First another account creates notifications through
 * Steps.callAs, then the recipient signs in. Anonymous Callables passed to Screens.waitFor poll
 * for the badge count, the row count and the server's read flags. Each row is clicked in turn and
 * the activity intent it produces is checked. Last, the list's controller is torn down and the
 * recording screen's badge must clear. The text helper reads one TextView from a row.
 */
package com.galteno.ui.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.ui.notification.GaltenoNotificationActivity;
import com.galteno.ui.notification.NotificationImageActivity;
import com.galteno.ui.notification.NotificationURLActivity;
import com.galteno.ui.notification.NotificationVideoPlayer;
import com.galteno.ui.notification.Steps;
import com.google.gson.JsonElement;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The notification list, from the recording screen's Alerts button: GetNotifications, a row
 * opening what it names and marking it read (ReadNotification), and the badge counting the
 * unread ones.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {

    @Test
    public void theListOpensWhatEachNotificationNamesAndTheBadgeCountsTheUnread() throws Exception {
        // Omar acts: follows Maya again, shares his picture post and a clip video with her.
        Steps.callAs("omar", "omar-pass", "user/UnFollowUser?userId=1", "{}");
        // Unfollowing first means FollowUser acts on an account not yet followed, so the follow
        // notification is raised.
        Steps.callAs("omar", "omar-pass", "user/FollowUser?userId=1", "{}");
        Steps.callAs("omar", "omar-pass", "Notifications/SharePost", "{\"PostId\":2,\"UserIds\":[1]}");
        // The call's result carries the postId of the clip made from sound 101, and that id is
        // shared next.
        int clip = Steps.callAs("omar", "omar-pass", "Chat/GetBlavatarVideo", "{\"SoundId\":101}")
                .getAsJsonObject("result").get("postId").getAsInt();
        Steps.callAs("omar", "omar-pass", "Notifications/SharePost", "{\"PostId\":" + clip + ",\"UserIds\":[1]}");

        final RecordingScreenActivity recording = Screens.signIn("maya", "maya-pass");
        final TextView badge = (TextView) recording.findViewById(R.id.badge_notification_1);
        // The seeded welcome page and Omar's three; and Maya's blavatar, handed on to the player.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // contentEquals is used because getText returns a CharSequence. The private
                // closeMouthServerUrl field is read by reflection because the video intent checked
                // below carries it.
                return "4".contentEquals(badge.getText())
                        && ReflectionHelpers.getField(recording, "closeMouthServerUrl") != null;
            }
        }, 20000);

        recording.findViewById(R.id.tvNotification).performClick();
        Intent open = Screens.next(recording, 1000);
        // The controller is kept so the list's lifecycle can be ended at the close of the test.
        ActivityController<GaltenoNotificationActivity> controller = Robolectric.buildActivity(GaltenoNotificationActivity.class, open).setup();
        GaltenoNotificationActivity list = controller.get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rcv);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() == 4;
            }
        }, 20000);
        // Rows run from the newest notification to the oldest: clip share, picture share, follow,
        // then the seeded page.
        assertEquals("omar shared Hello there", text(rows.getChildAt(0), R.id.tvMessage));
        assertEquals("omar shared Match day #party", text(rows.getChildAt(1), R.id.tvMessage));
        assertEquals("omar started following you", text(rows.getChildAt(2), R.id.tvMessage));
        // The seeded page row is checked by its user-name view, not its message.
        assertEquals("Galteno", text(rows.getChildAt(3), R.id.tvUserName));

        // The video opens in the player, with the sender and the mouth images to answer it with.
        rows.getChildAt(0).performClick();
        Intent video = Screens.next(list, 1000);
        assertEquals(NotificationVideoPlayer.class.getName(), video.getComponent().getClassName());
        // The video URL must point at the loopback stub server on any port and end in a numbered
        // .mp4 file.
        assertTrue(video.getStringExtra("extra_noti_vudeo_url").matches("http://127\\.0\\.0\\.1:\\d+/media\\.example/files/videos/\\d+\\.mp4"));
        assertEquals(2, video.getIntExtra("extra_noti_userid", 0));
        assertEquals("omar", video.getStringExtra("extra_noti_user_name"));
        // The open-mouth value passes straight through from the list's own intent to the player.
        assertEquals(open.getStringExtra("extra_noti_openMouth"), video.getStringExtra("extra_noti_openMouth"));
        assertTrue(video.getStringExtra("extra_noti_closeMouthServerUrl").endsWith(".png"));

        rows.getChildAt(1).performClick();
        Intent image = Screens.next(list, 1000);
        assertEquals(NotificationImageActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("extra_noti_img_url").endsWith("/art/post/stadium_27ae60.png"));

        // A message alone opens nothing: the next screen is the page's.
        rows.getChildAt(2).performClick();
        // Clicking the follow row first must start nothing, or Screens.next below would return its
        // intent instead of the page's.
        rows.getChildAt(3).performClick();
        Intent page = Screens.next(list, 1000);
        assertEquals(NotificationURLActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("extra_noti_web_url").endsWith("/pages/welcome.html"));

        // All four are read on the server; leaving the list counts again and hides the badge.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Polls the server as the recipient. Page 1 with an offset of 10 covers all four,
                // and the first unread one ends the round with false.
                for (JsonElement n : Steps.callAs("maya", "maya-pass", "Notifications/GetNotifications", "{\"PageNum\":1,\"Offset\":10}")
                        .getAsJsonObject("result").getAsJsonArray("list")) {
                    if (!n.getAsJsonObject().get("hasRead").getAsBoolean()) {
                        return false;
                    }
                }
                return true;
            }
        }, 10000);
        // Pausing, stopping and destroying the list returns the recording screen to the
        // foreground, where the badge is expected to change.
        controller.pause().stop().destroy();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both GONE and empty text are required, so a badge hidden but still showing a
                // stale count fails.
                return badge.getVisibility() == View.GONE && badge.getText().length() == 0;
            }
        }, 10000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
