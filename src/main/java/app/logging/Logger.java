package app.logging;

import android.util.Log;

/**
 * The app's one static logger, written to logcat under one tag. log and debug write at debug
 * level, info at info level and error at error level.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Writes the two parts as one line, such as a message body and what became of it.
     */
    public static void log(String subject, String message) {
        Log.d(TAG, subject + ": " + message);
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
