/*
 * Plays a video named in the intent through the app's caching proxy and lets the user record a
 * voice reply that animates a two-image avatar. A shutter tap starts a delayed AudioRecordTask and
 * a one-second timer. The timer stops the take itself when its seconds field reaches 20. While the
 * take runs, updateMouthState swaps the open and closed mouth images, and DurationTracker adds
 * each image's on-screen time to concatList. Stopping leads to setAudioPath and then an MP3
 * encode, after which a duration part and an audio part are added to the shared requestParts map.
 * From there the sentiment menu or the Next button uploads that map, and the answers open
 * CreateBroadcast.
 */
package com.galteno.ui.notification;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.ProgressRequestBody;
import com.galteno.apicalls.eventmodels.EventSoundData;
import com.galteno.apicalls.requestmodels.RequestCreateBlavatarVideoModel;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatar;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.ResponseGetNotifications;
import com.galteno.apicalls.responsemodels.ResponseOfUploadResponseModel;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.files.AudioRecordTask;
import com.galteno.files.FileUtils;
import com.galteno.navigation.ActivityRouter;
import com.galteno.services.BlabUploadService;
import com.galteno.ui.chat.SoundsAdapter;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.createbroadcast.BroadcastDraft;
import com.galteno.ui.createbroadcast.CategoriesActivity;
import com.galteno.ui.createbroadcast.CircularProgressBar;
import com.galteno.ui.createbroadcast.CreateBroadcast;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.CameraUtils;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.MediaFiles;
import com.galteno.ui.keyboard.utils.Utils;
import com.galteno.ui.userprofile.UserProfilePresenter2;
import com.galteno.ui.userprofile.UserProfileView;
import com.galteno.utils.PopupHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.logging.Logger;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The activity serves as the upload progress callback, the sound-picker listener, and the view for
 * both presenters attached in onCreate.
 */
