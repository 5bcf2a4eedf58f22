package com.galteno.ui.keyboard.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Settings shared by the app and the keyboard (session token, gender, blavatar paths), the
 * keyboard's permission checks and files, and the tag-word list helpers. context must be set when
 * the application starts.
 */
public class Utils {

    public static final int MEDIA_TYPE_AUDIO = 3;
    private static final String PREFERENCES = "GaltenoKeyboard";

    public static Context context;

    private static SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void saveRecord(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * A null value removes the key.
     */
    public static void saveRecord(String key, Integer value) {
        if (value == null) {
            preferences().edit().remove(key).apply();
        } else {
            preferences().edit().putInt(key, value).apply();
        }
    }

    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    /**
     * 0 when the key was never saved.
     */
    public static Integer getInteger(String key) {
        return preferences().getInt(key, 0);
    }

    public static boolean checkAudioPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkWriteExternalPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static File getMediaDirectory() {
        File directory = new File(Environment.getExternalStorageDirectory(), "Galteno");
        directory.mkdirs();
        return directory;
    }

    /**
     * A new, time-stamped file for MEDIA_TYPE_AUDIO (an MP3); null for any other type.
     */
    public static File getOutputMediaFile(int type) {
        if (type != MEDIA_TYPE_AUDIO) {
            return null;
        }
        return new File(getMediaDirectory(), "AUD_" + System.currentTimeMillis() + ".mp3");
    }

    /**
     * Drops the words that no longer stand at their place in text.
     */
    public static void wordDeleted(ArrayList<WordInfo> wordInfos, Editable text) {
        Iterator<WordInfo> iterator = wordInfos.iterator();
        while (iterator.hasNext()) {
            WordInfo info = iterator.next();
            if (info.getEndIndex() > text.length()
                    || !text.subSequence(info.getStartIndex(), info.getEndIndex()).toString().equals(info.getWord())) {
                iterator.remove();
            }
        }
    }

    /**
     * True when word is already listed at the same place with its list shown.
     */
    public static boolean isTagWordListDisplayed(int start, int end, String word, ArrayList<WordInfo> wordInfos) {
        for (WordInfo info : wordInfos) {
            if (info.getStartIndex() == start && info.getEndIndex() == end && info.getWord().equals(word)
                    && info.isListDisplayed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds word to the list, with its list shown.
     */
    public static void createWordArray(int start, int end, boolean isTagWord, String word, ArrayList<WordInfo> wordInfos) {
        wordInfos.add(new WordInfo(start, end, isTagWord, word, true));
    }
}
