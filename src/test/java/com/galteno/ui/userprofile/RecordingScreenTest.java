package com.galteno.ui.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.core.BlabApplication;
import com.galteno.files.FileUtils;
import com.galteno.services.BlabUploadService;
import com.galteno.ui.createbroadcast.BroadcastDraft;
import com.galteno.ui.createbroadcast.BroadcastPostTest;
import com.galteno.ui.createbroadcast.CategoriesActivity;
import com.galteno.ui.createbroadcast.CreateBroadcast;
import com.galteno.ui.createbroadcast.SoundHelpActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The recording screen a signed-in user lands on: the avatar speaks a recording, or a stock clip
 * picked from the quick-blab popup or the sound categories, and the composer opens with the video
 * the server made.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingScreenTest {

    /** The app's AsyncTasks given to the executor and not yet finished. */
    private static final AtomicInteger tasks = new AtomicInteger();

    /**
     * Signs maya in and waits for her avatar's mouths to show. From the start the app's AsyncTasks
     * run as Android runs them (one at a time, in turn) and are counted, for waitForBackgroundTasks.
     */
    public static RecordingScreenActivity recordingScreen() throws Exception {
        tasks.set(0);
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            tasks.incrementAndGet();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    tasks.decrementAndGet();
                }
            });
        });
        RecordingScreenActivity screen = Screens.signIn("maya", "maya-pass");
        Screens.waitFor(() -> screen.imgOne.getDrawable() != null, 20000);
        return screen;
    }

    /**
     * Waits until the app's AsyncTasks (the recorder, then the mp3 encoder it hands on to) have
     * finished and the main looper has nothing left that could start another.
     */
    public static void waitForBackgroundTasks() throws Exception {
        Screens.waitFor(() -> tasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle(), 30000);
    }

    /**
     * Picks the quick-blab button's one clip from the popup and waits for the composer that opens
     * with the avatar speaking it.
     */
    public static CreateBroadcast quickBlab(RecordingScreenActivity screen, int button, String clip) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        screen.imgQuickBlab.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        Screens.waitFor(() -> list.getChildCount() > 0, 5000);
        assertEquals(1, list.getCount());
        View row = list.getChildAt(0);
        assertEquals(clip, ((TextView) row.findViewById(R.id.tvSounds)).getText().toString());
        row.findViewById(R.id.imgDone).performClick();
        return Screens.open(screen, CreateBroadcast.class, 60000);
    }

    /** A 64-pixel square of one colour, as a PNG. */
    private static byte[] png(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            image.setRGB(i % 64, i / 64, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /**
     * The last segment list's open and shut mouth seconds and its number of segments, which
     * must alternate from the open mouth.
     */
    private static float[] mouthSeconds() {
        String list = FileUtils.readText(new File(FileUtils.getLastFilePath()));
        assertTrue(list, list.startsWith(FileUtils.concatHeader));
        Matcher segment = Pattern.compile("file (\\S+) \nduration ([\\d.,]+) \n").matcher(list);
        float[] seconds = new float[3];
        while (segment.find()) {
            boolean isOpen = segment.group(1).contains("_m0");
            assertEquals(seconds[2] % 2 == 0, isOpen);
            assertTrue(segment.group(1), isOpen || segment.group(1).contains("_m1"));
            seconds[isOpen ? 0 : 1] += Float.parseFloat(segment.group(2).replace(',', '.'));
            seconds[2]++;
        }
        return seconds;
    }

    @Test
    public void aRecordingIsSpokenByTheAvatarWithItsMouthTimedAndOpensTheComposer() throws Exception {
        RecordingScreenActivity screen = recordingScreen();
        // The microphone hears speech in real time, in quarter seconds: loud three, quiet two.
        int[] reads = new int[1];
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] samples, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size * 1000L / 44100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                short level = (short) (reads[0]++ % 5 < 3 ? 9000 : 100);
                for (int i = 0; i < size; i++) {
                    samples[offset + i] = (short) (i % 2 == 0 ? level : -level);
                }
                return size;
            }
        });

        screen.findViewById(R.id.menu_save).performClick();
        assertEquals(screen.getString(R.string.pls_record_audio), ShadowToast.getTextOfLatestToast());
        screen.shutter.performClick();
        Screens.waitFor(() -> reads[0] >= 10, 20000);
        screen.shutter.performClick();
        assertEquals(screen.getString(R.string.string_recording_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu_save).getVisibility());
        waitForBackgroundTasks();

        // The mouth list: the open mouth while loud, the shut one while quiet.
        float[] take = mouthSeconds();
        assertTrue(take[2] >= 3 && take[0] > take[1] && take[1] > 0);

        // A second, shorter take: a sentiment picked before it is converted is refused, and its
        // list holds that take alone.
        int heard = reads[0];
        screen.shutter.performClick();
        Screens.waitFor(() -> reads[0] >= heard + 4, 20000);
        screen.shutter.performClick();
        screen.findViewById(R.id.menu_sentiment).performClick();
        ((ListView) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        assertEquals(screen.getString(R.string.pls_record_audio), ShadowToast.getTextOfLatestToast());
        waitForBackgroundTasks();
        float[] second = mouthSeconds();
        assertTrue(second[2] >= 1 && second[0] + second[1] < take[0] + take[1]);

        screen.findViewById(R.id.menu_save).performClick();
        Intent composer = Screens.next(screen, 60000);
        assertNotNull(ShadowToast.getTextOfLatestToast(), composer);
        assertEquals(CreateBroadcast.class.getName(), composer.getComponent().getClassName());
        BroadcastDraft draft = composer.getParcelableExtra("MEDIA_INFOR");
        assertEquals(BroadcastDraft.streamType, draft.getCount());
        HttpURLConnection video = (HttpURLConnection) new URL(draft.getDescription()).openConnection();
        assertEquals(200, video.getResponseCode());
        assertEquals("video/mp4", video.getContentType());
        assertTrue(video.getContentLength() > 0);
        video.disconnect();

        // With a sentiment picked, the same recording is made through the chat's endpoint, spoken
        // by the faces maya stored for it (a green open mouth, a blue shut one); from then on Save
        // sends nothing.
        HashMap<String, RequestBody> faces = new HashMap<>();
        faces.put("A_Image\"; filename=\"open.png", RequestBody.create(BlabUploadService.imageType, png(0x00ff00)));
        faces.put("B_Image\"; filename=\"shut.png", RequestBody.create(BlabUploadService.imageType, png(0x0000ff)));
        faces.put("Sentiment", RequestBody.create(BlabUploadService.textType, "Laughing"));
        ((BlabApplication) screen.getApplication()).apiService.uploadSentiment(faces).toBlocking().single();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.menu_sentiment).performClick();
        ListView sentiments = (ListView) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Laughing", sentiments.getAdapter().getItem(0));
        sentiments.performItemClick(null, 0, 0);
        composer = Screens.next(screen, 60000);
        assertNotNull(ShadowToast.getTextOfLatestToast(), composer);
        assertEquals(CreateBroadcast.class.getName(), composer.getComponent().getClassName());
        String laughing = ((BroadcastDraft) composer.getParcelableExtra("MEDIA_INFOR")).getDescription();
        assertTrue(laughing.endsWith(".mp4"));
        int first = ImageIO.read(new URL(laughing.replaceFirst("\\.mp4$", ".jpg"))).getRGB(32, 32);
        assertTrue(Integer.toHexString(first), (first >> 8 & 0xff) > 150 && (first >> 16 & 0xff) < 100 && (first & 0xff) < 100);
        screen.findViewById(R.id.menu_save).performClick();
        assertEquals(null, Screens.next(screen, 2000));
    }

    @Test
    public void aStockClipFromTheQuickBlabPopupOrTheCategoriesIsSpokenAndPosted() throws Exception {
        RecordingScreenActivity screen = recordingScreen();
        // The quick-blab popup: "love" finds maya's (female) clip of the local catalogue.
        CreateBroadcast composer = quickBlab(screen, R.id.btn_love, "Love you");
        int draftId = composer.getIntent().getIntExtra("extra_post_id", -1);
        assertTrue(draftId > 0);

        // Posted, the server publishes its draft of that video as the broadcast.
        ((EditText) composer.findViewById(R.id.edtBroadcastname)).setText("Love you all #love");
        composer.findViewById(R.id.createMyBroadcast).performClick();
        BroadcastPostTest.upload(composer);
        ResponseFeedsList.ResultBean.ListBean newest = BroadcastPostTest.newestInFeed();
        assertEquals(draftId, newest.getBroadcastId());
        assertEquals("Love you all #love", newest.getBroadcastName());
        assertTrue(newest.getVideoClipUrl().endsWith(".mp4"));

        // The sound button: the help screen once, then the categories; the chosen clip comes back
        // to the recording screen, which has it spoken.
        screen = (RecordingScreenActivity) Screens.start();
        screen.findViewById(R.id.prefix_sounds_attach).performClick();
        SoundHelpActivity help = Screens.open(screen, SoundHelpActivity.class, 1000);
        help.findViewById(R.id.btnContinue).performClick();
        CategoriesActivity categories = Screens.open(help, CategoriesActivity.class, 1000);
        RecyclerView tabs = categories.findViewById(R.id.rcvCategories);
        assertEquals(3, tabs.getChildCount());
        tabs.getChildAt(2).performClick();
        ListView clips = categories.findViewById(R.id.lvSounds);
        Screens.waitFor(() -> clips.getChildCount() == 2, 5000);
        assertEquals("Party time", ((TextView) clips.getChildAt(1).findViewById(R.id.tvSounds)).getText().toString());
        clips.getChildAt(1).findViewById(R.id.imgDone).performClick();
        assertTrue(categories.isFinishing());
        composer = Screens.open(screen, CreateBroadcast.class, 60000);
        assertTrue(composer.getIntent().getIntExtra("extra_post_id", -1) > draftId);
    }
}
