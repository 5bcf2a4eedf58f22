/*
 * Screen for posting a photo or video draft as a broadcast, or as a comment when IS_COMMENTS is
 * set. onResume reads the draft from the intent, shows a preview in mHolder and fetches a
 * shareable file with FetchVideoTask. The user can add a chosen sound, which arrives through
 * EventSoundData, or record audio by tapping about. That recording runs through startRecording and
 * setAudioPath to convertAudioToMp3. createMyBroadcast then calls uploadBroadcast, which checks
 * validateInputs and starts BlabUploadService; the result comes back on the event bus to
 * EventMediaUpload, which closes the screen. Existing broadcasts are paged into the list through
 * loadNextPage and showBroadcastsResponse, which share pageNum, hasMorePages and
 * loadingBroadcasts.
 */
package com.galteno.ui.createbroadcast;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaActionSound;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.ProgressRequestBody;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.EventSoundData;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.requestmodels.RequestSharePostModel;
import com.galteno.apicalls.responsemodels.ResponseBase;
import com.galteno.apicalls.responsemodels.ResponseContactUsingGalteno;
import com.galteno.apicalls.responsemodels.ResponseFbMeRequest;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatar;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseGetNotifications;
import com.galteno.apicalls.responsemodels.ResponseOfUploadResponseModel;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUserInterests;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.apicalls.responsemodels.UserInterestsModel;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.materialsearch.MaterialSearchView;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.customviews.pagination.LoadingListener;
import com.galteno.files.AudioRecordTask;
import com.galteno.files.FileUtils;
import com.galteno.navigation.ActivityRouter;
import com.galteno.services.BlabUploadService;
import com.galteno.share.ShareHelper;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.CameraUtils;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.MediaFiles;
import com.galteno.ui.loginsocial.LoginSocialActivity;
import com.galteno.ui.userinterests.AdapterUserInterests;
import com.galteno.ui.userinterests.UserInterestsPresenter;
import com.galteno.ui.userinterests.UserInterestsView;
import com.galteno.ui.userprofile.UserProfilePresenter2;
import com.galteno.ui.userprofile.UserProfileView;
import com.galteno.utils.Callbacks;
import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.EMAudioPlayer;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.logging.Logger;

import org.json.JSONObject;

/**
 * Acts as the view for three presenters, as the list's refresh and load-more listener, and as the
 * Facebook login callback, so many of these overrides are entry points called from outside.
 */
