package com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.Surface;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

/**
 * Helpers of the camera and recording screens: permission checks, toasts, timer texts and the
 * file a capture is written to.
 */
public final class CameraUtils {

    private CameraUtils() {
    }

    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    public static boolean hasCameraPermission(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    public static boolean hasStoragePermission(Context context) {
        return isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasAudioPermission(Context context) {
        return isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Minutes and seconds, "mm:ss": 75 gives "01:15". The timers read the seconds back from the
     * last field.
     */
    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Like formatTime, with the hours in front from one hour on: 3725 gives "1:02:05".
     */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
        }
        return formatTime(seconds);
    }

    /**
     * A new image (isImage) or video file in the app's media folder, or, when shared storage is not
     * available, in the app's own pictures or movies folder. "" when neither can be made.
     */
    public static String getOutputMediaFilePath(Context context, boolean isImage) {
        File file = MediaFiles.createMediaFile(isImage ? 1 : 2);
        if (file == null) {
            File dir = context.getExternalFilesDir(isImage ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
            if (dir == null || (!dir.exists() && !dir.mkdirs())) {
                return "";
            }
            file = new File(dir, (isImage ? "IMG_" : "VID_") + System.currentTimeMillis() + (isImage ? ".jpeg" : ".mp4"));
        }
        return file.getAbsolutePath();
    }

    /**
     * The id of the first camera facing that way (Camera.CameraInfo.CAMERA_FACING_*), else of the
     * first camera at all, else -1.
     */
    static int findCameraId(int facing) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    /**
     * The clockwise turn that shows the camera's picture upright on the activity's screen.
     */
    static int getDisplayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The turn to record into a picture or video so that it plays upright, from the tilt code the
     * screens keep (0 upright, 1 turned with the left side down, 2 with the right side down).
     */
    static int getCaptureRotation(int cameraId, int tilt) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = tilt == 1 ? 270 : tilt == 2 ? 90 : 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - degrees + 360) % 360;
        }
        return (info.orientation + degrees) % 360;
    }
}
