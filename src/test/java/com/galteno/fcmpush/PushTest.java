/*
 * Feeds push payloads through Steps.push, which returns the notification shown or null, and
 * Steps.tap, which returns the intent that tapping it fires. The first test signs in, waits for
 * the notification badge to settle, and checks a video push and a chat push. The second runs with
 * nobody signed in and checks which action opens which screen and which payloads show nothing at
 * all.
 */
package com.galteno.fcmpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.notification.GaltenoNotificationActivity;
import com.galteno.ui.notification.NotificationImageActivity;
import com.galteno.ui.notification.NotificationURLActivity;
import com.galteno.ui.notification.NotificationVideoPlayer;
import com.galteno.ui.notification.Steps;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A push, delivered by the Firebase stand-in to GaltenoFirebaseMessagingService as Firebase
 * delivers it, shows a notification whose tap opens the screen its action names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * A chat push whose subject has three parts split by "::::", whose SenderName is a JSON object
     * escaped inside a string, and whose action is chat with value 2; tapping it is expected to
     * give user id 2, user name omar, and room name Omar, the subject's last part.
     */
    private static final String CHAT = "{\"chatNotify\":{\"Subject\":\"chat::::omar::::Omar\",\"Body\":\"Hi Maya\","
            + "\"SenderName\":\"{\\\"Name\\\":\\\"omar\\\",\\\"UserId\\\":\\\"2\\\",\\\"Image\\\":\\\"\\\"}\","
            + "\"RoomJID\":\"\",\"IsGroup\":false},\"action\":{\"action_key\":\"chat\",\"action_value\":\"2\"}}";

    @Test
    public void aPushedVideoOpensThePlayerAndCountsOnTheBadge() throws Exception {
        RecordingScreenActivity recording = Screens.signIn("maya", "maya-pass");
        final TextView badge = (TextView) recording.findViewById(R.id.badge_notification_1);
        // Waits for the badge to read 1 after sign-in, so the later 2 counts exactly the pushed
        // video.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".contentEquals(badge.getText());
            }
        }, 20000);

        Notification shown = Steps.push(Steps.aps("video_url", "http://127.0.0.1/media.example/files/videos/7.mp4"));
        assertEquals("Parlio Notification from omar", shadowOf(shown).getContentTitle());
        assertEquals("Watch this", shadowOf(shown).getContentText());
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".contentEquals(badge.getText());
            }
        }, 5000);
        Intent open = Steps.tap(shown);
        assertEquals(NotificationVideoPlayer.class.getName(), open.getComponent().getClassName());
        // The video URL and the sender's id 2 reach the player as intent extras.
        assertEquals("http://127.0.0.1/media.example/files/videos/7.mp4", open.getStringExtra("extra_noti_vudeo_url"));
        assertEquals(2, open.getIntExtra("extra_noti_userid", 0));

        // A chat message opens the chat with its sender.
        Intent chat = Steps.tap(Steps.push(CHAT));
        assertEquals(UserChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("omar", chat.getStringExtra(ExtraKeys.EXTRA_CHAT_USER_NAME));
        assertEquals(2, chat.getIntExtra(ExtraKeys.EXTRA_CHAT_USER_ID, 0));
        assertEquals("Omar", chat.getStringExtra(ExtraKeys.EXTRA_ROOM_NAME));
    }

    @Test
    public void eachActionOpensItsScreenAndAnythingElseShowsNothing() throws Exception {
        // Nobody is signed in here, yet photo, page and user_id pushes still show and open their
        // screens; user_id opens the notification list.
        Intent photo = Steps.tap(Steps.push(Steps.aps("photo_url", "http://images.example/a.png")));
        assertEquals(NotificationImageActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://images.example/a.png", photo.getStringExtra("extra_noti_img_url"));
        Intent page = Steps.tap(Steps.push(Steps.aps("page_url", "http://app.example/news")));
        assertEquals(NotificationURLActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.example/news", page.getStringExtra("extra_noti_web_url"));
        // A second page, pushed while the first is still untapped, opens its own page.
        Intent next = Steps.tap(Steps.push(Steps.aps("page_url", "http://app.example/sports")));
        assertEquals("http://app.example/sports", next.getStringExtra("extra_noti_web_url"));
        Intent list = Steps.tap(Steps.push(Steps.aps("user_id", "1")));
        assertEquals(GaltenoNotificationActivity.class.getName(), list.getComponent().getClassName());

        // No notification is expected for a post_id action, for a payload with no action fields,
        // or for a UserId that is not a number, made by swapping 2 for omar in the video payload.
        assertNull(Steps.push(Steps.aps("post_id", "3")));
        assertNull(Steps.push("{\"alert\":{\"title\":\"omar\"},\"UserId\":\"2\"}"));
        assertNull(Steps.push(Steps.aps("video_url", "http://x/v.mp4").replace("\"UserId\":\"2\"", "\"UserId\":\"omar\"")));
        // Chat messages are shown to a signed-in user only.
        assertNull(Steps.push(CHAT));
    }
}