public class CreateBroadcast extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        ProgressRequestBody.UploadCallbacks, LoadingListener, CreateBroadcastView, UserInterestsView,
        UserProfileView,
        FacebookCallback<LoginResult> {

    /**
     * Intent extra that switches the screen into comments mode; loadMediaFromIntent reads it.
     */
    public static String IS_COMMENTS_KEY = "IS_COMMENTS";
    /**
     * Static, so it is shared by every instance. startAcquisition sets it once its delay has
     * passed, and stopAcquisition clears it.
     */
    public static boolean isRecording;
    ProgressDialog progressDialog;
    @Inject
    AppPreferences loginData;
    /**
     * The current preview player. createVideoView replaces it, and pauseVideo, onPause and
     * shareBlab act on whichever one is current.
     */
    EMVideoView videoView;
    @Inject
    UserProfilePresenter2 profilePresenter;
    @Inject
    AppPreferences cachedUserData;
    @Inject
    com.github.hiteshsondhi88.libffmpeg.FFmpeg ffmpeg;
    @Inject
    Gson gson;
    @BindView(R.id.about)
    ImageView about;
    /**
     * Created in onCreate on the main thread; the recording timer posts its ticks here.
     */
    private Handler handler;
    /**
     * Set by showBroadcastsResponse; onLoadMore asks for another page only while it is true.
     */
    private boolean hasMorePages = true;
    /**
     * Draft read from the intent. getCount holds the media kind, getDescription the file path or
     * URL, and getType a duration in seconds that becomes maxRecordSeconds.
     */
    private BroadcastDraft mediaInfo;
    /**
     * One-based page number sent by loadNextPage; onRefresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Which duration button is highlighted; each tap on btnHours or btnPermanent flips it.
     */
    private boolean isHourDuration = true;
    private boolean uploadPending = false;
    private String mediaPath;
    private String broadcastName;
    private String broadcastDescription;
    private boolean answerYes;
    /**
     * Limit at which updateTimer stops a recording. It is 60 by default and replaced by the
     * draft's duration for videos.
     */
    private int maxRecordSeconds = 60;
    /**
     * Both are reset in onResume so the first onPrepared after a rebuild marks the video as
     * playing again.
     */
    private boolean videoPrepared = false;
    private boolean videoPlaying = false;
    /**
     * Path of the raw recording passed to setAudioPath; convertAudioToMp3 reads it as the encoder
     * input.
     */
    private String audioPath;
    private PopupWindow interestsPopup;
    /**
     * Set when the interests button is tapped before any interests are cached, so
     * onInterestsLoaded can open the popup once they arrive.
     */
    private boolean pendingInterests;
    /**
     * True from loadNextPage until hideLoading; while it is set, onLoadMore and onRefresh start no
     * new request.
     */
    private boolean loadingBroadcasts;
    /**
     * In comments mode both broadcast panels stay hidden, validateInputs skips the form, and back
     * simply leaves.
     */
    private boolean commentsOnly;
    /**
     * For stream drafts this is the draft's path; shareBlab passes it to the share screen.
     */
    private String instaUrl = "";
    private AlertDialog alertDialog;
    /**
     * Only the imgBtnTwit id does anything: it closes any popup or dialog and opens the social
     * login screen.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.imgBtnTwit:
                    dismissPopups();
                    startActivity(new Intent(CreateBroadcast.this, LoginSocialActivity.class));
                    break;
            }
        }
    };
    /**
     * Saves the Twitter share choice only when stored credentials exist and are longer than two
     * characters; otherwise it shows a toast.
     */
    private CompoundButton.OnCheckedChangeListener twitterCheckListener = new CompoundButton
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.chkTwit) {
                String credentials = com.galteno.chat.prefs.AppPreferences.getTwitterCredentials(CreateBroadcast.this);
                if (credentials != null && credentials.length() > 2) {
                    com.galteno.chat.prefs.AppPreferences.setTwitterShare(CreateBroadcast.this, isChecked);
                } else {
                    Toast.makeText(CreateBroadcast.this, "Not logged in Twitter.",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    };
    /**
     * The file that sharing uses. FetchVideoTask or FacebookUploadTask sets it, and shareBlab does
     * nothing but refetch while it is null.
     */
    private File shareFile;
    @BindView(R.id.addToBroadcast)
    LinearLayout addToBroadcast;
    /**
     * Filled by showBlavatar with backslashes doubled, and used by swapPreviewImages as segment
     * file names.
     */
    private String openImgPath;
    private String closeImgPath;
    /**
     * Starts with FileUtils.concatHeader. SegmentTimer appends one entry per segment, and
     * convertAudioToMp3 writes the whole list out.
     */
    private StringBuilder concatList;
    private SegmentTimer segmentTimer;
    private String[] permissions = new String[]{Manifest.permission
            .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
            .RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.VIBRATE};
    /**
     * Set only by the ffmpeg loadBinary success callback; setAudioPath converts a recording only
     * once it is true.
     */
    private boolean ffmpegLoaded = false;
    /**
     * True while the encode runs in the background; validateInputs refuses to upload meanwhile.
     */
    private boolean encodingAudio = false;
    /**
     * Tracks whether the next tap on about starts a recording or stops it.
     */
    private boolean aboutExpanded = false;
    private AudioRecordTask recordingTask;
    /**
     * The encoded recording. uploadBroadcast sends it as AudioFile, onClickLayAudio plays it, and
     * onClickimgRemoveAudioLeft drops it.
     */
    private File audioFile;
    private CallbackManager callbackManager;
    /**
     * Both default to -1 when the intent lacks them. shareBlab shares straight to notiUserId when
     * it is above -1.
     */
    private int postId;
    private int notiUserId;
    @BindView(R.id.btnAddBroadcast)
    Button btnAddBroadcast;
    @BindView(R.id.btnHours)
    Button btnHours;
    @BindView(R.id.btnOrCreateNewBroadcast)
    Button btnOrCreateNewBroadcast;
    @BindView(R.id.btnPermanent)
    Button btnPermanent;
    @BindView(R.id.btnSelectInterests)
    Button btnSelectInterests;
    @BindView(R.id.createBroadcast)
    LinearLayout createBroadcast;
    @BindView(R.id.edtBroadcastname)
    EditText edtBroadcastname;
    @BindView(R.id.edtDescription)
    EditText edtDescription;
    @BindView(R.id.imgRemoveAudio)
    ImageView imgRemoveAudio;
    @BindView(R.id.layAudioLayout)
    RelativeLayout layAudioLayout;
    @BindView(R.id.layAudioLeft)
    RelativeLayout layAudioLeft;
    @BindView(R.id.layAudioRecord)
    RelativeLayout layAudioRecord;
    @BindView(R.id.layAudioRight)
    RelativeLayout layAudioRight;
    @BindView(R.id.laySoundslayout)
    RelativeLayout laySoundslayout;
    @BindView(R.id.mHolder)
    RelativeLayout mHolder;
    @BindView(R.id.last_photo_video_preview)
    ImageView mLastPhotoVideoPreview;
    @BindView(R.id.video_rec_curr_timer)
    TextView mRecCurrTimer;
    /**
     * A value of 0 means a new broadcast, and uploadBroadcast then sends no BroadcastId. Choosing
     * an item in the list sets it, and btnOrCreateNewBroadcast or back resets it.
     */
    public long broadcastId;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public rx.Scheduler observeScheduler;
    public rx.Scheduler subscribeScheduler;
    @BindView(R.id.radioGroupYesNo)
    RadioGroup radioGroupYesNo;
    @BindView(R.id.radioNo)
    RadioButton radioNo;
    @BindView(R.id.radioYes)
    RadioButton radioYes;
    @BindView(R.id.recyclerViewBroadcasts)
    RecyclerView recyclerView;
    @Inject
    public UserInterestsPresenter interestsPresenter;
    @BindView(R.id.share)
    AppCompatImageButton share;
    @BindView(R.id.shutter)
    ImageView shutter;
    @BindView(R.id.swipeRefreshOldBroadcasts)
    SwipeRefreshLayout swipeRefreshOldBroadcasts;
    @Inject
    public AdapterUserInterests interestsAdapter;
    @BindView(R.id.tvloader)
    TextView tvloader;
    EMAudioPlayer audioPlayer;
    @Inject
    EndlessScrollListener2 scrollListener;
    @Inject
    Bus eventBus;
    @Inject
    AdapterBroadcastList broadcastAdapter;
    @Inject
    CreateBroadcastPresenter broadcastPresenter;
    @Inject
    BlabService apiService;
    /**
     * Seconds counted by updateTimer; stopTimer resets it to 0.
     */
    private int elapsedSeconds;

    /**
     * Streams a GET response into a temp folder under external storage, 1024 bytes at a time, and
     * returns the file. It returns null on any IOException.
     */
    private File downloadFile(String urlString, String filename) {
        int BUFFER_SIZE = 1024;
        File file = null;
        FileOutputStream fos = null;
        InputStream is = null;
        try {

            String PATH = Environment.getExternalStorageDirectory() + File.separator + ExtraKeys
                    .appFolderName + File.separator + "temp";

            File outputDir = new File(PATH);
            // The result of mkdirs is ignored; a folder that already exists is fine.
            outputDir.mkdirs();

            URL url = new URL(urlString);

            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.setDoInput(true);
            c.connect();
            file = new File(outputDir, filename);
            // If the file already exists, createNewFile returns false and the stream below
            // overwrites it.
            file.createNewFile();
            fos = new FileOutputStream(file);
            is = c.getInputStream();

            byte[] buffer = new byte[BUFFER_SIZE];
            int len1;
            // read returns -1 at end of stream, which ends the loop.
            while ((len1 = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len1);
            }
            fos.close();

        } catch (IOException e) {
            Log.d("Error....", e.toString());
            // The caller sees null on failure, but a partly written file may stay on disk.
            file = null;
        } finally {
            com.galteno.utils.FileUtils.closeQuietly(fos);
            com.galteno.utils.FileUtils.closeQuietly(is);
        }
        return file;
    }

    /**
     * Builds the preview for the draft in source and sets mediaPath and maxRecordSeconds from it.
     * The loader stays visible until a video is prepared or fails to load.
     */
    private void loadMediaFromIntent(Intent source) {
        tvloader.setVisibility(View.VISIBLE);
        mediaInfo = source.getParcelableExtra("MEDIA_INFOR");
        // These two come from the activity's own intent; onResume passes that same intent as
        // source.
        postId = getIntent().getIntExtra("extra_post_id", -1);
        notiUserId = getIntent().getIntExtra("extra_noti_userid", -1);
        if (source.getExtras().containsKey(IS_COMMENTS_KEY)) {
            commentsOnly = source.getExtras().getBoolean(IS_COMMENTS_KEY, false);
        }
        // Comments mode hides both the new-broadcast form and the add-to-existing panel.
        if (commentsOnly) {
            createBroadcast.setVisibility(View.GONE);
            addToBroadcast.setVisibility(View.GONE);
        }
        // Stream drafts keep the description as the video location and take instaUrl from the
        // draft's path.
        if (mediaInfo.getCount() == BroadcastDraft.streamType) {
            try {
                layAudioLayout.setVisibility(View.INVISIBLE);
                laySoundslayout.setVisibility(View.INVISIBLE);
                share.setVisibility(View.VISIBLE);
                mediaPath = mediaInfo.getDescription();
                instaUrl = mediaInfo.getPath();
                maxRecordSeconds = mediaInfo.getType();
                // A failure while building the player hides the loader so the screen does not spin
                // forever.
                EMVideoView videoView = createVideoView(mediaInfo.getDescription());
                videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mHolder.addView(videoView);
            } catch (Exception e) {
                e.printStackTrace();
                tvloader.setVisibility(View.GONE);
            }


        } else if (mediaInfo.getCount() == GalleryActivity.TYPE_IMAGE) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mediaPath = mediaInfo.getDescription();
            Glide.with(this).load("file://" + mediaInfo
                    .getDescription()).thumbnail(0.6f).into(imageView);
            mHolder.addView(imageView);
            share.setVisibility(View.VISIBLE);
        } else {
            try {
                layAudioLayout.setVisibility(View.INVISIBLE);
                laySoundslayout.setVisibility(View.INVISIBLE);
                share.setVisibility(View.VISIBLE);
                mediaPath = mediaInfo.getDescription();
                maxRecordSeconds = mediaInfo.getType();
                EMVideoView videoView = createVideoView(mediaInfo.getDescription());
                videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mHolder.addView(videoView);
            } catch (Exception e) {
                e.printStackTrace();
                tvloader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces this screen with a fresh one carrying mediaDraft. Passing 0 and 0 to
     * overridePendingTransition removes the animation, so the swap looks like an in-place reload.
     */
    private void restartWithMedia(BroadcastDraft mediaDraft) {
        Intent intent = new Intent(this, CreateBroadcast.class);
        intent.putExtra("MEDIA_INFOR", mediaDraft);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Makes the preview player and stores it in videoView. Local paths are played from a File and
     * http paths through the app's proxy URL.
     */
    private EMVideoView createVideoView(String filePath) {
        if (filePath.startsWith("file")) {
            filePath = filePath.split("file://")[1];
        }
        videoView = new EMVideoView(appContext);
        if (filePath.startsWith("http")) {
            // Remote videos are requested through the application's proxy server instead of
            // directly.
            String proxy = ((BlabApplication) getApplication()).getProxyServer().getProxyUrl(filePath);
            videoView.setVideoURI(Uri.parse(proxy));
        } else {
            videoView.setVideoURI(Uri.fromFile(new File(filePath)));
        }
        videoView.setScaleType(ScaleType.CENTER_CROP);

        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
            }
        });

        // Each prepare hides the loader and starts playback; only the first one after onResume
        // sets the two flags.
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                tvloader.setVisibility(View.GONE);
                videoView.start();
                if (!videoPrepared) {
                    videoPrepared = true;
                    videoPlaying = true;
                }
            }
        });
        // After the first prepare videoPlaying is true, so the first tap calls start and clears
        // the flag; every later tap restarts from the beginning.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof EMVideoView) {
                    if (videoPlaying) {
                        videoView.start();
                        videoPlaying = false;
                    } else {
                        videoView.restart();
                    }
                }
            }
        });
        // Any playback error shows a short toast.
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError() {
                Toast.makeText(CreateBroadcast.this, "Playing error occurred.", Toast
                        .LENGTH_SHORT).show();
                return false;
            }
        });
        return videoView;
    }

    /**
     * Shows the timer and progress bar, then starts the ticking in updateTimer.
     */
    private void startRecordingTimer(int action) {
        mRecCurrTimer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        updateTimer(action);
    }

    /**
     * The runnable shows the current count, then increments it and reposts itself every 1000 ms.
     * When elapsedSeconds reaches maxRecordSeconds and action is 3, it stops the recording.
     */
    private void updateTimer(final int action) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The post-increment formats the old value: the first tick shows 0 and leaves
                // elapsedSeconds at 1.
                String text = CameraUtils.formatDuration(elapsedSeconds++);
                mRecCurrTimer.setText(text);
                progressBar.setProgress(elapsedSeconds);
                progressDialog.setMax(maxRecordSeconds);
                // The repost happens before the limit check, so stopTimer's
                // removeCallbacksAndMessages in stopAcquisition also cancels this pending tick.
                handler.postDelayed(this, 1000);
                // This is an exact match, so with a limit of 60 it fires once, on the tick that
                // raises elapsedSeconds to 60.
                if (elapsedSeconds == maxRecordSeconds) {
                    switch (action) {
                        case 3:
                            stopAcquisition();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Starts the timer with action 3, the case that stops a recording at the limit, then clears
     * any earlier recording or sound. Exceptions here are only printed.
     */
    private void resetAudioState() {
        try {
            startRecordingTimer(3);
            onClickimgRemoveAudioLeft();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the display and the count, then removes every pending callback on handler, which ends
     * the repeating timer tick.
     */
    private void stopTimer() {
        mRecCurrTimer.setText(CameraUtils.formatDuration(0));
        mRecCurrTimer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        elapsedSeconds = 0;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Writes the concat list first, then encodes audioPath into a new media file in the
     * background, while encodingAudio holds back the upload. An IOException is only logged, and
     * audioFile keeps its value.
     */
    private void convertAudioToMp3() {
        Log.e("VideoFile", FileUtils.getOutputDirectory());
        // The segment list is written before encoding begins, so the upload can later send
        // FileUtils.getLastFilePath as DurationFile.
        FileUtils.writeNotes(concatList.toString());
        audioFile = MediaFiles.createMediaFile(3);
        Logger.debug(audioFile.getAbsolutePath());
        String cmd = " -i " + audioPath + " -acodec libmp3lame " + audioFile
                .getAbsolutePath();
        Log.e("command", cmd);
        String[] command = cmd.split(" ");
        System.gc();
        // Set before the task starts, so an upload tapped at once is already refused.
        encodingAudio = true;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                net.sourceforge.lame.Mp3Encoder encoder = new net.sourceforge.lame.Mp3Encoder(new File
                        (audioPath), audioFile);
                try {
                    encoder.encode();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void o) {
                super.onPostExecute(o);
                // onPostExecute runs on the main thread and clears the flag even if encode threw.
                encodingAudio = false;
            }
        }.execute();

    }

    /**
     * Conversion runs only once ffmpegLoaded has been set by the onSuccess callback in onCreate.
     * Otherwise audioPath is kept, audioFile stays null and no audio is uploaded.
     */
    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
        // The task is cancelled once its recording path has arrived.
        recordingTask.cancel(true);
        if (ffmpegLoaded) {
            convertAudioToMp3();
        }
    }

    /**
     * Builds the BlabUploadService intent from the draft and the chosen options, starts the
     * service, and shows progress. It does nothing if validateInputs refuses.
     */
    private void uploadBroadcast() {
        if (validateInputs()) {
            Intent mServiceIntent = new Intent(appContext, BlabUploadService.class);
            mServiceIntent.putExtra("Name", broadcastName);
            // Sent as the text "false", not as a boolean.
            mServiceIntent.putExtra("IsReadonly", String.valueOf(false));
            // True only for stream drafts.
            mServiceIntent.putExtra(BlabUploadService.isBlavatarVideoKey, (mediaInfo.getCount() ==
                    BroadcastDraft
                            .streamType));
            // A fixed text is sent as the description.
            mServiceIntent.putExtra("Description", "empty");
            if (broadcastId != 0) {
                mServiceIntent.putExtra("BroadcastId", broadcastId);
            }
            mServiceIntent.putExtra("isComments", commentsOnly);
            // Interests are sent as the adapter's selected-ids JSON, and only when it is not
            // empty.
            if (!TextUtils.isEmpty(interestsAdapter.getSelectedIdsJson())) {
                mServiceIntent.putExtra("Interests", "" +
                        interestsAdapter.getSelectedIdsJson());
            }
            // Later putExtra calls replace ContentType: a video gets "2", a chosen sound keeps
            // "2", and an encoded recording sets it to "1". For a video with a recording the final
            // value is "1".
            if (mediaInfo.getCount() == BroadcastDraft.streamType) {
                mServiceIntent.putExtra("ContentType", "2");
                mServiceIntent.putExtra("PhotoFilePath", mediaInfo.getImageUrl());
                mServiceIntent.putExtra("VideoFilePath", mediaInfo.getDescription());
            } else if (mediaInfo.getCount() == GalleryActivity.TYPE_IMAGE) {
                mServiceIntent.putExtra("ContentType", "1");
                mServiceIntent.putExtra("PhotoFile", mediaPath);
            } else {
                mServiceIntent.putExtra("ContentType", "2");
                mServiceIntent.putExtra("VideoFile", mediaPath);
            }

            // The tag is the SoundsBean that EventSoundData stored; its id is sent as BlabId.
            if (layAudioLeft.getTag() != null) {
                mServiceIntent.putExtra("ContentType", "2");
                mServiceIntent.putExtra("BlabId", "" +
                        ((SoundsBean) layAudioLeft.getTag()).getSoundId());
            }

            // convertAudioToMp3 assigns audioFile before encoding starts; validateInputs holds the
            // upload back until the encode has finished.
            if (audioFile != null && !TextUtils.isEmpty(audioFile.getAbsolutePath())) {
                mServiceIntent.putExtra("ContentType", "1");
                mServiceIntent.putExtra("AudioFile", audioFile
                        .getAbsolutePath());
                // Path of the concat list written by convertAudioToMp3.
                mServiceIntent.putExtra("DurationFile", FileUtils
                        .getLastFilePath());
            }
            // The outcome comes back as a MediaUpload event to EventMediaUpload, which hides the
            // progress and closes the screen.
            startService(mServiceIntent);
            showProgress();
        }
    }

    /**
     * Closes whichever of the interests popup and the alert dialog exist.
     */
    private void dismissPopups() {
        if (interestsPopup != null) {
            interestsPopup.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

    }

    /**
     * Given a 200 response, shares postId with every user id in the result, adding the name
     * field's text as the comment when it is not empty.
     */
    @Override
    public void showContactUsingGaltenoResponse(final ResponseContactUsingGalteno response) {
        if (response.getResponsecode() == 200) {
            List<ResponseContactUsingGalteno.Result> result = response.getResult();
            RequestSharePostModel model = new RequestSharePostModel();
            model.setPostId(postId);
            model.setShareWithAll(false);
            if (!TextUtils.isEmpty(edtBroadcastname.getText())) {
                model.setComment(edtBroadcastname.getText().toString());
            }
            ArrayList<Integer> users = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                users.add(result.get(i).getUserId());
            }
            model.setUserIds(users);
            broadcastPresenter.sharePost(model);
        }
    }

    /**
     * Stores the open and close image paths with each backslash doubled, so "a\b" becomes "a\\b".
     * Nothing changes when the result is missing.
     */
    @Override
    public void showBlavatar(ResponseGetBlavatar blavatar) {
        hideProgress();
        if (blavatar != null && blavatar.getResult() != null) {
            closeImgPath = blavatar.getResult().getCloseImgPathLoc();
            // In the regex a single backslash is matched, and the replacement writes two.
            closeImgPath = closeImgPath.replaceAll("\\\\", "\\\\\\\\");
            openImgPath = blavatar.getResult().getOpenImgPathLoc();
            openImgPath = openImgPath.replaceAll("\\\\", "\\\\\\\\");
        }
    }

    /**
     * Releases the player rather than pausing it; onPause then removes the view, and onResume
     * builds a new one.
     */
    private void pauseVideo() {
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * Bus subscriber for upload results. The UI work is posted to the main thread, and both
     * outcomes end by finishing this screen.
     */
    @Subscribe
    public void EventMediaUpload(final GaltenoEvent.MediaUpload eventObject) {
        if (eventObject.isUploaded()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    // On success, other screens are told through GlobalEvent to refresh the feed
                    // and to finish their recording flow.
                    GaltenoEvent.UpdateFeed eventUpdate = new GaltenoEvent.UpdateFeed();
                    eventUpdate.setToUpdate(eventObject.isUploaded());
                    GlobalEvent.getDefault().post(eventUpdate);
                    GaltenoEvent.FinshRecordingNdSwitchImageActivity finshRecordingNdSwitchImage =
                            new GaltenoEvent.FinshRecordingNdSwitchImageActivity();
                    finshRecordingNdSwitchImage.setToFinish(true);
                    GlobalEvent.getDefault().post(finshRecordingNdSwitchImage);
                    finish();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    // Otherwise a finish signal and a comment refresh are posted instead.
                    GaltenoEvent.FinishActivity finishActivity = new GaltenoEvent
                            .FinishActivity();
                    finishActivity.setToStop(true);
                    GlobalEvent.getDefault().post(finishActivity);
                    GaltenoEvent.CommentUpdate commentUpdate =
                            new GaltenoEvent.CommentUpdate();
                    commentUpdate.setToUpdate(true);
                    GlobalEvent.getDefault().post(commentUpdate);
                    finish();
                }
            });
        }
    }

    /**
     * A chosen sound replaces the record panel with the sound panel. Its bean becomes
     * layAudioLeft's tag, which uploadBroadcast and onClickAudioRecord read.
     */
    @Subscribe
    public void EventSoundData(EventSoundData soundData) {
        if (soundData.getTag() != null) {
            layAudioRecord.setVisibility(View.GONE);
            layAudioRight.setVisibility(View.VISIBLE);
            layAudioLeft.setTag(soundData.getTag());
        }
    }

    /**
     * Restarts at page 1 and clears the list. If a load is already running, it only stops the
     * spinner and sends no new request.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        if (broadcastAdapter != null) {
            broadcastAdapter.clear();
        }
        if (!loadingBroadcasts) {
            loadNextPage();
        } else {
            getSwipeRefresh().setRefreshing(false);
        }
    }

    /**
     * Shows the message and closes the screen, whatever the response says.
     */
    @Override
    public void showBaseResponse(ResponseBase baseResponse) {
        showMessage(baseResponse.getMessage());
        finish();
    }

    @Override
    public void showBlavatarPreview(ResponseGetBlavatarPreview blavatarPreview) {

    }

    /**
     * Page 1 replaces the list and switches to the add-to-existing panel; later pages are
     * appended. pageNum follows the server's page until the last one.
     */
    @Override
    public void showBroadcastsResponse(ResponseGetBroadcasts responseGetBroadcasts) {
        hideLoading();
        if (responseGetBroadcasts.getResponseCode() == 200) {
            swipeRefreshOldBroadcasts.setRefreshing(false);
            if (pageNum > 1) {
                broadcastAdapter.addItems(responseGetBroadcasts.getResult().getList());
            } else {
                createBroadcast.setVisibility(View.GONE);
                addToBroadcast.setVisibility(View.VISIBLE);
                broadcastAdapter.setItems(responseGetBroadcasts.getResult().getList());
            }
            // Example: a response with page 2 of 3 keeps hasMorePages true and sets pageNum to 2,
            // so onLoadMore then asks for 3. Page 3 of 3 stops paging.
            if (responseGetBroadcasts.getResult().getPageNum() ==
                    responseGetBroadcasts.getResult().getTotalPages()) {
                hasMorePages = false;
            } else {
                hasMorePages = true;
                pageNum = responseGetBroadcasts.getResult().getPageNum();
            }
        } else {
            showMessage(responseGetBroadcasts.getMessage());
        }
    }

    @Override
    public void showNotifications(ResponseGetNotifications getNotifications) {

    }

    @Override
    public void showUploadResult(ResponseOfUploadResponseModel model) {

    }

    @Override
    public void onSaveInterestsResult(ResponseSimpleModel model) {

    }

    /**
     * Reopens the interests popup only if a tap was waiting for this load.
     */
    @Override
    public void onInterestsLoaded(ResponseUserInterests model) {
        if (pendingInterests) {
            pendingInterests = false;
            onClickbtnSelectInterests(btnSelectInterests);
        }
    }

    @Override
    public void onError(FacebookException error) {
        Logger.info(error.toString());
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        loginResult.getAccessToken();
        // Requests the id, name and link of the signed-in user. Processing continues only when
        // response.getError() is null.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        if (response.getError() == null) {
                            ResponseFbMeRequest facebookRes = gson.fromJson(object
                                    .toString(), ResponseFbMeRequest.class);
                            String fileUrl = mediaPath;
                            String title = edtBroadcastname.getText().toString();
                            String mimeType = "video/*";
                            // Has no effect on the MIME type; the file is always sent as video
                            if (fileUrl == null && !fileUrl.endsWith(".png") && fileUrl
                                    .endsWith(".jpg")) {
                            }
                            // Only http URLs are uploaded. The task is given the Facebook label,
                            // so shareToApp takes its Facebook branch with the access token.
                            if (!TextUtils.isEmpty(fileUrl)) {
                                if (fileUrl.startsWith("http")) {
                                    new FacebookUploadTask(mimeType, title, fileUrl, getString
                                            (R
                                                    .string
                                                    .lbl_facebook), loginResult.getAccessToken(),
                                            facebookRes
                                                    .getId()).execute();
                                }
                            }
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Limits the request to the three listed fields.
        parameters.putString("fields", "id,name,link");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void showError(Exception error) {
        showMessage(error.getMessage());
    }

    /**
     * Sends shareFile to the target named by description. Null or "Share" uses the generic share,
     * the other labels are matched against string resources, and "ShareMany" goes to whichever
     * services the saved preferences enable. Nothing happens if shareFile is null.
     */
    public void shareToApp(String mimeTypes, String fileUrl, String title, String description,
                           String facebookUserId,
                           ShareHelper shareUploader, File shareFile, AccessToken facebookToken) {
        if (shareFile != null) {
            if (description == null) {
                shareUploader.shareFile(mimeTypes, title, shareFile.getPath(), fileUrl);
            } else if (description.contentEquals("Share")) {
                shareUploader.shareFile(mimeTypes, title, shareFile.getPath(), fileUrl);
            } else if (description.contentEquals(getString(R.string.lbl_email))) {
                shareUploader.shareToGmail(mimeTypes, title, shareFile.getPath(), fileUrl);
            } else if (description.contentEquals(getString(R.string.lbl_message))) {
                shareUploader.shareToMessaging(mimeTypes, title, shareFile.getPath(), fileUrl);
            } else if (description.contentEquals(getString(R.string.lbl_facebook))) {
                // Without a token the post goes through the Facebook share flow; with one, the
                // video is uploaded for facebookUserId.
                if (facebookToken == null) {
                    shareUploader.shareToFacebook(this, title, Uri.fromFile(shareFile),
                            false);
                } else {
                    shareUploader.uploadVideoToFacebook(shareFile, facebookToken,
                            facebookUserId, title, fileUrl);
                }
            } else if (description.contentEquals(getString(R.string.lbl_instagram))) {
                shareUploader.shareToInstagram(title, shareFile.getPath());
            } else if (description.contentEquals(getString(R.string.lbl_twitter))) {
                shareUploader.shareToTwitter(mimeTypes, title, shareFile.getPath(), fileUrl);
            } else if (description.contentEquals(getString(R.string.lbl_snapchat))) {
                shareUploader.shareToApp(Uri.fromFile(shareFile), "com.snapchat.android", mimeTypes,
                        fileUrl);
            } else if (description.contentEquals(getString(R.string.lbl_share_all))) {
                shareUploader.shareWithChooser(Uri.fromFile(shareFile), title, mimeTypes,
                        fileUrl, this);
            } else if (description.contentEquals("ShareMany")) {
                // Snapchat and Twitter are handled independently, so both can run; Twitter also
                // needs stored credentials longer than two characters.
                if (com.galteno.chat.prefs.AppPreferences.isSnapchatShare(this)) {
                    shareUploader.shareToApp(Uri.fromFile(shareFile), "com.snapchat.android", mimeTypes,
                            fileUrl);
                }
                String twitterCredentials = com.galteno.chat.prefs.AppPreferences.getTwitterCredentials(this);
                if (twitterCredentials != null && twitterCredentials.length() > 2 &&
                        com.galteno.chat.prefs.AppPreferences
                                .isTwitterShare(this)) {
                    shareUploader.shareToTwitter(mimeTypes, title, shareFile.getPath(),
                            fileUrl);
                }
            }
        }
    }

    @Override
    public void showError(Throwable error) {
        showMessage(error.getMessage());
    }

    /**
     * Switches the open segment between the two blavatar images, closing the current one first.
     * Example: with the close image open since 1000 ms, a call with when 0 at 2250 ms appends it
     * with duration 1.25 and opens the open image.
     */
    public void swapPreviewImages(final int when) {
        if (when > -1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    segmentTimer.markStop(closeImgPath);
                    segmentTimer.markStart(openImgPath);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    segmentTimer.markStop(openImgPath);
                    segmentTimer.markStart(closeImgPath);
                }
            });

        }
    }

    @Override
    protected boolean isNavigationEnabled() {
        return false;
    }

    /**
     * Loads the current pageNum without resetting it.
     */
    @OnClick(R.id.btnAddBroadcast)
    public void btnAddBroadcast() {
        loadNextPage();
    }

    /**
     * Clears any chosen broadcast so the next upload creates a new one, and shows the form again.
     */
    @OnClick(R.id.btnOrCreateNewBroadcast)
    public void btnOrCreateNewBroadcast() {
        broadcastId = 0;
        createBroadcast.setVisibility(View.VISIBLE);
        addToBroadcast.setVisibility(View.GONE);
    }

    @Override
    public void injectComponent() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_create_broadcast;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return broadcastAdapter;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    /**
     * Both guards must pass; the page number is raised before the request is built.
     */
    @Override
    public void onLoadMore() {
        if (hasMorePages && !loadingBroadcasts) {
            pageNum++;
            loadNextPage();
        }
    }

    /**
     * Doubles as the end of a list request, so it re-enables paging and refresh.
     */
    @Override
    public void hideLoading() {
        loadingBroadcasts = false;
        hideProgress();
    }

    @Override
    public void onCancel() {
        Logger.info("Facebook login cancel..");
    }

    /**
     * One player for the start and stop sounds; onDestroy releases it.
     */
    private final MediaActionSound actionSound = new MediaActionSound();

    /**
     * The recording task starts 500 ms later, while the sound, the timer and the clearing of old
     * audio happen at once, so the timer runs about half a second ahead of the recording.
     */
    public void startRecording() {
        startAcquisition();
        actionSound.play(MediaActionSound.START_VIDEO_RECORDING);
        resetAudioState();
    }

    /**
     * Acts only while isRecording is set. Clearing it is the only stop signal given here; the task
     * itself is cancelled later, in setAudioPath.
     */
    public void stopAcquisition() {
        Log.w("TAG", "stopAquisition");
        if (isRecording) {
            isRecording = false;
            stopTimer();
            mLastPhotoVideoPreview.setVisibility(View.GONE);
            // Shows the left panel, through which the new recording can be played.
            layAudioLeft.setVisibility(View.VISIBLE);
            showMessage(getString(R.string.string_recording_saved));
            actionSound.play(MediaActionSound.STOP_VIDEO_RECORDING);
        }
    }

    /**
     * The Handler is created on the calling thread, here the main thread, and the task is started
     * there after 500 ms.
     */
    public void startAcquisition() {
        Log.w("TAG", "startAquisition");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRecording = true;
                recordingTask = new AudioRecordTask(CreateBroadcast.this);
                recordingTask.execute();
            }
        }, 500);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Results with this request code are handed to the Facebook callback manager
            // registered in onCreate.
            case 64206:
                callbackManager.onActivityResult(requestCode, resultCode, data);
                break;
            // A picked video: its duration is read with MediaPlayer and the screen restarts with a
            // video draft.
            case 235:
                if (data != null) {
                    String video = com.galteno.utils.FileUtils.getPathFromUri(this, data.getData());
                    if (video != null) {
                        MediaPlayer mp = MediaPlayer.create(this, Uri.parse(video));
                        // A file the player cannot open gives no player, as RecordingActivity finds.
                        if (mp == null) {
                            Toast.makeText(appContext, "Video doesn't exist!", Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        }
                        final int duration = mp.getDuration();
                        // Milliseconds to seconds: 12345 ms gives 12.345, which the cast below
                        // stores as 12, the draft's type.
                        double seconds = duration / 1000.00;

                        mp.release();
                        BroadcastDraft mediaDraft = new BroadcastDraft();
                        mediaDraft.setCount(GalleryActivity.TYPE_VIDEO);
                        mediaDraft.setDescription(video);
                        mediaDraft.setType((int) seconds);
                        mediaDraft.setImageUrl(video);
                        restartWithMedia(mediaDraft);
                    } else {
                        Toast.makeText(appContext, "Video doesn't exist!", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            case 234:
                // A picked image needs RESULT_OK and a path that can be resolved; the limit resets
                // to 60.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri imageUri = data.getData();
                    maxRecordSeconds = 60;
                    String imagePath = com.galteno.utils.FileUtils.getPathFromUri(this, imageUri);
                    if (imagePath != null) {
                        BroadcastDraft mediaDraft = new BroadcastDraft();
                        mediaDraft.setCount(GalleryActivity.TYPE_IMAGE);
                        mediaDraft.setDescription(imagePath);
                        mediaDraft.setImageUrl(imagePath);
                        restartWithMedia(mediaDraft);
                    } else {
                        Toast.makeText(appContext, "Image doesn't exist!", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
        }
    }

    /**
     * Outside comments mode, back first returns from the existing-broadcast list to the form,
     * clearing broadcastId. A second back releases the video and leaves.
     */
    @Override
    public void onBackPressed() {
        if (commentsOnly) {
            pauseVideo();
            super.onBackPressed();
        } else {
            if (createBroadcast.getVisibility() == View.GONE) {
                broadcastId = 0;
                createBroadcast.setVisibility(View.VISIBLE);
                addToBroadcast.setVisibility(View.GONE);
            } else {
                pauseVideo();
                super.onBackPressed();
            }
        }
    }

    /**
     * Handles taps on about. Each tap alternates between starting a recording with a 1.2x zoom of
     * the audio panel and stopping it with the zoom undone.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.about:
                if (!aboutExpanded) {
                    runOnUiThread(new Runnable() {
                        @Override

                        public void run() {
                            aboutExpanded = true;

                            layAudioLayout.animate().scaleX(1.2f).scaleY(1.2f).setStartDelay(300).start();
                            startRecording();
                        }
                    });

                } else if (aboutExpanded) {

                    layAudioLayout.animate().scaleX(1f).scaleY(1f).setStartDelay(300).start();
                    aboutExpanded = false;
                    stopAcquisition();
                }
                break;
        }
    }

    /**
     * Plays the chosen sound through the proxy. Any earlier player is released first so only one
     * plays, and playback starts once it is prepared.
     */
    @OnClick(R.id.layAudioRight)
    public void onClickAudioRecord(View view) {
        SoundsBean soundsBean = (SoundsBean) layAudioLeft.getTag();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        audioPlayer = new EMAudioPlayer(this);
        audioPlayer.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                audioPlayer.start();
            }
        });
        String audioProxy = ((BlabApplication) getApplication()).getProxyServer().getProxyUrl
                (soundsBean.getSoundPath());
        audioPlayer.setDataSource(this, Uri.parse(audioProxy));
    }

    /**
     * Plays the encoded recording in audioFile, replacing any earlier player.
     */
    @OnClick(R.id.layAudioLeft)
    public void onClickLayAudio(View view) {
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        audioPlayer = new EMAudioPlayer(this);
        audioPlayer.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                audioPlayer.start();
            }
        });
        audioPlayer.setDataSource(this, Uri.fromFile(audioFile));
    }

    /**
     * createMyBroadcast starts the upload. A tap on either duration button flips isHourDuration
     * and recolours the buttons.
     */
    @OnClick({R.id.createMyBroadcast, R.id.btnHours, R.id.btnPermanent})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.createMyBroadcast:
                uploadBroadcast();
                break;
            case R.id.btnHours:
                if (!isHourDuration) {
                    btnHours.setTextColor(ContextCompat.getColor(appContext, android.R.color.white));
                    btnHours.setBackgroundColor(ContextCompat.getColor(appContext, R.color.colorCreateBroadcastHeader));
                    isHourDuration = true;
                    btnPermanent.setTextColor(ContextCompat.getColor(appContext, android.R.color.black));
                    btnPermanent.setBackgroundColor(ContextCompat.getColor(appContext, R.color.colorBroadcastButton));
                } else {
                    btnHours.setTextColor(ContextCompat.getColor(appContext, android.R.color.black));
                    btnHours.setBackgroundColor(ContextCompat.getColor(appContext, R.color.colorBroadcastButton));
                    isHourDuration = false;
                    btnHours.setTextColor(ContextCompat.getColor(appContext, android.R.color.white));
                    btnHours.setBackgroundColor(ContextCompat.getColor(appContext, R.color.colorCreateBroadcastHeader));
                }
                break;
            case R.id.btnPermanent:
                if (isHourDuration) {
                    btnPermanent.setTextColor(ContextCompat.getColor(appContext, android.R.color.white));
                    btnPermanent.setBackgroundColor(ContextCompat.getColor(appContext, R.color
                            .colorCreateBroadcastHeader));
                    isHourDuration = false;
                    btnHours.setTextColor(ContextCompat.getColor(appContext, android.R.color.black));
                    btnHours.setBackgroundColor(ContextCompat.getColor(appContext, R.color.colorBroadcastButton));
                } else {
                    btnHours.setTextColor(ContextCompat.getColor(appContext, android.R.color.black));
                    btnHours.setBackgroundColor(ContextCompat.getColor(appContext, R.color.colorBroadcastButton));
                    isHourDuration = true;
                    btnPermanent.setTextColor(ContextCompat.getColor(appContext, android.R.color.white));
                    btnPermanent.setBackgroundColor(ContextCompat.getColor(appContext, R.color
                            .colorCreateBroadcastHeader));
                }
                break;
        }
    }

    /**
     * Opens a popup of interests below the button. If none are cached yet, it loads them and waits
     * for onInterestsLoaded to call it again.
     */
    @OnClick(R.id.btnSelectInterests)
    void onClickbtnSelectInterests(final View view) {
        MaterialSearchView.hideKeyboard(view);
        btnSelectInterests.setText("");
        if (loginData.getUserInterests() == null) {
            pendingInterests = true;
            interestsPresenter.loadInterests();
        } else {
            interestsPopup = new PopupWindow(this);
            // Posted onto the view so its width is known when the popup is sized to match it.
            view.post(new Runnable() {
                @Override
                public void run() {
                    final View layout =
                            LayoutInflater.from(view.getContext()).inflate(R.layout
                                    .layout_userinterests_popup, null);
                    RecyclerView recycleCategoryUserInterests = (RecyclerView) layout.findViewById
                            (R.id
                                    .listCategorySubcategory);

                    recycleCategoryUserInterests.setLayoutManager(new GridLayoutManager
                            (appContext, 2));
                    // Every opening starts with an empty selection.
                    interestsAdapter.clearSelection();
                    // The adapter reports each change of selection through this callback, and the
                    // button then shows the names joined by commas, such as "Music,Art".
                    interestsAdapter.setSelectionListener(new Callbacks.ErrorCallback() {
                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            Iterator<UserInterestsModel> iterator = interestsAdapter
                                    .getSelectedInterests()
                                    .iterator();
                            StringBuilder stringBuilder = new StringBuilder();
                            int index = 0;
                            while (iterator.hasNext()) {
                                stringBuilder.append(iterator.next().getName());
                                index++;
                                if (index != interestsAdapter.getSelectedInterests().size()) {
                                    stringBuilder.append(",");
                                }
                            }
                            btnSelectInterests.setText(stringBuilder.toString());
                            btnSelectInterests.setHorizontallyScrolling(true);
                            btnSelectInterests.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    });
                    recycleCategoryUserInterests.setAdapter(interestsAdapter);
                    // A focusable popup takes key and touch focus while it is shown.
                    interestsPopup.setFocusable(true);
                    interestsPopup.setWidth(view.getWidth());
                    interestsPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    interestsPopup.setContentView(layout);
                    interestsPopup.showAsDropDown(view, 0, 0);
                }
            });
        }
    }

    /**
     * Removes the chosen sound: the tag goes, so no BlabId is sent, playback stops, and the record
     * panel returns.
     */
    @OnClick(R.id.imgRemoveAudio)
    public void onClickimgRemoveAudio() {
        audioPath = null;
        // The chosen sound's tag goes too, so uploadBroadcast no longer sends its BlabId.
        layAudioLeft.setTag(null);
        audioPlayer.stopPlayback();
        layAudioRight.setVisibility(View.GONE);
        layAudioRecord.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.imgRemoveAudioLeft)
    public void onClickimgRemoveAudioLeft() {
        // Once the tag and the recording are cleared, uploadBroadcast sends neither a BlabId nor
        // an AudioFile.
        layAudioLeft.setTag(null);
        audioFile = null;
        audioPlayer.stopPlayback();
        // Brings back the media preview in place of the playback panel.
        layAudioLeft.setVisibility(View.GONE);
        mLastPhotoVideoPreview.setVisibility(View.VISIBLE);
    }

    /**
     * Wires presenters, the event bus, the Facebook callback and the list, and starts loading the
     * ffmpeg binary. The media itself is built later, in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastId = 0;
        // A broadcast id passed in the intent preselects that broadcast; 0 means a new one.
        broadcastId = getIntent().getLongExtra(ExtraKeys.broadcastIdKey, 0);
        share.setVisibility(View.GONE);
        interestsPresenter.attachView(this);
        broadcastPresenter.attachView(this);
        audioPlayer = new EMAudioPlayer(this);
        eventBus.register(this);
        profilePresenter.attachView(this);
        callbackManager = CallbackManager.Factory.create();
        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, this);
        segmentTimer = new SegmentTimer();
        concatList = new StringBuilder();
        // The header must come before any segment SegmentTimer appends.
        concatList.append(FileUtils.concatHeader);
        // The answer arrives in showBlavatar, which fills the image paths for the segment list.
        profilePresenter.fetchBlavatar();
        if (loginData.getUserInterests() == null) {
            interestsPresenter.loadInterests();
        } else {
            interestsAdapter.setInterests(loginData.getUserInterests().getResult());
        }
        // Choosing an existing broadcast stores its id for the upload and shows its name in the
        // field.
        broadcastAdapter.setListener(new BroadcastSelectListener() {
            @Override
            public void onBroadcastChosen(String name, int id) {
                broadcastId = id;
                edtBroadcastname.setText(name);
            }
        });
        // The timer sets this dialog's maximum on each tick.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setHasFixedSize(true);
        // The scroll listener calls onLoadMore as the list nears its end.
        scrollListener.setLoadingListener(this);
        recyclerView.setAdapter(broadcastAdapter);
        swipeRefreshOldBroadcasts.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        handler = new Handler();
        about.setOnClickListener(this);
        try {
            // Only onSuccess sets ffmpegLoaded. If it never fires, or FFmpegNotSupportedException is
            // thrown, recorded audio is never converted.
            ffmpeg.loadBinary(new com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess() {
                    ffmpegLoaded = true;
                }

                @Override
                public void onStart() {

                }
            });
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with eventBus.register(this) in onCreate.
        eventBus.unregister(this);
        // All three presenters attached in onCreate are detached here.
        interestsPresenter.detachView();
        broadcastPresenter.clearView();
        profilePresenter.detachView();
        actionSound.release();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Frees both players; the video view is taken out of the holder so that onResume can add a new
     * one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        audioPlayer.release();
        // onResume makes the preview's player again from the intent.
        pauseVideo();
        mHolder.removeView(videoView);
    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onRequestPermissionsResult(final int permsRequestCode, String[] permissions, int[]
            grantResults) {

        // This request code has no further handling.
        switch (permsRequestCode) {
            case 36:
                if (permissions.length == grantResults.length) {
                }
                break;

            default:
                break;
        }
    }

    /**
     * Resets the playback flags, rebuilds the preview from the intent, and fetches the share file
     * again; a URL draft is downloaded again on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        videoPrepared = false;
        videoPlaying = false;
        loadMediaFromIntent(getIntent());
        new FetchVideoTask().execute();
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefreshOldBroadcasts;
    }

    /**
     * Requests pageNum of the user's broadcasts with the offset set to 10. The flag set here is
     * cleared again by hideLoading.
     */
    public void loadNextPage() {
        showProgress();
        loadingBroadcasts = true;
        RequestPaginationModel requestPaginationModel = new RequestPaginationModel();
        requestPaginationModel.setOffset(10);
        requestPaginationModel.setPageNum(pageNum);
        broadcastPresenter.getMyBroadcasts(requestPaginationModel);
    }

    /**
     * Runs after the tap has been processed. Admins share to every contact found, a notification
     * opens a share to notiUserId, and otherwise the share screen opens. Without shareFile it only
     * starts a new fetch.
     */
    @OnClick(R.id.share)
    public void shareBlab(final View v) {
        v.post(new Runnable() {
            @Override
            public void run() {
                if (shareFile != null) {
                    if (videoView != null && videoView.isPlaying()) {
                        videoView.pause();
                    }
                    if (loginData.getSignin().getResult().getUserDetails().isAdmin()) {
                        // The contacts arrive in showContactUsingGaltenoResponse, which does the
                        // sharing.
                        broadcastPresenter.fetchContactsUsingGalteno();
                    } else if (notiUserId > -1) {
                        RequestSharePostModel model = new RequestSharePostModel();
                        model.setPostId(postId);
                        model.setShareWithAll(false);
                        if (!TextUtils.isEmpty(edtBroadcastname.getText())) {
                            model.setComment(edtBroadcastname.getText().toString());
                        }
                        ArrayList<Integer> users = new ArrayList<>();
                        users.add(notiUserId);
                        model.setUserIds(users);
                        broadcastPresenter.sharePost(model);
                    } else {
                        // The share screen gets the file, the title, both media URLs and the post
                        // id.
                        Intent intent = ActivityRouter.intentFor(appContext, "share_post_activity");
                        intent.putExtra("extra_share_post_file", shareFile.getAbsolutePath());
                        intent.putExtra("extra_share_post_title", edtBroadcastname.getText()
                                .toString());
                        intent.putExtra("extra_share_post_media_url", mediaPath);
                        intent.putExtra("extra_share_post_insta_url", instaUrl);
                        intent.putExtra("extra_post_id", postId);
                        startActivity(intent);
                    }
                } else {
                    new FetchVideoTask().execute();
                }
            }
        });
    }

    @OnClick(R.id.last_photo_video_preview)
    public void showLastMediaPreview() {
        // Opens the categories screen.
        startActivity(new Intent(this, CategoriesActivity.class));
    }

    public boolean validateInputs() {
        final boolean[] isValid = {true};
        // A recording still being encoded holds back any upload. Otherwise, in comments mode the
        // result is true and the form is not read. broadcastName then keeps its previous value,
        // which is null unless it was set earlier.
        if (encodingAudio) {
            super.showWarning(getString(R.string.string_please_wait_encoding));
            isValid[0] = false;
        } else if (!commentsOnly) {
            // A running upload in the service blocks another one.
            if (BlabUploadService.isUploading) {
                super.showWarning(getString(R.string.string_please_wait_uploading));
                isValid[0] = false;
            } else {
                if (!commentsOnly && broadcastId == 0) {
                }

                broadcastName = edtBroadcastname.getText().toString();
                broadcastDescription = edtDescription.getText().toString();
                // True only when the checked radio button is radioYes.
                answerYes = radioGroupYesNo.getCheckedRadioButtonId() == radioYes.getId();
            }
        }
        return isValid[0];
    }

    /**
     * Lets the list adapter report which existing broadcast the user chose.
     */
    public interface BroadcastSelectListener {
        void onBroadcastChosen(String broadcastName, int broadcastId);
    }

    /**
     * Finds a file to share in the background. onPostExecute stores it on the main thread, as null
     * if the download failed.
     */
    private class FetchVideoTask extends AsyncTask<Void, Void, File> {


        @Override
        protected File doInBackground(Void... params) {
            // A local draft (a picked or captured file) is shared as it is; only a URL is fetched.
            if (!mediaInfo.getDescription().startsWith("http")) {
                return new File(mediaInfo.getDescription());
            }
            return downloadFile(mediaInfo.getDescription(), String.valueOf(System
                    .currentTimeMillis()) + ".mp4");
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            shareFile = file;
        }
    }

    /**
     * Times how long each blavatar image stays shown and appends file and duration entries, in the
     * format of ffmpeg's concat demuxer, to concatList. At most one segment is open at a time.
     */
    class SegmentTimer {

        /**
         * A startTime of 0 means no segment is open.
         */
        private long startTime = 0;
        private long endTime = 0;
        private String currentFile = null;

        private void appendSegment(String fileUrl) {
            // The duration is in seconds with two decimals: 1250 ms gives "1.25", with a point in
            // every locale.
            String duration = String.format(Locale.US, "%.2f", (endTime - startTime) / 1000f);
            String s = "file " + fileUrl + " \nduration " + duration + " \n";
            concatList.append(s);
            Logger.debug(" calculateAndWrite " + duration + " " + s);
        }

        /**
         * Ignored while another segment is still open.
         */
        public void markStart(String fileUrl) {
            if (TextUtils.isEmpty(currentFile)) {
                currentFile = fileUrl;
                startTime = System.currentTimeMillis();
                Logger.debug("started " + startTime + " " + fileUrl);
            }
        }

        /**
         * Closes the segment only if fileUrl is the one that is open; any other name leaves it
         * running.
         */
        public void markStop(String fileUrl) {
            if (!TextUtils.isEmpty(currentFile) && currentFile.equals(fileUrl) && startTime > 0) {
                endTime = System.currentTimeMillis();
                appendSegment(fileUrl);
                startTime = 0;
                currentFile = null;
                Logger.debug("stopped " + endTime + " " + fileUrl);
            }
        }
    }

    /**
     * Shows a cancelable wait dialog, downloads fileUrl in the background into shareFile, then
     * hands the result to shareToApp with the given description as target.
     */
    private class FacebookUploadTask extends AsyncTask<Void, Void, Void> {
        String mimeType;
        String title;
        String fileUrl;
        String description;
        ShareHelper shareUploader;
        AccessToken facebookToken;
        /**
         * A separate dialog from the activity's progressDialog; this one is shown and dismissed
         * only here.
         */
        ProgressDialog progressDialog;
        String facebookId;

        public FacebookUploadTask(String mimeType, String title, String fileUrl, String
                description,
                                  AccessToken facebookToken, String facebookId) {
            this.mimeType = mimeType;
            this.title = title;
            this.fileUrl = fileUrl;
            this.description = description;
            this.facebookToken = facebookToken;
            this.facebookId = facebookId;
            shareUploader = new ShareHelper(CreateBroadcast.this);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The file name is guessed from the URL and the MIME type.
            shareFile = downloadFile(fileUrl, URLUtil.guessFileName(fileUrl, null, mimeType));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A screen that is closing takes the dialog's window with it.
            if (isFinishing()) return;
            progressDialog.dismiss();
            shareToApp(mimeType, fileUrl, title, description, facebookId, shareUploader, shareFile,
                    facebookToken);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(CreateBroadcast.this, null, "Please Wait ...",
                    true);
            progressDialog.setCancelable(true);
        }
    }

}
