package com.galteno.ui.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.requestmodels.RequestLoginModel;
import com.galteno.core.BlabApplication;
import com.galteno.ui.signup.SignupActivity;
import com.galteno.ui.startup.SplashAppEntry;
import com.galteno.ui.userinterests.UserInterestsActivity;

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

/**
 * Test support for the Dashboard's jobs: the Dashboard reached from the program's start, posts
 * made in a seed user's name, and waiting for the app's background calls on the main looper.
 */
public final class SignedIn {

    private SignedIn() {
    }

    /**
     * Opens the Dashboard from the program's start as a user reaches it: the entry screen's Sign
     * up, then Facebook, whose stand-in answers with the seed user's e-mail (e.g. "maya"), so the
     * sign-up links that account; the interests skipped.
     */
    public static DashboardActivity dashboard(String user) throws Exception {
        String[] identity = {"id", "fb-" + user, "name", user, "gender", "female", "birthday", "01/02/1990", "email", user + "@galteno.test"};
        UserInterestsActivity interests;
        try {
            for (int i = 0; i < identity.length; i += 2) {
                System.setProperty("facebook." + identity[i], identity[i + 1]);
            }
            SplashAppEntry entry = (SplashAppEntry) Screens.start();
            tap(entry.findViewById(R.id.buttonSignup));
            SignupActivity signup = Screens.open(entry, SignupActivity.class, 1000);
            tap(signup.findViewById(R.id.btnFacebook));
            interests = Screens.open(signup, UserInterestsActivity.class, 10000);
        } finally {
            for (int i = 0; i < identity.length; i += 2) {
                System.clearProperty("facebook." + identity[i]);
            }
        }
        tap(interests.findViewById(R.id.buttonSkipSkip));
        return Screens.open(interests, DashboardActivity.class, 1000);
    }

    /** A seed user's session (Login/Login through the app's BlabService), not stored in the app. */
    public static String session(String user, String password) {
        RequestLoginModel login = new RequestLoginModel();
        login.setEmailOrUsername(user);
        login.setPassword(password);
        return BlabApplication.getInstance().apiService.signin(login).toBlocking().single().getResult().getSessionId();
    }

    /**
     * Posts a broadcast with a picture (and a video, when given) in the session's user's name, as
     * BlabUploadService's form does.
     */
    public static void post(String session, String name, byte[] video) throws Exception {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Name", name)
                .addFormDataPart("IsReadonly", "false")
                .addFormDataPart("Description", "empty")
                .addFormDataPart("PhotoFile", "IMG.jpg", RequestBody.create(MediaType.parse("image/*"), new byte[]{1, 2, 3}));
        if (video != null) {
            form.addFormDataPart("VideoFile", "VID.mp4", RequestBody.create(MediaType.parse("video/*"), video));
        }
        Request post = new Request.Builder().url(Hosts.at("http://upload.example/api/v2/Broadcast/CreateBroadcast"))
                .header("SessionToken", session).post(form.build()).build();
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
