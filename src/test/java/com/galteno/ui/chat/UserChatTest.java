/*
 * Opens UserChatActivity for the signed-in user as the chat list would, with a second Smack
 * account on the other end whose incoming message bodies land in a queue. Tests drive the screen
 * by taps, read what the other side receives through omarGets, and send to the screen through
 * omarSends. Gallery serves one picture through a content provider. LegacyStorageRequest lets
 * DownloadManager requests target a created public folder, so the test can write the downloaded
 * file where the request points. Photos go out as [PHOTO]: followed by an uploaded URL, and avatar
 * videos as [BLABVIDEO]: followed by a URL.
 */
package com.galteno.ui.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.chat.ChatUsers;
import com.galteno.chat.realmdb.models.SingleChatHistory;
import com.galteno.chat.service.ChatMediaDownloadService;
import com.galteno.core.BlabApplication;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;

import io.realm.Realm;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 28: Maya chats with Omar (a plain Smack user) in UserChatActivity, opened as the chat list
 * opens it: text, photos (Chat/UploadChatFile), received media fetched by ChatMediaDownloadService,
 * and the avatar's videos of a recording or of a stock clip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UserChatTest.LegacyStorageRequest.class)
public class UserChatTest {

    /** The device's gallery: one picture, with the file path its media store keeps. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is queried; every query returns this path.
         */
        static File picture;

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI and arguments and returns one row whose _data column holds the
            // picture's absolute path.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override public String getType(Uri uri) {
            // Every URI is reported as a PNG image.
            return "image/png";
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // The gallery accepts no writes: insert returns null, and delete and update report no
            // rows.
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Downloads into a public folder of any name, as the device lets an app targeting SDK 26. */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        /**
         * The real request, returned so callers can keep chaining setters.
         */
        @RealObject DownloadManager.Request request;

