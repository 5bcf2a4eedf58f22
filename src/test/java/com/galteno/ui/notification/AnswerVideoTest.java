/*
 * Drives the pushed-video screen for user maya. openPushedVideo signs her in, delivers a push from
 * omar (user 2) through Steps and opens the player with the intent its notification holds. One
 * test answers with a canned sound from the quick-blab popups. The other records from a scripted
 * microphone source until the answer can be sent. Both expect a CreateBroadcast intent addressed
 * to user 2 and hand it to shareWithTheSender, which shares it and reads omar's newest
 * notification back through Steps.callAs. The first test also opens the chat with the sender.
 */
package com.galteno.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.createbroadcast.BroadcastDraft;
import com.galteno.ui.createbroadcast.CreateBroadcast;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.google.gson.JsonObject;

import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

/**
 * Answering a pushed video with a blab in NotificationVideoPlayer: a stock clip or a recording
 * made into the user's blavatar video, handed to CreateBroadcast, which shares it with the sender
 * (Notifications/SharePost); and the chat with the sender.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerVideoTest {

    @Test
    public void aClipAnswerIsSharedWithTheSender() throws Exception {
        // Asks the server, as omar, for the video of sound 103 and uses the returned file path as
        // the pushed video.
        JsonObject clip = Steps.callAs("omar", "omar-pass", "Chat/GetBlavatarVideo", "{\"SoundId\":103}");
        String video = clip.getAsJsonObject("result").get("videoFilePath").getAsString();
        NotificationVideoPlayer player = openPushedVideo(video);

        player.findViewById(R.id.imgQuickBlab).performClick();
        // Hi opens a second popup holding the sound list, so latestPopup is read again on the next
        // line to get that list.
        latestPopup().getContentView().findViewById(R.id.btn_hi).performClick();
        ListView sounds = (ListView) latestPopup().getContentView();
        // The first row is built straight from the adapter, so it does not depend on the list
        // having been laid out.
        View hello = sounds.getAdapter().getView(0, null, sounds);
        assertEquals("Hello there", ((TextView) hello.findViewById(R.id.tvSounds)).getText().toString());
        hello.findViewById(R.id.tvSounds).performClick();

        Intent answer = Screens.next(player, 20000);
        assertEquals(CreateBroadcast.class.getName(), answer.getComponent().getClassName());
        // User 2 is the UserId that Steps.aps puts in every push, so the answer goes back to omar.
        assertEquals(2, answer.getIntExtra("extra_noti_userid", 0));
        // A canned clip answer carries a positive post id, while the recorded answer below carries
        // -1.
        assertTrue(answer.getIntExtra("extra_post_id", -1) > 0);
        JsonObject omars = shareWithTheSender(answer);
        assertEquals("maya shared Hello there", omars.get("message").getAsString());
        assertEquals(1, omars.get("contentType").getAsInt());

        player.findViewById(R.id.imgChat).performClick();
        Intent chat = Screens.next(player, 1000);
        assertEquals(UserChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, chat.getIntExtra(ExtraKeys.otherUserIdKey, 0));
    }

    @Test
    public void aRecordedAnswerBecomesTheBlavatarVideoSharedWithTheSender() throws Exception {
        final NotificationVideoPlayer player = openPushedVideo("http://127.0.0.1/media.example/files/videos/1.mp4");
        player.findViewById(R.id.menu_next).performClick();
        // Next before any recording only shows the record-audio prompt. The looper is then idled
        // so that prompt's work is done before recording starts.
        assertEquals(player.getString(R.string.pls_record_audio), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // The microphone hears a voice that comes and goes, in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // A running count of samples handed out, so the on/off pattern continues across reads.
            private long read;

            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                try {
                    // Sleeps for as long as size samples last at 44100 per second (4410 samples
                    // sleep 100 ms), so recording time passes as on a real microphone.
                    Thread.sleep(size * 1000L / 44100);
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = 0; i < size; i++, read++) {
                    // Samples alternate in blocks of 11025. Counts 0 to 11024 get a sine of
                    // amplitude 8000, counts 11025 to 22049 get 0, and the pattern repeats, giving
                    // the voice that comes and goes.
                    buffer[offset + i] = (short) ((read / 11025) % 2 == 0 ? 8000 * Math.sin(read / 8.0) : 0);
                }
                return size;
            }
        });
        player.findViewById(R.id.shutter).performClick();
        // About 1.5 s of real time passes between the two shutter taps. At 44100 samples a second
        // that is about 66150 samples, or six alternating blocks of voice and silence.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Thread.sleep(1500);
        player.findViewById(R.id.shutter).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.menu_next).getVisibility());

        // Next sends the recording once it is encoded.
        final Intent[] answer = new Intent[1];
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                ShadowToast.reset();
                player.findViewById(R.id.menu_next).performClick();
                // A toast on Next is taken to mean the recording is not encoded yet. The result
                // stays null and the wait calls again; otherwise the started screen's intent is
                // kept.
                answer[0] = ShadowToast.shownToastCount() > 0 ? null : Screens.next(player, 30000);
                return answer[0] != null;
            }
        }, 30000);
        assertEquals(CreateBroadcast.class.getName(), answer[0].getComponent().getClassName());
        assertEquals(2, answer[0].getIntExtra("extra_noti_userid", 0));
        BroadcastDraft draft = answer[0].getParcelableExtra("MEDIA_INFOR");
        assertTrue(draft.getDescription().matches("http://127\\.0\\.0\\.1:\\d+/files/videos/\\d+\\.mp4"));
        // The mouth in the video follows the voice: the server made it from the timings the
        // player sent (the list kept beside the video), for the user's own blavatar's mouth.
        String timings;
        // The timing list sits beside the video under the same name with .txt. The \A delimiter
        // makes next() return the whole stream as one token.
        try (Scanner list = new Scanner(new URL(draft.getDescription().replace(".mp4", ".txt")).openStream(), "UTF-8")) {
            timings = list.useDelimiter("\\A").next();
        }
        // Expects an ffconcat list with at least one face image line followed by a duration with
        // two decimals.
        assertTrue(timings, timings.matches("(?s)ffconcat.*file \\S+/art/face/\\S+\\.png \\nduration \\d+\\.\\d\\d \\n.*"));

        // Its Share sends the video to Omar, though it has no post id (-1).
        assertEquals(-1, answer[0].getIntExtra("extra_post_id", 0));
        JsonObject omars = shareWithTheSender(answer[0]);
        assertEquals("maya shared a recording", omars.get("message").getAsString());
        assertTrue(draft.getDescription().endsWith(omars.get("videoClipUrl").getAsString()));
    }

    /** Shares the answer from CreateBroadcast, opened with the intent; Omar's newest notification. */
    private static JsonObject shareWithTheSender(Intent answer) throws Exception {
        // Taps Share until the screen finishes, at most once per second. tapped starts at 0, so
        // the first call always taps. The toast and omar's first listed notification are then read
        // as the outcome.
        final CreateBroadcast create = Robolectric.buildActivity(CreateBroadcast.class, answer).setup().get();
        // Share waits for the video's download; a tap before it only starts it again.
        Screens.waitFor(new Callable<Boolean>() {
            private long tapped;

            @Override
            public Boolean call() {
                if (System.currentTimeMillis() - tapped > 1000) {
                    tapped = System.currentTimeMillis();
                    create.findViewById(R.id.share).performClick();
                }
                return create.isFinishing();
            }
        }, 20000);
        assertEquals("Shared with 1 person", ShadowToast.getTextOfLatestToast());
        // Notifications are read as omar, page 1 with offset 10, and the first entry of the list
        // is taken as the newest.
        return Steps.callAs("omar", "omar-pass", "Notifications/GetNotifications", "{\"PageNum\":1,\"Offset\":10}")
                .getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /** Signs Maya in, delivers Omar's push of the video and opens what its notification opens. */
    private static NotificationVideoPlayer openPushedVideo(String video) throws Exception {
        Screens.signIn("maya", "maya-pass");
        // The push carries a video_url action with the given video, and tapping its notification
        // yields the intent that opens the player.
        Intent open = Steps.tap(Steps.push(Steps.aps("video_url", video)));
        return Robolectric.buildActivity(NotificationVideoPlayer.class, open).setup().get();
    }

    private static PopupWindow latestPopup() {
        // Popups are tracked on the application's shadow, so the most recent one is found
        // whichever view opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
