/*
 * Exercises the camera screen and the broadcast composer end to end against the app's API,
 * finishing each post with a run of BlabUploadService under Robolectric. cameraScreen sets
 * permissions and a front camera before signing in, and takePhoto fakes a shutter press. upload
 * takes the service's start intent out of the started-service queue through nextUpload, runs it
 * and waits for the composer to finish. newestInFeed then reads back the top feed entry to check
 * what was posted. The failing-upload test feeds the notification's cancel action back into the
 * same service instance as a second start.
 */
package com.galteno.ui.createbroadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blab.galteno.R;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.galteno.Screens;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.core.BlabApplication;
import com.galteno.services.BlabUploadService;
import com.galteno.ui.sharepost.SharePostActivity;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/**
 * Capturing a photo or picking a video on the camera screen, and posting it from the composer
 * through BlabUploadService: as a new broadcast, or added to one of the user's broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastPostTest {

    /** Signs lena in on a phone with a front camera and opens the camera screen; denied aside, all is granted. */
    private static RecordingActivity cameraScreen(String... denied) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted first and the denied ones revoked after, so a name that appears
        // in both lists ends up denied.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        shadowOf(app).denyPermissions(denied);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera 0 as front-facing with Robolectric's camera shadow before any screen
        // reads the camera list.
        ShadowCamera.addCameraInfo(0, front);
        RecordingScreenActivity screen = Screens.signIn("lena", "lena-pass");
        screen.findViewById(R.id.menu_camera).performClick();
        return Screens.open(screen, RecordingActivity.class, 1000);
    }

    /** A short press on the shutter: the camera takes a photo. */
    public static void takePhoto(RecordingActivity camera) {
        View shutter = camera.findViewById(R.id.shutter);
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, with the up 50 ms later, making a short press; the same
        // position keeps the touch on the shutter.
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The next start of BlabUploadService (the chat service's starts are passed over). */
    public static Intent nextUpload() {
        Application app = RuntimeEnvironment.getApplication();
        Intent upload;
        // Takes each started service off Robolectric's queue in turn, dropping starts of any other
        // service until the upload service's intent turns up.
        while (!BlabUploadService.class.getName().equals((upload = shadowOf(app).getNextStartedService()).getComponent().getClassName())) {
            // the chat service
        }
        return upload;
    }

    /** Runs the upload the composer starts, until the composer closes. */
    public static ServiceController<BlabUploadService> upload(CreateBroadcast composer) throws Exception {
        // The service is created and given a start command with flags 0 and start id 1; the test
        // then waits up to a minute for the composer to finish.
        ServiceController<BlabUploadService> service = Robolectric.buildService(BlabUploadService.class, nextUpload()).create().startCommand(0, 1);
        Screens.waitFor(composer::isFinishing, 60000);
        return service;
    }

    public static ResponseFeedsList.ResultBean.ListBean newestInFeed() {
        RequestPaginationModel page = new RequestPaginationModel();
        page.setPageNum(1);
        // Page 1 with offset 10 asks for one page of ten entries, and only the first of them is
        // returned.
        page.setOffset(10);
        return ((BlabApplication) RuntimeEnvironment.getApplication()).apiService.getFeedsList(page)
                .toBlocking().single().getResult().getList().get(0);
    }

    @Test
    public void aPhotoTakenWithTheCameraIsPostedAsANewBroadcast() throws Exception {
        // Without the microphone, which videos need, the screen asks for it; photos go on.
        RecordingActivity camera = cameraScreen("android.permission.RECORD_AUDIO");
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(camera).getLastRequestedPermission().requestedPermissions[0]);
        takePhoto(camera);
        CreateBroadcast composer = Screens.open(camera, CreateBroadcast.class, 10000);
        BroadcastDraft draft = composer.getIntent().getParcelableExtra("MEDIA_INFOR");
        // The draft's count field carries the media type, and its description carries the path of
        // the saved photo.
        assertEquals(GalleryActivity.TYPE_IMAGE, draft.getCount());
        assertTrue(new File(draft.getDescription()).isFile());
        // Its Share, once the file is at hand, opens the share screen with the photo itself.
        Screens.waitFor(() -> ReflectionHelpers.getField(composer, "shareFile") != null, 5000);
        composer.findViewById(R.id.share).performClick();
        assertEquals(draft.getDescription(), Screens.nextTo(composer, SharePostActivity.class, 1000).getStringExtra("extra_share_post_file"));

        ((EditText) composer.findViewById(R.id.edtBroadcastname)).setText("Window light #cats");
        composer.findViewById(R.id.createMyBroadcast).performClick();
        ServiceController<BlabUploadService> service = upload(composer);
        // Done, the service ends and takes its notification away.
        Screens.waitFor(() -> shadowOf(service.get()).isStoppedBySelf(), 10000);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        ResponseFeedsList.ResultBean.ListBean post = newestInFeed();
        assertEquals("Window light #cats", post.getBroadcastName());
        assertEquals(3, post.getUserId());
        // Content type 1 for this photo, against 2 for the videos in the other tests.
        assertEquals(1, post.getContentType());
        assertTrue(post.getBroadcastImage().contains("/files/photos/"));
    }

    @Test
    public void anUploadKeepsItsNotificationUntilItsButtonEndsIt() throws Exception {
        RecordingActivity camera = cameraScreen();
        takePhoto(camera);
        CreateBroadcast composer = Screens.open(camera, CreateBroadcast.class, 10000);
        // The photo is gone from the gallery before it is posted: the upload fails.
        assertTrue(new File(((BroadcastDraft) composer.getIntent().getParcelableExtra("MEDIA_INFOR")).getDescription()).delete());
        ((EditText) composer.findViewById(R.id.edtBroadcastname)).setText("Lost");
        composer.findViewById(R.id.createMyBroadcast).performClick();
        ServiceController<BlabUploadService> service = upload(composer);
        // The static isUploading flag is already false once the failed upload returns, yet the
        // notification below is still up.
        assertFalse(BlabUploadService.isUploading);

        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(camera.getString(R.string.string_please_wait_uploading), shadowOf(shown).getContentTitle().toString());
        assertFalse(shadowOf(service.get()).isForegroundStopped());
        assertEquals(camera.getString(R.string.cancel), shown.actions[0].title.toString());
        // Firing the notification's first action, Cancel, queues a new start of the service, which
        // is delivered to the same instance as start id 2.
        shown.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        service.withIntent(nextUpload()).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // After the cancel start the service leaves the foreground, stops itself and leaves no
        // notification posted.
        assertEquals(0, shadowOf((NotificationManager) camera.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void aPickedVideoIsScaledByFfmpegAndAddedToAnExistingBroadcast() throws Exception {
        // A short clip in the phone's gallery.
        File clip = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        // ffmpeg's lavfi testsrc makes a one-second 640×480 clip at 10 frames a second in external
        // storage; the test needs an ffmpeg binary at this path and fails unless it exits with 0
        // within 60 seconds.
        Process make = new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=640x480:rate=10", "-pix_fmt", "yuv420p", clip.getAbsolutePath()).start();
        assertTrue(make.waitFor(60, TimeUnit.SECONDS) && make.exitValue() == 0);

        RecordingActivity camera = cameraScreen();
        camera.findViewById(R.id.last_photo_video_preview).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Position 1 of the choice dialog, its second entry, starts a chooser for a result, which
        // then receives the clip's file URI as the picked item.
        choice.getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult picker = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        ActivityController<CreateBroadcast> opened = Robolectric.buildActivity(CreateBroadcast.class,
                Screens.nextTo(camera, CreateBroadcast.class, 5000)).setup();
        CreateBroadcast composer = opened.get();
        assertEquals(GalleryActivity.TYPE_VIDEO, ((BroadcastDraft) composer.getIntent().getParcelableExtra("MEDIA_INFOR")).getCount());
        // Back on the screen, its preview has one player.
        opened.pause().resume();
        ViewGroup preview = composer.findViewById(R.id.mHolder);
        int players = 0;
        for (int i = 0; i < preview.getChildCount(); i++) {
            // Counts only EMVideoView children and ignores any other views in the holder.
            players += preview.getChildAt(i) instanceof EMVideoView ? 1 : 0;
        }
        assertEquals(1, players);

        // Lena's broadcasts: her cat picture is the one.
        composer.findViewById(R.id.btnAddBroadcast).performClick();
        RecyclerView mine = composer.findViewById(R.id.recyclerViewBroadcasts);
        // Lena's broadcasts load asynchronously, so the list is polled for up to 20 seconds before
        // the first row is picked.
        Screens.waitFor(() -> mine.getChildCount() > 0, 20000);
        mine.getChildAt(0).performClick();
        // Picking an existing broadcast fills the name field with that broadcast's title.
        assertEquals("Meet my cat", ((EditText) composer.findViewById(R.id.edtBroadcastname)).getText().toString());
        composer.findViewById(R.id.createMyBroadcast).performClick();
        ServiceController<BlabUploadService> service = upload(composer);
        Screens.waitFor(() -> shadowOf(service.get()).isStoppedBySelf(), 10000);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        ResponseFeedsList.ResultBean.ListBean post = newestInFeed();
        assertEquals(3, post.getBroadcastId());
        assertEquals(2, post.getContentType());
        // ffmpeg scaled it to the screen's width before the upload.
        Process probe = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width", "-of", "csv=p=0", System.getProperty("galteno.server") + "/" + post.getVideoClipUrl()).start();
        assertTrue(probe.waitFor(60, TimeUnit.SECONDS));
        // The expected width is the screen width rounded down to an even number: 1081 px gives
        // 1081 / 2 * 2 = 1080, and 1080 stays 1080.
        assertEquals(String.valueOf(camera.getResources().getDisplayMetrics().widthPixels / 2 * 2),
                new String(probe.getInputStream().readAllBytes()).trim());
    }
}
