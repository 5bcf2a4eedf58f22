// Stand-in for the Facebook SDK's FacebookSdk: not the real library. It only keeps the application
// context; like the real SDK's start-up provider, it finds the application when nothing initialized it.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                applicationContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new FacebookException("The SDK has not been initialized: " + e);
            }
        }
        return applicationContext;
    }
}
