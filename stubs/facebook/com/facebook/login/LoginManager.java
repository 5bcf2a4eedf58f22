// Stand-in for the Facebook SDK's LoginManager: not the real library. Facebook sign-in is not rebuilt:
// a login answers at once with the local identity whose Facebook user id is the system property
// "facebook.id" (unset: the user cancels). As with the real login screen, the answer comes back as the
// activity's (or fragment's) result for request code 64206, on the main thread, and the app's
// onActivityResult hands it to its CallbackManager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.lang.reflect.Method;
import java.util.Collection;

public class LoginManager {

    private static final String EXTRA_USER_ID = "com.facebook.login.user_id";
    private static final String EXTRA_TOKEN = "com.facebook.login.token";

    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerLoginCallback(callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        answer(activity, null);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        answer(activity, null);
    }

    public void logInWithPublishPermissions(Fragment fragment, Collection<String> permissions) {
        answer(null, fragment);
    }

    /** Called by CallbackManager with the login screen's result. */
    public void onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel();
            return;
        }
        AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_USER_ID));
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult(token));
    }

    private void answer(final Activity activity, final Fragment fragment) {
        String userId = System.getProperty("facebook.id");
        final int resultCode = userId == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        final Intent data = userId == null ? null
                : new Intent().putExtra(EXTRA_USER_ID, userId).putExtra(EXTRA_TOKEN, "local-" + userId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fragment != null) {
                    fragment.onActivityResult(CallbackManager.LOGIN_REQUEST_CODE, resultCode, data);
                    return;
                }
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, CallbackManager.LOGIN_REQUEST_CODE, resultCode, data);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            }
        });
    }
}
