// Stand-in for the Twitter kit's TwitterAuthClient: not the real library. Twitter sign-in is not rebuilt:
// authorize answers at once, as the login screen's result (request code 140), with the local identity whose
// screen name is the system property "twitter.user" (unset: the user cancels); its token and secret are made
// from that name. As with the real client, the activity hands its onActivityResult on to onActivityResult here.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.lang.reflect.Method;

public class TwitterAuthClient {

    private static final int REQUEST_CODE = 140;
    private static final String EXTRA_SCREEN_NAME = "screen_name";

    private Callback<TwitterSession> callback;

    public void authorize(final Activity activity, Callback<TwitterSession> callback) {
        this.callback = callback;
        String user = System.getProperty("twitter.user");
        final int resultCode = user == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        final Intent data = user == null ? null : new Intent().putExtra(EXTRA_SCREEN_NAME, user);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, resultCode, data);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.failure(new TwitterException("Authorization failed, request was canceled."));
            return;
        }
        String user = data.getStringExtra(EXTRA_SCREEN_NAME);
        TwitterAuthToken token = new TwitterAuthToken("local-token-" + user, "local-secret-" + user);
        callback.success(new Result<>(new TwitterSession(token, user)));
    }
}
