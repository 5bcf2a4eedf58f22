// Stand-in for Crashlytics: not the real library. Crash reporting is not rebuilt: a logged exception
// goes to the device log instead of a crash-report server.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logged exception", throwable);
    }
}
