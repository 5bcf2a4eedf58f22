/*
 * Runs a voice recording screen. The shutter starts and stops audio capture, and a one-second
 * timer drives a text counter and a progress ring that ends the take at 100 percent. While
 * recording, each audio level switches between an open and a closed mouth image, and
 * SegmentTracker logs how long each image stayed up. When a recorded file arrives, the segment
 * list is written, the audio is encoded to MP3 off the main thread, and both files are added to
 * the shared requestParts map. Save or a chosen sentiment then hands that map to the presenter for
 * upload. onCreate must run first: it creates the handler, tracker and list buffer and registers
 * the buses that onDestroy releases.
 */
package com.galteno.ui.userprofile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaActionSound;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.PopupMenu;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.ProgressRequestBody;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.EventProgressDialogVisibility;
import com.galteno.apicalls.eventmodels.EventSoundData;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.RequestCreateBlavatarVideoModel;
import com.galteno.apicalls.requestmodels.RequestNotifications;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatar;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseGetNotifications;
import com.galteno.apicalls.responsemodels.ResponseOfUploadResponseModel;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.chat.service.LiveAppService;
import com.galteno.chat.service.XMPPConnectException;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.files.AudioRecordTask;
import com.galteno.files.FileUtils;
import com.galteno.navigation.ActivityRouter;
import com.galteno.services.BlabUploadService;
import com.galteno.sticker.models.db.StickerCategory;
import com.galteno.sticker.models.db.StickerRepository;
import com.galteno.ui.blabdecore.BlavatarDecoreEditActivity;
import com.galteno.ui.chat.SoundsAdapter;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.createbroadcast.BroadcastDraft;
import com.galteno.ui.createbroadcast.CategoriesActivity;
import com.galteno.ui.createbroadcast.CircularProgressBar;
import com.galteno.ui.createbroadcast.CreateBroadcast;
import com.galteno.ui.createbroadcast.RecordingActivity;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.CameraUtils;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.MediaFiles;
import com.galteno.ui.dashboard.DashboardActivity;
import com.galteno.ui.keyboard.utils.Utils;
import com.galteno.utils.AppUtils;
import com.galteno.utils.NetworkUtils;
import com.galteno.utils.PopupHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.squareup.otto.Bus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;

public class RecordingScreenActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, ProgressRequestBody.UploadCallbacks, SoundsAdapter.OnSoundSelectedListener, ProfileView, UserProfileView {
    /**
     * Request code for the editor started from the edit menu. onActivityResult takes no action for
     * any request code.
     */
    private static final int EDIT_BLAB_REQUEST = 15;
    /**
     * Static, so the flag is shared by every instance and readable from outside. It turns true
     * only when the delayed capture actually starts, and false in stopRecording.
     */
    public static boolean isRecording = false;
    public static String intentTypeKey = "INTENT_TYPE";
    /**
     * Non-null once a sentiment has been picked from the list. Save uploads only while this is
     * still null.
     */
    private String selectedSentiment = null;
    /**
     * Seconds shown by the timer. updateTimer post-increments it on each tick, and stopTimer
     * resets it to 0.
     */
    private int elapsedSeconds;
    private Handler timerHandler;
    private AudioRecordTask audioRecorderTask;
    private PopupWindow sentimentPopup;
    /**
     * The converted MP3 of the latest take. It is null from startRecording until conversion
     * succeeds, and both Save and the sentiment list refuse to upload while it is null.
     */
    private File audioFile;
    /**
     * Path of the raw recording handed to onAudioFileReady. The sentiment menu opens only once it
     * is set.
     */
    private String audioFilePath;
    private SegmentTracker segmentTracker;
    /**
     * Builds the segment list, starting with FileUtils.concatHeader. convertAudioToMp3 writes it
     * out and resets it to the header.
     */
    private StringBuilder fileListBuilder;
    /**
     * Local image paths with each backslash doubled. SegmentTracker uses them as segment names,
     * and they are passed on to the notification screen.
     */
    private String closeMouthPath;
    private String openMouthPath;
    /**
     * Full image URLs, set only by showBlavatar and passed on to the notification screen.
     */
    private String closeMouthServerUrl;
    private String openMouthServerUrl;

    private ResponseGetBlavatar blavatarResponse;
    private PopupWindow quickBlabPopup;

    @BindView(R.id.imgOne)
    ImageView imgOne;

    @BindView(R.id.imgTwo)
    ImageView imgTwo;

    @BindView(R.id.shutter)
    ImageView shutter;

    @BindView(R.id.video_rec_curr_timer)
    TextView mRecCurrTimer;

    @BindView(R.id.circularProgressBar)
    CircularProgressBar mCircularProgressBar;

    @BindView(R.id.imgEditSticker)
    ImageButton imgEditSticker;

    @BindView(R.id.prefix_sounds_attach)
    ImageView prefix_sounds_attach;

