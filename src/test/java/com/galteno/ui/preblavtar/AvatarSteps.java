package com.galteno.ui.preblavtar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.download.StickersDownloadService;
import com.galteno.ui.introvideo.IntroVideoActivity;
import com.galteno.ui.signup.SignupActivity;
import com.galteno.ui.startup.SplashAppEntry;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/**
 * Test support for the avatar jobs: a new user signs up from the program's start (a phone with a
 * front camera and the app's permissions granted) and lands on the avatar preview; the services a
 * screen starts are run as the device runs them; the recording screen's edit menu is opened.
 */
public final class AvatarSteps {

    private AvatarSteps() {
    }

    /** Signs up a man from the entry screen, skips the intro video and opens the avatar preview. */
    public static BlavtarPreviewActivity signUp(String email) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE, Manifest.permission.READ_CONTACTS);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        SplashAppEntry entry = (SplashAppEntry) Screens.start();
        entry.findViewById(R.id.buttonSignup).performClick();
        SignupActivity signup = Screens.open(entry, SignupActivity.class, 1000);
        ((EditText) signup.findViewById(R.id.editName)).setText("Sam Reed");
        ((EditText) signup.findViewById(R.id.editEmail)).setText(email);
        ((EditText) signup.findViewById(R.id.editPassword)).setText("sam-pass");
        ((EditText) signup.findViewById(R.id.editConfPassword)).setText("sam-pass");
        signup.findViewById(R.id.editGender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvMale).performClick();
        ((EditText) signup.findViewById(R.id.editDOB)).setText("02/03/1990");
        ((EditText) signup.findViewById(R.id.editPhoneNumber)).setText("5550107001");
        signup.findViewById(R.id.buttonSignup).performClick();
        IntroVideoActivity intro = Screens.open(signup, IntroVideoActivity.class, 20000);
        // The intro hands the sticker catalogue it fetches to its download service, as the next screens expect.
        Screens.waitFor(() -> shadowOf(intro.getApplication()).getAllStartedServices().stream()
                .anyMatch(started -> started.getComponent().getClassName().equals(StickersDownloadService.class.getName())), 10000);
        runServices();
        intro.findViewById(R.id.btnSkip).performClick();
        BlavtarPreviewActivity preview = Screens.open(intro, BlavtarPreviewActivity.class, 1000);
        Screens.waitFor(() -> preview.rcv.getAdapter().getItemCount() > 0, 10000);
        runServices();
        return preview;
    }

    /** Runs each service the app started since the last call, as the device would; a one-off task runs to its end. */
    @SuppressWarnings("unchecked")
    public static void runServices() throws Exception {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Service service = Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent)
                    .create().startCommand(0, 1).get();
            if (service instanceof IntentService) {
                Screens.waitFor(() -> shadowOf(service).isStoppedBySelf(), 20000);
            }
        }
    }

    /** Lets the main looper's clock run on, for the screens' delayed steps. */
    public static void idleFor(long millis) throws Exception {
        for (long step = 0; step < millis; step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /**
     * Opens the recording screen's edit menu (the sticker catalogue fetched first if the phone has
     * none) and picks its entry at the given position (0: body, 1: blavatar).
     */
    public static void editMenu(RecordingScreenActivity recording, int entry) throws Exception {
        recording.findViewById(R.id.imgEditSticker).performClick();
        idleFor(3500);
        Screens.waitFor(() -> {
            runServices();
            return menu(recording) != null;
        }, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        menu(recording).performItemClick(menu(recording).getChildAt(entry), entry, entry);
    }

    private static ListView menu(RecordingScreenActivity recording) {
        PopupWindow popup = shadowOf(recording.getApplication()).getLatestPopupWindow();
        return popup != null && popup.getContentView() instanceof ListView ? (ListView) popup.getContentView() : null;
    }
}
