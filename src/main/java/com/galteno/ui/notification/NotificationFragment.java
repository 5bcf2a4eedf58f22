/*
 * Shows one notification's content and lets the user share it. onViewCreated reads the
 * notification from the arguments; bindNotification then fills the header and, by content type,
 * plays a video, loads an image with a blurred backdrop, or shows a message with a link. Becoming
 * visible, or an EventPlayItem whose position equals the notification id, rebinds the page, while
 * losing visibility, pausing or a -1 event stops playback. Tapping imgBlab opens a share dialog
 * whose buttons start a ShareTask, which downloads the media to external storage and hands the
 * file to ShareHelper. The Facebook button logs in first when there is no access token and
 * continues in onSuccess.
 */
package com.galteno.ui.notification;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatImageButton;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.EventPlayItem;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.SocialShareModel;
import com.galteno.apicalls.responsemodels.RecordSocialResponseModel;
import com.galteno.apicalls.responsemodels.ResponseFbMeRequest;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseViewPost;
import com.galteno.core.BaseFragment;
import com.galteno.core.BlabApplication;
import com.galteno.core.AppPreferences;
import com.galteno.customviews.BlurTransformation;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.share.ShareHelper;
import com.galteno.ui.GlobalActivity;
import com.galteno.ui.feeds.feedslist.FeedPresenter;
import com.galteno.ui.feeds.feedslist.FeedView;
import com.galteno.ui.loginsocial.LoginSocialActivity;
import com.galteno.ui.userprofile.ProfileFragment;
import com.galteno.utils.FileUtils;
import com.galteno.utils.PopupHelper;
import com.galteno.utils.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.signature.StringSignature;
import com.crashlytics.android.Crashlytics;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import app.logging.Logger;

import org.json.JSONObject;