    @BindView(R.id.switch_layAudioLeft)
    RelativeLayout switch_layAudioLeft;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.menu_camera)
    AppCompatImageButton mImgMenuCamera;

    @BindView(R.id.menu_save)
    AppCompatButton mImgMenuSave;

    @BindView(R.id.menu_sentiment)
    AppCompatImageButton mImgMenuSentiment;


    @BindView(R.id.imgQuickBlab)
    ImageView imgQuickBlab;

    @BindView(R.id.badge_notification_1)
    TextView badgeNotification;

    @BindView(R.id.badge_layout1)
    RelativeLayout badgeRel;


    @Inject
    UserProfilePresenter2 presenter;

    @Inject
    UserProfilePresenter editProfilePresenter;

    @Inject
    Bus eventBus;
    @Inject
    AppPreferences userSession;

    @Inject
    SoundsDatabaseHelper soundDao;

    @BindView(R.id.tvLoading)
    TextView tvLoading;

    @Inject
    PopupHelper quickBlabPopupFactory;

    /**
     * Multipart parts shared by conversion, sentiment selection and Save. Entries are added or
     * replaced by key and never removed in this class.
     */
    HashMap<String, RequestBody> requestParts = new HashMap<>();
    /**
     * Set from the intent's comment extra. It decides which recording screen the camera button
     * opens and is passed to the broadcast creator.
     */
    boolean isInChat = false;
    @Inject
    com.github.hiteshsondhi88.libffmpeg.FFmpeg ffmpeg;
    private String logTag = "recoridng";
    private boolean isShutterOn = false;
    /**
     * Chooses, in showBlavatarPreview, between opening the broadcast creator and returning the
     * video path to the caller.
     */
    private boolean returnToChat = false;
    /**
     * Broadcast id from the intent, or 0 when absent. It is forwarded to the comment recorder and
     * to the broadcast creator.
     */
    public long mediaId;

    private void requestNotifications() {
        presenter.fetchNotifications(buildNotificationRequest());
    }

    private RequestNotifications buildNotificationRequest() {
        // Needs a stored sign-in with user details. If any link in this chain is null, the call
        // throws before the request is built.
        int uid = userSession.getSignin().getResult().getUserDetails().getUserId();
        RequestNotifications notifications = new RequestNotifications();
        // The paging, conversation and post values are fixed, so only the user id differs between
        // sessions.
        notifications.setPageNum(1);
        notifications.setOffset(30000);
        notifications.setUserId(uid);
        notifications.setConversationId(1);
        notifications.setSearchText("");
        notifications.setPostId(1);
        notifications.setGetDefaultList(true);
        notifications.setSearchByHashTag(false);
        return notifications;
    }

    /**
     * The dialog is full screen and not cancelable, so only Continue closes it. Continue clears
     * the flag that shows it.
     */
    private void showHelpDialog() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_help_recording_screen);
        // Stretching the window to match the parent in both directions makes the help layout cover
        // the whole screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Button btnContinue = (Button) dialog.findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.galteno.utils.AppPreferences.setRecordingScreenHelp(context, false);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void connectChat() {
        // The chat service is started right away on the calling thread when it is not running. The
        // work that depends on the server runs on the thread below.
        if (!LiveAppService.isServiceRunning(context)) {
            context.startService(new Intent(context, LiveAppService.class));
            String userId = XmppConnectionManager.getInstance().getJid(context);
            Log.e("", " " + userId);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                timber.log.Timber.d("Checking Login...");
                // When the server is unreachable the thread ends without doing anything.
                if (AppUtils.isServerReachable()) {
                    timber.log.Timber.i("User  connecting.");
                    // Not yet authenticated: the service is started if it is still not running.
                    // The connection state then decides between logging success and showing a
                    // toast and finishing the screen.
                    if (!XmppConnectionManager.getInstance().isAuthenticated()) {
                        if (!LiveAppService.isServiceRunning(context)) {
                            context.startService(new Intent(context, LiveAppService.class));
                            try {
                                String userId = XmppConnectionManager.getInstance().getJid(context);
                                Log.e("", " " + userId);
                                timber.log.Timber.i("UserID." + userId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        if (XmppConnectionManager.getInstance().getConnection(context).isConnected()) {
                            timber.log.Timber.d("User logged successfully.");
                        } else {
                            AppUtils.showToast(context, "XMPP server connection failed, try again.", Toast.LENGTH_SHORT);
                            timber.log.Timber.d("User login failed.");
                            finish();
                        }

                    } else {
                        timber.log.Timber.i("Already Connected.");
                        // Already authenticated: listeners are asked to register for messages, and
                        // a login is made with the stored user joined to the connection domain.
                        // Each login exception is only printed, and the logged-in broadcast is
                        // sent in every case.
                        GaltenoEvent.RegisterMessageListener registerEvent = new GaltenoEvent.RegisterMessageListener();
                        registerEvent.setToRegistered(true);
                        GlobalEvent.getDefault().post(registerEvent);
                        String user = com.galteno.chat.prefs.AppPreferences.getUser(context);
                        String password = com.galteno.chat.prefs.AppPreferences.getPassword(context);
                        final String email = com.galteno.chat.prefs.AppPreferences.getUsername(context);
                        try {
                            XmppConnectionManager.getInstance().login(user + "@" + XmppConnectionManager.domain, password, email);

                        } catch (XMPPException e1) {
                            e1.printStackTrace();
                        } catch (SmackException e1) {
                            e1.printStackTrace();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        } catch (XMPPConnectException e1) {
                            e1.printStackTrace();
                        }
                        context.sendBroadcast(new Intent("liveapp.loggedin"));
                    }
                }
            }
        }).start();

    }

    /**
     * Builds an intent whose boolean extra marks whether the caller expects a result back.
     */
    public static Intent createIntent(Context context, boolean isResult) {
        Intent intent = new Intent(context, RecordingScreenActivity.class);
        intent.putExtra(ExtraKeys.isResultKey, isResult);
        return intent;
    }

    /**
     * Used to go to preview ui
     */
    private void openBlavatarPreview(View view) {
        // Opens the preview screen through the router, with an extra marking that it came from
        // recording.
        Intent intent = ActivityRouter.intentFor(context, "pre_created_blavtar_preview");
        intent.putExtra("fromRecording", true);
        startActivity(intent);
    }

    /**
     * Hands the draft, the comment flag and the broadcast id to the broadcast creator.
     */
    private void openCreateBroadcast(BroadcastDraft draft) {
        Intent intent = new Intent(this, CreateBroadcast.class);

        intent.putExtra("MEDIA_INFOR", draft);
        intent.putExtra(CreateBroadcast.IS_COMMENTS_KEY, isInChat);
        intent.putExtra(ExtraKeys.broadcastIdKey, mediaId);

        startActivity(intent);
    }

    /**
     * Stores the dashboard's class name under intentTypeKey in the extras before starting the
     * screen.
     */
    public static void startFromDashboard(DashboardActivity activity) {
        final Intent intent = new Intent(activity, RecordingScreenActivity.class);
        intent.putExtra(intentTypeKey, DashboardActivity.class.getName());

        activity.startActivity(intent);
    }

    private void uploadDurationFile(HashMap<String, RequestBody> requestParts) {
        // Reads the file at FileUtils.getLastFilePath() and adds it to the map. Nothing is sent
        // from here.
        final String durationFile = FileUtils.getLastFilePath();
        File file = new File(durationFile);

        // create RequestBody instance from file
        timber.log.Timber.i("FileSize" + file.length() / 1024L / 1024.0);
        // The logged size divides by 1024 twice, the first time in integer arithmetic: 3,500,000
        // bytes gives 3417 KB and then about 3.34 MB.
        ProgressRequestBody requestFile =
                new ProgressRequestBody(file, this);

        String content = MimeTypeMap.getSingleton().getMimeTypeFromExtension(com.galteno.utils.FileUtils.getFileExtension(file.getAbsolutePath()));
        Log.e("MimeType", content);
        requestFile.setContentType(MediaType.parse(""));

        requestParts.put("DurationFile\"; filename=\"" + file.getName(), requestFile);
    }

    private void uploadAudioFile(HashMap<String, RequestBody> requestParts, File f) {

        // Storing the converted file in audioFile is what lets Save and the sentiment list go
        // ahead.
        audioFile = f;
        // create RequestBody instance from file
        timber.log.Timber.i("FileSize" + audioFile.length() / 1024L / 1024.0);
        ProgressRequestBody audioRequestFile =
                new ProgressRequestBody(audioFile, this);
        String content = MimeTypeMap.getSingleton().getMimeTypeFromExtension(com.galteno.utils.FileUtils.getFileExtension(audioFile.getAbsolutePath()));
        Log.e("MimeType", content);
        audioRequestFile.setContentType(MediaType.parse(""));

        // Uses the same key layout as the duration part, with AudioFile as the part name.
        requestParts.put("AudioFile\"; filename=\"" + audioFile.getName(), audioRequestFile);
    }

    private void showSentimentMenu() {
        // Any earlier popup is dismissed before a new one replaces the field, so no popup is left
        // showing without a reference.
        hideSentimentPopup();
        final List<String> sentiments = new ArrayList<>();
        sentiments.add("Laughing");
        sentiments.add("Sad");
        sentiments.add("Angry");
        sentiments.add("Flirty");
        sentiments.add("Praying");

        if (sentiments.size() > 0) {
            sentimentPopup = new PopupWindow(this);


            ListView listViewSentiment = new ListView(this);
            // The five fixed sentiment names fill a plain one-line list on a white background.
            ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, sentiments);
            listViewSentiment.setAdapter(adapter);
            listViewSentiment.setBackgroundColor(Color.WHITE);
            listViewSentiment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Once the converted parts are ready, picking a sentiment adds it to the shared
                    // requestParts and uploads at once.
                    if (audioFile == null) {
                        showMessage(getString(R.string.pls_record_audio));
                        hideSentimentPopup();
                        return;
                    }
                    // The chosen name is kept so that Save stops uploading once a sentiment has
                    // been sent.
                    selectedSentiment = sentiments.get(position);
                    // Putting under the fixed sentiment key replaces any earlier choice, so each
                    // upload carries only the latest sentiment alongside the file parts.
                    requestParts.put("sentiment",
                            RequestBody.create(BlabUploadService.textType, selectedSentiment));
                    presenter.uploadBlavatarRecording(requestParts);
                    hideSentimentPopup();
                }
            });
            // The width matches the toolbar, the height is a fixed 700 pixels, and the list drops
            // down beneath the toolbar.
            sentimentPopup.setWidth(toolbar.getWidth());
            sentimentPopup.setHeight(700);
            // Touches outside the popup dismiss it.
            sentimentPopup.setOutsideTouchable(true);
            sentimentPopup.setContentView(listViewSentiment);
            sentimentPopup.showAsDropDown(toolbar);
        }
    }

    private void startTimer() {
        // Shows the counter and ring and runs the first tick at once instead of after a second.
        mRecCurrTimer.setVisibility(View.VISIBLE);
        mCircularProgressBar.setVisibility(View.VISIBLE);
        updateTimer();
    }

    private void updateTimer() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The post-increment shows the current value before advancing, so the first tick
                // displays 0 seconds.
                final String formattedTime = CameraUtils.formatTime(elapsedSeconds++);
                mRecCurrTimer.setText(formattedTime);
                String[] split = formattedTime.split(":");
                Log.e("seconds", "seconds: " + split[split.length - 1]);
                // Progress is the last colon-separated field divided by 20. A field of 10 gives
                // 0.5 and 50 percent; a field of 20 gives 1.0 and 100 percent.
                float pf = Float.parseFloat(split[split.length - 1]) / 20.0f;
                Log.e("pf", "pf: " + pf);
                float per = pf * 100;
                Log.e("perct", "per: " + per);
                mCircularProgressBar.setValue(per);

                // The runnable reposts itself on timerHandler every second, so ticks continue
                // until stopTimer removes all callbacks.
                timerHandler.postDelayed(this, 1000);
                // At 100 percent the flag is first set to true. The shutter's toggle then flips it
                // to false and takes the stop branch, just as a user tap would.
                if (per == 100) {
                    isShutterOn = true;
                    onClick(findViewById(R.id.shutter));
                }
            }
        });

    }

    private void stopTimer() {
        mRecCurrTimer.setText(CameraUtils.formatTime(0));
        mRecCurrTimer.setVisibility(View.GONE);
        mCircularProgressBar.setVisibility(View.GONE);
        elapsedSeconds = 0;

        // Removing every callback and message also drops a capture start still pending from
        // startAudioCapture, because both use timerHandler.
        timerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Closes the open segment and writes the segment list first, emptying it for the next
     * recording, then fills mp3File off the main thread. The request parts are added in
     * onPostExecute, which runs on the main thread only after the background step, so
     * requestParts never holds the mp3 before that step has run.
     */
    private void convertAudioToMp3() {

        Log.e("VideoFile", FileUtils.getOutputDirectory());
        // Closes whichever segment is still open, so its duration is written before the list is
        // saved.
        segmentTracker.markStop(segmentTracker.currentSegment);
        FileUtils.writeNotes(fileListBuilder.toString());
        // Resetting the buffer to the header leaves it ready for the next take's segments.
        fileListBuilder.setLength(0);
        fileListBuilder.append(FileUtils.concatHeader);
        final File mp3File = MediaFiles.createMediaFile(3);
        timber.log.Timber.i(mp3File.getAbsolutePath());
        String cmdStr = " -i " + audioFilePath + " -acodec libmp3lame " + mp3File.getAbsolutePath();

        Log.e("command", cmdStr);
        System.gc();

        new AsyncTask<Void, Void, Void>() {
            private IOException error;

            @Override
            protected Void doInBackground(Void... params) {
                // Encodes the raw file at audioFilePath into mp3File on the AsyncTask's background
                // thread.
                net.sourceforge.lame.Mp3Encoder encoder = new net.sourceforge.lame.Mp3Encoder(new File(audioFilePath), mp3File);

                try {
                    // An IOException is kept, so that onPostExecute adds neither part.
                    encoder.encode();
                } catch (IOException e) {
                    e.printStackTrace();
                    error = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // A stored error is shown and the method returns, so no file part is added for a
                // failed encode.
                if (error != null) {
                    showError(error);
                    return;
                }

                // Both parts are added only after a successful encode, the duration part first and
                // then the MP3.
                uploadDurationFile(requestParts);
                uploadAudioFile(requestParts, mp3File);
            }

        }.execute();
    }

    private void showBlavatarMissingDialog() {
        // The dialog cannot be dismissed with back or an outside touch, and both buttons finish
        // the screen. The screen therefore never carries on without a blavatar.
        new android.support.v7.app.AlertDialog.Builder(this).setMessage(R.string.str_blavtar_not_exist).setPositiveButton(R.string.title_create_blab, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // The saved sentiment is cleared before the preview screen opens.
                userSession.saveSentiment(null);
                startActivity(ActivityRouter.intentFor(context, "pre_created_blavtar_preview"));
                finish();

            }
        }).setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).setCancelable(false).create().show();
    }

    /**
     * Both entries need Galteno/sticker.json on external storage, and body editing also needs a
     * stored color palette code. Missing data shows the blab_not_found alert. The saved sentiment
     * is cleared before either editor opens.
     */
    private void showEditStickerMenu() {
        // The menu is anchored to the edit button, and each entry checks its own preconditions
        // before starting an editor.
        final PopupMenu popupMenu = new PopupMenu(context, imgEditSticker);
        popupMenu.inflate(R.menu.menu_edit_blavatar);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                final int itemId = item.getItemId();
                // Body editing passes the stored palette code and this class's simple name to the
                // routed screen.
                if (itemId == R.id.menu_edit_body) {

                    String colorPalateCode = com.galteno.utils.AppPreferences.getBodyColor(context);
                    if (!TextUtils.isEmpty(colorPalateCode)) {

                        final File blavatarStorageDir = new File(Environment.getExternalStorageDirectory() + "/Galteno");
                        File file = new File(blavatarStorageDir, "sticker.json");
                        if (file.exists()) {
                            userSession.saveSentiment(null);
                            Intent intent = ActivityRouter.intentFor(context, "body_style_activity");
                            intent.putExtra("extra_color_palette_code", colorPalateCode);
                            intent.putExtra("extra_intent_type", RecordingScreenActivity.class.getSimpleName());

                            startActivity(intent);
                        } else {
                            showAlert(getString(R.string.blab_not_found));
                        }

                    } else {
                        showAlert(getString(R.string.blab_not_found));
                    }
                } else if (itemId == R.id.menu_edit_blavatar) {
                    final File blavatarStorageDir = new File(Environment.getExternalStorageDirectory() + "/Galteno");
                    File file = new File(blavatarStorageDir, "sticker.json");
                    if (file.exists()) {
                        userSession.saveSentiment(null);
                        Intent intent = new Intent(context, BlavatarDecoreEditActivity.class);
                        startActivityForResult(intent, EDIT_BLAB_REQUEST);
                    } else {
                        showAlert(getString(R.string.blab_not_found));
                    }

                }
                popupMenu.dismiss();
                // The popup is dismissed before returning false, so the click is reported as not
                // consumed.
                return false;
            }
        });
        popupMenu.show();

    }

    private void dismissSentimentPopup() {

        if (sentimentPopup != null && sentimentPopup.isShowing()) {
            sentimentPopup.dismiss();
        }
    }

    /**
     * Event handler to get blavatar uploaded response
     */
    @com.squareup.otto.Subscribe
    public void EventBlavatarUploaded(ResponseUploadBlavatar blavatarResponse) {
        // The progress dialog is hidden first, whatever the response holds.
        hideProgressDialog();
        if (blavatarResponse == null || blavatarResponse.getResult() == null) {
            showAlert(blavatarResponse.getMessage());
            finish();
            return;
        }

        closeMouthPath = blavatarResponse.getResult().getCloseImgPathLoc();
        // replaceAll treats both arguments as patterns, so each single backslash becomes two; a\b
        // becomes a\\b.
        closeMouthPath = closeMouthPath.replaceAll("\\\\", "\\\\\\\\");
        openMouthPath = blavatarResponse.getResult().getOpenImgPathLoc();
        openMouthPath = openMouthPath.replaceAll("\\\\", "\\\\\\\\");
        // Caching is switched off and the signature is the current time. Every call therefore
        // fetches the image again instead of showing an older copy stored for the same URL.
        Glide.with(this).load(Hosts.at("http://images.example/") + blavatarResponse.getResult().getOpenImgPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(imgOne);

        Glide.with(this).load(Hosts.at("http://images.example/") + blavatarResponse.getResult().getCloseImgPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(imgTwo);

    }

    @com.squareup.otto.Subscribe
    public void EventProgressDialogVisibility(EventProgressDialogVisibility progressDialogVisibility) {
        // Otto delivers on the posting thread, so both branches move the dialog change onto the UI
        // thread.
        if (progressDialogVisibility.shouldShow) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                }
            });
        }
    }

    @com.squareup.otto.Subscribe
    public void EventSoundDataForBlavatar(EventSoundData eventSoundData) {

        // Events without a sound tag are ignored.
        if (null != eventSoundData.getTag()) {
            final int id = eventSoundData.getTag().getSoundId();
            // Reads the comment flag straight from the intent rather than from the field of the
            // same name.
            boolean isInChat = getIntent().getBooleanExtra(ExtraKeys.commentKey, false);
            // The tag keeps the chosen sound on the audio layout until the remove button clears
            // it.
            switch_layAudioLeft.setTag(eventSoundData.getTag());
            RequestCreateBlavatarVideoModel requestCreateBlavatarVideoModel = new RequestCreateBlavatarVideoModel();
            requestCreateBlavatarVideoModel.setSoundId(id);
            requestCreateBlavatarVideoModel.setInChat(isInChat);
            // Asks the presenter for a video built from the chosen sound, flagged with the comment
            // state.
            presenter.uploadBlavatarVideo(requestCreateBlavatarVideoModel);
        }
    }

    @Override
    public void showBlavatar(ResponseGetBlavatar blavatarResponse) {
        // A null response or result opens the missing-blavatar dialog, which ends the screen
        // either way.
        hideProgressDialog();
        if (blavatarResponse == null || blavatarResponse.getResult() == null) {
            showBlavatarMissingDialog();
            return;
        }

        ResponseGetBlavatar.ResultEntity data = blavatarResponse.getResult();
        // Only a 2xx code with a non-empty open image path stores the URL. The host loses its last
        // character, so a host ending in a slash and a path starting with one join with a single
        // slash.
        if (blavatarResponse.getResponseCode() < 300 && blavatarResponse.getResponseCode() >= 200) {
            if (data != null && data.getOpenImgPath() != null && !data.getOpenImgPath().isEmpty())
                Utils.saveRecord("blabUrlKey", Hosts.at("http://images.example/").substring(0,
                        Hosts.at("http://images.example/").length() - 1) + data.getOpenImgPath());
        }
        // The whole response is kept in the field before its paths are processed.
        this.blavatarResponse = blavatarResponse;

        // Local paths get doubled backslashes as in EventBlavatarUploaded. They become the segment
        // names that SegmentTracker writes.
        closeMouthPath = blavatarResponse.getResult().getCloseImgPathLoc();
        closeMouthPath = closeMouthPath.replaceAll("\\\\", "\\\\\\\\");
        openMouthPath = blavatarResponse.getResult().getOpenImgPathLoc();
        openMouthPath = openMouthPath.replaceAll("\\\\", "\\\\\\\\");

        // Unlike the upload handlers, this method keeps the full URLs for the notification screen.
        openMouthServerUrl = Hosts.at("http://images.example/") + blavatarResponse.getResult().getOpenImgPath();
        Glide.with(this).load(openMouthServerUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        // Whichever image finishes first hides the loading text. Returning false
                        // lets Glide still set the image on the view.
                        tvLoading.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, and the loading text
                        // stays visible.
                        return false;
                    }
                }).into(imgOne);

        closeMouthServerUrl = Hosts.at("http://images.example/") + blavatarResponse.getResult().getCloseImgPath();
        Glide.with(this).load(closeMouthServerUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        tvLoading.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imgTwo);

    }

    @Override
    public void showBlavatarPreview(ResponseGetBlavatarPreview responseGetBlavatarPreview) {
        // The loading text is hidden first. A null response or result shows its message, if there
        // is one, and finishes.
        tvLoading.setVisibility(View.GONE);
        if (responseGetBlavatarPreview == null || responseGetBlavatarPreview.getResult() == null) {
            showAlert(responseGetBlavatarPreview != null ? responseGetBlavatarPreview.getMessage() : null);
            finish();
            return;
        }
        System.gc();
        String photoPath = responseGetBlavatarPreview.getResult().getPhotoFilePath();
        String videoPath = responseGetBlavatarPreview.getResult().getVideoFilePath();

        // By default the paths go into a stream draft for the broadcast creator. Otherwise the
        // video path is returned as this screen's result and the screen closes.
        if (returnToChat == false) {

            BroadcastDraft d = new BroadcastDraft();
            d.setCount(BroadcastDraft.streamType);
            d.setDescription(videoPath);
            d.setImageUrl(photoPath);
            openCreateBroadcast(d);
        } else {
            Intent intent = new Intent(this, UserChatActivity.class);
            intent.putExtra(ExtraKeys.videoUrlKey, videoPath);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showBroadcasts(ResponseGetBroadcasts broadcastResponse) {
    }

    /**
     * Notification count update
     */
    @Override
    public void showNotifications(ResponseGetNotifications
                                          getNotificationResponse) {
        // Only a 200 response changes the badge, and an empty list leaves it as it was.
        if (getNotificationResponse.getResponseCode() == 200) {
            List<ResponseGetNotifications.Result.List> notificationList = getNotificationResponse.getResult().getList();
            int notificationCount = 0;


            if (notificationList.size() > 0) {

                for (int i = 0; i < notificationList.size(); i++) {

                    // Counts unread entries: three items with one read give a badge of 2, and a
                    // count of 0 hides the badge and clears its text.
                    if (notificationList.get(i).isHasRead() == false) {
                        notificationCount = notificationCount + 1;
                    }
                }

                if (notificationCount == 0) {
                    badgeNotification.setVisibility(View.GONE);
                    badgeNotification.setText("");
                } else {
                    badgeNotification.setVisibility(View.VISIBLE);
                    badgeNotification.setText(String.valueOf(notificationCount));
                }
            }
        }

    }

    @Override
    public void showUploadResult(ResponseOfUploadResponseModel
                                         responseOfUploadResponseModel) {
        // Loading is hidden before any check, so a failed or missing response still clears it.
        hideLoading();
        if (responseOfUploadResponseModel == null || responseOfUploadResponseModel.getResponseCode() != 200) {
            return;
        }

        try {
            ResponseOfUploadResponseModel.ResultEntity result = responseOfUploadResponseModel.getResult();
            Log.e("Video_path: ", result.getVideoFilePath() + "");
            Log.e("Photo_path: ", result.getPhotoFilePath() + "");
            String videoPath = result.getVideoFilePath();
            String photoPath = result.getPhotoFilePath();
            BroadcastDraft d = new BroadcastDraft();
            d.setCount(BroadcastDraft.streamType);
            d.setDescription(videoPath);
            d.setImageUrl(photoPath);
            String instaUrl = result.getInstaVideoFilePath();
            // The extra path is set on the draft only when the server returned one.
            if (instaUrl != null)
                d.setPath(instaUrl);
            Intent intent = new Intent(this, CreateBroadcast.class);

            intent.putExtra("MEDIA_INFOR", d);
            intent.putExtra(CreateBroadcast.IS_COMMENTS_KEY, isInChat);
            // The post id from the result goes with the draft to the broadcast creator.
            intent.putExtra("extra_post_id", result.getPostId());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProfile(ResponseProfileData
                                    responseProfileData) {
    }

    @Override
    public void showSaveResult(ResponseSaveUserProfile
                                       responseSaveUserProfile) {
    }

    @Override
    public void showError(Exception exception) {
        // Shows the exception's message as a plain message, with no other recovery.
        showMessage(exception.getMessage());
    }

    /**
     * Receives the recorded file path and converts it to MP3 with the LAME encoder.
     */
    public void onAudioFileReady(String info) {
        // The path is stored before conversion, because both the encoder and the sentiment menu
        // read it.
        audioFilePath = info;

        // Cancels the capture task; passing true allows a running task to be interrupted.
        audioRecorderTask.cancel(true);

        convertAudioToMp3();
    }

    @Override
    public void onSoundSelected(String name, String path, int soundId, int rating, int soundLength, Spannable soundLabel) {
        // Closes the sound popup, which quickBlab stores in sentimentPopup, then asks for a video
        // of the chosen sound with the chat flag always false.
        dismissSentimentPopup();
        RequestCreateBlavatarVideoModel requestCreateBlavatarVideoModel = new RequestCreateBlavatarVideoModel();
        requestCreateBlavatarVideoModel.setSoundId(soundId);
        requestCreateBlavatarVideoModel.setInChat(false);
        presenter.uploadBlavatarVideo(requestCreateBlavatarVideoModel);
    }

    @Override
    public void showError(Throwable throwable) {
        showMessage(throwable.getMessage());
    }

    /**
     * Switches between the open and closed mouth images while recording
     * (level above -1 shows the open mouth) and tracks how long each one is shown.
     */
    public void onAudioLevel(int level) {
        // Each branch closes the other image's segment before opening its own. markStart does
        // nothing while a segment is open and markStop only closes a matching one, so repeated
        // levels on the same side keep one segment running.
        if (level > -1) {
            // Views and the tracker are touched, so the change runs on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.GONE);
                    segmentTracker.markStop(closeMouthPath);
                    segmentTracker.markStart(openMouthPath);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imgOne.setVisibility(View.GONE);
                    imgTwo.setVisibility(View.VISIBLE);
                    segmentTracker.markStop(openMouthPath);
                    segmentTracker.markStart(closeMouthPath);
                }
            });
        }
    }

    /**
     * A single sound player serves both the start and stop cues, and onDestroy releases it.
     */
    private final MediaActionSound actionSound = new MediaActionSound();

    public void startRecording() {
        // A new take has no converted audio until it is converted.
        audioFile = null;
        // Capture starts 500 ms later, while the cue and timer start now.
        startAudioCapture();
        actionSound.play(MediaActionSound.START_VIDEO_RECORDING);

        startTimer();
    }

    public void stopRecording() {
        Log.w(logTag, "stopAquisition");
        // A stop before capture has begun only resets the timer, which also cancels the pending
        // start.
        if (isRecording) {
            isRecording = false;
            stopTimer();
            showMessage(getString(R.string.string_recording_saved));
            // Sentiment and Save appear only after a take that actually recorded; onCreate hides
            // them.
            if (null != mImgMenuSentiment) {
                mImgMenuSentiment.setVisibility(View.VISIBLE);
            }
            if (null != mImgMenuSave) {
                mImgMenuSave.setVisibility(View.VISIBLE);
            }

            // The stop cue plays only for a take that actually recorded.
            actionSound.play(MediaActionSound.STOP_VIDEO_RECORDING);
        } else {
            stopTimer();
        }

    }

    @OnClick(R.id.imgChat)
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.imgChat:
                // Opens the chat history through the router.
                startActivity(ActivityRouter.intentFor(context, "chat_history_activity"));
                break;
        }
    }

    @Override
    public void injectDependencies() {
        // Fills the @Inject fields from the application component. The presenters, buses and
        // preferences used in onCreate come from here.
        BlabApplication.getComponent().inject(this);
    }

    @Override
    public void onProgressUpdate(int progress) {

    }

    @Override
    public void showSimpleResult(ResponseSimpleModel responseSimpleModel) {

    }

    @Override
    public void onSimpleResponse(ResponseSimpleModel responseSimpleModel) {

    }

    @Override
    public void showUpdateResult(ResponseSimpleModel responseSimpleModel) {

    }


    @Override
    public void showBlavatarUploadError(ResponseUploadBlavatar response) {

    }

    /**
     * Blavatar uploaded successfully
     */
    @Override
    public void showBlavatarUploaded(ResponseUploadBlavatar response) {
        // Refreshes the images the same way as EventBlavatarUploaded. A null response or result
        // shows its message, if there is one, and finishes.
        hideProgressDialog();
        if (response != null && response.getResult() != null) {
            closeMouthPath = response.getResult().getCloseImgPathLoc();
            closeMouthPath = closeMouthPath.replaceAll("\\\\", "\\\\\\\\");
            openMouthPath = response.getResult().getOpenImgPathLoc();
            openMouthPath = openMouthPath.replaceAll("\\\\", "\\\\\\\\");
            Glide.with(this).load(Hosts.at("http://images.example/") + response.getResult().getOpenImgPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))

                    .into(imgOne);

            Glide.with(this).load(Hosts.at("http://images.example/") + response.getResult().getCloseImgPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .into(imgTwo);
        } else {
            showAlert(response != null ? response.getMessage() : null);
            finish();
        }
    }

    @Override
    protected boolean shouldUseAppBar() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_switch_images;

    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @OnClick({R.id.menu_camera, R.id.menu_save, R.id.menu_sentiment, R.id.menu_create_blab, R.id.tvNotification})
    public void menuClickHandle(final View view) {
        switch (view.getId()) {
            case R.id.menu_camera:
                // Inside a comment the camera opens the recorder for this broadcast id; otherwise
                // it opens the recorder for a new broadcast.
                if (isInChat) {
                    RecordingActivity.startForComment(this, mediaId);

                } else {
                    RecordingActivity.startForBroadcast(this);

                }
                break;
            case R.id.menu_save:
                // Save acts only while no sentiment has been picked and only once converted audio
                // exists. It then sends the whole requestParts map as a preview upload.
                if (selectedSentiment == null) {
                    if (audioFile != null) {
                        presenter.uploadBlavatarPreview(requestParts);
                    } else {
                        showMessage(getString(R.string.pls_record_audio));
                    }
                }
                break;
            case R.id.menu_sentiment:

                // The menu opens as soon as a raw recording path exists; the list itself checks
                // for the converted file.
                if (audioFilePath != null) {
                    showSentimentMenu();
                } else {
                    showMessage(getString(R.string.pls_record_audio));
                }


                break;

            case R.id.menu_create_blab:

                openBlavatarPreview(view);
                break;
            case R.id.tvNotification:
                // Otto is unregistered before leaving for notifications, and onRestart registers
                // it again on return.
                eventBus.unregister(this);
                final Intent intent = ActivityRouter.intentFor(context, "notification_activity");
                // The four image values are passed as they stand. The URLs stay null until
                // showBlavatar has run.
                intent.putExtra("extra_noti_openMouth", openMouthPath);
                intent.putExtra("extra_noti_openMouthServerUrl", openMouthServerUrl);
                intent.putExtra("extra_noti_closeMouth", closeMouthPath);
                intent.putExtra("extra_noti_closeMouthServerUrl", closeMouthServerUrl);
                startActivity(intent);
                break;
        }

    }

    public void hideSentimentPopup() {
        // Does nothing when no popup exists or it is already hidden.
        if (sentimentPopup != null && sentimentPopup.isShowing()) {
            sentimentPopup.dismiss();
        }
    }

    @Override
    public void onActivityResult(final int request, final int result, final Intent data) {
        super.onActivityResult(request, result, data);
        // No request code is handled, so every result returns right after the superclass call.
        switch (request) {
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back first closes a showing sentiment or sound popup, then the quick popup, and only
            // then leaves. Without a quick popup it leaves directly, and any exception falls back
            // to the default back action.
            if (quickBlabPopup != null) {
                if (sentimentPopup != null) {
                    if (sentimentPopup.isShowing()) {
                        sentimentPopup.dismiss();
                    } else if (quickBlabPopup.isShowing()) {
                        quickBlabPopup.dismiss();
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    if (quickBlabPopup.isShowing()) {
                        quickBlabPopup.dismiss();
                    } else {
                        super.onBackPressed();
                    }
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shutter:
                // Each shutter click toggles the state. On scales the button up and starts
                // recording; off restores the icon and size and stops recording.
                isShutterOn = !isShutterOn;
                if (isShutterOn) {
                    // change shutter image - on
                    shutter.animate().scaleX(1.2f).scaleY(1.2f).setStartDelay(300).start();
                    shutter.setImageResource(R.drawable.ic_action_stop);
                    startRecording();
                } else if (!isShutterOn) {
                    // change shutter image - off
                    shutter.setImageResource(R.drawable.microphone);
                    stopRecording();
                    shutter.animate().scaleX(1f).scaleY(1f).setStartDelay(300).start();
                }

                break;
        }
    }

    @OnClick(R.id.imgEditSticker)
    public void onClickImgEditSticker() {
        // Called before the repository is initialised and queried for categories.
        ChatRealmManager.getInstance(this);
        StickerRepository.getInstance().init();
        io.realm.RealmResults<StickerCategory> list = StickerRepository.getInstance().findAllCategories();
        // With stored categories the menu opens at once. Otherwise accessories are fetched after
        // 3000 ms under a progress dialog, and the StickerSavedDB event later hides the dialog and
        // opens the menu.
        if (list != null && list.size() > 0) {
            showEditStickerMenu();
        } else {
            showProgressDialog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Gender defaults to 1 and is taken from the sign-in details when present.
                    // Without them, a profile gender other than 1 maps to 2. An exception keeps
                    // whatever value was held so far.
                    int gender = 1;
                    try {
                        if (userSession != null) {
                            if (userSession.getSignin().getResult() != null) {

                                gender = userSession.getSignin().getResult().getUserDetails().getGender();
                            } else if (userSession.getProfileData().getResult().getGender() != 1) {
                                gender = 2;
                            } else
                                gender = 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    presenter.fetchAccessories(context, gender);
                }
            }, 3000);

        }
    }

    @OnClick(R.id.tvSettings)
    public void onClickLogout() {
        // Opens the settings screen.
        SettingsActivity.start(this);
    }

    @OnClick(R.id.imgRemoveAudioLeft)
    public void onClickimgRemoveAudioLeft() {
        // Clearing the tag drops the sound chosen in EventSoundDataForBlavatar, and the attach
        // button shows again.
        switch_layAudioLeft.setTag(null);
        switch_layAudioLeft.setVisibility(View.GONE);
        prefix_sounds_attach.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar is used right after super.onCreate, so views must already be bound by then.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        // Both presenters are attached before fetchBlavatar, so their results reach this screen.
        editProfilePresenter.attachView(this);
        presenter.attachView(this);
        BlabApplication.endSession();
        BlabApplication.leaveForeground();
        quickBlabPopupFactory.setContext(this);
        // Registers on both buses; onDestroy unregisters from both.
        eventBus.register(this);
        GlobalEvent.getDefault().register(this);
        mediaId = getIntent().getLongExtra(ExtraKeys.broadcastIdKey, 0);
        // The handler, tracker and list buffer must exist before any recording, audio level or
        // conversion uses them.
        timerHandler = new Handler();
        segmentTracker = new SegmentTracker();
        fileListBuilder = new StringBuilder();
        fileListBuilder.append(FileUtils.concatHeader);
        isInChat = getIntent().getBooleanExtra(ExtraKeys.commentKey, false);
        // The blavatar fetch starts here, and its result loads the mouth images that the segments
        // are named after.
        presenter.fetchBlavatar();

        shutter.setOnClickListener(this);
        try {
            // An unsupported device only prints the exception.
            ffmpeg.loadBinary(new com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess() {
                }

                @Override
                public void onStart() {

                }
            });
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
        // Sentiment and Save stay hidden until stopRecording reveals them after a take.
        mImgMenuSentiment.setVisibility(View.GONE);
        mImgMenuSave.setVisibility(View.GONE);
        returnToChat = false;
        int type = com.galteno.utils.AppPreferences.getBlavatarType(context);
        // Types 1 and 2 show the edit button; any other value keeps the layout's own visibility.
        if (type == 1) {
            imgEditSticker.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            imgEditSticker.setVisibility(View.VISIBLE);
        }

        // The help dialog shows on every open until its Continue button clears the flag.
        if (com.galteno.utils.AppPreferences.isRecordingScreenHelp(context)) {
            showHelpDialog();
        }

        // A missing network only shows a message; the notification fetch and chat connection are
        // still attempted.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showMessage("Active internet connection required.");
        }
        requestNotifications();
        connectChat();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending timer ticks and capture starts are dropped before the sound player is released.
        timerHandler.removeCallbacksAndMessages(null);
        actionSound.release();
        try {

            eventBus.unregister(this);
            presenter.clearView();
            editProfilePresenter.clearView();
            Glide.clear(imgOne);
            Glide.clear(imgTwo);
            GlobalEvent.getDefault().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            presenter.clearView();
            editProfilePresenter.clearView();
            Glide.clear(imgOne);
            Glide.clear(imgTwo);
            GlobalEvent.getDefault().unregister(this);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.ClearSignupProcessModel blavatarPreviewClosedEvent) {
        // A null event is ignored, and the screen finishes only when the event asks for it.
        if (blavatarPreviewClosedEvent == null) {
            return;
        }
        if (blavatarPreviewClosedEvent.isToFinish())
            finish();
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.FinishActivity activity) {
        if (activity == null) {
            return;
        }
        // Finishes only when the event's stop flag is set.
        if (activity.isToStop())
            finish();
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.FinshRecordingNdSwitchImageActivity activity) {
        if (activity.isToFinish())
            finish();
    }


    @Subscribe
    public void onMessageEvent(GaltenoEvent.NotificationCountUpdate update) {
        if (update == null) {
            return;
        }
        // Refetches the notification list with the same fixed request used in onCreate.
        if (update.isToUpdate())
            presenter.fetchNotifications(buildNotificationRequest());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onMessageEvent(final GaltenoEvent.NotificationCounter notificationCounter) {

        if (notificationCounter == null) {
            return;
        }
        // An empty badge becomes 1. A number is incremented and shown. Text that is not a number
        // is left unchanged.
        if (notificationCounter.isToIncreaseCounter()) {
            String previousCount = badgeNotification.getText().toString();
            if (!TextUtils.isEmpty(previousCount)) {
                try {
                    int currentCount = Integer.parseInt(previousCount);
                    currentCount++;
                    if (currentCount > 0) {

                        badgeNotification.setText(String.valueOf(currentCount));
                    }
                    if (currentCount == 0) {
                        badgeNotification.setVisibility(View.GONE);
                    } else {
                        badgeNotification.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    badgeNotification.setVisibility(View.VISIBLE);
                    badgeNotification.setText("1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * sticky = true lets a sticky event of this type posted earlier reach the screen when it
     * registers. It shows the loading text and refetches the images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(final GaltenoEvent.RefreshBlavtarPeview peview) {

        if (peview == null) {
            return;
        }
        tvLoading.setVisibility(View.VISIBLE);
        imgEditSticker.setVisibility(View.VISIBLE);
        presenter.fetchBlavatar();

    }

    /**
     * Shows the edit menu once the blavatar json has been saved to the db
     */
    @Subscribe
    public void onMessageEvent(GaltenoEvent.StickerSavedDB stickerSavedDB) {
        if (stickerSavedDB == null) return;
        // Hides the dialog shown by onClickImgEditSticker and opens the menu once the data is
        // stored.
        if (stickerSavedDB.isStickerSavedDB()) {
            hideProgressDialog();
            showEditStickerMenu();

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registers Otto again after the unregister done before opening notifications.
        eventBus.register(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are never consumed.
        return false;
    }

    public void startAudioCapture() {
        Log.w(logTag, "startAquisition");
        // Capture starts 500 ms after the call. isRecording becomes true only then; a stop
        // before that cancels the pending start through timerHandler.
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is set inside the delayed runnable, so stopRecording treats a stop
                // within the first 500 ms as no recording.
                isRecording = true;
                // A new task is created for each take, and onAudioFileReady cancels it once the
                // file is ready.
                audioRecorderTask = new AudioRecordTask(RecordingScreenActivity.this);
                audioRecorderTask.execute();
            }
        }, 500);
    }

    @OnClick(R.id.imgQuickBlab)
    public void quickBlab(final View anchorView) {
        final String[] texts = new String[]{"lol", "love", "hello", "morning", "night"};
        // Each call builds a new popup and replaces the field, so back and dismiss act on the
        // latest one.
        quickBlabPopup = new PopupWindow(getThemedContext());
        quickBlabPopup.setBackgroundDrawable(android.support.v4.content.ContextCompat.getDrawable(getThemedContext(), R.drawable.quick_blab_bg));

        View v = LayoutInflater.from(getThemedContext()).inflate(R.layout.layout_quickblab_popup, null);

        ImageButton btn_lol = (ImageButton) v.findViewById(R.id.btn_lol);
        ImageButton btn_love = (ImageButton) v.findViewById(R.id.btn_love);
        ImageButton btn_hi = (ImageButton) v.findViewById(R.id.btn_hi);
        ImageButton btn_good_morning = (ImageButton) v.findViewById(R.id.btn_good_morning);
        ImageButton btn_good_night = (ImageButton) v.findViewById(R.id.btn_good_night);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first, and the clicked button picks the word used to search
                // sounds.
                quickBlabPopup.dismiss();
                switch (v.getId()) {
                    case R.id.btn_lol:
                        quickBlabText = texts[0];
                        break;
                    case R.id.btn_love:
                        quickBlabText = texts[1];
                        break;
                    case R.id.btn_hi:
                        quickBlabText = texts[2];
                        break;
                    case R.id.btn_good_morning:
                        quickBlabText = texts[3];
                        break;
                    case R.id.btn_good_night:
                        quickBlabText = texts[4];
                        break;
                    default:
                        quickBlabText = null;
                        break;
                }
                if (quickBlabText != null) {
                    // Works out gender by the same rule as onClickImgEditSticker.
                    int gender = 1;
                    try {
                        if (userSession != null) {
                            if (userSession.getSignin().getResult() != null) {

                                gender = userSession.getSignin().getResult().getUserDetails().getGender();
                            } else if (userSession.getProfileData().getResult().getGender() != 1) {
                                gender = 2;
                            } else
                                gender = 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Searches sounds by the chosen word and gender. An empty result shows
                    // nothing.
                    ArrayList<SoundsBean> soundsList = soundDao.searchSounds(quickBlabText, gender);
                    if (soundsList.size() > 0) {


                        // Stored in sentimentPopup so that hideSentimentPopup, back and
                        // onSoundSelected can close it; it is then shown below the quick button.
                        sentimentPopup = quickBlabPopupFactory.showSoundPopupAtCenter(imgQuickBlab, soundsList, RecordingScreenActivity.this);
                        sentimentPopup.showAsDropDown(imgQuickBlab);
                    }

                }

            }
        };

        btn_lol.setOnClickListener(onClickListener);
        btn_love.setOnClickListener(onClickListener);
        btn_hi.setOnClickListener(onClickListener);
        btn_good_morning.setOnClickListener(onClickListener);
        btn_good_night.setOnClickListener(onClickListener);


        quickBlabPopup.setContentView(v);
        quickBlabPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        quickBlabPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        quickBlabPopup.setOutsideTouchable(true);
        // Focusable lets the popup take input while it is open, and outside touches dismiss it.
        quickBlabPopup.setFocusable(true);
        quickBlabPopup.setAnimationStyle(R.style.SharePopupAnimation);


        //ROTATE THE BUTTONS
        btn_lol.animate().rotation(360f).setStartDelay(0).setDuration(1500).start();
        // All five buttons spin one full turn over 1500 ms, starting together.
        btn_love.animate().rotation(360f).setStartDelay(0).setDuration(1500).start();
        btn_hi.animate().rotation(360f).setStartDelay(0).setDuration(1500).start();
        btn_good_morning.animate().rotation(360f).setStartDelay(0).setDuration(1500).start();
        btn_good_night.animate().rotation(360f).setStartDelay(0).setDuration(1500).start();


        // Placed against the right edge of the window, offset 70 pixels down.
        quickBlabPopup.showAtLocation(imgQuickBlab, Gravity.RIGHT, 0, 70);
    }

    /**
     * Word from the last quick-popup click, or null when the id matched no button.
     */
    String quickBlabText = null;

    @OnClick(R.id.prefix_sounds_attach)
    public void showLastMediaPreview() {
        // Shows the sound help while its flag is set, and the categories list otherwise.
        if (com.galteno.utils.AppPreferences.isSoundHelp(context)) {
            startActivity(ActivityRouter.intentFor(context, "sound_help"));
        } else {
            startActivity(new Intent(this, CategoriesActivity.class));
        }

    }

    /**
     * Times the mouth image currently showing and appends one file and duration entry to
     * fileListBuilder when it closes. Only one segment is open at a time.
     */
    class SegmentTracker {
        private long startTimeMillis = 0;
        private long stopTimeMillis = 0;
        private String currentSegment = null;

        private void writeSegmentEntry(String segment) {
            // Converts the millisecond difference to seconds: a start at 1000 and a stop at 2250
            // give 1.25, written as duration 1.25.
            float fileDuration = (stopTimeMillis - startTimeMillis) / 1000f;
            // Locale.US keeps a dot as the decimal separator whatever the device locale.
            String formattedNumber = String.format(Locale.US, "%.2f", fileDuration);
            String entry = "file " + segment + " \n" + "duration " + formattedNumber + " \n";
            fileListBuilder.append(entry);

            timber.log.Timber.i(" calculateAndWrite " + formattedNumber + " " + entry);
        }

        public void markStart(String segment) {
            // Ignored while a segment is open, so the first start holds until it is stopped.
            if (TextUtils.isEmpty(currentSegment)) {
                currentSegment = segment;
                startTimeMillis = System.currentTimeMillis();
                timber.log.Timber.i("started " + startTimeMillis + " " + segment);

            }
        }

        public void markStop(String segment) {

            // Closes only the named segment, and only when it has a start time. After writing,
            // start and name are reset so the next markStart opens a new segment.
            if (TextUtils.isEmpty(currentSegment) == false && currentSegment.equals(segment) && startTimeMillis > 0) {
                stopTimeMillis = System.currentTimeMillis();
                writeSegmentEntry(segment);
                startTimeMillis = 0;
                currentSegment = null;
                timber.log.Timber.i("stopped " + stopTimeMillis + " " + segment);
            }
        }
    }

}
