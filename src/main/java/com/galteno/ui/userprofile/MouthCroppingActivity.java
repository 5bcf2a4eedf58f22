/*
 * Walks the user through cropping eight mouth images one after another, each by positioning a
 * picture under a mask overlay and saving a masked snapshot. On create it binds the toolbar, makes
 * the drawing area a square and reads eight image paths from the intent. If all eight are present
 * it hands them to a ProfileImagePresenter, and the view callbacks further down display the
 * results. The Integer tag on tvNext holds the current step from 1 to 8, and each Next press runs
 * the matching step. That step snapshots the square parent with the overlay hidden, masks the
 * snapshot, writes it over the current path and shows the next image. The last step starts either
 * the sticker screen or the help screen with all eight paths, while touches drag, pinch-zoom and
 * rotate the image matrix.
 */
package com.galteno.ui.userprofile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.imgcropping.MotionEventBase;
import com.galteno.imgcropping.ImageUtils;
import com.galteno.imgcropping.adapter.CroppingAdapter;
import com.galteno.imgcropping.customview.BlabCustomImageView;
import com.galteno.imgcropping.model.CroppingItem;
import com.galteno.navigation.ActivityRouter;
import com.galteno.ui.bodystyle.BodyStyleItem;
import com.galteno.utils.MediaUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MouthCroppingActivity extends BaseActivity implements View.OnTouchListener, ProfileImageView {
    private final static String TAG = MouthCroppingActivity.class.getSimpleName();

    @BindView(R.id.img_mouth0)
    BlabCustomImageView img_mouth0;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.img_btn_back)
    ImageButton imgBack;
    @BindView(R.id.tvToolbar)
    TextView tvNext;
    @BindView(R.id.img_btn_next)
    Button imgNext;
    @BindView(R.id.rel_mask_overlay)
    RelativeLayout maskOverlay;
    @BindView(R.id.rel_parent)
    RelativeLayout parent;
    /**
     * Created only when all eight image paths were supplied.
     */
    private ProfileImagePresenter imageLoader;


    /**
     * Filled by showBitmaps from list indices 0 to 7; a non-null mouthBitmap0 is what allows the
     * first preview to be shown.
     */
    private Bitmap mouthBitmap0 = null;
    private Bitmap mouthBitmap1 = null;
    private Bitmap mouthBitmap2 = null;
    private Bitmap mouthBitmap3 = null;
    private Bitmap mouthBitmap4 = null;
    private Bitmap mouthBitmap5 = null;
    private Bitmap mouthBitmap6 = null;
    private Bitmap mouthBitmap7 = null;

    /**
     * The mask asset path set by showMouthPreview; saveCroppedImage loads its mask from here, so
     * it must be set before the first crop.
     */
    private String outputPath = null;
    /**
     * Each path is both a source image and a crop destination: the step whose code is N+1 saves
     * its snapshot over imagePathN.
     */
    private String imagePath0 = null;
    private String imagePath1 = null;
    private String imagePath2 = null;
    private String imagePath3 = null;
    private String imagePath4 = null;
    private String imagePath5 = null;
    private String imagePath6 = null;
    private String imagePath7 = null;

    /**
     * Compared against the tvNext tag in onButtonClick; codes 1 to 7 run cropStep1 to cropStep7,
     * and code 8 runs completeCropping.
     */
    private int stepCode1 = 1;
    private int stepCode2 = 2;
    private int stepCode3 = 3;
    private int stepCode4 = 4;
    private int stepCode5 = 5;
    private int stepCode6 = 6;
    private int stepCode7 = 7;
    private int stepCode8 = 8;

    /**
     * A nine-entry buffer for Matrix.getValues; it is allocated in setupTouchView, which therefore
     * has to run before any touch arrives.
     */
    private float[] matrixValues;

    /**
     * The last scale factor applied, kept across move events so that the clamped branches can
     * compare a new ratio against it.
     */
    private float scale;
    private float candidateScale;
    /**
     * Set on every second-finger press and not cleared afterwards, so once set, every later zoom
     * move also rotates.
     */
    private float[] touchStartPoints = null;
    private float startAngle = 0;
    private float currentAngle = 0;


    @OnClick
    public void onButtonClick(View view) {
        // Unboxes the Integer tag, which setupToolbar sets during onCreate before any click can
        // arrive.
        int code = (int) tvNext.getTag();
        switch (view.getId()) {
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.img_btn_next:
                // For example, tag 3 runs cropStep3, which saves imagePath2, sets the tag to 4 and
                // previews imagePath3.
                if (code == stepCode1) {
                    cropStep1();
                } else if (code == stepCode2) {
                    cropStep2();
                } else if (code == stepCode3) {
                    cropStep3();
                } else if (code == stepCode4) {
                    cropStep4();
                } else if (code == stepCode5) {
                    cropStep5();
                } else if (code == stepCode6) {
                    cropStep6();
                } else if (code == stepCode7) {
                    cropStep7();
                } else if (code == stepCode8) {
                    completeCropping();
                }
                // A tag outside 1 to 8 makes the Next press do nothing.
                break;
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mouth_cropping;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Registered here and unregistered in onDestroy, so finish requests arrive for the
        // activity's whole lifetime.
        GlobalEvent.getDefault().register(this);
        // Touch setup needs the bound views; loading is shown last, and showBitmaps hides it
        // again.
        setupTouchView();
        loadImagePaths();
        showLoading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalEvent.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.ClearSignupProcessModel event) {
        // Finishes only when the event is non-null and asks for it.
        if (event != null && event.isToFinish())
            finish();

    }

    private void openNextScreen() {
        // Forwards the incoming body_style parcel; getExtras must not be null, so this screen
        // needs its launch extras.
        BodyStyleItem item = getIntent().getExtras().getParcelable("body_style");
        Bundle bs = new Bundle();
        bs.putParcelable("body_style", item);

        // Paths are listed in step order, 0 to 7, and every file has by now been overwritten with
        // its masked crop.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(imagePath0);
        strings.add(imagePath1);
        strings.add(imagePath2);
        strings.add(imagePath3);
        strings.add(imagePath4);
        strings.add(imagePath5);
        strings.add(imagePath6);
        strings.add(imagePath7);

        Intent intent;
        // While the help_displayed preference is unset (default false), the user goes to the help
        // screen instead of the sticker screen.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("help_displayed", false)) {
            intent = ActivityRouter.intentFor(context, "sticker_activity");
        } else {
            intent = ActivityRouter.intentFor(context, "decore_help_activity");
        }
        intent.putStringArrayListExtra("croppedimages", strings);
        intent.putExtras(bs);
        startActivity(intent);
    }


    /**
     * The straight-line distance between pointers 0 and 1; for example, (0,0) and (30,40) give 50.
     */
    private float getFingerDistance(MotionEventBase event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * Averages the two pointers; for example, (0,0) and (30,40) give (15,20).
     */
    private void calculateMidpoint(PointF point, MotionEventBase event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private void handlePointerMove(MotionEventBase event, BlabCustomImageView mTouchImageView) {
        // mode 1: drag, mode 2: zoom
        if (mTouchImageView.mode == mTouchImageView.MODE_DRAG) {
            // Starting from the saved matrix and translating by the total offset from startPoint
            // keeps successive moves from adding up.
            mTouchImageView.matrix.set(mTouchImageView.savedMatrix);
            mTouchImageView.matrix.postTranslate(event.getX() - mTouchImageView.startPoint.x, event.getY() - mTouchImageView.startPoint.y);
        } else if (mTouchImageView.mode == mTouchImageView.MODE_ZOOM) {
            float newDist = getFingerDistance(event);
            // When the fingers are 10 px apart or less, the matrix is left unchanged for this
            // move.
            if (newDist > 10f) {
                mTouchImageView.matrix.set(mTouchImageView.savedMatrix);
                mTouchImageView.matrix.getValues(matrixValues);

                // The ratio is taken against the finger distance at second-finger press and
                // applied to the saved matrix, clamped to 0.5–2. For example, a start of 100 px
                // and a current 150 px give 1.5, while 300 px gives 3, clamped to 2.
                if (matrixValues[Matrix.MSCALE_X] < 2f && matrixValues[Matrix.MSCALE_X] > 0.5f) {
                    scale = newDist / mTouchImageView.scale;
                    scale = Math.max(0.5f, Math.min(scale, 2.0f));
                    mTouchImageView.matrix.postScale(scale, scale, mTouchImageView.midPoint.x, mTouchImageView.midPoint.y);
                    mTouchImageView.zoomLevel = scale;
                } else if (matrixValues[Matrix.MSCALE_X] >= 2f) {
                    candidateScale = newDist / mTouchImageView.scale;
                    if (candidateScale < scale) {
                        scale = candidateScale;
                        scale = Math.max(0.5f, Math.min(scale, 2.0f));
                        mTouchImageView.matrix.postScale(scale, scale, mTouchImageView.midPoint.x, mTouchImageView.midPoint.y);
                        mTouchImageView.zoomLevel = scale;
                    }
                } else if (matrixValues[Matrix.MSCALE_X] <= 0.5f) {
                    candidateScale = newDist / mTouchImageView.scale;
                    if (candidateScale > scale) {
                        scale = candidateScale;
                        scale = Math.max(0.5f, Math.min(scale, 2.0f));
                        mTouchImageView.matrix.postScale(scale, scale, mTouchImageView.midPoint.x, mTouchImageView.midPoint.y);
                        mTouchImageView.zoomLevel = scale;
                    }
                }

                if (touchStartPoints != null) {
                    // Rotation is the change in finger angle since the second finger touched, and
                    // it pivots on the view centre, not the finger midpoint.
                    currentAngle = getFingerAngle(event);
                    float rotationAmount = currentAngle - startAngle;
                    mTouchImageView.matrix.postRotate(rotationAmount, mTouchImageView.getMeasuredWidth() / 2, mTouchImageView.getMeasuredHeight() / 2);
                    mTouchImageView.setAngle(rotationAmount);
                }
            }
        }
    }


    /**
     * To calculate the rotation angle of the fingers
     */

    private float getFingerAngle(MotionEventBase event) {
        // atan2 returns radians in (-π, π], which become degrees; for example, deltaX 10 and
        // deltaY 10 give 45.
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(deltaY, deltaX);

        return (float) Math.toDegrees(radians);
    }

    private void handleSecondPointerDown(MotionEventBase event, BlabCustomImageView mTouchImageView) {
        // The distance is stored on the view as the baseline that handlePointerMove divides by to
        // get the zoom ratio.
        mTouchImageView.scale = getFingerDistance(event);
        // Zoom mode starts only when the fingers are more than 10 px apart; otherwise the previous
        // mode, usually drag, continues.
        if (mTouchImageView.scale > 10f) {
            mTouchImageView.savedMatrix.set(mTouchImageView.matrix);

            calculateMidpoint(mTouchImageView.midPoint, event);
            mTouchImageView.mode = mTouchImageView.MODE_ZOOM;
        }

        // The start points and start angle are recorded even when zoom mode was not entered.
        touchStartPoints = new float[4];
        touchStartPoints[0] = event.getX(0);
        touchStartPoints[1] = event.getX(1);
        touchStartPoints[2] = event.getY(0);
        touchStartPoints[3] = event.getY(1);
        startAngle = getFingerAngle(event);
    }

    private void handleFirstPointerDown(MotionEventBase event, BlabCustomImageView mTouchImageView) {
        // Drag offsets are applied to this saved matrix, so the image moves relative to where it
        // was at touch-down.
        mTouchImageView.savedMatrix.set(mTouchImageView.matrix);
        mTouchImageView.startPoint.set(event.getX(), event.getY());
        mTouchImageView.mode = mTouchImageView.MODE_DRAG;
    }

    private void saveCroppedImage(String imagePath) {
        // Take the screenshot of the parent layout
        System.gc();
        // The drawing cache of the square parent is the snapshot; the step methods hide
        // maskOverlay first so the overlay is not captured.
        parent.setDrawingCacheEnabled(true);
        parent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        parent.buildDrawingCache();
        Bitmap bitmap = parent.getDrawingCache();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The mask is scaled to the snapshot's size so that applyMask receives matching
        // dimensions.
        Bitmap obMask = ImageUtils.loadScaledAsset(this, outputPath, bitmapWidth, bitmapHeight);
        Bitmap maskedBitmap = ImageUtils.applyMask(bitmap, obMask);
        // Written to the given path, which replaces the source image there.
        ImageUtils.saveBitmap(maskedBitmap, imagePath);
    }

    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Used as both target sizes for sample decoding, which matches the square parent.
        return displayMetrics.widthPixels;
    }

    // Save the last crop and open the next screen

    private void completeCropping() {
        // The work runs 1000 ms later on the Handler's thread, after the loading indicator has
        // been requested.
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The overlay is not restored because this step leaves the screen.
                maskOverlay.setVisibility(View.GONE);
                saveCroppedImage(imagePath7);
                openNextScreen();
                hideLoading();
            }
        }, 1000);
    }


    private void cropStep7() {
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Take the screenshot of the parent layout
                parent.setDrawingCacheEnabled(true);
                parent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                parent.buildDrawingCache();

                // The overlay is hidden only for the snapshot and is shown again for the next
                // image.
                maskOverlay.setVisibility(View.GONE);
                saveCroppedImage(imagePath6);
                maskOverlay.setVisibility(View.VISIBLE);

                tvNext.setText(R.string.str_crop_face);
                // Advances the step so that the next press runs completeCropping.
                tvNext.setTag(stepCode8);
                // Set Preview Image
                int screenWidth = getScreenWidth();
                // The preview for the next step; if decoding returns null, the previous image
                // stays on screen.
                final Bitmap bitmap = MediaUtils.decodeSampledFile(imagePath7, screenWidth, screenWidth, false);
                if (bitmap != null) {
                    img_mouth0.setImageBitmap(bitmap);
                }
                hideLoading();
            }
        }, 1000);
    }

    private void cropStep6() {
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Take the screenshot of the parent layout
                parent.setDrawingCacheEnabled(true);
                parent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                parent.buildDrawingCache();

                // Same flow as cropStep7, one step earlier: this saves imagePath5 and moves the
                // tag to 7.
                maskOverlay.setVisibility(View.GONE);
                saveCroppedImage(imagePath5);
                maskOverlay.setVisibility(View.VISIBLE);

                tvNext.setText(R.string.str_crop_face);
                tvNext.setTag(stepCode7);
                // Set Preview Image
                int screenWidth = getScreenWidth();
                final Bitmap bitmap = MediaUtils.decodeSampledFile(imagePath6, screenWidth, screenWidth, false);
                if (bitmap != null) {
                    img_mouth0.setImageBitmap(bitmap);
                }
                hideLoading();
            }
        }, 1000);
    }

    private void cropStep5() {
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Take the screenshot of the parent layout
                parent.setDrawingCacheEnabled(true);
                parent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                parent.buildDrawingCache();

                // Saves imagePath4, then moves the tag to 6 and previews imagePath5.
                maskOverlay.setVisibility(View.GONE);
                saveCroppedImage(imagePath4);
                maskOverlay.setVisibility(View.VISIBLE);

                tvNext.setText(R.string.str_crop_face);
                tvNext.setTag(stepCode6);
                // Set Preview Image
                int screenWidth = getScreenWidth();
                final Bitmap bitmap = MediaUtils.decodeSampledFile(imagePath5, screenWidth, screenWidth, false);
                if (bitmap != null) {
                    img_mouth0.setImageBitmap(bitmap);
                }
                hideLoading();
            }
        }, 1000);
    }

    private void cropStep4() {
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Take the screenshot of the parent layout
                parent.setDrawingCacheEnabled(true);
                parent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                parent.buildDrawingCache();

                // Saves imagePath3, then moves the tag to 5 and previews imagePath4.
                maskOverlay.setVisibility(View.GONE);
                saveCroppedImage(imagePath3);
                maskOverlay.setVisibility(View.VISIBLE);

                tvNext.setText(R.string.str_crop_face);
                tvNext.setTag(stepCode5);
                // Set Preview Image
                int screenWidth = getScreenWidth();
                final Bitmap bitmap = MediaUtils.decodeSampledFile(imagePath4, screenWidth, screenWidth, false);
                if (bitmap != null) {
                    img_mouth0.setImageBitmap(bitmap);
                }
                hideLoading();
            }
        }, 1000);
    }

    private void cropStep3() {
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Take the screenshot of the parent layout
                parent.setDrawingCacheEnabled(true);
                parent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                parent.buildDrawingCache();

                // Saves imagePath2, then moves the tag to 4 and previews imagePath3.
                maskOverlay.setVisibility(View.GONE);
                saveCroppedImage(imagePath2);
                maskOverlay.setVisibility(View.VISIBLE);

                tvNext.setText(R.string.str_crop_face);
                tvNext.setTag(stepCode4);
                // Set Preview Image
                int screenWidth = getScreenWidth();
                final Bitmap bitmap = MediaUtils.decodeSampledFile(imagePath3, screenWidth, screenWidth, false);
                if (bitmap != null) {
                    img_mouth0.setImageBitmap(bitmap);
                }
                hideLoading();
            }
        }, 1000);
    }

    // Crop the image inside the fake mask overlay to simulate the logical crop
    private void cropStep2() {
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Take the screenshot of the parent layout
                parent.setDrawingCacheEnabled(true);
                parent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                parent.buildDrawingCache();

                // Saves imagePath1, then moves the tag to 3 and previews imagePath2.
                maskOverlay.setVisibility(View.GONE);
                saveCroppedImage(imagePath1);
                maskOverlay.setVisibility(View.VISIBLE);

                tvNext.setText(R.string.str_crop_face);
                tvNext.setTag(stepCode3);
                // Set Preview Image
                int screenWidth = getScreenWidth();
                final Bitmap bitmap = MediaUtils.decodeSampledFile(imagePath2, screenWidth, screenWidth, false);
                if (bitmap != null) {
                    img_mouth0.setImageBitmap(bitmap);
                }
                hideLoading();
            }
        }, 1000);
    }

    // Crop the image inside the fake mask overlay to simulate the logical crop
    private void cropStep1() {
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Take the screenshot of the parent layout
                parent.setDrawingCacheEnabled(true);
                parent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                parent.buildDrawingCache();

                // The first step saves imagePath0; the preview that follows comes from imagePath1.
                maskOverlay.setVisibility(View.GONE);
                saveCroppedImage(imagePath0);
                maskOverlay.setVisibility(View.VISIBLE);

                tvNext.setText(R.string.str_crop_face);
                tvNext.setTag(stepCode2);
                // Set Preview Image
                int screenWidth = getScreenWidth();
                // This is the only step that passes true as the last decode argument; the other
                // steps pass false.
                final Bitmap bitmap = MediaUtils.decodeSampledFile(imagePath1, screenWidth, screenWidth, true);
                if (bitmap != null) {
                    img_mouth0.setImageBitmap(bitmap);
                }
                hideLoading();
            }
        }, 1000);
    }


    private void loadImagePaths() {
        imagePath0 = getIntent().getStringExtra("mMouthImagePath0");
        imagePath1 = getIntent().getStringExtra("mMouthImagePath1");
        imagePath2 = getIntent().getStringExtra("mMouthImagePath2");
        imagePath3 = getIntent().getStringExtra("mMouthImagePath3");
        imagePath4 = getIntent().getStringExtra("mMouthImagePath4");
        imagePath5 = getIntent().getStringExtra("mMouthImagePath5");
        imagePath6 = getIntent().getStringExtra("mMouthImagePath6");
        imagePath7 = getIntent().getStringExtra("mMouthImagePath7");

        // If any of the eight extras is missing, no presenter is created and no image is loaded.
        if (imagePath0 != null && imagePath1 != null && imagePath2 != null
                && imagePath3 != null && imagePath4 != null && imagePath5
                != null && imagePath6 != null && imagePath7 != null) {
            String[] paths = {imagePath0, imagePath1,
                    imagePath2, imagePath3, imagePath4, imagePath5, imagePath6, imagePath7};

            imageLoader = new ProfileImagePresenter(this);
            imageLoader.loadImages(paths);
        }
    }

    private void setupTouchView() {
        // Allocated before the touch listener is attached, because move handling reads into it.
        matrixValues = new float[9];
        // An identity matrix with the MATRIX scale type lets the touch handlers alone position the
        // image.
        img_mouth0.matrix.setTranslate(0, 0);
        img_mouth0.setImageMatrix(img_mouth0.matrix);
        img_mouth0.setScaleType(ImageView.ScaleType.MATRIX);
        img_mouth0.setOnTouchListener(this);
        // setting Parent layout params as a square of the screen width
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        Log.d("Parent Width", String.valueOf(width));
        // Sizing the parent to width by width makes each snapshot square, matching the
        // width-by-width preview decoding.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.setLayoutParams(params);
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        tvNext.setText(R.string.str_crop_face);
        tvNext.setTag(stepCode1);
    }

    @Override
    public void showImageUrl(String imageUrl) {
        timber.log.Timber.i(imageUrl);
    }

    public void showMouthPreview(String previewImageUrl, String outputImageUrl) {
        // Removes any earlier preview so the overlay holds a single image.
        if (maskOverlay.getChildCount() > 0) {
            maskOverlay.removeAllViews();
        }

        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Insets the overlay image 25 px on every side inside the full-size overlay.
        imageView.setPadding(25, 25, 25, 25);
        imageView.setLayoutParams(imageParams);
        Glide.with(this).load(previewImageUrl).into(imageView);
        maskOverlay.addView(imageView);
        // Stored for saveCroppedImage, which loads its mask from this path.
        outputPath = outputImageUrl;
    }

    @Override
    public void showCropResults(List<CroppingItem> viewItems) {
        // Shows the crop results as a single horizontal row.
        rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        CroppingAdapter croppingAdapter = new CroppingAdapter(viewItems, this);
        rcv.setAdapter(croppingAdapter);
    }

    @Override
    public void showUploadedUrl(String uploadedImageUrl) {
        timber.log.Timber.i(uploadedImageUrl);
    }

    @Override
    public void showBitmaps(List<Bitmap> bitmaps) {

        if (bitmaps != null) {
            try {
                // Reads fixed positions 0 to 7, so the list is expected to hold all eight images.
                mouthBitmap0 = bitmaps.get(0);
                mouthBitmap1 = bitmaps.get(1);
                mouthBitmap2 = bitmaps.get(2);
                mouthBitmap3 = bitmaps.get(3);
                mouthBitmap4 = bitmaps.get(4);
                mouthBitmap5 = bitmaps.get(5);
                mouthBitmap6 = bitmaps.get(6);
                mouthBitmap7 = bitmaps.get(7);

            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        int screenWidth = getScreenWidth();
        // The preview is decoded from the file at imagePath0 rather than from the list, but it is
        // shown only if mouthBitmap0 was set.
        final Bitmap bitmap = MediaUtils.decodeSampledFile(imagePath0, screenWidth, screenWidth, false);
        if (mouthBitmap0 != null) {
            img_mouth0.setImageBitmap(bitmap);
        }
        // Hides the loading indicator that onCreate showed.
        hideLoading();
    }


    /**
     * Handles dragging, pinch-zooming and rotating of the mouth image
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {

            // Wrapped so that the handlers can read coordinates by pointer index.
            MotionEventBase motionEvent = MotionEventBase.wrap(event);
            // Cast to image view
            BlabCustomImageView mTouchImageView = (BlabCustomImageView) v;
            // Handle touch events here...
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                // Masking with ACTION_MASK strips the pointer index bits, so a second or later
                // finger going down or up matches the POINTER cases.
                case MotionEvent.ACTION_DOWN:
                    handleFirstPointerDown(motionEvent, mTouchImageView);
                    break;

                // various actions if second finger pressed while first finger on screen
                case MotionEvent.ACTION_POINTER_DOWN:
                    handleSecondPointerDown(motionEvent, mTouchImageView);
                    break;

                // Reset mode
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any finger ends drag or zoom; later moves do nothing until a new
                    // finger comes down.
                    mTouchImageView.mode = mTouchImageView.MODE_NONE;
                    break;

                // Pass moving events to other methods
                case MotionEvent.ACTION_MOVE:
                    handlePointerMove(motionEvent, mTouchImageView);
                    break;
            }
            // The matrix is applied after every event, including ones that left it unchanged.
            mTouchImageView.setImageMatrix(mTouchImageView.matrix);
        } catch (Exception e1) {
            e1.printStackTrace();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }
        // Returning true, even after a caught error, keeps the view receiving the rest of the
        // gesture.
        return true; // indicate event was handled
    }
}
