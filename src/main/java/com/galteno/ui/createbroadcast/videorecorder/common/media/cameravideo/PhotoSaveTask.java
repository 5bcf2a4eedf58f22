/*
 * Turns raw camera bytes into an upright JPEG in the activity's external cache directory, off the
 * main thread. onPreExecute shows a ProgressDialog. doInBackground writes the bytes to a temp
 * file, decodes it, rotates it by 90 degrees (back camera) or -90 (front camera), mirrors
 * front-camera shots and recompresses into the same file. onPostExecute dismisses the dialog and
 * passes the absolute path, or "" on failure, to the activity cast to SaveListener.
 */
package com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.logging.Logger;

public class PhotoSaveTask extends AsyncTask<byte[], String, String> {


    private final static String TAG = PhotoSaveTask.class.getSimpleName();
    /**
     * Set per instance. It must be non-null before execute, because onPreExecute
     * and processPhoto use it unchecked.
     */
    private Activity activity;
    int cameraFacing;
    /**
     * Created in onPreExecute and dismissed in notifyListener, so notifyListener depends on
     * onPreExecute having run first.
     */
    ProgressDialog progressDialog;

    public PhotoSaveTask(Activity activity, int cameraFacing) {
        this.activity = activity;
        this.cameraFacing = cameraFacing;
    }


    // type: 1 = flip vertically, 2 = flip horizontally
    private Bitmap flipBitmap(Bitmap source, int type) {
        Matrix matrix = new Matrix();
        switch (type) {
            case 1:
                matrix.preScale(1.0f, -1.0f);
                break;
            case 2:
                matrix.preScale(-1.0f, 1.0f);
                break;
            default:
                // Any type other than 1 or 2 returns null instead of a bitmap.
                return null;
        }
        // Filtering is on. A -1 scale on one axis keeps the source's size and mirrors the image
        // along that axis.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private void writeBytes(final File pictureFile, byte[] bytes) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pictureFile);
        } catch (FileNotFoundException e) {
            // An open failure is only printed here. fos stays null, so the write below throws
            // NullPointerException, which reaches processPhoto's outer catch and yields "".
            e.printStackTrace();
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

    protected String processPhoto(byte[]... data) {
        try {

            System.gc();
            Logger.log("Start Capturing " + String.valueOf(System.currentTimeMillis()));
            final String timeStamp = new SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

            byte[] bytes = data[0];
            File outputDir = activity.getExternalCacheDir();
            Logger.log("File Write Start " + String.valueOf(System.currentTimeMillis()));
            // createTempFile inserts generated characters between prefix and suffix, so two
            // captures in the same second still get distinct files.
            File pictureFile = File.createTempFile("IMG_" + timeStamp, ".png", outputDir);
            writeBytes(pictureFile, bytes);
            Logger.log("File Write End " + String.valueOf(System.currentTimeMillis()));

            int rotation;
            // Any facing other than CAMERA_FACING_FRONT is treated as back-facing. Rotating a
            // 1920x1080 decode by 90 or -90 degrees gives a 1080x1920 bitmap.
            switch (cameraFacing) {
                case Camera.CameraInfo.CAMERA_FACING_FRONT:
                    rotation = -90;
                    break;

                default:
                    rotation = 90;
                    break;
            }
            Logger.log("File Decoding Start " + String.valueOf(System.currentTimeMillis()));

            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(pictureFile.getAbsolutePath());
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                // Mirroring comes after rotation, so it flips the already upright image left to
                // right.
                if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // mirror front camera pictures
                    bitmap = flipBitmap(bitmap, 2);
                }
            } catch (Exception e) {
                // If decodeFile returns null, createBitmap throws and bitmap stays null. compress
                // below then throws NullPointerException, which only the outer catch handles,
                // returning "".
                e.printStackTrace();
            }
            Logger.log("File Decoding End " + String.valueOf(System.currentTimeMillis()));

            try {
                // Opening the stream truncates the temp file, and the JPEG at quality 100 replaces
                // the raw bytes. The finally block closes the stream even if compress throws.
                FileOutputStream fos = new FileOutputStream(pictureFile);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Logger.log("End Capturing " + String.valueOf(System.currentTimeMillis()));

            // IO failures while recompressing are only printed, so the path is still returned.
            return pictureFile.getAbsolutePath();

        } catch (Exception e) {
            Log.e(TAG, "PhotoProcessor file not found: " + e.getMessage());
            return "";
        }
    }

    protected void notifyListener(String filename) {
        super.onPostExecute(filename);

        Logger.log("Photo Saver Processor End " + System.currentTimeMillis());

        // The cast throws ClassCastException if the activity does not implement SaveListener. The
        // null check below only covers a null activity.
        SaveListener activity = (SaveListener) this.activity;
        progressDialog.dismiss();
        if (activity != null) {
            activity.onPhotoProcessed(filename);
        }
    }

    @Override
    protected String doInBackground(byte[]... data) {
        return processPhoto(data);
    }

    @Override
    protected void onPostExecute(String filename) {
        notifyListener(filename);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Logger.log("Photo Saver Processor Start " + System.currentTimeMillis());
        progressDialog = ProgressDialog.show(activity, "", "Processing image...");
    }

    public static  interface SaveListener {
        void onPhotoProcessed(String path);
    }
}
