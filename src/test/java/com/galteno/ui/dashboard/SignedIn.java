package com.galteno.ui.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.requestmodels.RequestLoginModel;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.core.BlabApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;

/**
 * Test support for the Dashboard's jobs: a seed user's session stored as the sign-in screen
 * stores it (Login/Login through the app's BlabService, then AppPreferences.saveSignin and the
 * chat account's preferences), the Dashboard, posts made in the user's name, and waiting for the
 * app's background calls on the main looper.
 */
public final class SignedIn {

    private SignedIn() {
    }

    /**
     * Signs the seed user in (e.g. "maya", "maya-pass") and opens the Dashboard. The app opens it
     * only at the end of a sign-up, and its Facebook sign-up stores no chat account, which the
     * profile and comments screens read the user's id from; so the session is stored here as the
     * e-mail sign-in stores it.
     */
    public static DashboardActivity dashboard(String user, String password) throws Exception {
        signIn(user, password);
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /** Stores the seed user's session as the sign-in screen does; returns the session id. */
    public static String signIn(String user, String password) {
        BlabApplication app = BlabApplication.getInstance();
        RequestLoginModel login = new RequestLoginModel();
        login.setEmailOrUsername(user);
        login.setPassword(password);
        ResponseSignin signin = app.apiService.signin(login).toBlocking().single();
        app.appPreferences.saveSignin(signin);
        AppPreferences.setUser(app, String.valueOf(signin.getResult().getUserDetails().getUserId()));
        AppPreferences.setPassword(app, password);
        return signin.getResult().getSessionId();
    }

    /**
     * Posts a broadcast with a picture (and a video, when given) in the signed-in user's name, as
     * BlabUploadService's form does.
     */
    public static void post(String name, byte[] video) throws Exception {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Name", name)
                .addFormDataPart("IsReadonly", "false")
                .addFormDataPart("Description", "empty")
                .addFormDataPart("PhotoFile", "IMG.jpg", RequestBody.create(MediaType.parse("image/*"), new byte[]{1, 2, 3}));
        if (video != null) {
            form.addFormDataPart("VideoFile", "VID.mp4", RequestBody.create(MediaType.parse("video/*"), video));
        }
        Request post = new Request.Builder().url(Hosts.at("http://upload.example/api/v2/Broadcast/CreateBroadcast"))
                .headers(Headers.of(BlabApplication.getInstance().getSessionHeaders())).post(form.build()).build();
        new OkHttpClient().newCall(post).execute().close();
    }

    /**
     * Runs the main looper until the condition gives a value other than null or false, and returns
     * it; fails after 20 seconds.
     */
    public static <T> T await(Callable<T> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
        }
        throw new AssertionError("Timed out");
    }

    /**
     * The signed-in user's following list as the server sends it (the app's own reply model has
     * no field for the relation each follow was made with).
     */
    public static String following() throws Exception {
        Request list = new Request.Builder().url(Hosts.at("https://service.example/api/v2/user/GetFollowing"))
                .headers(Headers.of(BlabApplication.getInstance().getSessionHeaders()))
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = new OkHttpClient().newCall(list).execute()) {
            return response.body().string();
        }
    }

    /**
     * A user's tap: the main looper runs first, so the screen is drawn and ButterKnife's
     * debounce (one click per frame) has let go of the last tap.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity starts (permission requests passed over), waited for. */
    public static Intent next(final Activity from) throws Exception {
        return await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            return next == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()) ? next : null;
        });
    }

    /** The texts of the shown views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** Whether a shown view under root has a text that contains part. */
    public static boolean shows(View root, String part) {
        for (String text : texts(root)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
