/*
 * Launch screen that creates folders on external storage, keeps the local sound catalogue in step
 * with the server, and then routes onward. onCreate runs the catalogue work on mainScheduler.
 * onResume, when online, waits 1500 ms and then opens RecordingScreenActivity if a saved session
 * id exists, or SplashAppEntry otherwise. onPause cancels whatever step is still pending.
 */
package com.galteno.ui.startup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.galteno.apicalls.responsemodels.SystemUpdateBeam;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.utils.NetworkUtils;
import com.galteno.utils.RxUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;

public class SplashScreen extends BaseActivity {

    /**
     * Both timers deliver their callbacks on this scheduler, so those callbacks can start
     * activities.
     */
    Scheduler mainScheduler;

    /**
     * sessionStore supplies the sound flag, while session supplies the saved sign-in.
     */
    AppPreferences sessionStore;

    public AppPreferences session;

    SplashSyncPresenter syncPresenter;
    /**
     * Holds whichever timer started last; onResume replaces the one started in onCreate.
     */
    private Subscription subscription;

    /**
     * The dialog only informs. Routing waits for a later onResume that finds a network.
     */
    private void showNoInternetDialog() {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context)
                .setMessage("Active internet connection required.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                }).create();

        dialog.show();

    }

    private void openSplashEntry() {
        SplashAppEntry.start(SplashScreen.this);
        overridePendingTransition(0, 0);
        finish();
    }

    private void openRecordingScreen() {
        startActivity(RecordingScreenActivity.createIntent(this, false));
        overridePendingTransition(0, 0);
        finish();
    }

    private void createStickerDirectories() {
        // Each path is the external storage root, then the app folder from ExtraKeys, then a
        // subfolder. mkdirs also creates any missing parents.
        String stickerImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + ExtraKeys.pathSeparator + ExtraKeys.appFolderName + ExtraKeys.pathSeparator + ".stickerimages/" + ExtraKeys.outfitsSuffix;
        File stickerImages = new File(stickerImagePath);
        if (!stickerImages.exists()) {
            stickerImages.mkdirs();
        }

        String stickerText = Environment.getExternalStorageDirectory().getAbsolutePath() + ExtraKeys.pathSeparator + ExtraKeys.appFolderName + ExtraKeys.pathSeparator + ".sticker";
        File stickerDirectory = new File(stickerText);
        if (!stickerDirectory.exists()) {
            stickerDirectory.mkdirs();
        }

        String blavatar = Environment.getExternalStorageDirectory().getAbsolutePath() + ExtraKeys.pathSeparator + ExtraKeys.appFolderName + ExtraKeys.pathSeparator + "blavatar";
        File blavatarDirectory = new File(blavatar);
        if (!blavatarDirectory.exists()) {
            blavatarDirectory.mkdirs();
        }
    }

    @Override
    protected boolean isFullscreen() {
        return false;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createStickerDirectories();

        // A zero-delay timer moves the catalogue check onto mainScheduler instead of running it
        // inline.
        subscription = Observable.timer(0L, TimeUnit.MILLISECONDS)
                .observeOn(mainScheduler)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // If the flag is unset, the database is seeded and a sync runs from the
                        // fixed starting date. If it is set and a network is available, the sync
                        // starts from the modified date stored for update type 1.
                        if (!sessionStore.hasBlabSounds()) {
                            syncPresenter.seedSystemUpdate(context);
                        } else {
                            if (NetworkUtils.isNetworkAvailable(context)) {
                                SystemUpdateDatabase database = new SystemUpdateDatabase(context);
                                SystemUpdateBeam systemUpdateBean = database.getByUpdateType(1);
                                syncPresenter.syncUpdates(systemUpdateBean.getModifiedDate());
                            }
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // Returns 0, so this screen has no layout of its own.
        return 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending timer so it cannot fire while paused; onResume starts a new one.
        RxUtils.unsubscribe(subscription);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!NetworkUtils.isNetworkAvailable(context)) {
            showNoInternetDialog();
        } else {
            // Example: if the screen resumes online at time t, it switches at t+1500 ms unless it
            // is paused first.
            subscription = Observable.timer(1500L, TimeUnit.MILLISECONDS)
                    .observeOn(mainScheduler)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // A non-empty stored session id opens the recording screen, otherwise
                            // the entry screen opens. Both branches finish this activity.
                            if (!TextUtils.isEmpty(session.getSignin().getResult().getSessionId())) {
                                openRecordingScreen();
                            } else {
                                openSplashEntry();
                            }
                            // Releases the subscription that has just fired.
                            RxUtils.unsubscribe(subscription);
                        }
                    });
        }
    }
}
