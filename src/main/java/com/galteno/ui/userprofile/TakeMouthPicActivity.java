/*
 * Guides the user through taking eight mouth photos in a fixed order with a camera preview, then
 * forwards the eight saved file paths to a cropping screen. onCreate gives each mouth button a
 * Boolean tag, with only the first set to true, loads default circular thumbnails and asks for
 * camera and storage permissions. Once granted, initPreview connects the preview to the surface
 * view. Tapping an unlocked button calls mPreview.startPreview, and the saved file later arrives
 * in onPhotoProcessed, which fills the matching path, shows its thumbnail and unlocks the next
 * button. An accelerometer listener keeps a static orientation code that the preview reads through
 * getOrientation. The done menu item moves on only when all eight paths are set.
 */
package com.galteno.ui.userprofile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.navigation.ActivityRouter;
import com.galteno.ui.bodystyle.BodyStyleItem;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.CameraUtils;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.PhotoSaveTask;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ProfileCameraPreview;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own accelerometer, preview and save listener, so the sensor framework, the
 * preview view and the save task all call back into methods of this class.
 */
public class TakeMouthPicActivity extends BaseActivity implements
        SensorEventListener, ProfileCameraPreview.PreviewListener, PhotoSaveTask.SaveListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbar)
    TextView tvToolbar;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.mPreview)
    ProfileCameraPreview mPreview;
    @BindView(R.id.mouth0)
    ImageButton btn_mouth0;
    @BindView(R.id.mouth1)
    ImageButton btn_mouth1;
    @BindView(R.id.mouth2)
    ImageButton btn_mouth2;
    @BindView(R.id.mouth3)
    ImageButton btn_mouth3;
    @BindView(R.id.mouth4)
    ImageButton btn_mouth4;
    @BindView(R.id.mouth5)
    ImageButton btn_mouth5;
    @BindView(R.id.mouth6)
    ImageButton btn_mouth6;
    @BindView(R.id.mouth7)
    ImageButton btn_mouth7;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.ivMaskLayer)
    ImageView ivMaskLayer;

    /**
     * Stays null until initPreview runs, so startCameraPreview and onPause both check it before
     * registering or unregistering the sensor listener.
     */
    SensorManager sensorManager;
    /**
     * Static, so the last value written by onSensorChanged is shared by every instance and
     * survives recreation; it is 0 before the first sensor event.
     */
    private static int orientation;
    /**
     * Holds a Camera.CameraInfo facing constant (CAMERA_FACING_BACK = 0, CAMERA_FACING_FRONT = 1),
     * which is what openCamera receives and what the toggle compares with CAMERA_FACING_BACK. It is
     * static, so it outlives this instance.
     */
    private static int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Static and false by default; onPause skips stopping the preview while it is true, and
     * onRequestPermissionsResult resets it to false.
     */
    private static boolean permissionPending;
    /**
     * Static and false until the preview reports availability through onCameraAvailabilityChanged;
     * isCameraAvailable gates both capturing and the camera toggle on it.
     */
    private static boolean cameraAvailable;
    /**
     * Records which button started the latest capture, and onPhotoProcessed uses it to pick the
     * slot for the saved path. A tap on another mouth button before the save returns therefore
     * changes which slot receives that photo.
     */
    private int selectedViewId;

    /**
     * Set by initPreview; capture does nothing while it is false, because the preview has not yet
     * been initialized.
     */
    boolean previewStarted = false;
    private boolean previewReady = false;

    /**
     * Each slot stays null until onPhotoProcessed stores a path for the matching button. The done
     * action needs all eight to be non-null.
     */
    private String mouthImagePath0 = null;
    private String mouthImagePath1 = null;
    private String mouthImagePath2 = null;
    private String mouthImagePath3 = null;
    private String mouthImagePath4 = null;
    private String mouthImagePath5 = null;
    private String mouthImagePath6 = null;
    private String mouthImagePath7 = null;

    /**
     * LOW_PROFILE only dims the system bars; it does not hide them, so they stay visible and
     * usable.
     */
    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        decorView
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    /**
     * Prefers the front camera and falls back to the back one. Only if openCamera succeeds does it
     * dim the system UI and register the accelerometer at game rate; otherwise it shows an error
     * toast and registers nothing.
     */
    private void startCameraPreview() {
        {
            int frontCameraId = findFrontCameraId();
            // For example, on a device with only a back camera, findFrontCameraId returns -1, so
            // cameraId becomes CAMERA_FACING_BACK (0) before openCamera is called.
            if (frontCameraId != -1) {
                cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
            } else {
                cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            }
            if (mPreview.openCamera(cameraId)) {
                hideSystemUi();
                // sensorManager is only assigned in initPreview, so if this runs before
                // permissions are granted, no orientation updates are registered.
                if (sensorManager != null) {
                    Sensor accelorometerSensor = sensorManager
                            .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    sensorManager.registerListener(this, accelorometerSensor,
                            SensorManager.SENSOR_DELAY_GAME);
                }
            } else {
                CameraUtils.showToast(getApplicationContext(), R.string.camera_switch_error);
            }
        }
    }

    private void setupActionBar() {
        // The back arrow tinted white below replaces the default up indicator, and the title is
        // blanked so the separate tvToolbar text is what shows.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_action_back);
        // SRC_ATOP paints white only where the icon is opaque, so the arrow keeps its shape and
        // loses its original colour.
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        setTitle(null);
    }


    /**
     * If both permissions are already held, this goes straight to initPreview; otherwise it
     * requests only the missing ones under request code 1, which onRequestPermissionsResult
     * checks.
     */
    private void requestCameraPermissions() {
        if (hasCameraPermissions()) {
            initPreview();
        } else {
            List<String> missingPermissions = new ArrayList<>();
            // For example, with camera granted but storage denied, the array holds just
            // WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE.
            if (!CameraUtils.hasCameraPermission(getApplicationContext())) {
                missingPermissions.add(Manifest.permission.CAMERA);
            }
            if (!CameraUtils.hasStoragePermission(getApplicationContext())) {
                missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            ActivityCompat.requestPermissions(this, missingPermissions.toArray(
                    new String[missingPermissions.size()]), 1);
        }
    }

    /**
     * Connects the preview to the surface view and to this listener, and only then sets
     * previewStarted, which capture and onResume test.
     */
    private void initPreview() {
        mPreview.initialize(this, mSurfaceView);
        mPreview.setPreviewListener(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        previewStarted = true;
    }

    /**
     * Storage counts as well as the camera, because captured photos are saved to files whose paths
     * are passed on.
     */
    private boolean hasCameraPermissions() {
        return CameraUtils.hasCameraPermission(getApplicationContext())
                && CameraUtils.hasStoragePermission(getApplicationContext());
    }

    /**
     * An unavailable camera ends the tap here with a toast from isCameraAvailable.
     */
    private void captureIfAvailable() {
        if (isCameraAvailable()) {
            capture();
        }
    }

    private void capture() {
        // A null preview or a preview not yet initialized turns a tap into a no-op, with no
        // message shown.
        if (mPreview != null && previewStarted) {
            mPreview.startPreview();
        }
    }

    private boolean isCameraAvailable() {
        // The toast is a side effect of the check, so every caller that finds the camera
        // unavailable shows it.
        if (!cameraAvailable) {
            CameraUtils.showToast(getApplicationContext(), R.string.camera_unavailable);
        }
        return cameraAvailable;
    }

    private void pausePreview() {
        mPreview.pause();

    }

    private void resumePreview() {
        mPreview.resume();
    }

    private void releasePreviewIfStarted() {
        if (previewStarted) {
            releasePreview();
        }
    }

    private void releasePreview() {
        mPreview.release();
    }

    /**
     * Accepts any view, but only the eight mouth ids go on. The Boolean tag set in onCreate
     * decides whether that slot is unlocked yet.
     */
    public void Captured(View view) {
        selectedViewId = view.getId();

        if (selectedViewId == R.id.mouth0 || selectedViewId == R.id.mouth1 ||
                selectedViewId == R.id.mouth2 || selectedViewId == R.id.mouth3 ||
                selectedViewId == R.id.mouth4 || selectedViewId == R.id.mouth5 ||
                selectedViewId == R.id.mouth6 || selectedViewId == R.id.mouth7) {

            // Casting the tag relies on onCreate having tagged every mouth button, since a null
            // tag would fail on unboxing. For example, at start only mouth0 is true, so tapping
            // mouth1 shows the message.
            if (((Boolean) view.getTag())) {
                captureIfAvailable();
            } else {
                showMessage("First capture previous image.");
            }

        }
    }

    /**
     * Supplies the preview with the code last written by onSensorChanged: 0, 1 or 2.
     */
    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public void onVideoUriReceived(Uri uri) {
    }

    /**
     * Stores the saved path in the slot chosen by selectedViewId and loads it as a 50x50 circular
     * thumbnail on that button, with the default mouth drawable used as placeholder and on error.
     * It then unlocks the next button and scrolls the strip to it. For example, a save after
     * tapping mouth2 fills mouthImagePath2, sets btn_mouth3's tag to true and scrolls to
     * btn_mouth3.
     */
    @Override
    public void onPhotoProcessed(String path) {
        if (selectedViewId == R.id.mouth0) {
            mouthImagePath0 = path;
            Glide.with(btn_mouth0.getContext())
                    .load(mouthImagePath0)
                    .override(50, 50)
                    .placeholder(R.drawable.mouth0)
                    .error(R.drawable.mouth0)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth0.getContext())})
                    .into(btn_mouth0);
            // Unlocking happens only here, so the buttons open strictly one after another as each
            // photo arrives.
            btn_mouth1.setTag(true);
            int left = btn_mouth1.getLeft();
            int top = btn_mouth1.getTop();
            // getLeft and getTop are the button's offsets inside the scrolled content, so
            // scrolling there brings the next button to the leading edge.
            hsv.scrollTo(left, top);

        } else if (selectedViewId == R.id.mouth1) {
            mouthImagePath1 = path;
            Glide.with(btn_mouth1.getContext())
                    .load(mouthImagePath1)
                    .override(50, 50)
                    .placeholder(R.drawable.mouth1)
                    .error(R.drawable.mouth1)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth1.getContext())})
                    .into(btn_mouth1);
            btn_mouth2.setTag(true);
            int left = btn_mouth2.getLeft();
            int top = btn_mouth2.getTop();
            hsv.scrollTo(left, top);

        } else if (selectedViewId == R.id.mouth2) {
            mouthImagePath2 = path;
            Glide.with(btn_mouth2.getContext())
                    .load(mouthImagePath2)
                    .override(50, 50)
                    .placeholder(R.drawable.mouth2)
                    .error(R.drawable.mouth2)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth2.getContext())})
                    .into(btn_mouth2);
            btn_mouth3.setTag(true);
            int left = btn_mouth3.getLeft();
            int top = btn_mouth3.getTop();
            hsv.scrollTo(left, top);

        } else if (selectedViewId == R.id.mouth3) {
            mouthImagePath3 = path;
            Glide.with(btn_mouth3.getContext())
                    .load(mouthImagePath3)
                    .override(50, 50)
                    .placeholder(R.drawable.mouth3)
                    .error(R.drawable.mouth3)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth3.getContext())})
                    .into(btn_mouth3);
            btn_mouth4.setTag(true);
            int left = btn_mouth4.getLeft();
            int top = btn_mouth4.getTop();
            hsv.scrollTo(left, top);

        } else if (selectedViewId == R.id.mouth4) {
            mouthImagePath4 = path;
            Glide.with(btn_mouth4.getContext())
                    .load(mouthImagePath4)
                    .override(50, 50)
                    .placeholder(R.drawable.mouth4)
                    .error(R.drawable.mouth4)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth4.getContext())})
                    .into(btn_mouth4);
            btn_mouth5.setTag(true);
            int left = btn_mouth5.getLeft();
            int top = btn_mouth5.getTop();
            hsv.scrollTo(left, top);

        } else if (selectedViewId == R.id.mouth5) {
            mouthImagePath5 = path;
            Glide.with(btn_mouth5.getContext())
                    .load(mouthImagePath5)
                    .override(50, 50)
                    .placeholder(R.drawable.mouth5)
                    .error(R.drawable.mouth5)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth5.getContext())})
                    .into(btn_mouth5);
            btn_mouth6.setTag(true);
            int left = btn_mouth6.getLeft();
            int top = btn_mouth6.getTop();
            hsv.scrollTo(left, top);

        } else if (selectedViewId == R.id.mouth6) {
            mouthImagePath6 = path;
            Glide.with(btn_mouth6.getContext())
                    .load(mouthImagePath6)
                    .override(50, 50)
                    .placeholder(R.drawable.mouth6)
                    .error(R.drawable.mouth6)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth6.getContext())})
                    .into(btn_mouth6);
            btn_mouth7.setTag(true);
            int left = btn_mouth7.getLeft();
            int top = btn_mouth7.getTop();
            hsv.scrollTo(left, top);

        } else if (selectedViewId == R.id.mouth7) {
            // The last slot has no next button to unlock and no scroll.
            mouthImagePath7 = path;
            Glide.with(btn_mouth7.getContext())
                    .load(mouthImagePath7)
                    .override(50, 50)
                    .placeholder(R.drawable.mouth7)
                    .error(R.drawable.mouth7)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth7.getContext())})
                    .into(btn_mouth7);
        }

        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
    }


    @Override
    public void onPreviewStateChanged(boolean ready) {
        if (ready) {
            previewReady = true;
            resumePreview();
        } else {
            pausePreview();
        }
    }

    @Override
    public void onCameraAvailabilityChanged(boolean available) {
        // The static flag is updated first, so a new instance reads the latest state. Losing the
        // camera closes the screen.
        cameraAvailable = available;
        if (!available) {
            finish();
        }
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    public void registerWithApp() {
        // Performs dependency injection through the application's injector.
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public void onZoomChanged(int zoomLevel) {
        int zoom = mPreview.getMaxZoom() - (mPreview.getMaxZoom() - mPreview.getZoom());
        mPreview.setZoom(zoom);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_takemouthpic;
    }

    /**
     * Returns the index of the first camera that reports front facing, or -1 when none does. It
     * queries the hardware on every call.
     */
    int findFrontCameraId() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return -1; // No front-facing camera found
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets up the toolbar, the event bus, the title, the button tags and the thumbnails, and
     * requests permissions last. The views must already be bound at this point, because the bound
     * fields are used directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.gc();
        setSupportActionBar(toolbar);
        setupActionBar();
        setTitle(null);

        // Paired with the unregister in onDestroy, so ClearSignupProcessModel events reach
        // onMessageEvent only while this activity exists.
        GlobalEvent.getDefault().register(this);

        // Uses the "sentiment" extra as the toolbar text when it is present; otherwise it uses the
        // capture_pic string.
        String sentiment = getIntent().getStringExtra("sentiment");
        if (tvToolbar != null && sentiment != null) {
            tvToolbar.setText(sentiment);
        } else {
            tvToolbar.setText(getString(R.string.capture_pic));
        }

        ivMaskLayer.setAlpha(0.9f);

        // These tags are the unlock state that Captured reads. Only the first button starts
        // usable, and onPhotoProcessed opens each later one.
        btn_mouth0.setTag(true);
        btn_mouth1.setTag(false);
        btn_mouth2.setTag(false);
        btn_mouth3.setTag(false);
        btn_mouth4.setTag(false);
        btn_mouth5.setTag(false);
        btn_mouth6.setTag(false);
        btn_mouth7.setTag(false);

        //clear image from glide cache
        Glide.clear(btn_mouth0);
        Glide.clear(btn_mouth1);
        Glide.clear(btn_mouth2);
        Glide.clear(btn_mouth3);
        Glide.clear(btn_mouth4);
        Glide.clear(btn_mouth5);
        Glide.clear(btn_mouth6);
        Glide.clear(btn_mouth7);

        // The same drawable serves as load source, placeholder and error image, so each button
        // shows its default mouth image even if the load fails. The time-based signature makes
        // every launch use a fresh cache key.
        Glide.with(btn_mouth0.getContext())
                .load(R.drawable.mouth0)
                .diskCacheStrategy(DiskCacheStrategy.NONE)// no caching
                .skipMemoryCache(true)            // force the image to be refreshed every time
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))// same as above
                .override(50, 50)
                .placeholder(R.drawable.mouth0)
                .error(R.drawable.mouth0)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth0.getContext())})
                .into(btn_mouth0);


        Glide.with(btn_mouth1.getContext())
                .load(R.drawable.mouth1)
                .diskCacheStrategy(DiskCacheStrategy.NONE)// no caching
                .skipMemoryCache(true)            // force the image to be refreshed every time
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))// same as above
                .override(50, 50)
                .placeholder(R.drawable.mouth1)
                .error(R.drawable.mouth1)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth1.getContext())})
                .into(btn_mouth1);

        Glide.with(btn_mouth2.getContext())
                .load(R.drawable.mouth2)
                .diskCacheStrategy(DiskCacheStrategy.NONE)// no caching
                .skipMemoryCache(true)            // force the image to be refreshed every time
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))// same as above
                .override(50, 50)
                .placeholder(R.drawable.mouth2)
                .error(R.drawable.mouth2)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth2.getContext())})
                .into(btn_mouth2);

        Glide.with(btn_mouth3.getContext())
                .load(R.drawable.mouth3)
                .diskCacheStrategy(DiskCacheStrategy.NONE)// no caching
                .skipMemoryCache(true)            // force the image to be refreshed every time
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))// same as above
                .override(50, 50)
                .placeholder(R.drawable.mouth3)
                .error(R.drawable.mouth3)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth3.getContext())})
                .into(btn_mouth3);

        Glide.with(btn_mouth4.getContext())
                .load(R.drawable.mouth4)
                .diskCacheStrategy(DiskCacheStrategy.NONE)// no caching
                .skipMemoryCache(true)            // force the image to be refreshed every time
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))// same as above
                .override(50, 50)
                .placeholder(R.drawable.mouth4)
                .error(R.drawable.mouth4)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth4.getContext())})
                .into(btn_mouth4);

        Glide.with(btn_mouth5.getContext())
                .load(R.drawable.mouth5)
                .diskCacheStrategy(DiskCacheStrategy.NONE)// no caching
                .skipMemoryCache(true)            // force the image to be refreshed every time
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))// same as above
                .override(50, 50)
                .placeholder(R.drawable.mouth5)
                .error(R.drawable.mouth5)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth5.getContext())})
                .into(btn_mouth5);

        Glide.with(btn_mouth6.getContext())
                .load(R.drawable.mouth6)
                .diskCacheStrategy(DiskCacheStrategy.NONE)// no caching
                .skipMemoryCache(true)            // force the image to be refreshed every time
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))// same as above
                .override(50, 50)
                .placeholder(R.drawable.mouth6)
                .error(R.drawable.mouth6)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth6.getContext())})
                .into(btn_mouth6);

        Glide.with(btn_mouth7.getContext())
                .load(R.drawable.mouth7)
                .diskCacheStrategy(DiskCacheStrategy.NONE)// no caching
                .skipMemoryCache(true)            // force the image to be refreshed every time
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))// same as above
                .override(50, 50)
                .placeholder(R.drawable.mouth7)
                .error(R.drawable.mouth7)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(btn_mouth7.getContext())})
                .into(btn_mouth7);

        // Runs after every view is prepared; if permissions are already held, the preview is
        // initialized right away.
        requestCameraPermissions();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the menu that holds the toggle and done items handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.take_blavatar_pic_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any thumbnail loads still pending on the buttons before the views go away.
        Glide.clear(btn_mouth0);
        Glide.clear(btn_mouth1);
        Glide.clear(btn_mouth2);
        Glide.clear(btn_mouth3);
        Glide.clear(btn_mouth4);
        Glide.clear(btn_mouth5);
        Glide.clear(btn_mouth6);
        Glide.clear(btn_mouth7);

        GlobalEvent.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.ClearSignupProcessModel event) {
        // Null-guarded; the screen closes only when the event asks to finish.
        if (event != null && event.isToFinish()) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            // Switches cameraId between the two facing constants, keeping the current facing when
            // the other one is missing. For example, with cameraId FRONT on a device that has a
            // back camera, it becomes BACK. The preview is stopped before the other camera is
            // opened, and it is paused when that succeeds.
            case R.id.action_menu_toggle_camera:
                if (isCameraAvailable()) {
                    if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        int frontCameraId = findFrontCameraId();
                        if (frontCameraId != -1) {
                            cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                        } else {
                            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                        }
                    } else {
                        int backCameraId = findBackCameraId();
                        if (backCameraId != -1) {
                            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                        } else {
                            cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                        }
                    }
                    mPreview.stopPreview();
                    if (mPreview.openCamera(cameraId)) {
                        pausePreview();
                    } else {
                        CameraUtils.showToast(getApplicationContext(),
                                R.string.camera_switch_error);
                    }
                    // The item counts as handled only when the camera was available; otherwise
                    // result stays false and the click is not consumed here.
                    result = true;
                }
                break;
            case R.id.action_menu_done:
                System.gc();
                // All eight photos are required. For example, with seven paths set, the else
                // branch shows a message and nothing starts.
                if (mouthImagePath0 != null && mouthImagePath1 != null &&
                         mouthImagePath2 != null &&  mouthImagePath3 != null &&
                         mouthImagePath4 != null &&  mouthImagePath5 != null &&
                         mouthImagePath6 != null &&  mouthImagePath7 != null ) {
                    // Forwards the "body_style" parcelable received in this activity's own intent,
                    // together with the eight paths under keys mMouthImagePath0 to
                    // mMouthImagePath7.
                    Bundle bundleBodyStyle = getIntent().getExtras();
                    BodyStyleItem selectedBodyStyle = bundleBodyStyle.getParcelable("body_style");

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("body_style", selectedBodyStyle);

                    Intent intent = ActivityRouter.intentFor(context, "mouth_cropping_activity");
                    intent.putExtra("mMouthImagePath0", mouthImagePath0);
                    intent.putExtra("mMouthImagePath1", mouthImagePath1);
                    intent.putExtra("mMouthImagePath2", mouthImagePath2);
                    intent.putExtra("mMouthImagePath3", mouthImagePath3);
                    intent.putExtra("mMouthImagePath4", mouthImagePath4);
                    intent.putExtra("mMouthImagePath5", mouthImagePath5);
                    intent.putExtra("mMouthImagePath6", mouthImagePath6);
                    intent.putExtra("mMouthImagePath7", mouthImagePath7);

                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showMessage(getString(R.string.both_pic_saved));
                }

                // The done item is consumed whether or not the next screen was started.
                result = true;
                break;
            default:
                // Any other item, such as one added by a superclass, is handled by the base class.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Stops the preview and the accelerometer only when both permissions are held and no request
     * is pending.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (hasCameraPermissions() && !permissionPending) {
            if (mPreview != null) mPreview.stopPreview();
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        }
    }

    /**
     * Request code 1 matches requestCameraPermissions. It checks the current permission state
     * again rather than reading grantResults, and initializes the preview only when both
     * permissions are held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionPending = false;
        if (requestCode == 1) {
            if (hasCameraPermissions()) {
                initPreview();
            } else {
                CameraUtils.showToast(getApplicationContext(),
                        R.string.no_permissions);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is opened here until both permissions are granted.
        if (hasCameraPermissions()) {
            startCameraPreview();
            if (previewStarted) {
                releasePreviewIfStarted();
            }
        }
    }

    /**
     * values[0] is acceleration along the device's x axis in m/s². For example, x = 2.0 gives 0, x
     * = 8.0 gives 1 and x = -9.8 gives 2; exactly 6.5 fails the first test and is positive, so it
     * gives 1.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // 0 = upright, 1 = tilted with positive x gravity, 2 = tilted the other way
        if (event.values[0] < 6.5 && event.values[0] > -6.5) {
            orientation = 0;
        } else if (event.values[0] > 0) {
            orientation = 1;
        } else {
            orientation = 2;
        }
    }

    /**
     * Mirrors findFrontCameraId: it returns the index of the first back-facing camera, or -1 when
     * none exists. It is used only by the toggle.
     */
    int findBackCameraId() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1; // No back-facing camera found
    }


}