public class NotificationFragment extends BaseFragment
        implements View.OnClickListener,
        FeedView, com.devbrackets.android.exomedia.listener.OnCompletionListener,
        com.devbrackets.android.exomedia.listener.OnErrorListener, com.devbrackets.android.exomedia.listener.OnPreparedListener,
        FacebookCallback<LoginResult> {

    /**
     * No line in this class assigns sessionManager, presenter, bus, gson, database or popupHelper;
     * init passes the fragment to the application's injector.
     */
    AppPreferences sessionManager;
    FeedPresenter presenter;
    Bus bus;
    Gson gson;
    SoundsDatabaseHelper database;
    @BindView(R.id.videoContainer)
    EMVideoView videoContainer;
    @BindView(R.id.ivFeedCenter)
    ImageView ivFeedCenter;

    @BindView(R.id.blurImage)
    ImageView blurImage;

    @BindView(R.id.ivAddParticipant)
    ImageView ivUserProfile;
    @BindView(R.id.tvAddParticipant)
    TextView textViewFeedUser;
    @BindView(R.id.layoutFeedsUserInfo)
    LinearLayout layoutFeedsUserInfo;
    @BindView(R.id.imgBlab)
    ImageView imgBlab;
    @BindView(R.id.imgLike)
    ImageView imgLike;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvTravelling)
    TextView tvTravelling;
    @BindView(R.id.bntLikesCount)
    TextView bntLikesCount;
    @BindView(R.id.tvcommentCount)
    TextView tvcommentCount;
    @BindView(R.id.textViewUserCommentName)
    TextView textViewUserCommentName;
    @BindView(R.id.textViewUserCommentNameTwo)
    TextView textViewUserCommentNameTwo;
    @BindView(R.id.textViewFeedTime)
    TextView textViewFeedTime;
    @BindView(R.id.imgQuickBlab)
    ImageView imgQuickBlab;
    @BindView(R.id.imgFollow)
    ImageView imgFollow;
    @BindView(R.id.tvViewPostCount)
    TextView tvViewPostCount;
    @BindView(R.id.commentView)
    LinearLayout commentView;
    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.tv_page_url)
    TextView tv_page_url;
    /**
     * Created only when the Facebook share button is tapped; onActivityResult forwards Facebook
     * results to it.
     */
    private CallbackManager callbackManager;
    String pendingUrl = null;


    PopupHelper popupHelper;

    /**
     * Counts successful view-post responses since the fragment was created, starting from 0 rather
     * than from any server value; tvViewPostCount shows it.
     */
    private int viewPostCount;
    private View rootView;

    /**
     * Argument key under which onViewCreated reads the notification Parcelable.
     */
    public static String dataKey = "DATA";
    /**
     * Mirrors the menu visibility passed to setMenuVisibility.
     */
    private boolean following;
    /**
     * Assigned only in onViewCreated, and nearly every handler reads it, so those handlers rely on
     * the view having been created.
     */
    private com.galteno.apicalls.responsemodels.ResponseGetNotifications.Result.List notification;
    private boolean postViewed;
    private int counter = 0;
    private AlertDialog shareDialog;
    /**
     * Created in onCreate; onDestroyView releases it and sets it to null.
     */
    private com.devbrackets.android.exomedia.EMAudioPlayer mediaPlayer;
    private boolean ready = false;
    private boolean audioOn = false;
    private boolean loading = false;

    /**
     * shareTo starts a share only when all five are granted; otherwise it requests them with code
     * 36.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.VIBRATE};

    /**
     * Each constant carries its code, 1 through 19 in declaration order; there is no getter for
     * code, and the relation field defaults to Friend2Friend.
     */
    public enum Relation {
        Father2Son(1), Son2Father(2), Brother2Brother(3), Father2Daughter(4),
        Son2Mother(5), Brother2Sister(6), Husband2Wife(7), Boyfriend2Girlfriend(8),
        Daughter2Mother(9), Mother2Daughter(10), Sister2Sister(11), Daughter2Father(12),
        Mother2Son(13), Sister2Brother(14), Wife2Husband(15), Girlfriend2Boyfriend(16),
        Friend2Friend(17),CoWorker(18),NoRelation(19);
        private int code;

        Relation(int code) {
            this.code = code;
        }
    }

    private Relation relation = Relation.Friend2Friend;
    /**
     * bindNotification resets this to true. onPrepared then calls videoContainer.setVolume(0.0f) only on its first
     * run after each bind.
     */
    private boolean startMuted = true;


    /**
     * The spinner is hidden in every case, but the message and link text are filled only when both
     * are non-empty, so a blank message leaves any earlier text in place.
     */
    private void showMessage(String message, String url) {

        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(message)) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.GONE);
        tv_message.setText(message);
        tv_page_url.setText(url);
    }

    /**
     * A clip path that does not start with http gets the media host prefix from Hosts.at; the full
     * URL then goes through the application's proxy server, and the player loads the proxy URL.
     * Playback starts later, in onPrepared.
     */
    private void loadVideo() {
        String videoUrl = notification.getVideoClipUrl();

        if(!TextUtils.isEmpty(videoUrl)) {
            if (!videoUrl.startsWith("http")) {
                videoUrl = Hosts.at("http://media.example/") + videoUrl;
            }
            BlabApplication application = (BlabApplication) getActivity().getApplication();
            String proxyUrl = application.getProxyServer().getProxyUrl(videoUrl);
            Uri videoUri = Uri.parse(proxyUrl);
            videoContainer.setVideoURI(videoUri);
        } else {
            videoContainer.stopPlayback();
            progressBar.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Both players are null-checked because onDestroyView clears videoContainer and mediaPlayer,
     * and onPause can still reach this method.
     */
    private void stopPlayback() {
        if (videoContainer != null) {
            videoContainer.stopPlayback();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stopPlayback();
        }
    }

    /**
     * shareDialog is not cleared after dismissing, so later calls dismiss the same dialog again.
     */
    private void dismissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * Otto bus event. Position -1 stops playback, a position equal to this notification's id
     * rebinds on the UI thread, and any other position is ignored. Exceptions from the rebind are
     * printed and logged to Crashlytics instead of being thrown.
     */
    @Subscribe
    public void EventPlayItem(EventPlayItem eventPlayItem) {
        if (eventPlayItem.position == -1) {
            stopPlayback();
            return;
        }

        // The event position is compared with the notification id, not with a list index.
        if (eventPlayItem.position == notification.getNotificationId()) {
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                        bindNotification();
                            }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                            Crashlytics.logException(ex);
                        }
                    }
                });
        }
    }

    /**
     * Downloads the shared media off the main thread, then chooses a ShareHelper route by matching
     * shareTarget against fixed strings and localized labels. The six-argument constructor also
     * carries the Facebook token and id that the Facebook branch needs.
     */
    private class ShareTask extends AsyncTask<Void, Void, Void> {
        String mimeType;
        File videoFile;
        String message;
        String url;
        String shareTarget;
        ProgressDialog progressDialog;
        ShareHelper shareHelper;

        AccessToken accessToken;
        String facebookId;

        public ShareTask(String mimeType, String message, String url, String shareTarget) {
            this.mimeType = mimeType;
            this.message = message;
            this.url = url;
            this.shareTarget = shareTarget;
            shareHelper = new ShareHelper(getActivity());
        }

        public ShareTask(String mimeType, String message, String url, String shareTarget,
                         AccessToken accessToken, String facebookId) {
            this.mimeType = mimeType;
            this.message = message;
            this.url = url;
            this.shareTarget = shareTarget;
            this.accessToken = accessToken;
            this.facebookId = facebookId;
            shareHelper = new ShareHelper(getActivity());
        }

        @Override
        protected void onPreExecute() {
            // The spinner dialog is cancelable, but cancelling it does not cancel the task, so
            // onPostExecute still runs.
            progressDialog = ProgressDialog.show(getActivity(), null,"Please Wait ...",true);
            progressDialog.setCancelable(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a worker thread; URLUtil builds the file name from the URL and the mime
            // type.
            String filename = URLUtil.guessFileName(url, null, mimeType);
            videoFile = downloadFile(url, filename);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Once the fragment has left its activity, the dialog's window is gone. A failed
            // download leaves videoFile null, and no share is started.
            if (getActivity() == null) return;
            progressDialog.dismiss();
            if (videoFile == null) return;

            // A null target and the literal "Share" both use the generic file share. The other
            // targets are compared with localized string resources, so callers must pass the same
            // resource strings.
            if (shareTarget == null) {
                shareHelper.shareFile(mimeType, message, videoFile.getPath(), url);
            } else if (shareTarget.contentEquals("Share")) {
                shareHelper.shareFile(mimeType, message, videoFile.getPath(), url);
            } else if (shareTarget.contentEquals(getActivity().getString(R.string.lbl_email))) {
                shareHelper.shareToGmail(mimeType, message, videoFile.getPath(), url);
            } else if (shareTarget.contentEquals(getActivity().getString(R.string.lbl_message))) {
                shareHelper.shareToMessaging(mimeType, message, videoFile.getPath(), url);
            } else if (shareTarget.contentEquals(getActivity().getString(R.string.lbl_facebook))) {
                // The Facebook upload needs the token from the six-argument constructor; without
                // it nothing is shared.
                if (accessToken != null)
                    shareHelper.uploadVideoToFacebook(videoFile, accessToken, facebookId, message, url);
            } else if (shareTarget.contentEquals(getActivity().getString(R.string.lbl_instagram))) {
                shareHelper.shareToInstagram(message, videoFile.getPath());
            } else if (shareTarget.contentEquals(getActivity().getString(R.string.lbl_twitter))) {
                shareHelper.shareToTwitter(mimeType, message, videoFile.getPath(), url);
            } else if (shareTarget.contentEquals(getActivity().getString(R.string.lbl_snapchat))) {
                // Snapchat and YouTube are reached by handing the file URI to the app with that
                // package name.
                shareHelper.shareToApp(Uri.fromFile(videoFile), "com.snapchat.android", mimeType, url);
            } else if (shareTarget.contentEquals(getActivity().getString(R.string.lbl_youtube))) {
                shareHelper.shareToApp(Uri.fromFile(videoFile), "com.google.android.youtube", mimeType, url);
            } else if (shareTarget.contentEquals(getActivity().getString(R.string.lbl_share_all))) {
                shareHelper.shareWithChooser(Uri.fromFile(videoFile), message, mimeType, url, getActivity());
            } else if (shareTarget.contentEquals("ShareMany")) {
                // Share to each platform that is enabled in the share dialog
                if (com.galteno.chat.prefs.AppPreferences.isSnapchatShareEnabled(getActivity()))
                    shareHelper.shareToApp(Uri.fromFile(videoFile), "com.snapchat.android", mimeType, url);
                // Twitter is included only when the stored token is longer than two characters and
                // the Twitter share toggle is on.
                String twitterToken = com.galteno.chat.prefs.AppPreferences.getTwitterToken(getActivity());
                if (twitterToken != null && twitterToken.length() > 2 && com.galteno.chat.prefs.AppPreferences.isTwitterShareEnabled(getActivity())) {
                    shareHelper.shareToTwitter(mimeType, message, videoFile.getPath(), url);
                }
            }
        }
    }

    /**
     * Streams the URL into a Video folder under external storage in 1024-byte chunks and returns
     * the file, or null after any IOException. A file with the same name from an earlier share is
     * overwritten, because FileOutputStream truncates it.
     */
    private File downloadFile(String fileUrl, String filename) {
        File file = null;
        HttpURLConnection c = null;
        FileOutputStream fOut = null;
        InputStream is = null;

        try {
            String PATH = Environment.getExternalStorageDirectory() + File.separator + "Video";

            File folders = new File(PATH);
            folders.mkdirs();

            URL url = new URL(fileUrl);

            //Create Download Request

            c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.setDoInput(true);
            c.connect();

            //Save File in SDcard
            file = new File(folders, filename);
            file.createNewFile(); //Create new file if doesn't exist

            fOut = new FileOutputStream(file);
            is = c.getInputStream();

            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            // read returns -1 at the end of the stream, and the > 0 test ends the loop there.
            while ((bufferLength = is.read(buffer)) > 0) {
                fOut.write(buffer, 0, bufferLength); //write buffer
            }
            fOut.close();
        } catch (IOException e1) {
            Log.d("Error....", e1.toString());
            // A partial file may stay on disk, but the null return tells ShareTask not to share
            // it.
            file = null;
        } finally {
            // Closing again here covers the error path, where the explicit close above was
            // skipped.
            FileUtils.closeQuietly(fOut);
            FileUtils.closeQuietly(is);
            if (c != null) c.disconnect();
        }

        return file;
    }

    private void shareTo(String shareTarget) {
        if (PermissionUtils.hasAllPermissions(getActivity(), permissions)) {
            String videoUrl = notification.getVideoClipUrl();
            String imageUrl = notification.getImageUrl();
            String message = notification.getMessage();
            String mimeType = "video/*";
            if (videoUrl == null && imageUrl != null) {
                videoUrl = imageUrl;
                mimeType = "image/*";
            }

            if (!TextUtils.isEmpty(videoUrl)) {
                if (videoUrl.startsWith("http")) {
                    new ShareTask(mimeType, message, videoUrl, shareTarget).execute();
                }
            }
        } else {
            // When any permission is missing, the request is made and this tap is dropped; the
            // user has to tap again after granting.
            requestPermissions(permissions, 36);
        }
    }


    /**
     * Loads the image into ivFeedCenter. When the bitmap arrives and the fragment still has a
     * context, the spinner is hidden and the same URL is loaded again through BlurTransformation
     * into blurImage as the backdrop. An empty URL only hides the spinner.
     */
    private void loadFeedImage(final String imageUrl) {

        if (TextUtils.isEmpty(imageUrl)) {
            progressBar.setVisibility(View.GONE);
        } else {
            Glide.with(getContext()).load(imageUrl).asBitmap().fitCenter()
                    .into(new BitmapImageViewTarget(ivFeedCenter) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);

                            if (getContext() != null) {
                                progressBar.setVisibility(View.GONE);
                                Glide.with(getContext()).load(imageUrl)
                                        .bitmapTransform(new BlurTransformation(getContext()))
                                        .into(blurImage);
                            }
                        }
                    });
        }

    }

    /**
     * Clears audioOn, so the next tap on the video takes the setVolume(1.0f) branch in onClick.
     */
    @Override
    public void onCancel() {
        // restart plays the clip again from the start, and the volume is set to 0.
        videoContainer.restart();
        videoContainer.setVolume(0.0f);
        audioOn = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data are forwarded, and only for request code 64206,
        // which goes to the Facebook CallbackManager.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 64206) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            // Code 36 matches the request made in shareTo.
            case 36:
                if (permissions.length == grantResults.length) {

                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The audio player is created before the view exists, so stopPlayback can use it from
        // onPause on.
        mediaPlayer = new com.devbrackets.android.exomedia.EMAudioPlayer(getContext());

        // Starts Fabric with the Twitter kits, using the consumer key pair stored in string
        // resources.
        TwitterAuthConfig authConfig = new TwitterAuthConfig(
                getString(R.string.consumerKey),
                getString(R.string.consumerSecret));
        Fabric.with(getActivity(), new TwitterCore(authConfig), new TweetComposer());

       popupHelper.setContext(getActivity());
       // Registers with GlobalEvent here; onDestroyView unregisters from both event buses.
       GlobalEvent.getDefault().register(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

       presenter.attachView(this);
        // notification is read only here, so the null check in setUserVisibleHint skips binding
        // until the view has been created.
        notification = getArguments().getParcelable(dataKey);
       bus.register(this);
    }

    @Override
    public void onRecordSocialSuccess(RecordSocialResponseModel recordSocialResponseModel) {
        Logger.info(recordSocialResponseModel.getMessage());
    }

    @Override
    public void onViewPostSuccess(ResponseViewPost responseViewPost) {
        // Each successful view-post response adds one; for example, three successful taps show 3.
        ++viewPostCount;
        tvViewPostCount.setText(String.valueOf(viewPostCount));
        postViewed = true;
    }

    @Override
    public void onError(FacebookException exception) {}

    /**
     * After a Facebook login, a Graph "me" request fetches the user's id. The share goes ahead
     * only when response.getError() is null. Unlike shareTo, only the video URL is used here, with no
     * image fallback.
     */
    @Override
    public void onSuccess(final LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (response.getError() == null) {
                            // Gson parses the Graph JSON into ResponseFbMeRequest, and only its id
                            // is passed on to ShareTask.
                            ResponseFbMeRequest facebookMeRequest = gson.fromJson(object.toString(), ResponseFbMeRequest.class);
                            String videoUrl = notification.getVideoClipUrl();
                            String message = notification.getMessage();
                            if (!TextUtils.isEmpty(videoUrl)) {
                                if (videoUrl.startsWith("http")) {
                                    new ShareTask("video/*", message, videoUrl,
                                            getActivity().getString(R.string.lbl_facebook), loginResult.getAccessToken(), facebookMeRequest.getId()).execute();
                                }
                            }
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // The fields parameter limits the Graph response to id, name and link.
        parameters.putString("fields", "id,name,link");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void showError(Exception ex){}

    @Override
    public void showError(Throwable throwable) {}

    @Override
    public void init() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_notification_feed;
    }

    /**
     * Resets the audio state, fills the header and chooses the content view by getContentType: 1
     * plays the video, 2 loads the image and 3 shows the message with its link. Any other type, or
     * an empty URL for the chosen type, leaves the content views as they were. The player
     * listeners are set again on every bind.
     */
    public void bindNotification() {
        startMuted = true;
        audioOn = false;

        String avatarUrl = notification.getUserImage();

        // The follow button is hidden when the notification's user id matches the signed-in user's
        // id.
        if(notification.getUserId() == sessionManager.getSignin().getResult().getUserDetails().getUserId())
        {
            imgFollow.setVisibility(View.GONE);
        }
        else {
            imgFollow.setVisibility(View.VISIBLE);
        }
        // A relative avatar path gets the app host prefix, and an empty one is passed to Glide
        // unchanged; userimage is the placeholder and the error image.
        if (!(TextUtils.isEmpty(avatarUrl)) && !avatarUrl.startsWith("http")) {
            avatarUrl = Hosts.at("http://app.example/") + avatarUrl;
        }
        Glide.with(getContext())
                .load(avatarUrl)
                .placeholder(R.drawable.userimage).error(R.drawable.userimage)
                .bitmapTransform(new CropCircleTransformation(getContext()))
                .into(ivUserProfile);

        videoContainer.setOnPreparedListener(this);
        videoContainer.setOnClickListener(this);
        videoContainer.setOnCompletionListener(this);
        videoContainer.setOnErrorListener(this);
        String imageUrl = notification.getImageUrl();
        String videoUrl = notification.getVideoClipUrl();
        String link = notification.getPageUrl();
        String message = notification.getMessage();
        int notificationType = notification.getContentType();
        // For example, type 2 with a non-empty image URL hides the player and calls loadFeedImage.
        switch (notificationType) {
            case 1:
                if (!TextUtils.isEmpty(videoUrl)) {
                    videoContainer.setVisibility(View.VISIBLE);
                    loadVideo();
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(imageUrl)) {
                    videoContainer.setVisibility(View.GONE);
                    loadFeedImage(imageUrl);
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(link)) {
                    videoContainer.setVisibility(View.GONE);
                    showMessage(message, link);
                }
                break;
        }

        videoContainer.setScaleType(ScaleType.CENTER_CROP);
        textViewFeedUser.setText(notification.getUsername());
        textViewFeedTime.setText(notification.getOrgDateTime());
    }


    public void loginWithFacebook(Activity activity) {
        // Asks for publish permission; the result comes back through onActivityResult to the
        // registered callback, which is onSuccess or onError.
        LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
    }

    @Override
    public void onSimpleResponse(ResponseSimpleModel simpleResponse) {
        showSnackbar(simpleResponse.getMessage());
        // Response code 200 hides the follow button, and the message is shown whatever the code.
        if (simpleResponse.getResponseCode() == 200) {
            imgFollow.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // following becomes true when the menu is visible and false otherwise.
        if (!menuVisible) {
            following = false;
        } else following = true;
    }

    @Override
    public void showLoading() {
        showProgress(getString(R.string.string_following_user));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();

        // Only videoContainer among the bound views is cleared by hand here.
        videoContainer = null;

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The player is nulled after release() so stopPlayback skips it from then on.
        mediaPlayer = null;

        // Clears pending Glide loads on imgBlab and blurImage, then unregisters from both event
        // buses.
        Glide.clear(imgBlab);
        Glide.clear(blurImage);
        bus.unregister(this);
        GlobalEvent.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A hidden page stops playing. A page shown again is rebound from scratch, which restarts
        // its media muted because bindNotification resets startMuted.
        if (!isVisibleToUser) {
            stopPlayback();
        } else {
            if (notification != null) {
                bindNotification();
            }
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @OnClick(R.id.ivAddParticipant)
    public void ivUserProfile() {
        Bundle bundle = new Bundle();
        // Opens ProfileFragment in GlobalActivity, passing the notification's user id under
        // KEY_USER_ID.
        bundle.putInt("KEY_USER_ID", notification.getUserId());
        GlobalActivity.start(getActivity(), ProfileFragment.class.getName(), bundle);
    }

    @Override
    public void onPrepared() {
        // Once the player is prepared it is shown, the spinner is hidden and playback starts at
        // once.
        progressBar.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        if (startMuted) {
            videoContainer.setVolume(0.0f);
            startMuted = false;
        }
        videoContainer.start();
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public boolean onError() {
        // On a playback error the player and the spinner are hidden and a short toast is shown.
        progressBar.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        Toast.makeText(getActivity(), "Playing error occurred.", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onClick(final View view) {
        if (view instanceof EMVideoView) {
            // Every tap on the video reports a view to the presenter, and each successful response
            // raises the local count.
            presenter.fetchViewPost(notification.getNotificationId());

            // audioOn toggles on each tap, passing 1.0f or 0.0f to videoContainer.setVolume.
            if (audioOn) {
                audioOn = false;
                videoContainer.setVolume(0.0f);
            } else {
                videoContainer.setVolume(1.0f);
                audioOn = true;
            }
            // Each tap restarts the clip from the beginning with the new volume. For example, the
            // first tap after a bind finds audioOn false, so it sets 1.0f; the second tap sets
            // 0.0f.
            videoContainer.restart();
            videoContainer.seekTo(0);
        }
    }

    @OnClick(R.id.imgComment)
    public void onClickCommentView() {
    }

    @OnClick(R.id.imgBlab)
    public void onClickImgBlab(final View anchor) {
        // Any open share dialog is dismissed first, and the new one is built in a Runnable posted
        // to the anchor's queue.
        dismissShareDialog();
        anchor.post(new Runnable() {
            @Override
            public void run() {
                View itemView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.layout_share, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
                TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);

                Button btnShare_Facebook = (Button) itemView.findViewById(R.id.btnShare_Facebook);
                Button btnShare_Twitter = (Button) itemView.findViewById(R.id.btnShare_Twitter);
                Button btnShare_Youtube = (Button) itemView.findViewById(R.id.btnShare_Youtube);
                Button btnShare_SnapChat = (Button) itemView.findViewById(R.id.btnShare_Snapchat);

                Button btnInstagram = (Button) itemView.findViewById(R.id.btnInstagram);
                Button btnShare = (Button) itemView.findViewById(R.id.btnShare);
                Button btnEmail = (Button) itemView.findViewById(R.id.btnEmail);
                Button btnMessage = (Button) itemView.findViewById(R.id.btnMessage);
                Button btnCopyLink = (Button) itemView.findViewById(R.id.btnCopyLink);



                Button btnShareAll = (Button) itemView.findViewById(R.id.btnShareAll);


                CheckBox chkFb = (CheckBox) itemView.findViewById(R.id.chkFb);
                CheckBox chkTwit = (CheckBox) itemView.findViewById(R.id.chkTwit);
                CheckBox chkYoutube = (CheckBox) itemView.findViewById(R.id.chkYoutube);
                CheckBox chkSnapChat = (CheckBox) itemView.findViewById(R.id.chkSnapChat);

                // Listeners are attached before the stored states are applied below, so a state
                // change there also passes through socialCheckListener.
                chkFb.setOnCheckedChangeListener(socialCheckListener);
                chkTwit.setOnCheckedChangeListener(socialCheckListener);
                chkYoutube.setOnCheckedChangeListener(socialCheckListener);
                chkSnapChat.setOnCheckedChangeListener(socialCheckListener);


                AppCompatImageButton imgBtnFb = (AppCompatImageButton) itemView.findViewById(R.id.imgBtnFb);
                AppCompatImageButton imgBtnTwt = (AppCompatImageButton) itemView.findViewById(R.id.imgBtnTwit);
                AppCompatImageButton imgBtnYouTube = (AppCompatImageButton) itemView.findViewById(R.id.imgBtnYouTube);
                AppCompatImageButton imgBtnSnapChat = (AppCompatImageButton) itemView.findViewById(R.id.imgBtnSnapChat);
                String twitterToken = com.galteno.chat.prefs.AppPreferences.getTwitterToken(getActivity());

                // The Twitter lock icon shows open only when the stored token is longer than two
                // characters, while Snapchat's always shows open.
                if (twitterToken != null && twitterToken.length() > 2){
                    imgBtnTwt.setImageResource(R.drawable.ic_lock_open_black_24dp);

                }

                imgBtnSnapChat.setImageResource(R.drawable.ic_lock_open_black_24dp);


                if(com.galteno.chat.prefs.AppPreferences.isFacebookShareEnabled(getActivity()))
                    chkFb.setChecked(true);
                else
                    chkFb.setChecked(false);

                if(com.galteno.chat.prefs.AppPreferences.isFacebookShareEnabled(getActivity()))
                    chkFb.setChecked(true);
                else
                    chkFb.setChecked(false);

                if(com.galteno.chat.prefs.AppPreferences.isTwitterShareEnabled(getActivity()))
                    chkTwit.setChecked(true);
                else
                    chkTwit.setChecked(false);

                if(com.galteno.chat.prefs.AppPreferences.isSnapchatShareEnabled(getActivity()))
                    chkSnapChat.setChecked(true);
                else
                    chkSnapChat.setChecked(false);

                if(com.galteno.chat.prefs.AppPreferences.isYoutubeShareEnabled(getActivity()))
                    chkYoutube.setChecked(true);
                else
                    chkYoutube.setChecked(false);

                // All four image buttons share twitterClickListener, which acts only on the
                // Twitter one.
                imgBtnFb.setOnClickListener(twitterClickListener);
                imgBtnTwt.setOnClickListener(twitterClickListener);
                imgBtnYouTube.setOnClickListener(twitterClickListener);
                imgBtnSnapChat.setOnClickListener(twitterClickListener);


                String imageUrl = notification.getImageUrl();
                String message = notification.getMessage();
                String feedUsername = notification.getUsername();

                if (imageUrl == null || getContext() == null) {

                } else {
                    // Caching is turned off and the signature is the current time, so the preview
                    // image is fetched fresh each time the dialog opens.
                    Glide.with(getContext())
                            .load(imageUrl)
                            .asBitmap()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                            .into(imageView);
                }

                tv_title.setText(message);
                tv_name.setText(feedUsername);

                // Each tap initializes the SDK, creates a new CallbackManager and registers this
                // fragment as the login callback. With no current token it starts a login and the
                // share continues in onSuccess; otherwise it shares at once with the token and the
                // stored Facebook id, using the same video-then-image choice as shareTo.
                btnShare_Facebook.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismissShareDialog();

                        String facebookId = sessionManager.getSignin().getResult().getUserDetails().getFacebookID();
                        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());

                        callbackManager = CallbackManager.Factory.create();
                        LoginManager.getInstance().registerCallback(callbackManager,
                                NotificationFragment.this);


                        new AccessTokenTracker() {
                            @Override
                            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken,
                                                                   AccessToken currentAccessToken) {
                            }
                        };


                        AccessToken accessToken = AccessToken.getCurrentAccessToken();

                        if (accessToken == null) {
                            loginWithFacebook(getActivity());
                        } else {
                            String videoUrl = notification.getVideoClipUrl();
                            String imageUrl = notification.getImageUrl();
                            String message = notification.getMessage();
                            String mimeType = "video/*";
                            if (videoUrl == null && imageUrl != null) {
                                videoUrl = imageUrl;
                                mimeType = "image/*";
                            }

                            if (!TextUtils.isEmpty(videoUrl)) {
                                if (videoUrl.startsWith("http")) {
                                    new ShareTask(mimeType, message, videoUrl,
                                            getActivity().getString(R.string.lbl_facebook), accessToken, facebookId).execute();
                                }
                            }
                        }
                    }
                });


                // Each share button passes a localized label to shareTo, and the label must match
                // a branch in ShareTask.onPostExecute.
                btnShareAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTo(getActivity().getString(R.string.lbl_share_all));
                        dismissShareDialog();
                    }
                });

                btnShare_Twitter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTo(getActivity().getString(R.string.lbl_twitter));
                        dismissShareDialog();
                    }
                });

                btnShare_Youtube.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTo(getActivity().getString(R.string.lbl_youtube));
                        dismissShareDialog();
                    }
                });

                btnShare_SnapChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTo(getActivity().getString(R.string.lbl_snapchat));
                        dismissShareDialog();
                    }
                });

                btnInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTo(getActivity().getString(R.string.lbl_instagram));
                        dismissShareDialog();
                    }
                });

                btnEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTo(getActivity().getString(R.string.lbl_email));
                        dismissShareDialog();
                    }
                });

                btnMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTo(getActivity().getString(R.string.lbl_message));
                        dismissShareDialog();
                    }
                });


                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ShareMany shares to each platform whose toggle is on, as decided in the
                        // ShareTask branch.
                        shareTo("ShareMany");
                        dismissShareDialog();
                    }
                });

                btnCopyLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard =
                                (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the clip URL, or the image URL when the clip is null. A social
                        // share is recorded with the notification id even when nothing was copied.
                        String url = notification.getVideoClipUrl();
                        String imageUrl = notification.getImageUrl();

                        if (url == null && imageUrl != null) url = imageUrl;
                        if (!TextUtils.isEmpty(url)) {
                            ClipData clip = ClipData.newPlainText("Copy Link", url);
                            clipboard.setPrimaryClip(clip);
                            showToast("Copied");
                        }
                        dismissShareDialog();

                        //record social
                        SocialShareModel socialShareModel = new SocialShareModel();
                        socialShareModel.setPostId(notification.getNotificationId());
                        presenter.recordSocialShare(socialShareModel);
                    }
                });

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setView(itemView);
                // The dialog is kept in shareDialog so that later taps and the share buttons can
                // dismiss it.
                shareDialog = alertDialogBuilder.create();
                shareDialog.show();
            }
        });
    }


    @OnClick({R.id.imgLike})
    public void onClickImgLikes(final View view) {
    }

    private View.OnClickListener twitterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only imgBtnTwit is handled: it closes the dialog and opens LoginSocialActivity.
            switch (v.getId()) {

                case R.id.imgBtnTwit:
                    dismissShareDialog();
                    getActivity().startActivity(new Intent(getActivity(), LoginSocialActivity.class));
                    break;
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener socialCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only the Twitter box saves its state, and only when the stored token is longer than two
        // characters; otherwise it shows a toast and saves nothing.
        switch (buttonView.getId())
        {
            case R.id.chkTwit:
                String twit_token = com.galteno.chat.prefs.AppPreferences.getTwitterToken(getActivity());

                if (twit_token != null && twit_token.length() > 2){
                    com.galteno.chat.prefs.AppPreferences.setTwitterShareEnabled(getActivity(), isChecked);
                }
                else{
                    Toast.makeText(getActivity(), "Not logged in Twitter.", Toast.LENGTH_LONG).show();
                }
                break;
        }

        }
    };

    @org.greenrobot.eventbus.Subscribe
    public void onMessageEvent(GaltenoEvent.UpdateCommentCount event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses.
        stopPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("Destroyed " + notification.getNotificationId());
    }
}