public class NotificationVideoPlayer extends BaseActivity
        implements ProgressRequestBody.UploadCallbacks, SoundsAdapter.OnSoundSelectedListener, NotificationUploadView, UserProfileView {
    /**
     * Static, so every instance of this activity shares it. It becomes true only inside
     * startAcquisition's delayed runnable.
     */
    public static boolean recording;
    @Inject
    Bus eventBus;
    @Inject
    NotificationUploadPresenter uploadPresenter;
    @Inject
    SoundsDatabaseHelper soundDatabase;
    @Inject
    PopupHelper popupHelper;
    @Inject
    FFmpeg ffmpeg;
    @Inject
    UserProfilePresenter2 profilePresenter;
    @Inject
    AppPreferences prefs;
    /**
     * Read in onCreate with 0 as the default and passed unchanged to CreateBroadcast.
     */
    public long broadcastId;
    @BindView(R.id.btn_holder)
    RelativeLayout btn_holder;
    @BindView(R.id.videoPlayer)
    EMVideoView videoPlayer;
    @BindView(R.id.imgQuickBlab)
    ImageView imgQuickBlab;
    @BindView(R.id.shutter)
    ImageView shutter;
    @BindView(R.id.imgOne)
    ImageView imgOne;
    @BindView(R.id.imgTwo)
    ImageView imgTwo;
    @BindView(R.id.video_rec_curr_timer)
    TextView mRecCurrTimer;
    @BindView(R.id.circularProgressBar)
    CircularProgressBar mCircularProgressBar;
    @BindView(R.id.menu_sentiment)
    AppCompatImageButton mImgMenuSentiment;
    @BindView(R.id.menu_next)
    AppCompatButton mImgMenuSave;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    private int notiUserId;
    private String userName, userImage;
    private String openMouthPath, closeMouthPath;
    private String openMouthUrl, closeMouthUrl;
    private Handler handler;
    /**
     * Stays null until an MP3 part has been added. Non-null is the gate for both the sentiment
     * upload and the Next upload.
     */
    private File audioFile;
    /**
     * Shared by the sentiment list popup and the quick-blab sound popup. Both dismiss helpers
     * close whichever of the two it holds.
     */
    private PopupWindow soundPopup;
    private DurationTracker durationTracker;
    /**
     * Seconds shown by the recording timer. It is incremented after each format and set back to 0
     * by resetTimer.
     */
    private int timerSeconds;
    /**
     * Concat-list text that starts with FileUtils.concatHeader and gains one file/duration pair
     * each time a mouth image stops showing.
     */
    private StringBuilder concatList;
    /**
     * Set by setAudioPath once recording ends. Non-null enables the sentiment menu before the MP3
     * encoding has finished.
     */
    private String audioPath;
    private String videoUrl;
    private String quickBlabText = null;
    private AudioRecordTask recordTask;
    private PopupWindow quickBlabPopup;
    /**
     * Toggled by the shutter case of buttonClickHandle to choose between starting and stopping a
     * take.
     */
    private boolean isRecording = false;
    private String logTag = "recoridng";
    private MediaActionSound mediaActionSound;
    /**
     * Multipart fields collected across steps: the duration file and audio file from the MP3 step,
     * then the sentiment. The sentiment upload and the Next upload both send this map.
     */
    HashMap<String, RequestBody> requestParts = new HashMap<>();
    /**
     * Set when a sentiment is picked from the list. After that, the Next button no longer uploads
     * a preview.
     */
    private String sentiment = null;

    /**
     * Starts CreateBroadcast with the draft and the notified user. postId is -1 for a preview and
     * the server's post id for an upload result.
     */
    private void openCreateBroadcast(BroadcastDraft mediaCapture, int postId) {
        Intent intent = new Intent(this, CreateBroadcast.class);
        intent.putExtra("MEDIA_INFOR", mediaCapture);
        intent.putExtra(CreateBroadcast.IS_COMMENTS_KEY, false);
        intent.putExtra("extra_noti_userid", notiUserId);
        intent.putExtra(ExtraKeys.broadcastIdKey, broadcastId);
        intent.putExtra("extra_post_id", postId);
        startActivity(intent);
    }

    /**
     * Adds the file at FileUtils.getLastFilePath() to requestParts as a progress-reporting part
     * named DurationFile.
     */
    private void addDurationPart(HashMap<String, RequestBody> requestParts) {
        File durationFile = new File(FileUtils.getLastFilePath());
        // Size is logged in MB. Integer division runs first, so 3,500,000 bytes gives 3417, and
        // 3417 / 1024.0 gives about 3.34.
        Logger.debug("FileSize" + durationFile.length() / 1024 / 1024.0);
        ProgressRequestBody fileUpload = new ProgressRequestBody(durationFile, this);
        Log.e("MimeType", MimeTypeMap.getSingleton().getMimeTypeFromExtension(com.galteno.utils.FileUtils.getFileExtension(durationFile.getAbsolutePath())));
        fileUpload.setContentType(MediaType.parse(""));
        // The key carries its own quoted filename, so when it is placed inside a form-data
        // name="..." it yields both the field name and the file's name.
        requestParts.put("DurationFile\"; filename=\"" + durationFile.getName(), fileUpload);
    }

    /**
     * Records the encoded MP3 as audioFile, which unlocks the sentiment and Next uploads, and adds
     * it as the AudioFile part.
     */
    private void addAudioPart(HashMap<String, RequestBody> requestParts, File audioFile) {
        this.audioFile = audioFile;
        Logger.debug("FileSize" + this.audioFile.length() / 1024 / 1024.0);
        ProgressRequestBody fileUpload = new ProgressRequestBody(this.audioFile, this);
        Log.e("MimeType", MimeTypeMap.getSingleton().getMimeTypeFromExtension(com.galteno.utils.FileUtils.getFileExtension(this.audioFile.getAbsolutePath())));
        fileUpload.setContentType(MediaType.parse(""));
        requestParts.put("AudioFile\"; filename=\"" + this.audioFile.getName(), fileUpload);
    }

    /**
     * Called from every onResume, so each return to the activity reloads the video from the start.
     */
    private void loadVideo(String videoUri) {
        tvLoading.setVisibility(View.GONE);
        showLoading();
        // The URL is swapped for the application's video cache server proxy URL, so playback
        // streams through that local cache.
        videoUri = ((BlabApplication) getApplication()).getVideoCacheServer().getProxyUrl(videoUri);
        videoPlayer.setVideoURI(Uri.parse(videoUri));
        videoPlayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {

            }
        });
        // The progress shown above stays visible until the player is prepared. Playback then
        // starts on its own.
        videoPlayer.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                hideLoading();
                videoPlayer.start();
            }
        });
        // A tap on the player starts the video again from the beginning.
        videoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof EMVideoView) {
                    videoPlayer.restart();
                }
            }
        });
    }

    /**
     * Opens a chat with the notified user, using the name, id and image read from the intent in
     * onCreate.
     */
    private void openChat() {
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKeys.otherUserNameKey, userName);
        bundle.putInt(ExtraKeys.otherUserIdKey, notiUserId);
        bundle.putString(ExtraKeys.otherUserImageKey, userImage);
        startActivity(UserChatActivity.createIntent(getActivityContext(), bundle));
    }

    /**
     * Shown when the blavatar answer has no result. The dialog cannot be cancelled, so either
     * button ends this activity.
     */
    private void showBlavatarMissingDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.str_blavtar_not_exist)
                .setPositiveButton(R.string.title_create_blab, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The saved sentiment is cleared before the blavatar creation screen,
                        // reached by its route key, is opened.
                        prefs.saveSentiment(null);
                        startActivity(ActivityRouter.intentFor(context, "pre_created_blavtar_preview"));
                        finish();
                    }
                })
                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Shows a fixed list of five sentiments in a popup below btn_holder. Picking one sends
     * requestParts together with that sentiment.
     */
    private void showSentimentMenu() {
        // Any popup still held in soundPopup is closed first, because the field is about to be
        // replaced.
        dismissSentimentMenu();
        final List<String> sentiments = new ArrayList<>();
        sentiments.add("Laughing");
        sentiments.add("Sad");
        sentiments.add("Angry");
        sentiments.add("Flirty");
        sentiments.add("Praying");

        if (sentiments.size() > 0) {
            soundPopup = new PopupWindow(this);
            ListView list = new ListView(this);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (this, android.R.layout.simple_list_item_1, sentiments);
            list.setAdapter(adapter);
            list.setBackgroundColor(Color.WHITE);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // audioFile is set only after the MP3 encode, so a pick made while encoding is
                    // still running is refused with a toast.
                    if (audioFile == null) {
                        showToast(getString(R.string.pls_record_audio));
                        dismissSentimentMenu();
                        return;
                    }
                    sentiment = sentiments.get(position);
                    // The sentiment goes in as a text part beside the duration and audio parts. A
                    // later pick replaces it because the key stays the same.
                    requestParts.put("sentiment", RequestBody.create(BlabUploadService.textType, sentiment));
                    profilePresenter.uploadBlavatarRecording(requestParts);
                    dismissSentimentMenu();
                }
            });
            // The popup is as wide as btn_holder and 700 pixels tall. Touching outside it closes
            // it.
            soundPopup.setWidth(btn_holder.getWidth());
            soundPopup.setHeight(700);
            soundPopup.setOutsideTouchable(true);
            soundPopup.setContentView(list);
            soundPopup.showAsDropDown(btn_holder);
        }
    }

    /**
     * Shows the timer views and starts the one-second tick loop. resetTimer hides them and ends
     * the loop.
     */
    private void startTimer() {
        mRecCurrTimer.setVisibility(View.VISIBLE);
        mCircularProgressBar.setVisibility(View.VISIBLE);
        runTimer();
    }

    /**
     * runOnUiThread runs the first tick at once when called on the main thread. Each tick then
     * queues the next one on handler.
     */
    private void runTimer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Post-increment makes the first tick show 0 seconds, the next 1, and so on.
                String format = CameraUtils.formatTime(timerSeconds++);
                mRecCurrTimer.setText(format);
                String sec[] = format.split(":");
                Log.e("seconds", "seconds: " + sec[sec.length - 1]);
                // Progress is the last colon-separated field divided by 20. A field of 10 gives
                // 0.5 and 50 percent; a field of 20 gives 100.
                float pf = Float.parseFloat(sec[sec.length - 1]) / 20;
                Log.e("pf", "pf: " + pf);
                float per = pf * 100;
                Log.e("perct", "per: " + per);
                mCircularProgressBar.setValue(per);
                handler.postDelayed(this, 1000);
                // At 100 percent isRecording is forced to true, so the shutter case's toggle turns
                // it false and stops the take as if the user had tapped.
                if (per == 100) {
                    isRecording = true;
                    buttonClickHandle(findViewById(R.id.shutter));
                }
            }
        });
    }

    /**
     * Hides the timer, sets its count back to 0 and stops the tick loop.
     */
    private void resetTimer() {
        mRecCurrTimer.setText(CameraUtils.formatTime(0));
        mRecCurrTimer.setVisibility(View.GONE);
        mCircularProgressBar.setVisibility(View.GONE);

        timerSeconds = 0;
        // A null token removes everything queued on handler. That includes the next tick and any
        // start still pending from startAcquisition.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Ends the avatar's timing for the take, writes the concat list, and encodes the recorded
     * audio to MP3 off the main thread.
     */
    private void convertAudioToMp3() {
        Log.e("VideoFile", FileUtils.getOutputDirectory());
        // Stopping on the tracker's own current path closes whichever mouth image was still
        // showing, so its duration gets written.
        durationTracker.stop(durationTracker.currentPath);
        FileUtils.writeNotes(concatList.toString());
        // The builder is cleared back to the header right after writing, so the next take starts
        // with a fresh list.
        concatList.setLength(0);
        concatList.append(FileUtils.concatHeader);
        final File mp3File = MediaFiles.createMediaFile(3);
        Logger.debug(mp3File.getAbsolutePath());

        String command = " -i " + audioPath + " -acodec libmp3lame " + mp3File.getAbsolutePath();

        Log.e("command", command);

        String cmd[] = command.split(" ");

        System.gc();

        // The encode runs in the background, and onPostExecute runs on the main thread, so
        // requestParts and audioFile change only on the main thread.
        new AsyncTask<Void, Void, Void>() {
            private IOException error;

            @Override
            protected Void doInBackground(Void... params) {
                net.sourceforge.lame.Mp3Encoder encoder = new net.sourceforge.lame.Mp3Encoder(new File(audioPath), mp3File);
                try {
                    encoder.encode();
                } catch (IOException e) {
                    // An encoding failure is kept so that onPostExecute adds neither part.
                    e.printStackTrace();
                    error = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (error != null) {
                    showError(error);
                    return;
                }
                // The duration part is added before the audio part. audioFile becomes non-null
                // only at that second step.
                addDurationPart(requestParts);
                addAudioPart(requestParts, mp3File);
            }
        }.execute();
    }

    /**
     * Closes whatever popup soundPopup holds, whether it came from the sentiment list or the
     * quick-blab sound list.
     */
    private void dismissSentimentPopup() {
        if (soundPopup != null && soundPopup.isShowing()) {
            soundPopup.dismiss();
        }
    }

    /**
     * Otto bus subscriber, active from register in onCreate to unregister in onDestroy. It uploads
     * a blavatar video for the event's sound.
     */
    @Subscribe
    public void EventSoundDataForBlavatar(EventSoundData event) {
        if (event.getTag() != null) {
            int soundId = event.getTag().getSoundId();
            // The in-chat flag comes from the starting intent. onSoundSelected always sends false.
            boolean isComment = getIntent().getBooleanExtra(ExtraKeys.commentKey, false);
            RequestCreateBlavatarVideoModel model = new RequestCreateBlavatarVideoModel();
            model.setSoundId(soundId);
            model.setInChat(isComment);
            uploadPresenter.uploadBlavatarVideo(model);
        }
    }

    /**
     * Answer to fetchBlavatar. It stores the blavatar's local mouth-image paths for the tracker,
     * and it loads both images from the host plus each relative path.
     */
    @Override
    public void showBlavatar(ResponseGetBlavatar responseModel) {
        hideProgress();
        if (responseModel != null && responseModel.getResult() != null) {
            ResponseGetBlavatar.ResultEntity result = responseModel.getResult();
            if (null != responseModel) {
                if (responseModel.getResponseCode() < 300 && responseModel.getResponseCode() >= 200) {
                    if (null != result) {
                        if (null != result.getOpenImgPath() && !result.getOpenImgPath().isEmpty()) {
                            // The host string loses its last character before the open-mouth path
                            // is appended. The result is stored under blabUrlKey.
                            String finalUrl = Hosts.at("http://media.example/").substring(0,
                                    Hosts.at("http://media.example/").length() - 1) + result.getOpenImgPath();
                            Utils.saveRecord("blabUrlKey", finalUrl);
                        }
                    }
                }
            }
            closeMouthPath = responseModel.getResult().getCloseImgPathLoc();
            // Each backslash is doubled. The regex matches one backslash, and the replacement
            // writes two, so a\b becomes a\\b in the file lines DurationTracker writes.
            closeMouthPath = closeMouthPath.replaceAll("\\\\", "\\\\\\\\");
            openMouthPath = responseModel.getResult().getOpenImgPathLoc();
            openMouthPath = openMouthPath.replaceAll("\\\\", "\\\\\\\\");
            openMouthUrl = Hosts.at("http://media.example/") + responseModel.getResult().getOpenImgPath();
            // No disk cache, no memory cache and a time-based signature make each call fetch the
            // image again instead of reusing an older copy.
            Glide.with(this).load(Hosts.at("http://media.example/") + responseModel.getResult().getOpenImgPath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                                   boolean isFirstResource) {
                            // Returning false lets Glide go on with its normal handling, so the
                            // image is still put into imgOne.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model,
                                                       Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            tvLoading.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imgOne);

            closeMouthUrl = Hosts.at("http://media.example/") + responseModel.getResult().getCloseImgPath();
            Glide.with(this).load(Hosts.at("http://media.example/") + responseModel.getResult().getCloseImgPath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                                   boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model,
                                                       Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            tvLoading.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imgTwo);

        } else {
            // A missing response or result is taken to mean the user has no blavatar.
            showBlavatarMissingDialog();
        }
    }

    /**
     * Answer to the Next upload. A result opens CreateBroadcast with the returned photo and video
     * paths and post id -1. A missing result ends the activity, showing the message if there is
     * one.
     */
    @Override
    public void showBlavatarPreview(ResponseGetBlavatarPreview responseModel) {
        tvLoading.setVisibility(View.GONE);
        if (responseModel != null && responseModel.getResult() != null) {
            System.gc();
            String imgUrl = responseModel.getResult().getPhotoFilePath();
            String vidUrl = responseModel.getResult().getVideoFilePath();
            BroadcastDraft broadcastDraft = new BroadcastDraft();
            broadcastDraft.setCount(BroadcastDraft.streamType);
            broadcastDraft.setDescription(vidUrl);
            broadcastDraft.setImageUrl(imgUrl);
            openCreateBroadcast(broadcastDraft, -1);
        } else {
            if (responseModel != null) {
                showMessage(responseModel.getMessage());
            }
            finish();
        }
    }

    @Override
    public void showNotifications(ResponseGetNotifications responseModel) {

    }

    /**
     * Answer to an upload made by sound id. It goes the same way as the preview answer but passes
     * the server's post id on.
     */
    @Override
    public void showUploadResult(ResponseOfUploadResponseModel responseModel) {
        tvLoading.setVisibility(View.GONE);
        if (responseModel != null && responseModel.getResult() != null) {
            System.gc();
            String imgUrl = responseModel.getResult().getPhotoFilePath();
            String vidUrl = responseModel.getResult().getVideoFilePath();
            int postId = responseModel.getResult().getPostId();
            BroadcastDraft broadcastDraft = new BroadcastDraft();
            broadcastDraft.setCount(BroadcastDraft.streamType);
            broadcastDraft.setDescription(vidUrl);
            broadcastDraft.setImageUrl(imgUrl);
            openCreateBroadcast(broadcastDraft, postId);
        } else {
            if (responseModel != null) {
                showMessage(responseModel.getMessage());
            }
            finish();
        }
    }

    @Override
    public void showError(Exception e) {
        showToast(e.getMessage());
    }

    /**
     * Recording ends here and the record task is cancelled. The recorded audio is then converted
     * to MP3 with the LAME encoder.
     */
    public void setAudioPath(String audioPath) {
        // Storing the path is enough to enable the sentiment menu. The MP3 parts follow only when
        // convertAudioToMp3's background encode finishes.
        this.audioPath = audioPath;
        recordTask.cancel(true);
        convertAudioToMp3();
    }

    /**
     * Called from the quick-blab sound popup. It closes that popup and uploads a video for the
     * picked sound, not in chat.
     */
    @Override
    public void onSoundSelected(String url, String image, int soundId, int soundVolume, int timerMinutes, Spannable message) {
        dismissSentimentPopup();
        RequestCreateBlavatarVideoModel model = new RequestCreateBlavatarVideoModel();
        model.setSoundId(soundId);
        model.setInChat(false);
        uploadPresenter.uploadBlavatarVideo(model);
    }

    @Override
    public void showError(Throwable msg) {
        showToast(msg.getMessage());
    }

    // Switches the avatar between open and closed mouth and tracks how long each frame stays visible.
    public void updateMouthState(int level) {
        // Any level of 0 or more shows the open mouth (imgOne), and -1 or less shows the closed
        // mouth (imgTwo). The tracker is stopped on the other path before it is started on this
        // one.
        if (level > -1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.GONE);
                    durationTracker.stop(closeMouthPath);
                    durationTracker.start(openMouthPath);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imgOne.setVisibility(View.GONE);
                    imgTwo.setVisibility(View.VISIBLE);
                    durationTracker.stop(openMouthPath);
                    durationTracker.start(closeMouthPath);
                }
            });
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    protected boolean isNavigationEnabled() {
        return true;
    }

    /**
     * One handler for every bound button, told apart by view id. The ViewBinder wires it to each
     * of these views.
     */
    @OnClick({R.id.shutter, R.id.menu_sentiment, R.id.imgBlabSound, R.id.imgChat, R.id.imgQuickBlab, R.id.menu_next})
    public void buttonClickHandle(View v) {
        switch (v.getId()) {
            // Without a chosen sentiment, Next sends requestParts for a preview once the MP3 part
            // is in. The answer arrives in showBlavatarPreview.
            case R.id.menu_next:
                if (sentiment != null) {

                } else if (audioFile != null) {
                    profilePresenter.uploadBlavatarPreview(requestParts);
                } else {
                    showToast(getString(R.string.pls_record_audio));
                }
                break;
            // The shutter hides the video and shows both mouth images, then starts or stops a take
            // by flipping isRecording.
            case R.id.shutter:
                videoPlayer.setVisibility(View.GONE);
                imgOne.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.VISIBLE);
                this.isRecording = !this.isRecording;
                if (isRecording) {
                    shutter.animate().scaleX(1.2f).scaleY(1.2f).setStartDelay(300).start();
                    shutter.setImageResource(R.drawable.ic_action_stop);
                    startRecording();
                } else if (!isRecording) {
                    shutter.setImageResource(R.drawable.microphone);
                    stopRecording();
                    shutter.animate().scaleX(1f).scaleY(1f).setStartDelay(300).start();
                }
                break;
            // audioPath, not audioFile, gates the menu, so it can open while the MP3 is still
            // encoding. The item click checks audioFile again.
            case R.id.menu_sentiment:
                if (audioPath != null) {
                    showSentimentMenu();
                } else {
                    showToast(getString(R.string.pls_record_audio));
                }
                break;
            case R.id.imgBlabSound:
                Intent intent = new Intent(NotificationVideoPlayer.this, CategoriesActivity.class);
                startActivity(intent);
                break;
            case R.id.imgChat:
                openChat();
                break;
            // Shows five quick-blab buttons. Each one maps to a word, and the sound database is
            // searched for that word and the user's gender.
            case R.id.imgQuickBlab:
                final String[] blabs = new String[]{"lol", "love", "hello", "morning", "night"};
                quickBlabPopup = new PopupWindow(getActivityContext());
                quickBlabPopup.setBackgroundDrawable(ContextCompat.getDrawable(getActivityContext(), R.drawable.quick_blab_bg));
                View popupView = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_quickblab_popup, null);
                final ImageButton btn_lol = (ImageButton) popupView.findViewById(R.id.btn_lol);
                final ImageButton btn_love = (ImageButton) popupView.findViewById(R.id.btn_love);
                final ImageButton btn_hi = (ImageButton) popupView.findViewById(R.id.btn_hi);
                final ImageButton btn_gm = (ImageButton) popupView.findViewById(R.id.btn_good_morning);
                final ImageButton btn_good_night = (ImageButton) popupView.findViewById(R.id.btn_good_night);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickBlabPopup.dismiss();
                        // The button id picks an index into blabs, for example btn_hi gives
                        // blabs[2], which is "hello".
                        switch (v.getId()) {
                            case R.id.btn_lol:
                                quickBlabText = blabs[0];
                                break;
                            case R.id.btn_love:
                                quickBlabText = blabs[1];
                                break;
                            case R.id.btn_hi:
                                quickBlabText = blabs[2];
                                break;
                            case R.id.btn_good_morning:
                                quickBlabText = blabs[3];
                                break;
                            case R.id.btn_good_night:
                                quickBlabText = blabs[4];
                                break;
                            default:
                                quickBlabText = null;
                                break;
                        }
                        if (quickBlabText != null) {
                            // The gender defaults to 1 and is replaced by the signed-in user's
                            // value when that can be read. Any exception while reading it keeps
                            // the value it had.
                            int gender = 1;
                            try {
                                if (prefs != null) {
                                    if (prefs.getSignin().getResult() != null) {
                                        gender = prefs.getSignin().getResult().getUserDetails().getGender();
                                    } else if (prefs.getSignin().getResult().getUserDetails().getGender() != 1) {
                                        gender = 2;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Sounds are shown only when the search finds at least one. The popup
                            // is kept in soundPopup so that onSoundSelected can close it.
                            ArrayList<SoundsBean> sounds = soundDatabase.searchSounds(quickBlabText, gender);
                            if (sounds.size() > 0) {
                                soundPopup = popupHelper.showSoundPopupAtCenter(imgQuickBlab,
                                        sounds, NotificationVideoPlayer.this);
                                soundPopup.showAsDropDown(imgQuickBlab);
                            }
                        }
                    }
                };
                btn_lol.setOnClickListener(listener);
                btn_love.setOnClickListener(listener);
                btn_hi.setOnClickListener(listener);
                btn_gm.setOnClickListener(listener);
                btn_good_night.setOnClickListener(listener);
                quickBlabPopup.setContentView(popupView);
                quickBlabPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                quickBlabPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                quickBlabPopup.setOutsideTouchable(true);
                quickBlabPopup.setFocusable(true);
                quickBlabPopup.setAnimationStyle(R.style.SharePopupAnimation);
                // Each button turns through 360 degrees over 1500 ms as the popup opens.
                btn_lol.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
                btn_love.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
                btn_hi.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
                btn_gm.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
                btn_good_night.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
                // The popup is placed against the right edge, 70 pixels down from the vertical
                // center.
                quickBlabPopup.showAtLocation(imgQuickBlab, Gravity.RIGHT, 0, 70);
                break;
        }
    }

    @Override
    public void injectComponent() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    public void dismissSentimentMenu() {
        if (soundPopup != null && soundPopup.isShowing()) {
            soundPopup.dismiss();
        }
    }

    /**
     * Attaches the presenters and the bus, then sets up the tracker, the timer handler and the
     * concat list that a recording needs. The video, user and mouth-image values are read from the
     * intent last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenters' view is attached before fetchBlavatar is called, so an answer has a view
        // to reach.
        uploadPresenter.attachView(this);
        popupHelper.setContext(this);
        eventBus.register(this);
        try {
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
            // Handle if FFmpeg is not supported by device
            e.printStackTrace();
        }
        // Without this extra the id stays 0 and goes to CreateBroadcast as 0.
        broadcastId = getIntent().getLongExtra(ExtraKeys.broadcastIdKey, 0l);
        profilePresenter.attachView(this);
        // The mouth images come with a list row's intent but not with a push's; the answer is
        // made from the signed-in user's blavatar either way (showBlavatar).
        profilePresenter.fetchBlavatar();
        // handler runs the timer ticks and the delayed recording start. resetTimer clears it
        // entirely.
        handler = new Handler();
        durationTracker = new DurationTracker();
        concatList = new StringBuilder();
        concatList.append(FileUtils.concatHeader);
        // Sentiment and Next stay hidden until stopRecording shows them after a finished take.
        mImgMenuSave.setVisibility(View.GONE);
        mImgMenuSentiment.setVisibility(View.GONE);
        // When showBlavatar runs, it replaces the mouth paths and URLs read here.
        Intent intent = getIntent();
        if (intent != null) {
            videoUrl = intent.getStringExtra("extra_noti_vudeo_url");
            notiUserId = intent.getIntExtra("extra_noti_userid", -1);
            userImage = intent.getStringExtra("extra_noti_user_img");
            userName = intent.getStringExtra("extra_noti_user_name");
            openMouthPath = intent.getStringExtra("extra_noti_openMouth");
            openMouthUrl = intent.getStringExtra("extra_noti_openMouthServerUrl");
            closeMouthPath = intent.getStringExtra("extra_noti_closeMouth");
            closeMouthUrl = intent.getStringExtra("extra_noti_closeMouthServerUrl");
        }
    }

    /**
     * Unregisters from the bus and frees the action sound player made by playActionSound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        if (mediaActionSound != null) {
            mediaActionSound.release();
            mediaActionSound = null;
        }
    }

    /**
     * Reloads the video and both mouth images each time the activity comes back to the front.
     * Either image is skipped when its URL is null.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadVideo(videoUrl);
        tvLoading.setVisibility(View.GONE);
        if (openMouthUrl != null) {
            try {
                // The same fresh-fetch Glide settings as in showBlavatar. A failure while setting
                // up the request only hides the loading text.
                Glide.with(this).load(openMouthUrl).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                                       boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model,
                                                           Target<GlideDrawable> target,
                                                           boolean isFromMemoryCache, boolean isFirstResource) {
                                tvLoading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(imgOne);
            } catch (Exception e) {
                e.printStackTrace();
                tvLoading.setVisibility(View.GONE);
            }
        }

        if (closeMouthUrl != null) {
            try {
                Glide.with(this).load(closeMouthUrl).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                                       boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model,
                                                           Target<GlideDrawable> target,
                                                           boolean isFromMemoryCache, boolean isFirstResource) {
                                tvLoading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(imgTwo);
            } catch (Exception e) {
                e.printStackTrace();
                tvLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears audioFile first, so the sentiment and Next uploads stay locked until this take has
     * been encoded.
     */
    public void startRecording() {
        // A new take has no converted audio until it is converted.
        audioFile = null;
        startAcquisition();
        playActionSound(MediaActionSound.START_VIDEO_RECORDING);
        startTimer();
    }

    /**
     * One MediaActionSound is made on first use and reused for the start and stop sounds until
     * onDestroy releases it.
     */
    private void playActionSound(int soundName) {
        if (mediaActionSound == null) {
            mediaActionSound = new MediaActionSound();
        }
        mediaActionSound.play(soundName);
    }

    /**
     * Before startAcquisition's delayed runnable has set recording, only the timer is reset and
     * the pending start dropped. Otherwise the timer is reset and the Sentiment and Next buttons
     * shown.
     */
    public void stopRecording() {
        // Saying the take is saved and showing the menu buttons happens only when the delayed
        // start had already set recording.
        Log.w(logTag, "stopAquisition");
        if (recording) {
            recording = false;
            resetTimer();
            showToast(getString(R.string.string_recording_saved));
            if (mImgMenuSentiment != null) {
                mImgMenuSentiment.setVisibility(View.VISIBLE);
            }
            if (mImgMenuSave != null) {
                mImgMenuSave.setVisibility(View.VISIBLE);
                mImgMenuSentiment.setVisibility(View.VISIBLE);
            }
            playActionSound(MediaActionSound.STOP_VIDEO_RECORDING);
        } else {
            resetTimer();
        }
    }

    public void startAcquisition() {
        Log.w(logTag, "startAquisition");
        // The recording flag and AudioRecordTask are set only after a 500 ms delay on the
        // activity's handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // recording becomes true only here, 500 ms after the tap. A stop before then finds
                // it false.
                recording = true;
                recordTask = new AudioRecordTask(NotificationVideoPlayer.this);
                recordTask.execute();
            }
        }, 500);
    }

    /**
     * Times how long one mouth image stays shown. Only one path is timed at a time, and each
     * finished interval becomes a file/duration pair in concatList.
     */
    class DurationTracker {
        private long startTime = 0, stopTime = 0;
        private String currentPath = null;

        private void calculateAndWrite(String path) {
            // Locale.US gives a dot as the decimal mark. A start at 1000 ms and a stop at 2350 ms
            // give 1.35, which is written as file <path> then duration 1.35.
            String duration = String.format(Locale.US, "%.2f", (stopTime - startTime) / 1000.0f);
            String file = "file " + path + " \n" + "duration " + duration + " \n";
            concatList.append(file);
            Logger.debug(" calculateAndWrite " + duration + " " + file);
        }

        public void start(String path) {
            // While a path is being timed, start does nothing. Repeated calls for the same mouth
            // state keep the first start time.
            if (TextUtils.isEmpty(currentPath)) {
                currentPath = path;
                startTime = System.currentTimeMillis();
                Logger.debug("started " + startTime + " " + path);
            }

        }

        public void stop(String path) {
            // stop acts only on the path being timed. Stopping the open path while the closed one
            // runs does nothing, and nothing is written.
            if (!TextUtils.isEmpty(currentPath) && currentPath.equals(path) && startTime > 0) {
                stopTime = System.currentTimeMillis();
                calculateAndWrite(path);
                // Clearing the start time and the path lets the next start begin a new interval.
                startTime = 0;
                currentPath = null;
                Logger.debug("stopped " + stopTime + " " + path);
            }

        }
    }
}