        @Implementation
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            File dir = Environment.getExternalStoragePublicDirectory(dirType);
            // Creates the public folder of the given type, so the destination exists when the test
            // later copies the downloaded file into it.
            dir.mkdirs();
            setDestinationFromBase(dir, subPath);
            return request;
        }
    }

    private final BlabApplication app = BlabApplication.getInstance();
    /**
     * Filled on Smack's listener thread and drained by omarGets on the test thread; the blocking
     * queue hands messages across threads.
     */
    private final LinkedBlockingQueue<Message> toOmar = new LinkedBlockingQueue<>();
    private XMPPTCPConnection omar;
    private Chat omarsChat;
    private UserChatActivity chat;

    @Before
    public void openTheChatWithOmar() throws Exception {
        // Mounted storage and granted permissions let the camera, gallery, recorder and downloads
        // run without prompts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        omar = ChatUsers.other("2", "omar-pass");
        // Every chat opened with the other account gets a listener, and messages without a body
        // are dropped so only real texts reach the queue.
        ChatManager.getInstanceFor(omar).addChatListener((c, local) -> c.addMessageListener((in, m) -> {
            if (m.getBody() != null) {
                toOmar.add(m);
            }
        }));
        // The address whose outgoing subjects carry user id 1, the signed-in side.
        omarsChat = ChatManager.getInstanceFor(omar).createChat(JidCreate.entityBareFrom("1@chat.example"));
        ChatUsers.signIn("maya", "maya-pass");
        // The same three extras the chat list sends: name, id 2 and an empty image.
        Bundle extras = new Bundle();
        extras.putString(ExtraKeys.otherUserNameKey, "Omar Haddad");
        extras.putInt(ExtraKeys.otherUserIdKey, 2);
        extras.putString(ExtraKeys.otherUserImageKey, "");
        // Cleared so the first test's check sees only toasts raised while the chat opens.
        ShadowToast.reset();
        chat = Robolectric.buildActivity(UserChatActivity.class, UserChatActivity.createIntent(app, extras)).setup().get();
        // The chat is open once the other user's messages are listened for.
        Screens.waitFor(() -> ReflectionHelpers.getField(chat, "chat") != null, 20000);
        // What the chat server kept for Omar while he was away (other tests' chats) is not this test's.
        toOmar.clear();
    }

    @After
    public void closeChats() {
        ChatUsers.close(omar);
    }

    private Message omarGets() throws InterruptedException {
        // Polls for up to 30 s in 20 ms steps, idling the main looper each pass so the app's
        // posted sends run, and returns null on timeout.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Message m = toOmar.poll(20, TimeUnit.MILLISECONDS);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    private void omarSends(String body) throws Exception {
        Message m = new Message();
        // Name, id 2 and an empty picture, in the subject format the app reads.
        m.setSubject("Omar Haddad" + ExtraKeys.separator + "2" + ExtraKeys.separator + "");
        m.setBody(body);
        omarsChat.sendMessage(m);
    }

    private void type(String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
    }

    @Test
    public void textAndPhotosGoBothWaysAndReceivedPhotosAreFetched() throws Exception {
        // FFmpeg loads on opening without a complaint.
        assertNull(ShadowToast.getTextOfLatestToast());
        type("Hello Omar");
        ChatUsers.tap(chat.findViewById(R.id.btnSend));
        Message text = omarGets();
        assertEquals("Hello Omar", text.getBody());
        // The subject tells the other side who writes: name, user id and picture.
        assertEquals("1", text.getSubject().split(ExtraKeys.separator)[1]);
        // The input box empties after a send.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_input)).getText().toString());
        // Maya's message, the chat's first row, shows as sent (1: item_chat_sender).
        RecyclerView messages = chat.findViewById(R.id.rcv);
        Screens.waitFor(() -> messages.findViewHolderForAdapterPosition(0) != null, 20000);
        assertEquals(1, messages.findViewHolderForAdapterPosition(0).getItemViewType());

        omarSends("Hi Maya");
        // Shown, then kept.
        Screens.waitFor(() -> messages.getAdapter().getItemCount() == 2
                && Realm.getDefaultInstance().where(SingleChatHistory.class).findAll().size() == 2, 20000);

        // A photo from the gallery is uploaded and goes out as its URL.
        Gallery.picture = new File(app.getCacheDir(), "beach.png");
        // Written to the gallery file and later compared byte for byte with what the upload URL
        // serves.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(Gallery.picture.toPath(), picture);
        Robolectric.buildContentProvider(Gallery.class).create("gallery");
        ChatUsers.tap(chat.findViewById(R.id.imgAttach));
        ChatUsers.tap(chat.findViewById(R.id.imgGallery));
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // Returns the chooser's result as if the gallery had picked the picture.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        String sent = omarGets().getBody();
        assertTrue(sent, sent.startsWith("[PHOTO]:http://"));
        String url = sent.substring("[PHOTO]:".length());
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
        ChatUsers.laidOut(messages);
        // Row 2 is the photo, after the sent text and the reply, and tapping it opens the image
        // viewer with its URL.
        ChatUsers.tap(messages.findViewHolderForAdapterPosition(2).itemView);
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(url, view.getStringExtra(ExtraKeys.imagePathKey));

        // Omar's photo comes in; the download service fetches it and the chat keeps its file.
        shadowOf(app).clearStartedServices();
        omarSends("[PHOTO]:" + url);
        Screens.waitFor(() -> messages.getAdapter().getItemCount() == 4, 20000);
        ChatUsers.laidOut(messages);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(ChatMediaDownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(ChatMediaDownloadService.class, download).create().startCommand(0, 1);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The download id is not returned to the test, so ids are scanned from 0 up to the one
        // recorded request.
        long id = 0;
        while (shadowOf(downloads).getRequest(id) == null) {
            id++;
        }
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        assertEquals(url, request.getUri().toString());
        // The device's download manager does its part.
        File file = new File(request.getDestination().getPath());
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath());
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Marks the request successful and broadcasts completion with its id, as the system would,
        // so the app can store the file path.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Row ID 4 is expected to be the incoming photo, the fourth message, now holding its local
        // file path.
        Screens.waitFor(() -> file.getAbsolutePath().equals(Realm.getDefaultInstance().where(SingleChatHistory.class)
                .equalTo("ID", 4).findFirst().getLocalUrl()), 20000);
    }

    @Test
    public void theAvatarSpeaksARecordingOrAClipAndReceivedMediaOpensInThePlayers() throws Exception {
        // A stock clip that matches the typed word, as the avatar's video with the word as caption.
        new SoundsDatabaseHelper(app).initialize(app);
        type("hello");
        ChatUsers.tap(chat.findViewById(R.id.imgQuickBlab));
        ListView clips = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("Hello there", ((android.widget.TextView) clips.getAdapter().getView(0, null, clips).findViewById(R.id.tvSounds)).getText().toString());
        // Picking the first clip sends its video URL with the typed word after a semicolon.
        ChatUsers.tap(clips.getAdapter().getView(0, null, clips).findViewById(R.id.tvSounds));
        String clip = omarGets().getBody();
        assertTrue(clip, clip.matches("\\[BLABVIDEO\\]:http://.*\\.mp4;hello"));

        // A recording from the chat recorder, as the avatar's video.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // Paces reads like a live source: 4410 shorts wait 4410 * 1000 / 44100 = 100
                    // ms.
                    Thread.sleep(size * 1000L / 44100);
                } catch (InterruptedException e) {
                    // An interrupted read returns no data.
                    return 0;
                }
                for (int i = 0; i < size; i++) {
                    // A square wave of 20 samples at 6000, then 20 at -6000, repeating.
                    data[offset + i] = (short) (i % 40 < 20 ? 6000 : -6000);
                }
                return size;
            }
        });
        // The audio button starts the recorder for a result, which the test builds itself.
        ChatUsers.tap(chat.findViewById(R.id.imgAudioBtn));
        ShadowActivity.IntentForResult record = shadowOf(chat).getNextStartedActivityForResult();
        ChatAudioRecorderActivity recorder = Robolectric.buildActivity(ChatAudioRecorderActivity.class, record.intent).setup().get();
        ChatUsers.tap(recorder.findViewById(R.id.record_button));
        Screens.waitFor(() -> ChatAudioRecorderActivity.recordingStarted, 20000);
        // Lets about 700 ms of samples be recorded before stopping.
        Thread.sleep(700);
        ChatUsers.tap(recorder.findViewById(R.id.record_button));
        // The recording is done once the private recordFile field is set.
        Screens.waitFor(() -> ReflectionHelpers.getField(recorder, "recordFile") != null, 20000);
        ChatUsers.tap(recorder.findViewById(R.id.imgBtnDone));
        assertTrue(recorder.isFinishing());
        // Passes the recorder's result back to the chat, which sends the avatar video without a
        // caption.
        shadowOf(chat).receiveResult(record.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        String spoken = omarGets().getBody();
        assertTrue(spoken, spoken.matches("\\[BLABVIDEO\\]:http://.*\\.mp4"));

        // Omar's voice note and video open in the players. The app takes each incoming message on a
        // thread of its own, in no set order: the second goes once the first is shown.
        RecyclerView messages = chat.findViewById(R.id.rcv);
        omarSends("[AUDIO]:http://127.0.0.1/files/chat/note.mp3");
        Screens.waitFor(() -> messages.getAdapter().getItemCount() == 3, 20000);
        omarSends("[VIDEO]:http://127.0.0.1/files/chat/clip.mp4");
        Screens.waitFor(() -> messages.getAdapter().getItemCount() == 4, 20000);
        ChatUsers.laidOut(messages);
        // Row 2 is the voice note, and its play button opens the audio player for a result, while
        // tapping the video row starts the video player directly.
        ChatUsers.tap(messages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgPlayAudio));
        Intent audio = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(PlayAudioActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("http://127.0.0.1/files/chat/note.mp3", audio.getStringExtra(ExtraKeys.audioPathKey));
        // Building each player runs its startup with the URL it was given.
        Robolectric.buildActivity(PlayAudioActivity.class, audio).setup();
        ChatUsers.tap(messages.findViewHolderForAdapterPosition(3).itemView);
        Intent video = shadowOf(chat).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1/files/chat/clip.mp4", video.getStringExtra(ExtraKeys.videoUrlKey));
        Robolectric.buildActivity(PlayVideoActivity.class, video).setup();
    }

    @Test
    public void nothingGoesOutForAnEmptyMessageOrAWordNoClipMatches() throws Exception {
        // Input of only spaces counts as nothing to send.
        type("  ");
        ChatUsers.tap(chat.findViewById(R.id.btnSend));
        assertEquals("Nothing to send!", ShadowToast.getTextOfLatestToast());
        // With clips loaded, a word that matches none gets its own toast.
        new SoundsDatabaseHelper(app).initialize(app);
        type("zebra");
        ChatUsers.tap(chat.findViewById(R.id.imgQuickBlab));
        assertEquals("No sound matches the text.", ShadowToast.getTextOfLatestToast());
        // Waits a second to confirm neither case sent anything to the other account.
        assertNull(toOmar.poll(1, TimeUnit.SECONDS));
    }
}
