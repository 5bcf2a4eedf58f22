/*
 * Runs the camera screen, which takes photos, records short videos or, in frame mode, takes two
 * face shots for a profile, and then passes the result on. onCreate reads the launch intent, where
 * readIntent picks comment, broadcast or frame mode. requestPermissions then leads to initCamera,
 * and onResume's setupCamera opens the camera through Preview. Preview reports back through the
 * listener callbacks onPhotoSaved, onVideoSaved, onOverlaySaved and onFaceCaptured. The shutter
 * works through a click listener or, outside frame mode, through onTouch, where a long hold
 * records video. The static isIdle flag tells photo mode (true) from an active recording (false),
 * and a Handler tick counts the recording seconds.
 */
package com.galteno.ui.createbroadcast;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.facedetection.GraphicOverlay;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.CameraPreferences;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.CameraUtils;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.PhotoProcessorTask;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.Preview;
import com.galteno.ui.dashboard.DashboardActivity;
import com.galteno.ui.userprofile.FirstFragment;
import com.galteno.ui.userprofile.ProfileFragment;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.utils.FileUtils;

import org.greenrobot.eventbus.Subscribe;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecordingActivity extends BaseActivity implements SensorEventListener, MediaScannerConnection.OnScanCompletedListener, View.OnTouchListener, Preview.PreviewListener, PhotoProcessorTask.ProcessingListener {
    /**
     * Extra whose value is the launching screen's class name; readIntent compares it without
     * regard to case to pick the mode.
     */
    public static String INTENT_TYPE_KEY = "INTENT_TYPE";
    public static String INTENT_COMMENT_KEY = "INTENT_COMMENT";
    /**
     * Set in this class only by readIntent: the comment text for comment recordings, or null for a
     * broadcast.
     */
    public static String comment;
    /**
     * These fields are static, so every instance of the activity shares them and they keep their
     * values when one instance is destroyed and another is created.
     */
    private static boolean cameraAvailable;
    private static int recordSeconds;
    private static int sensorOrientation;
    private static SensorManager sensorManager;
    private static Handler handler;
    private static Uri lastMediaUri;
    private static boolean isPreviewActive;
    /**
     * true in photo mode or when nothing is recording, false while a video records.
     * startRecordingIfPermitted and onTouch flip it, and it goes back to true when a recording is
     * stopped by a hold release or by the timer.
     */
    private static boolean isIdle;
    /**
     * Set while the audio dialog from startRecordingIfPermitted is showing. onPause checks it so
     * that the pause caused by the dialog does not release the camera, and any permission result
     * clears it.
     */
    private static boolean awaitingAudioPermission;
    private static int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    @BindView(R.id.viewHolder)
    RelativeLayout mViewHolder;
    @BindView(R.id.mPreview)
    Preview mPreview;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.toggle_camera)
    ImageView mToggleCameraBtn;
    @BindView(R.id.shutter)
    ImageView mShutterBtn;
    @BindView(R.id.video_rec_curr_timer)
    TextView mRecCurrTimer;
    @BindView(R.id.last_photo_video_preview)
    ImageView mLastPhotoVideoPreview;
    @BindView(R.id.toggle_flash)
    ImageView toggle_flash;
    @BindView(R.id.imgViewClose)
    ImageView imgViewClose;
    @BindView(R.id.imgCenter)
    ImageView imgCenter;
    @BindView(R.id.faceOverlay)
    GraphicOverlay graphicOverlay;
    @BindView(R.id.textOpenMouth)
    TextView textOpenMouth;
    @BindView(R.id.img_blavatar)
    ImageView imgUseBlavatar;
    @BindView(R.id.circularProgressBar)
    CircularProgressBar mCircularProgressBar;

    // Camera and state-related variables
    AppPreferences sessionData;
    /**
     * Broadcast id from the launch intent, 0 when it is missing; passed on to
     * RecordingScreenActivity.
     */
    public long recordingId;
    private boolean hasCaptured = false;
    /**
     * Files saved in frame mode, in capture order; the second entry ends the activity (see
     * onOverlaySaved).
     */
    private ArrayList<String> capturedPaths = new ArrayList<>();
    // Camera control - touch events.
    private long touchDownTime;
    /**
     * true from the moment a press held for at least 600 ms starts recording until the finger
     * lifts or the 60 s hold limit fires.
     */
    private boolean isHoldRecording = false;
    private Timer holdTimer;
    /**
     * Milliseconds counted by the hold timer, 1000 per tick; reset to 0 on ACTION_UP after a hold.
     */
    private long holdElapsedMs = 0;
    /**
     * When true, a saved video's URI is returned to the caller with setResult, and onResume
     * switches to video as soon as the screen is idle.
     */
    private boolean isPickMode;
    private boolean finishAfterCapture;
    /**
     * Frame mode, set only for a launch from ProfileFragment. It brings the centre guide and the
     * mouth prompt, and it turns off touch-to-record and the audio request.
     */
    private boolean showFrame;
    public boolean isCommentRecording = false;

    /**
     * Camera and storage are both required here. Audio, which videos need, is asked for with them
     * outside frame mode (see requestPermissions), but not required.
     */
    private boolean hasPermissions() {
        return CameraUtils.hasCameraPermission(getApplicationContext())
                && CameraUtils.hasStoragePermission(getApplicationContext());
    }
    /**
     * Only the missing permissions are requested. The answer arrives in onRequestPermissionsResult
     * under request code 1; audio asked for alone uses code 3, whose answer changes nothing here.
     */
    private void requestPermissions() {
        // Audio is wanted only outside frame mode, and only when it has not been granted yet.
        boolean askAudio = !showFrame && !CameraUtils.hasAudioPermission(getApplicationContext());
        // With camera and storage already granted, the camera starts at once and audio is asked
        // for afterwards under code 3, so the preview is set up before that dialog appears.
        if (hasPermissions()) {
            initCamera();
            if (askAudio) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 3);
            }
        } else {
            List<String> permissions = new ArrayList<>();
            if (askAudio) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (!CameraUtils.hasCameraPermission(getApplicationContext())) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (!CameraUtils.hasStoragePermission(getApplicationContext())) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Both storage permissions go into the request together, because one check covers
                // them.
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 1);
        }
    }
    /**
     * Connects Preview to the surface view and this listener and shapes the UI for frame or normal
     * mode. It also creates the sensorManager and handler that setupCamera and resetTimer use, so
     * it must run before them.
     */
    private void initCamera() {
        mPreview.setup(this, mSurfaceView);
        mPreview.setPreviewListener(this);
        mPreview.setShowFrame(showFrame);
        if (showFrame) {
            imgCenter.setVisibility(View.VISIBLE);
            mLastPhotoVideoPreview.setVisibility(View.GONE);
            textOpenMouth.setText(getString(R.string.string_open_mouth));
        }
        else {
            imgCenter.setVisibility(View.GONE);
            // Outside frame mode the thumbnail slot shows the newest gallery photo.
            refreshLastThumbnail(true);
            imgUseBlavatar.setVisibility(View.GONE);
            textOpenMouth.setVisibility(View.GONE);
        }
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The camera always starts in photo mode.
        isIdle = true;
        handler = new Handler();
    }
    @OnClick
    public void imgViewClose() {
        finish();
    }
    private void startVideoPicker() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 235 is handled in onActivityResult as the video pick.
        startActivityForResult(Intent.createChooser(intent, "Select Video"), 235);

    }

    @OnClick
    public void toggleCamera() {
        if (!checkCameraAvailable()) {
            return;
        }
        // If there is no camera of the other facing, the same facing is kept and reopened, which
        // still restarts the camera.
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            if (findFrontCameraId() != -1) {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            } else {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
            }

        } else {
            if (findBackCameraId() != -1) {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
            } else {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            }
        }
        // The current camera is released before the new one opens; only a successful open pauses
        // the preview and clears the timer.
        mPreview.release();
        boolean failure = !mPreview.openCamera(cameraFacing);
        if (failure) {
            CameraUtils.showToast(getApplicationContext(), R.string.camera_switch_error);
        } else {
            pausePreview();
            resetTimer();
        }
    }
    private void updatePreview() {
        if (isPreviewActive) {
            resumePreview();
        } else {
            pausePreview();
        }
    }
    private void pausePreview() {
        mPreview.pausePreview();
    }
    private void resumePreview() {
        mPreview.resumePreview();
    }
    @OnClick
    public void showLastMediaPreview() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose from");
        // Item 0 opens the image chooser (code 234), item 1 the video chooser (code 235).
        builder.setItems(new CharSequence[]{"Select Picture", "Select Video"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    pickImage();
                } else if (which == 1) {
                    startVideoPicker();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    private void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 234);
    }
    /**
     * Every shutter path (click, touch release, hold start, the hold limit and the 20-tick timer)
     * passes through here, so with no camera available each of them only shows a toast.
     */
    private void onShutterPressed() {
        if (!checkCameraAvailable()) {
            return;
        }

        if (isIdle) {
            toggleRecording();
        } else {
            toggleRecording();
        }
    }
    /**
     * With isIdle true a photo is taken. Otherwise the recording is toggled, and what
     * mPreview.toggleRecording returns picks the branch: true shows the progress ring and starts
     * the 20-tick timer, false hides the ring and calls resetTimer, which also stops the repeating
     * tick.
     */
    private void toggleRecording() {
        if (mPreview != null) {
            if (isIdle)
                mPreview.takePicture();
            else {
                getResources();
                if (mPreview.toggleRecording()) {
                    mToggleCameraBtn.setVisibility(View.INVISIBLE);
                    // Timer type 2 stops the recording after 20 seconds.
                    startTimer(2);
                    mCircularProgressBar.setVisibility(View.VISIBLE);
                } else {
                    mToggleCameraBtn.setVisibility(View.VISIBLE);
                    mCircularProgressBar.setVisibility(View.GONE);
                    resetTimer();
                }
            }
        }
    }
    /**
     * Needs audio. Without it, this asks under code 2 and returns false, and
     * onRequestPermissionsResult calls it again once audio is granted. With audio it flips isIdle,
     * so two successful calls bring the screen back to its starting mode.
     */
    private boolean startRecordingIfPermitted() {
        boolean recordingStarted = false;
        if (!checkCameraAvailable()) {
            return false;
        }

        if (!CameraUtils.hasAudioPermission(getApplicationContext())) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            awaitingAudioPermission = true;
        } else {
            if (isPickMode) {
                mPreview.prepareForVideo();
            }

            pausePreview();
            resetTimer();

            isIdle = !isIdle;
            mToggleCameraBtn.setVisibility(View.VISIBLE);
            recordingStarted = true;
        }

        return recordingStarted;
    }
    /**
     * Maps isIdle to the shutter setup. Photo mode gets a click listener and the photo thumbnail;
     * video mode removes the click listener and shows the video thumbnail, but only if Preview
     * manages to switch.
     */
    private void updateShutterMode() {
        if (isIdle) {
            enableShutter();
        } else {
            enableSnapMode();
        }
    }
    private void enableShutter() {
        mShutterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShutterPressed();
            }
        });
        mPreview.switchToPhotoMode();
        refreshLastThumbnail(true);
    }
    private void enableSnapMode() {
        if (mPreview.switchToVideoMode()) {
            disableShutter();
        } else {
            // In pick mode a failed switch shows no toast.
            if (!isPickMode) {
                CameraUtils.showToast(getApplicationContext(), R.string.video_mode_error);
            }
        }
    }
    private void disableShutter() {
        getResources();
        mToggleCameraBtn.setVisibility(View.VISIBLE);
        mShutterBtn.setOnClickListener(null);

        updatePreview();
        refreshLastThumbnail(false);
    }
    /**
     * cameraAvailable is set only by onCameraAvailabilityChanged. Until Preview reports it, the
     * static value is false unless an earlier instance set it, and then every shutter or switch
     * action only shows a toast.
     */
    private boolean checkCameraAvailable() {
        if (!cameraAvailable) {
            CameraUtils.showToast(getApplicationContext(), R.string.camera_unavailable);
        }
        return cameraAvailable;
    }
    /**
     * Rotates around the bitmap's centre and returns a new bitmap sized to the rotated bounds; for
     * example, 90 on a 100x60 thumbnail gives 60x100. An angle of 0 returns the same object.
     */
    private Bitmap rotateBitmap(Bitmap bmp, int angle) {
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(angle, bmp.getWidth() / 2, bmp.getHeight() / 2);

            return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        }
        return bmp;
    } // End of rotateBitmap(Bitmap, int).

    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    } // End of hideSystemUi().
    /**
     * Sets the timer text to zero and hides it, and scales the shutter back from startTimer's 1.5.
     * It also zeroes the second count and removes every callback on handler, which ends runTimer's
     * self-reposting tick.
     */
    private void resetTimer() {
        mRecCurrTimer.setText(CameraUtils.formatTime(0));
        mRecCurrTimer.setVisibility(View.GONE);
        mShutterBtn.animate().scaleX(1.0f).scaleY(1.0f).setStartDelay(300).start();
        recordSeconds = 0;
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Chooses the front camera whenever one exists, so a back camera picked with toggleCamera is
     * replaced by the front one on each resume. It also hides the switch button on single-camera
     * devices. A successful open registers the accelerometer, which gives onSensorChanged its
     * data.
     */
    private void setupCamera() {
        if (findFrontCameraId() != -1) {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }

        if (Camera.getNumberOfCameras() == 1) {
            mToggleCameraBtn.setVisibility(View.INVISIBLE);
        }
        boolean success = mPreview.openCamera(cameraFacing);

        if (success) {
            hideSystemUi();

            if (sensorManager != null) {
                Sensor accelerometer = sensorManager
                        .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                sensorManager.registerListener(this, accelerometer,
                        SensorManager.SENSOR_DELAY_GAME);
            }

            // Set up UI based on current mode.
            if (!isIdle) {
                disableShutter();
            }
        } else {
            CameraUtils.showToast(getApplicationContext(), R.string.camera_switch_error);
        }
    }
    /**
     * In pick mode, the saved video's URI goes back to the caller with read access granted, and
     * the screen closes.
     */
    @Override
    public void onVideoSaved(Uri uri) {
        refreshLastThumbnail(isIdle);

        if (isPickMode) {
            Intent intent = new Intent();
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    /**
     * Tells the media scanner about the file twice: once by broadcast, and once by scanFile, whose
     * completion calls onScanCompleted to refresh the thumbnail. The photo is also opened in
     * CreateBroadcast through finishWithMedia.
     */
    @Override
    public void onPhotoSaved(String filePath) {
        String list[] = new String[1];
        list[0] = filePath;
        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + filePath));
        sendBroadcast(intent);

        finishWithMedia(getString(R.string.string_image_saved), filePath, GalleryActivity.TYPE_IMAGE);
        MediaScannerConnection.scanFile(getApplicationContext(),
                list, null, this);
        
        if (finishAfterCapture) {
            setResult(RESULT_OK);
            finish();
        }
    }
    /**
     * Shows the message and opens CreateBroadcast with a draft holding the path and media type;
     * this activity stays open.
     */
    public void finishWithMedia(final String infoText, String resultPath, int mediaType) {
        super.showInfo(infoText);

        BroadcastDraft draft = new BroadcastDraft();
        draft.setFilePath(resultPath);
        draft.setMediaType(mediaType);
        openCreateBroadcast(draft);
    }
    @Override
    public void onZoomChanged(int progress) {
        mPreview.setZoom((mPreview.getMaxZoom() - (mPreview.getMaxZoom() - mPreview.getZoom())));
    }
    /**
     * Returns the _ID of the newest row by datetaken, or 0 when the query gives no cursor or no
     * rows; callers treat 0 as nothing to show. The cursor is closed in finally, also on the early
     * returns.
     */
    private long queryLastMediaId(Uri contentUri) {
        String[] projection = new String[]{MediaStore.MediaColumns._ID};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(
                    contentUri,
                    projection,
                    null,
                    null,
                    "datetaken DESC");
            if (null == cursor) {
                return 0;
            }

            if (!cursor.moveToFirst()) {
                return 0;
            }

            return cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Shows the timer and scales the shutter up to 1.5 after 300 ms; resetTimer undoes both.
     */
    private void startTimer(final int type) {
        mRecCurrTimer.setVisibility(View.VISIBLE);
        mShutterBtn.animate().scaleX(1.5f).scaleY(1.5f).setStartDelay(300).start();
        runTimer(type);
    }
    /**
     * Frame-mode capture. The first saved file changes the prompt to close the mouth. The second
     * returns both paths under PROFILE_IMAGES_KEY with result code 45 and closes the screen. Each
     * call rescans all collected paths, not just the new one.
     */
    @Override
    public void onOverlaySaved(String filePath) {
        capturedPaths.add(filePath);


        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + filePath));
        sendBroadcast(intent);

        String list[] = new String[capturedPaths.size()];
        list = capturedPaths.toArray(list);
        MediaScannerConnection.scanFile(getApplicationContext(),
                list, null, this);
        if (capturedPaths.size() > 1) {
            Intent data = new Intent();
            data.putStringArrayListExtra(FirstFragment.PROFILE_IMAGES_KEY, capturedPaths);
            setResult(45, data);
            finish();
        } else {
            textOpenMouth.setText(getString(R.string.string_now_close_mouth));

        }


    }
    /**
     * The first tick runs at once on the UI thread, and each tick reposts itself on handler one
     * second later, so the tick keeps running until resetTimer removes it. The ticks show 0, 1, 2
     * and so on, because recordSeconds is read before it is incremented.
     */
    private void runTimer(final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String time = CameraUtils.formatTime(recordSeconds++);
                mRecCurrTimer.setText(time);

                String[] seconds = time.split(":");
                Log.e("seconds", "seconds: " + seconds[seconds.length - 1]);
                // Progress uses only the last colon-separated field of the formatted time: a last
                // field of 05 gives 5 / 20 = 0.25, shown as 25, and 19 gives 95.
                float pf = Float.parseFloat(seconds[seconds.length - 1]) / 20;
                Log.e("pf", "pf: " + pf);
                float per = pf * 100;
                Log.e("perct", "per: " + per);
                mCircularProgressBar.setValue(per);

                // The tick is reposted before the check below, so it keeps running after type 2
                // fires unless that shutter press reset the timer.
                handler.postDelayed(this, 1000);

                // The tick that shows 19 raises recordSeconds to 20. Only type 2 acts on that: it
                // presses the shutter to toggle the recording and then sets isIdle back to true.
                if (recordSeconds == 20) {
                    switch (type) {
                        case 2:
                            onShutterPressed();
                            isIdle = true;
                            break;
                    }
                }
            }
        });
    }
    /**
     * Finds the newest photo or video, stores its content URI in lastMediaUri and shows its micro
     * thumbnail. Photos are rotated by getImageOrientation, which reads the newest image with the
     * same datetaken ordering. When the store has no rows, nothing changes.
     */
    private void refreshLastThumbnail(boolean isPhoto) {
        Uri mediaUri = isPhoto ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        long mediaId = queryLastMediaId(mediaUri);
        if (mediaId != 0) {
            final Bitmap bitmap;
            ContentResolver crThumb = getContentResolver();
            lastMediaUri = Uri.withAppendedPath(mediaUri, String.valueOf(mediaId));

            if (isPhoto) {
                bitmap = rotateBitmap(MediaStore.Images.Thumbnails.getThumbnail(
                        crThumb, mediaId, MediaStore.Images.Thumbnails.MICRO_KIND, null),
                        getImageOrientation());
            } else {
                bitmap = MediaStore.Video.Thumbnails.getThumbnail(
                        crThumb, mediaId, MediaStore.Video.Thumbnails.MICRO_KIND, null);
            }

            showLastThumbnail(bitmap);
        }
    }
    /**
     * Reads the orientation column of the newest image by date taken, or 0 when there is no row.
     */
    private int getImageOrientation() {
        String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};
        Cursor cur = null;
        try {
            cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, orientationColumn, null, null, "datetaken DESC");
            if (cur == null) {
                return 0;
            }

            if (!cur.moveToFirst()) {
                return 0;
            }
            return cur.getInt(cur.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }
    /**
     * The bitmap is set through the view's post, so the change runs on the UI thread; a null
     * thumbnail leaves the old image in place.
     */
    private void showLastThumbnail(final Bitmap bitmap) {
        if (bitmap != null) {
            mLastPhotoVideoPreview.post(new Runnable() {
                @Override
                public void run() {
                    mLastPhotoVideoPreview.setImageBitmap(bitmap);
                }
            });
        }
    }  // End of showLastThumbnail(Bitmap).
    @Override
    protected boolean shouldUseAppBar() {
        return true;
    }
    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }
    /**
     * The draft is sent under MEDIA_INFOR along with the comment flag, so CreateBroadcast receives
     * both.
     */
    private void openCreateBroadcast(BroadcastDraft draft) {
        Intent intent = new Intent(this, CreateBroadcast.class);
        intent.putExtra("MEDIA_INFOR", draft);
        intent.putExtra(CreateBroadcast.IS_COMMENTS_KEY, isCommentRecording);
        startActivity(intent);

    }
    /**
     * A captured face resumes the preview and sets hasCaptured, which stays true afterwards; a
     * report of no face pauses the preview.
     */
    @Override
    public void onFaceCaptured(boolean captured) {
        if (captured) {
            hasCaptured = true;
            resumePreview();
        } else {
            pausePreview();
        }
    }
    /**
     * Losing the camera closes the screen; regaining it only updates the shared flag that
     * checkCameraAvailable reads.
     */
    @Override
    public void onCameraAvailabilityChanged(boolean available) {
        cameraAvailable = available;

        if (!available) {
            finish();

        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_recording_layout;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalEvent.getDefault().register(this);
        recordingId = getIntent().getLongExtra(ExtraKeys.broadcastIdKey, 0);
        readIntent(this.getIntent());
        // onTouch returns true and so consumes every event, which means the click listener set
        // below only fires in frame mode, where no touch listener is installed.
        if (!showFrame) {
            mShutterBtn.setOnTouchListener(this);
        }
        // Permissions come before any camera work; initCamera runs either from here or from the
        // permission result.
        requestPermissions();
        mShutterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShutterPressed();
            }
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        CameraPreferences.getInstance(getApplicationContext()).setFirstRun(false);
        if (mPreview != null) {
            // mPreview is set to null afterwards; later calls that check it for null then skip it.
            mPreview.release();
        }
        mPreview = null;
        // Cancelling the hold Timer stops its background thread, so no hold tick runs after
        // destruction.
        cancelHoldTimer();
        GlobalEvent.getDefault().unregister(this);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any answer ends the wait flagged by awaitingAudioPermission, including code 3, which has
        // no branch below.
        awaitingAudioPermission = false;
        // Request code 1 covers camera and storage (and audio). Without the first two the screen
        // closes.
        if (requestCode == 1) {
            if (hasPermissions()) {
                initCamera();
            } else {
                CameraUtils.showToast(getApplicationContext(), R.string.no_permissions);
                finish();
            }
        } else if (requestCode == 2) {
            // When audio is granted, recording start is retried. A refusal shows a toast and, in
            // pick mode, closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecordingIfPermitted();
            } else {
                CameraUtils.showToast(getApplicationContext(), R.string.no_audio_permissions);
                if (isPickMode) {
                    finish();
                }
            }
        }
    } // End of onRequestPermissionsResult(int, String[], int[]).
    @Override
    protected void onPause() {
        super.onPause();

        // Skipped while the audio dialog is showing, so the pause it causes does not release the
        // camera or stop the sensor.
        if (hasPermissions() && !awaitingAudioPermission) {
            resetTimer();
            if (mPreview != null) {
                mPreview.release();
            }
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        }
    } // End of onPause().
    @Override
    protected void onResume() {
        super.onResume();
        // setupCamera reopens the camera that onPause released. In pick mode, while idle,
        // recording is prepared and the shutter is switched to video mode at once.
        if (hasPermissions()) {
            setupCamera();
            refreshLastThumbnail(isIdle);
            if (isPickMode && isIdle) {
                startRecordingIfPermitted();
                updateShutterMode();
            }
        }
    }
    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {

    }
    @Override
    public void onScanCompleted(String path, Uri uri) {
        refreshLastThumbnail(isIdle);
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Reads x-axis acceleration: a value between -6.5 and 6.5 gives 0, at least 6.5 gives 1,
        // and at most -6.5 gives 2. For example, x = 8.0 gives 1 and x = -3.0 gives 0.
        if (event.values[0] < 6.5 && event.values[0] > -6.5) {
            sensorOrientation = 0;
        } else if (event.values[0] > 0) {
            sensorOrientation = 1;
        } else {
            sensorOrientation = 2;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath = null;
        // Code 234 comes from pickImage and code 235 from startVideoPicker. In both cases the
        // picked URI is turned into a file path and sent to CreateBroadcast as a draft.
        switch (requestCode) {
            case 234:
                if (resultCode == RESULT_OK && data != null) {
                    filePath = FileUtils.getPathFromUri(this, data.getData());
                    if (filePath != null) {
                        BroadcastDraft draft = new BroadcastDraft();
                        draft.setMediaType(GalleryActivity.TYPE_IMAGE);
                        draft.setFilePath(filePath);
                        draft.setThumbnailPath(filePath);
                        openCreateBroadcast(draft);


                    } else {
                        Toast.makeText(context, "Image doesn't exist!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 235:
                if (data != null) {
                    filePath = FileUtils.getPathFromUri(this, data.getData());
                    if (filePath != null) {
                        MediaPlayer mp = MediaPlayer.create(this, Uri.parse(filePath));
                        // MediaPlayer.create returns null when it cannot open the file, which ends
                        // this case with a toast.
                        if (mp == null) {
                            Toast.makeText(context, "Video doesn't exist!", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // The duration is in whole seconds, truncated: 12,750 ms becomes 12. The
                        // player is used only for this and is released right after.
                        int seconds = (int) (mp.getDuration() / 1000.0);
                        mp.release();
                        BroadcastDraft draft = new BroadcastDraft();
                        draft.setMediaType(GalleryActivity.TYPE_VIDEO);
                        draft.setFilePath(filePath);
                        draft.setDuration(seconds);
                        draft.setThumbnailPath(filePath);
                        openCreateBroadcast(draft);
                    } else {
                        Toast.makeText(context, "Video doesn't exist!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
    private void cancelHoldTimer() {
        if (holdTimer != null) {
            holdTimer.cancel();
            holdTimer = null;
        }
    }
    /**
     * Outside frame mode, a tap takes a photo when the finger lifts. A press held past 600 ms
     * starts a video, which stops on release or at the 60 s hold limit.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Time of the press; ACTION_MOVE measures the hold from here.
                touchDownTime = Calendar.getInstance().getTimeInMillis();
                Logger.debug("ACTION_DOWN" + touchDownTime);

                break;
            case MotionEvent.ACTION_UP:
                // A short press never set isHoldRecording, so the release acts as a normal shutter
                // press, which takes a photo while isIdle is true.
                if (!isHoldRecording) {
                    onShutterPressed();
                } else {
                    if (!isIdle) {
                        onShutterPressed();
                    }
                    // After a hold, the recording is stopped only if it is still running, since
                    // the 60 s limit may already have stopped it; then all hold state is reset.
                    isIdle = true;
                    isHoldRecording = false;
                    holdElapsedMs = 0;
                    cancelHoldTimer();
                }

                break;
            case MotionEvent.ACTION_MOVE: {
                long elapsed = Calendar.getInstance().getTimeInMillis() - touchDownTime;
                Logger.debug("ACTION_MOVE" + elapsed);
                // The 600 ms threshold is checked only when a move event arrives, and
                // isHoldRecording makes sure only the first such event starts a recording.
                if (elapsed >= 600) {
                    Logger.debug("ACTION_MOVE" + elapsed);

                    if (!isHoldRecording) {
                        Logger.debug("isRecording" + elapsed);
                        // isIdle is set to false first, so the posted shutter press toggles
                        // recording instead of taking a photo.
                        isIdle = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onShutterPressed();
                            }
                        });
                        isHoldRecording = true;
                        // Runs on the Timer's own thread, ticking once per second starting one
                        // second after the hold begins. holdElapsedMs reaches 60000 on the 60th
                        // tick; the task then cancels itself and stops the recording on the UI
                        // thread.
                        TimerTask holdTimerTask = new TimerTask() {
                            @Override
                            public void run() {


                                holdElapsedMs = holdElapsedMs + 1000;
                                if (holdElapsedMs == 60000) {
                                    cancel();
                                    try {
                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                isHoldRecording = false;

                                                if (!isIdle) {
                                                    onShutterPressed();
                                                }
                                                isIdle = true;
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        };
                        holdTimer = new Timer();
                        holdTimer.scheduleAtFixedRate(holdTimerTask, 1000, 1000);
                    }
                }

                break;
            }
        }

        return true;
    }
    /**
     * Returns the lowest index of a front camera, or -1 when there is none; setupCamera and
     * toggleCamera fall back to the back camera on -1.
     */
    int findFrontCameraId() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }
    /**
     * Returns the lowest index of a back camera, or -1 when there is none; toggleCamera then stays
     * on the front camera.
     */
    int findBackCameraId() {
        int cameraId = -1;
        // Search for the back facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }
    @OnClick(R.id.img_blavatar)
    public void onClicktextUseBlavatar() {
        // Passes the comment flag and recordingId on to the next screen.
        startActivity(new Intent(getContext(), RecordingScreenActivity.class).putExtra(ExtraKeys.commentKey, isCommentRecording).putExtra(ExtraKeys.broadcastIdKey, recordingId));
    }
    /**
     * PreviewListener method; returns the last value from onSensorChanged, which stays 0 until the
     * accelerometer reports.
     */
    @Override
    public int getSensorOrientation() {
        return sensorOrientation;
    }
    /**
     * Whether a face has been captured.
     *
     * @return - boolean
     */
    public boolean isCaptured() {
        return hasCaptured;
    }
    /**
     * Subscribed through GlobalEvent from onCreate until onDestroy. A stop request first posts a
     * CommentUpdate marked for update and then closes this screen.
     */
    @Subscribe
    public void onMessageEvent(GaltenoEvent.FinishActivity event) {
        if (event != null && event.isToStop()) {
            GaltenoEvent.CommentUpdate commentUpdate = new GaltenoEvent.CommentUpdate();
            commentUpdate.setToUpdate(true);
            GlobalEvent.getDefault().post(commentUpdate);

            finish();

        }
    }
    @Subscribe
    public void onMessageEvent(GaltenoEvent.FinshRecordingNdSwitchImageActivity event) {
        if (event.isToFinish())
            finish();
    }
    public void closeActivity() {
        finish();
    }
    /**
     * The INTENT_TYPE value is compared without regard to case against class names to pick the
     * mode. RecordingScreenActivity with commentKey true means a comment recording with its text,
     * DashboardActivity means a broadcast with no comment, and ProfileFragment means frame mode.
     * Any other value, or a missing key, leaves the defaults.
     */
    private void readIntent(Intent data) {
        if (data.getExtras() != null && data.getExtras().containsKey(INTENT_TYPE_KEY)) {
            if (data.getExtras().getString(INTENT_TYPE_KEY).equalsIgnoreCase(RecordingScreenActivity.class.getName())
                    && data.getBooleanExtra(ExtraKeys.commentKey, false)) {
                isCommentRecording = true;
                comment = data.getExtras().getString(INTENT_COMMENT_KEY);
            } else if (data.getExtras().getString(INTENT_TYPE_KEY).equalsIgnoreCase(DashboardActivity.class.getName())) {
                isCommentRecording = false;
                comment = null;
            } else if (data.getExtras().getString(INTENT_TYPE_KEY).equalsIgnoreCase(ProfileFragment.class.getName())) {
                showFrame = true;
            }
        }
    }
    /**
     * Starts the screen in broadcast mode; readIntent clears any comment left in the static field.
     */
    public static void startForBroadcast(Activity activity) {
        activity.startActivity(new Intent(activity, RecordingActivity.class).putExtra(INTENT_TYPE_KEY, DashboardActivity.class.getName()));
    }
    /**
     * Starts the screen in comment mode for broadcastId, which onCreate stores as recordingId.
     */
    public static void startForComment(RecordingScreenActivity activity, long broadcastId) {
        activity.startActivity(new Intent(activity, RecordingActivity.class).putExtra(INTENT_TYPE_KEY, RecordingScreenActivity.class.getName()).putExtra(ExtraKeys.broadcastIdKey, broadcastId).putExtra(ExtraKeys.commentKey, true));

    }

}
