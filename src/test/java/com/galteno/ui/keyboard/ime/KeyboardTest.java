/*
 * Tests the app's input method by hosting it by hand. showKeyboard attaches a Keyboard service to
 * a context of its own, starts input on an in-memory Editor and adds the input view to a window so
 * it lays out and shows. The tests then drive the keyboard through its ViewPager pages, touch
 * events on the key view and clicks. After each step they idle the main looper, because loads,
 * playback and recording post their results back to it. The Editor records what the keyboard
 * commits: text through BaseInputConnection's editable and videos through commitContent.
 */
package com.galteno.ui.keyboard.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v13.view.inputmethod.EditorInfoCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;
import android.view.inputmethod.InputMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.ui.keyboard.ime.keyboardBase.core.PagerModel;
import com.galteno.ui.keyboard.talkingDetect.TalkingUtils;
import com.galteno.ui.keyboard.utils.Utils;
import com.galteno.ui.startup.SplashScreen;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The custom keyboard, hosted as the system hosts an input method: the service is made with a
 * context of its own (Robolectric's service controller would hand it the application's, so that
 * the views it inflates would not belong to it), starts input on an editor, and its input view is
 * shown in a window.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    /** An editor: its text, and the videos committed to it. */
    static class Editor extends BaseInputConnection {
        /**
         * Holds every committed content in order; the tests count these to check that one tap
         * sends exactly one video.
         */
        final List<InputContentInfo> videos = new ArrayList<>();

        Editor(Context context) {
            // Passing true makes this a full editor with its own Editable, which getEditable
            // returns, so the committed text can be read back.
            super(new View(context), true);
        }

        @Override
        public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
            // Accepts every content and returns true, so the keyboard treats each commit as a
            // success.
            videos.add(content);
            return true;
        }
    }

    /**
     * These are set by showKeyboard in each test, which must run before any helper that reads
     * input.
     */
    private Keyboard keyboard;
    private Editor editor;
    private View input;

    /** The host's part, for an editor that takes the given content types. */
    private void showKeyboard(String... contentTypes) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        keyboard = new Keyboard();
        // A fresh context whose outer context is set to the service makes the views inflated with
        // it belong to the service.
        Context base = app.getBaseContext().createConfigurationContext(app.getResources().getConfiguration());
        ReflectionHelpers.callInstanceMethod(base, "setOuterContext", ClassParameter.from(Context.class, keyboard));
        // Reflection supplies only the base context, a class name and the application; the thread,
        // token and manager arguments are null.
        ReflectionHelpers.callInstanceMethod(Service.class, keyboard, "attach", ClassParameter.from(Context.class, base),
                ClassParameter.from(android.app.ActivityThread.class, null), ClassParameter.from(String.class, "Keyboard"),
                ClassParameter.from(IBinder.class, null), ClassParameter.from(Application.class, app),
                ClassParameter.from(Object.class, null));
        keyboard.onCreate();
        EditorInfo info = new EditorInfo();
        // The package, the send action and the accepted MIME types are what the keyboard is given
        // about the editor. An empty contentTypes makes an editor that takes no video.
        info.packageName = "com.example.chat";
        info.imeOptions = EditorInfo.IME_ACTION_SEND;
        EditorInfoCompat.setContentMimeTypes(info, contentTypes);
        editor = new Editor(app);
        ((InputMethod) keyboard.onCreateInputMethodInterface()).startInput(editor, info);
        input = keyboard.onCreateInputView();
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(input,
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION));
        keyboard.onStartInputView(info, false);
        // The "Greetings" text showing marks the first page as filled.
        Screens.waitFor(() -> find(input, "Greetings") != null, 5000);
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters only, and only shown views match.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition stops at once for a view that is not a group; the search is
        // depth-first and returns the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text's clickable view (itself or the row that holds it). */
    private static void tap(View view, String text) {
        View target = find(view, text);
        assertNotNull("No " + text + " shown", target);
        // Climbs parents until one is clickable, for text that sits inside a clickable row.
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        // Idling for 500 ms lets the delayed posts that follow the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The row of a clip in a list, with its play and select buttons. */
    private static View clip(View list, String name) {
        return (View) find(list, name).getParent();
    }

    private void swipeTo(PagerModel page) {
        ((ViewPager) ((ViewGroup) input).getChildAt(0)).setCurrentItem(page.ordinal(), false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the key with the code on the search page's keyboard, as a finger does. */
    private void press(int... codes) {
        KeyboardView keys = input.findViewById(R.id.keyboard);
        for (int code : codes) {
            android.inputmethodservice.Keyboard.Key key = null;
            // When several keys share the first code, the last one wins.
            for (android.inputmethodservice.Keyboard.Key k : keys.getKeyboard().getKeys()) {
                key = k.codes[0] == code ? k : key;
            }
            // Down and up at the key's centre, 50 ms apart, make a short tap for the KeyboardView.
            long t = SystemClock.uptimeMillis();
            keys.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, key.x + key.width / 2f, key.y + key.height / 2f, 0));
            keys.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, key.x + key.width / 2f, key.y + key.height / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String text) {
        // Each character is pressed as its own code, so capitals come only from the keyboard's
        // shift handling.
        for (char c : text.toCharArray()) {
            press(c);
        }
    }

    private void assertVideoFromServer(InputContentInfo content, String description) throws Exception {
        // A content URI with a label equal to the expected text, an MP4 type and a link under the
        // server's /files/videos/ path.
        assertEquals("content", content.getContentUri().getScheme());
        assertEquals(description, content.getDescription().getLabel().toString());
        assertTrue(content.getDescription().hasMimeType("video/mp4"));
        assertTrue(content.getLinkUri().toString().startsWith(System.getProperty("galteno.server") + "/files/videos/"));
        // The file the FileProvider names (cache/videos/) holds the server's MP4.
        byte[] video = Files.readAllBytes(new File(keyboard.getCacheDir(), "videos/" + content.getContentUri().getLastPathSegment()).toPath());
        // An MP4 file carries "ftyp" in bytes 4 to 7.
        assertEquals("ftyp", new String(video, 4, 4, StandardCharsets.US_ASCII));
    }

    @Test
    public void aSignedInUserSendsClipAndRecordingVideosToTheEditor() throws Exception {
        Screens.signIn("maya", "maya-pass");
        // Waits until the app has stored blabUrlKey before the keyboard is made.
        Screens.waitFor(() -> Utils.getString("blabUrlKey") != null, 10000);
        showKeyboard("video/*");

        // My blab: the user's blavatar picture.
        swipeTo(PagerModel.blabterView);
        ImageView blab = input.findViewById(R.id.blab_Image);
        // Waits until the picture has replaced the ic_wallpaper placeholder.
        Screens.waitFor(() -> !(blab.getDrawable() == null || shadowOf(blab.getDrawable()).getCreatedFromResId() == R.drawable.ic_wallpaper), 10000);

        // Categories with their subcategories' pictures, a subcategory's clips for the user's
        // gender; a clip plays from the server, and is sent.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer the keyboard makes, so the first one belongs to
        // the clip played below.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        swipeTo(PagerModel.categoryView);
        ImageView icon = clip(input, "Hello").findViewById(R.id.subcategoryImage);
        // The subcategory's picture counts as loaded once it is a rounded bitmap.
        Screens.waitFor(() -> icon.getDrawable() instanceof RoundedBitmapDrawable, 10000);
        tap(input, "Hello");
        Screens.waitFor(() -> find(input, "Hello there") != null, 5000);
        View row = clip(input, "Hello there");
        row.findViewById(R.id.play).performClick();
        // After 100 ms the button shows the pause icon, and the player's source is the clip's URL
        // on the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp,
                shadowOf(((ImageView) row.findViewById(R.id.play)).getDrawable()).getCreatedFromResId());
        assertEquals(DataSource.toDataSource(System.getProperty("galteno.server") + "/media.example/sounds/clip102.mp3"),
                players.get(0).getDataSource());
        row.findViewById(R.id.select).performClick();
        // Up to 30 s is allowed for the download and the commit.
        Screens.waitFor(() -> editor.videos.size() == 1, 30000);
        assertVideoFromServer(editor.videos.get(0), "Hello there");
        // Back to the subcategories and into the same one again: one tap sends one video.
        input.findViewById(R.id.back).performClick();
        // The back click returns to the subcategories, so the same subcategory is tapped again.
        tap(input, "Hello");
        Screens.waitFor(() -> find(input, "Hello there") != null, 5000);
        clip(input, "Hello there").findViewById(R.id.select).performClick();
        // Waits for at least two videos, then sleeps and idles again, so a duplicate commit would
        // show up before exactly two are asserted.
        Screens.waitFor(() -> editor.videos.size() >= 2, 30000);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, editor.videos.size());
        assertVideoFromServer(editor.videos.get(1), "Hello there");

        // The search: typed words that name clips become tags; a tag lists its clips, and a clip
        // sent from there takes the typed words out of the editor as its description.
        swipeTo(PagerModel.searchView);
        type("hi ");
        // The first letter at the start of the editor is capitalised, giving "Hi ".
        assertEquals("Hi ", editor.getEditable().toString());
        tap(input, "Hi");
        // The tag's clips are listed in card_view2, so the clip is looked up only there.
        clip(input.findViewById(R.id.card_view2), "Hello there").findViewById(R.id.select).performClick();
        Screens.waitFor(() -> editor.videos.size() == 3, 30000);
        assertVideoFromServer(editor.videos.get(2), "Hi ");
        // Sending takes the typed words out of the editor, leaving it empty.
        assertEquals("", editor.getEditable().toString());

        // Twenty seconds from the microphone, talking every other 0.3 s, become the user's
        // blavatar speaking them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A one-slot array lets the anonymous source count its reads.
        int[] reads = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] samples, int offset, int size, boolean blocking) {
                // Sleeps as long as the samples last at 44100 per second, so 4410 samples take 100
                // ms and recording keeps real time.
                SystemClock.sleep(size * 1000L / 44100);
                // The level switches every three reads: reads 0 to 2 are loud at 8000, reads 3 to
                // 5 are silent, and so on.
                short level = (short) (reads[0]++ / 3 % 2 == 0 ? 8000 : 0);
                for (int i = 0; i < size; i++) {
                    // Alternating signs make a loud block a square wave; a silent block is all
                    // zeros.
                    samples[offset + i] = (short) (i % 2 == 0 ? level : -level);
                }
                return size;
            }
        });
        // Under a German locale, which writes decimals with a comma, the durations keep the dot.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            input.findViewById(R.id.mic).performClick();
            assertTrue(input.findViewById(R.id.recordingView).isShown());
            // 205 rounds of 100 ms of looper time, about 20.5 s, cover the 20-second recording;
            // the short real sleeps let the recording thread run.
            for (int i = 0; i < 205; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            assertEquals(View.GONE, input.findViewById(R.id.recordingView).getVisibility());
            // The durations file must name both images and have lines of the form "duration 1.23 "
            // with a dot, never a comma.
            String durations = new String(Files.readAllBytes(Paths.get(TalkingUtils.getFilePath())), StandardCharsets.UTF_8);
            assertTrue(durations, durations.contains("file " + Utils.getString("openImagePath"))
                    && durations.contains("file " + Utils.getString("closeImagePath")));
            assertTrue(durations, durations.matches("(?s).*\nduration \\d+\\.\\d\\d \n.*") && !durations.contains(","));
            // Up to 60 s is allowed for the spoken video to come back and be committed.
            Screens.waitFor(() -> editor.videos.size() == 4, 60000);
            // The recorded video is described with the app's name.
            assertVideoFromServer(editor.videos.get(3), keyboard.getString(R.string.app_name));
        } finally {
            Locale.setDefault(locale);
        }
        assertNotEquals(Utils.getString("openImagePath"), Utils.getString("closeImagePath"));
    }

    /** The tag words shown above the keys. */
    private List<String> tags() {
        // Each child of the tag list holds its word in its tab view.
        ViewGroup list = input.findViewById(R.id.searchTagList);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            tags.add(((TextView) list.getChildAt(i).findViewById(R.id.tab)).getText().toString());
        }
        return tags;
    }

    @Test
    public void theSearchKeysTypeDeleteShiftAndSwitchLayoutsOnAFreshInstall() throws Exception {
        // The app has not run: the keyboard copies the sound catalogue itself.
        showKeyboard("video/*");
        // "hi" becomes "Hi" because the first letter is capitalised.
        type("hi");
        assertEquals("Hi", editor.getEditable().toString());
        // Shift (code -1) makes the next letter a capital, giving "HiA".
        press(-1);
        type("a");
        assertEquals("HiA", editor.getEditable().toString());
        // Four deletes (code -5) on the three characters of "HiA" leave the editor empty; the
        // extra delete changes nothing.
        press(-5, -5, -5, -5);
        assertEquals("", editor.getEditable().toString());
        type("o");
        press(689);
        type("1?");
        press(688);
        type("k");
        press(690);
        // "O1?k" shows that "o" was capitalised again at the start, that "1" and "?" typed after
        // code 689 and "k" typed after code 688 all reached the editor, and that code 690 adds no
        // text.
        assertEquals("O1?k", editor.getEditable().toString());
    }

    @Test
    public void tagsAreTypedWordsWithClipsAndAnEditorWithoutVideosGetsNone() throws Exception {
        Screens.signIn("maya", "maya-pass");
        showKeyboard();
        // Only "love" becomes a tag: "cats" names no clips, and the comma ends the word.
        type("cats love,");
        assertEquals(Arrays.asList("love"), tags());
        // Two deletes remove the comma and the "e", and "lov" is no tag; typing "e " brings "love"
        // back.
        press(-5, -5);
        assertEquals(Arrays.asList(), tags());
        type("e ");
        tap(input, "love");
        // With no content types, the select button only shows a toast, and the typed words stay in
        // the editor.
        clip(input.findViewById(R.id.card_view2), "Love you").findViewById(R.id.select).performClick();
        assertEquals("Sorry this app does not support sharing of videos", ShadowToast.getTextOfLatestToast());
        assertEquals("Cats love ", editor.getEditable().toString());

        // The app icon, a back arrow over the clips, returns to the keys, then opens the app.
        input.findViewById(R.id.appIcon).performClick();
        // The first click on the app icon only returns to the keys and starts nothing.
        assertTrue(input.findViewById(R.id.keyboard).isShown());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        input.findViewById(R.id.appIcon).performClick();
        Intent app = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), app.getComponent().getClassName());
        // The splash screen is started from the service's context with FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((app.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(editor.videos.isEmpty());
    }
}
