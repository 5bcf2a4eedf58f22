/*
 * Saves a captured photo off the main thread and reports the path to the RecordingActivity that
 * started the task. onPreExecute shows the activity's progress indicator. doInBackground picks a
 * target path (the Uri's path, or one from CameraUtils) and either writes the raw bytes or
 * re-encodes them with a screen-sized overlay drawn on top. onPostExecute hides the progress and
 * calls onOverlaySaved or onPhotoSaved, depending on applyOverlay. A path, write or decode failure
 * is reported as an empty path.
 */
package com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.blab.galteno.R;
import com.galteno.ui.createbroadcast.RecordingActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class PhotoProcessorTask extends AsyncTask<byte[], String, String> {


    private final static String TAG = PhotoProcessorTask.class.getSimpleName();
    /**
     * Selects both how the photo is saved (raw bytes or overlay) and which listener callback
     * receives the result.
     */
    private final boolean applyOverlay;
    private Bitmap photoBitmap;
    /**
     * Per task: each instance keeps the target it was created with.
     */
    private Uri imageUri;
    private Bitmap overlayBitmap;
    Preview preview;
    /**
     * Per task as well, so each task reports to the activity that created it.
     */
    private WeakReference<RecordingActivity> activityRef;


    /**
     * The weak reference does not keep the activity alive while the task runs, so get() can return
     * null once it is gone.
     */
    public PhotoProcessorTask(RecordingActivity activity, Uri imageUri, boolean applyOverlay, Preview preview) {
        this.activityRef = new WeakReference<>(activity);
        this.imageUri = imageUri;
        this.applyOverlay = applyOverlay;
        this.preview = preview;
    }

    /**
     * Writes the raw bytes first, then overwrites the same file with a JPEG at quality 80 with the
     * overlay centred. Returns filename, or "" if writing or applying the overlay fails.
     */
    private String applyOverlayAndSave(byte[] bytes, String filename) {
        final  File pictureFile = new File(filename);

        String finalPath = filename;

        try {
            writeBytes(pictureFile, bytes);

            Bitmap bitmap = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                // Both bitmaps are sized to the screen in pixels, so on a 1080x1920 display the
                // overlay is stretched to exactly 1080x1920, whatever its drawable size.
                int width = activityRef.get().getResources().getDisplayMetrics().widthPixels;
                int height = activityRef.get().getResources().getDisplayMetrics().heightPixels;

                // Glide's get() blocks until the bitmap is loaded, which is allowed here because
                // this runs from doInBackground.
                photoBitmap = Glide.with(activityRef.get()).load(pictureFile).asBitmap().into(width, height).get();
                overlayBitmap = BitmapFactory.decodeResource(activityRef.get().getResources(), R.drawable.gif_jail);
                overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, width, height, false);
                bitmap = drawOverlay(photoBitmap, overlayBitmap);

            } catch (Exception e) {
                // On failure the overlay cannot be applied, so the raw bytes stay in the file
                // and failure is reported.
                e.printStackTrace();
                return "";
            }
            try {
                FileOutputStream fos = new FileOutputStream(filename);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.close();
                // If compression throws IOException, finalPath keeps the original filename string
                // and the file may hold partial JPEG data.
                finalPath = pictureFile.getAbsolutePath();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } catch (Exception error) {
            return "";
        }
        return finalPath;
    }

    /**
     * Open and write failures are rethrown as RuntimeException, so the callers' catch blocks turn
     * them into an empty result. A failed close after a successful write is only printed.
     */
    private void writeBytes(final File pictureFile, byte[] bytes) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pictureFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        try {
            fos.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            try {
                fos.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            throw new RuntimeException(e);
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Bitmap drawOverlay(Bitmap photoBitmap, Bitmap overlayBitmap){
        int photoBitmapWidth =  photoBitmap.getWidth();
        int photoBitmapHeight =  photoBitmap.getHeight();

        int overlayBitmapWidth =  overlayBitmap.getWidth();
        int overlayBitmapHeight =  overlayBitmap.getHeight();

        // Centers the overlay. For a 1080x1440 photo and a 1080x1920 overlay, X = 540 - 540 = 0
        // and Y = 720 - 960 = -240, so the overlay starts above the canvas and 240 pixels at its
        // top and bottom are clipped.
        float XAxis =  (float)((photoBitmapWidth * 0.5) - (overlayBitmapWidth * 0.5));
        float YAxis =  (float)((photoBitmapHeight * 0.5) - (overlayBitmapHeight * 0.5));

        // Draws into a new bitmap of the photo's size and config: the photo goes at the origin
        // first, then the overlay on top.
        Bitmap tempBitmap = Bitmap.createBitmap(photoBitmapWidth, photoBitmapHeight, photoBitmap.getConfig());
        Canvas canvas = new Canvas(tempBitmap);
        canvas.drawBitmap(photoBitmap, new Matrix(), null);
        canvas.drawBitmap(overlayBitmap, XAxis, YAxis, null);

        return tempBitmap;
    }


    protected String processPhoto(byte[]... data) {
        final String filename;
        try {
            if (imageUri != null) {
                filename = imageUri.getPath();
            } else {
                filename = CameraUtils.getOutputMediaFilePath(activityRef.get(), true);
            }
            // An empty path ends the task without writing. A null path throws NullPointerException
            // here, which the catch below also turns into "".
            if (filename.isEmpty()) {
                return "";
            }

            byte[] bytes = data[0];
            if (!applyOverlay) {
                final File pictureFile = new File(filename);
                writeBytes(pictureFile, bytes);
                return pictureFile.getAbsolutePath();
            } else {
                return applyOverlayAndSave(bytes, filename);
            }

        } catch (Exception e) {
            Log.e(TAG, "PhotoProcessor file not found: " + e.getMessage());

            return "";
        }
    }

    protected void notifyResult( String filename) {
        super.onPostExecute(filename);

        // Both variables come from the same weak reference, so RecordingActivity implements
        // ProcessingListener. Both are null once the activity is gone, and then nothing is
        // notified.
        ProcessingListener activity = activityRef.get();
        RecordingActivity recordingActivity = activityRef.get();
        if (recordingActivity != null) {
            recordingActivity.hideProgress();
        }
        // The callback is chosen by the flag, not by success, so on failure the empty path goes
        // through the same callback.
        if (this.applyOverlay) {
            if (activity != null) {
                activity.onOverlaySaved(filename);
            }
        } else if (activity != null) {
            activity.onPhotoSaved(filename);
        }
    }

    @Override
    protected String doInBackground(byte[]... data) {
        return processPhoto(data);
    }

    @Override
    protected void onPostExecute(String filename) {
        notifyResult(filename);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground and uses the activity without a null
        // check, so the activity must still exist when execute is called.
        activityRef.get().showProgress("Processing image...");

    }

    public static  interface ProcessingListener {
        void onPhotoSaved(String path);

        void onOverlaySaved(String path);
    }
}
