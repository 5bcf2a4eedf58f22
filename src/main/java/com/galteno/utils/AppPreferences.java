/*
 * Static accessors for a few UI settings kept in the app's default SharedPreferences under fixed
 * keys. Each setter writes with commit, which saves synchronously on the calling thread and whose
 * result is ignored. Readers fall back to a default when a key is absent.
 */
package com.galteno.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {


    public static int getBlavatarType(Context context) {
        // With nothing stored, the blavatar type reads as 1.
        return getPrefs(context).getInt("blavatar_type", 1);
    }

    public static void setBlavatarType(Context context, int type) {
        getPrefs(context).edit().putInt("blavatar_type", type).commit();
    }


    public static void setBodyColor(Context context, String color) {
        getPrefs(context).edit().putString("body_color", color).commit();
    }


    public static void setSoundHelp(Context context, boolean value) {
        getPrefs(context).edit().putBoolean("sound_help", value).commit();
    }

    public static boolean isSoundHelp(Context context) {
        // Both help flags read true until false is stored.
        return getPrefs(context).getBoolean("sound_help", true);
    }

    public static void setRecordingScreenHelp(Context activity, boolean value) {
        getPrefs(activity).edit().putBoolean("recording_screen_help", value).commit();
    }

    public static boolean isRecordingScreenHelp(Context activity) {
        return getPrefs(activity).getBoolean("recording_screen_help", true);
    }

    public static String getBodyColor(Context context) {
        // An unset body color reads as an empty string, not null.
        return getPrefs(context).getString("body_color", "");
    }

    private static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

}
