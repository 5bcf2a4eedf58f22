/*
 * Reads camera settings from the private "Camera" shared preferences, with a fixed default for any
 * key not yet stored, and writes the first-run flag with apply, which saves asynchronously.
 */
package com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo;

import android.content.Context;
import android.content.SharedPreferences;

public class CameraPreferences {

    private SharedPreferences prefs;
    private static boolean ready = false;

    public CameraPreferences(Context context) {
        prefs = context.getSharedPreferences("Camera", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new object on each call, but every object reads and writes the same "Camera"
     * preferences file, so values are shared.
     */
    public static CameraPreferences getInstance(Context context) {
        return new CameraPreferences(context);
    }

    public static boolean isReady() {
        return ready;
    }

    public void setFirstRun(boolean firstRun) {
        prefs.edit().putBoolean("is_first_run", firstRun).apply();
    }

    public boolean isFocusBeforeCapture() {
        return prefs.getBoolean("focus_before_capture", false);
    }

    public boolean isForceRatio() {
        return prefs.getBoolean("force_ratio", true);
    }

    public int getMaxResolution() {
        return prefs.getInt("max_resolution", 1);
    }

    public boolean isSoundEnabled() {
        return prefs.getBoolean("sound", true);
    }
}
