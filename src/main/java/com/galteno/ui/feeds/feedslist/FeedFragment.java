/*
 * Displays one feed post in a fragment: its image with a blurred background, a video or sound
 * clip, the author, two comment lines, like, view and comment counts, plus a follow dialog that
 * picks a relationship, a share dialog and a quick sound popup. The post comes from the arguments
 * in onViewCreated. refreshFeed binds it to the views and starts playback; it runs when the
 * fragment turns menu-visible or when an EventPlayItem names this post's broadcast id. Hiding the
 * fragment, onPause or a -1 event stops playback. Server calls go through the injected presenters,
 * which answer through the show and on callbacks; sharing downloads the media in ShareTask and
 * hands the file to ShareHelper by action label.
 */
package com.galteno.ui.feeds.feedslist;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.galteno.apicalls.requestmodels.RequestCreateBlavatarVideoModel;
import com.galteno.apicalls.requestmodels.SocialShareModel;
import com.galteno.apicalls.responsemodels.RecordSocialResponseModel;
import com.galteno.apicalls.responsemodels.ResponseFbMeRequest;
import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatar;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseGetNotifications;
import com.galteno.apicalls.responsemodels.ResponseOfBroadcastFeedModel;
import com.galteno.apicalls.responsemodels.ResponseOfToggleLike;
import com.galteno.apicalls.responsemodels.ResponseOfUploadResponseModel;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;
import com.galteno.apicalls.responsemodels.ResponseViewPost;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BaseFragment;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.BlurTransformation;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.services.BlabUploadService;
import com.galteno.share.ShareHelper;
import com.galteno.ui.GlobalActivity;
import com.galteno.ui.broadcast.BroadcastPresenter;
import com.galteno.ui.broadcast.BroadcastView;
import com.galteno.ui.chat.SoundsAdapter;
import com.galteno.ui.feeds.comments.CommentsActivity;
import com.galteno.ui.feeds.likerslist.LikersActivity;
import com.galteno.ui.loginsocial.LoginSocialActivity;
import com.galteno.ui.userprofile.ProfileFragment;
import com.galteno.ui.userprofile.ProfileView;
import com.galteno.ui.userprofile.UserProfilePresenter2;
import com.galteno.ui.userprofile.UserProfileView;
import com.galteno.utils.FileUtils;
import com.galteno.utils.PermissionUtils;
import com.galteno.utils.PopupHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Shows a single feed post with its media, likes, comments and share options.
 */
public class FeedFragment extends BaseFragment implements View.OnClickListener, BroadcastView, SoundsAdapter.OnSoundSelectedListener, FeedView, ProfileView, UserProfileView, com.devbrackets.android.exomedia.listener.OnCompletionListener, com.devbrackets.android.exomedia.listener.OnErrorListener, com.devbrackets.android.exomedia.listener.OnPreparedListener, com.facebook.FacebookCallback<LoginResult> {

    /**
     * extra param
     */
    public static String FEED_EXTRA = "DATA";

    /**
     * UI Binding with Butterknife
     */
    @BindView(R.id.ivFeedCenter)
    ImageView ivFeedCenter;

    /**
     * Receives a blurred copy of the broadcast image, loaded only after the centre image is ready
     * in refreshFeed.
     */
    @BindView(R.id.blurImage)
    ImageView blurImage;

    /**
     * Bound to the layout id ivAddParticipant; shows the author's avatar cropped to a circle,
     * opens the author's profile when tapped and anchors the quick blab sounds popup.
     */
    @BindView(R.id.ivAddParticipant)
    ImageView ivUserProfile;

    /**
     * Bound to the layout id tvAddParticipant and filled with the post author's username in
     * refreshFeed.
     */
    @BindView(R.id.tvAddParticipant)
    TextView textViewFeedUser;

    @BindView(R.id.textViewFeedTime)
    TextView textViewFeedTime;

    @BindView(R.id.layoutFeedsUserInfo)
    LinearLayout layoutFeedsUserInfo;

    /**
     * Hidden for the signed-in user's own posts, for authors already followed and after a follow
     * response with code 200; tapping it opens the relationship dialog.
     */
    @BindView(R.id.imgFollow)
    ImageView imgFollow;

    /**
     * Plays the post's video clip; this fragment is its prepared, click, completion and error
     * listener, set again on each refreshFeed. onDestroyView nulls it.
     */
    @BindView(R.id.videoContainer)
    EMVideoView videoContainer;

    @BindView(R.id.commentView)
    LinearLayout commentView;

    /**
     * Hidden when media is prepared, when playback fails, when the post has no clip, and for
     * image-only posts.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tvTravelling)
    TextView tvTravelling;

    /**
     * Shows the first comment in the post's comment list, prefixed by the commenter's name.
     */
    @BindView(R.id.textViewUserCommentName)
    TextView textViewUserCommentName;

    /**
     * Shows a later comment; since every comment after the first is written here in turn, it ends
     * up holding the last one.
     */
    @BindView(R.id.textViewUserCommentNameTwo)
    TextView textViewUserCommentNameTwo;

    /**
     * Holds the comment count string from the post; each UpdateCommentCount event with isToUpdate
     * set adds one to it.
     */
    @BindView(R.id.tvcommentCount)
    TextView tvcommentCount;


    @BindView(R.id.imgBlab)
    ImageView imgBlab;

    @BindView(R.id.imgLike)
    ImageView imgLike;

    /**
     * Holds the like count as text; showToggleLike parses this text back to an int, so it must
     * always contain a plain integer.
     */
    @BindView(R.id.bntLikesCount)
    TextView bntLikesCount;

    /**
     * For Blavatar
     */
    @Inject
    UserProfilePresenter2 profileManager;

    /**
     * Gender of the post's author
     */
    private int gender;

    /**
     * View Post Count
     */
    @BindView(R.id.tvViewPostCount)
    TextView tvViewPostCount;
    /**
     * Starts at the post's total view count and grows by one on each onViewPostSuccess.
     */
    private int viewCount;
    /**
     * Starts from the post's own flag and becomes true after a view is recorded.
     */
    private boolean hasViewed;

    /**
     * Quick blab button
     */
    @BindView(R.id.imgQuickBlab)
    ImageView imgQuickBlab;

    /**
     * injections
     */
    @Inject
    PopupHelper popupHelper;
    /**
     * Searched by quick text and gender to find the sounds offered in the quick blab popup.
     */
    @Inject
    SoundsDatabaseHelper soundsDatabase;
    /**
     * Otto bus that delivers EventPlayItem; registered in onViewCreated and unregistered in
     * onDestroyView.
     */
    @Inject
    com.squareup.otto.Bus bus;
    /**
     * Source of the signed-in user's id, gender, Facebook id and profile data for follow, share
     * and sound search.
     */
    @Inject
    com.galteno.core.AppPreferences userSession;
    /**
     * Sends like toggles; its answer comes back through showToggleLike.
     */
    @Inject
    BroadcastPresenter likesPresenter;
    /**
     * Sends follow, view-post and social-share requests; attached in onViewCreated and detached in
     * onDestroyView.
     */
    @Inject
    FeedPresenter feedPresenter;
    /**
     * Parses the Facebook Graph me response into ResponseFbMeRequest in onSuccess.
     */
    @Inject
    Gson gson;

    /**
     * callback managers for facebook login
     */
    private com.facebook.CallbackManager callbackManager;
    /**
     * Text of the last quick blab button tapped, or null when the tapped id matches no button;
     * used as the sound search term.
     */
    String quickText = null;


    /**
     * local vars
     */
    private int likesCount = 0;
    /**
     * Created in onCreate, released and nulled in onDestroyView(); any use after onDestroyView() needs a null check, as
     * pauseMedia has.
     */
    private com.devbrackets.android.exomedia.EMAudioPlayer audioPlayer;
    private boolean audioPrepared = false;
    /**
     * True while the video is unmuted: each tap on the video flips it together with the volume,
     * and refreshFeed and onCancel reset it to false.
     */
    private boolean isPlaying = false;
    private boolean dialogVisible = false;
    /**
     * The dialog most recently built by onClickImgBlab; dismissShareDialog closes it before a new
     * dialog is built and when a share button is tapped.
     */
    private AlertDialog shareDialog;
    /**
     * The post shown by this fragment, read from the arguments in onViewCreated; refreshFeed and
     * every click handler read it, so they assume onViewCreated has run.
     */
    private ResponseFeedsList.ResultBean.ListBean feedItem;
    /**
     * Sounds popup built after a quick text is picked; dismissQuickPopup closes it when a sound is
     * selected.
     */
    private PopupWindow quickBlabPopup;
    /**
     * Root view of the fragment; loadSoundClip puts the tap-to-unmute listener on it for sound
     * posts.
     */
    private View feedView;
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    private boolean userVisible;



    /**
     * Relation
     */
    private Relation relation = Relation.Friend2Friend;

    /**
     * Share Permissions
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE
    };

    /**
     * When Relationship is put this enum is set
     */
    public enum Relation {
        /**
         * Each constant carries a code from 1 to 19 in declaration order; the names read from the
         * follower's side, e.g. Son2Father when a male user picks Father for a male author.
         */
        Father2Son(1),
        Son2Father(2),
        Brother2Brother(3),
        Father2Daughter(4),
        Son2Mother(5),
        Brother2Sister(6),
        Husband2Wife(7),
        Boyfriend2Girlfriend(8),
        Daughter2Mother(9),
        Mother2Daughter(10),
        Sister2Sister(11),
        Daughter2Father(12),
        Mother2Son(13),
        Sister2Brother(14),
        Wife2Husband(15),
        Girlfriend2Boyfriend(16),
        Friend2Friend(17),
        CoWorker(18),
        NoRelation(19);

        /**
         * Set only by the constructor.
         */
        private int value;

        Relation(int value) {
            this.value = value;
        }
    }

    /**
     * Download file from URL to SD card
     *
     * @param url      media URL
     * @param fileName name of the file to create
     * @return the downloaded file, or null on failure
     */
    private File downloadFile(String url, String fileName) {
        // Returns null on any failure, so the caller must check before using the result.
        File file = null;
        FileOutputStream fileOutput = null;
        InputStream inputStream = null;
        try {
            // Files are stored in a Video folder at the root of external storage; mkdirs returns
            // false when the folder already exists, and that result is not checked.
            String rootPath = Environment.getExternalStorageDirectory() + File.separator + "Video";
            File rootFile = new File(rootPath);
            rootFile.mkdirs();
            URL urlConn = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) urlConn
                    .openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.connect();
            // createNewFile does nothing when the file already exists; the output stream then
            // truncates and rewrites it.
            file = new File(rootFile, fileName);
            file.createNewFile();
            fileOutput = new FileOutputStream(file);
            inputStream = connection.getInputStream();
            // Copies in 1024-byte chunks; read blocks until data arrives and returns -1 at end of
            // stream, which ends the loop.
            byte[] buffer = new byte[1024];
            int bufferLength = 0;
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            fileOutput.close();
            inputStream.close();
            connection.disconnect();
        } catch (IOException e) {
            Log.d("Error....", e.toString());
            file = null;
        } finally {
            // Closes again streams that an exception left open before the explicit close calls
            // above.
            FileUtils.closeQuietly(fileOutput);
            FileUtils.closeQuietly(inputStream);
        }
        return file;
    }



    /**
     * Holds the share detail async share data
     */
    private class ShareTask extends AsyncTask<Void, Void, Void> {
        /**
         * Shown in onPreExecute and dismissed in onPostExecute while the fragment is still
         * attached.
         */
        ProgressDialog progressDialog;
        /**
         * Written on the worker thread by doInBackground and read on the UI thread in
         * onPostExecute; null when the download failed.
         */
        File file;
        String mediaType;
        String title;
        String url;
        /**
         * Compared in onPostExecute against the localized share labels and the literals Share and
         * ShareMany; null leads to the plain file share.
         */
        String action;
        ShareHelper shareHelper;
        /**
         * Only the Facebook constructor sets this and facebookUserId; without a token the Facebook
         * branch uploads nothing.
         */
        com.facebook.AccessToken accessToken;
        String facebookUserId;

        /**
         * @param mediaType type  video/* or image/*
         * @param title     text
         * @param url       url of video or image
         * @param action    type means share via email, message, facebook, or twitter
         */
        public ShareTask(String mediaType, String title, String url, String action) {
            // Used for every target except Facebook, so accessToken and facebookUserId stay null.
            this.mediaType = mediaType;
            this.title = title;
            this.url = url;
            this.action = action;
            // The helper is built from getActivity() when the task is created, before any download starts.
            shareHelper = new ShareHelper(getActivity());
        }

        /**
         * For Sharing via facebook
         *
         * @param mediaType      type  video/* or image/*
         * @param title          text
         * @param url            url of video or image
         * @param action         type means share via email, message, facebook, or twitter
         * @param accessToken    fb access
         * @param facebookUserId user fb id
         */
        public ShareTask(String mediaType, String title, String url, String action, com.facebook.AccessToken accessToken, String facebookUserId) {
            this.mediaType = mediaType;
            this.title = title;
            this.url = url;
            this.action = action;
            this.accessToken = accessToken;
            this.facebookUserId = facebookUserId;
            shareHelper = new ShareHelper(getActivity());
        }

        @Override
        protected void onPreExecute() {
            // The dialog can be cancelled by the user, which only hides it: the download keeps
            // running and the share still happens.
            progressDialog = ProgressDialog.show(getActivity(), null, "Please Wait ...", true);
            progressDialog.setCancelable(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            file = downloadFile(url, URLUtil.guessFileName(url, null, mediaType));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Once the fragment has left its activity, the dialog's window is gone and nothing
            // happens. Otherwise the dialog is closed first; when the download failed, file is null
            // and nothing else happens, with no message to the user.
            if (getActivity() == null) return;
            progressDialog.dismiss();
            if (file != null) {
                // null and Share both do a plain file share; each localized label selects one
                // ShareHelper target, and the first matching branch wins.
                if (action == null) {
                    shareHelper.shareFile(mediaType, title, file.getPath(), url);
                } else if (action.contentEquals("Share")) {
                    shareHelper.shareFile(mediaType, title, file.getPath(), url);
                } else if (action.contentEquals(getActivity().getString(R.string.lbl_email))) {
                    shareHelper.shareToGmail(mediaType, title, file.getPath(), url);
                } else if (action.contentEquals(getActivity().getString(R.string.lbl_message))) {
                    shareHelper.shareToMessaging(mediaType, title, file.getPath(), url);
                } else if (action.contentEquals(getActivity().getString(R.string.lbl_facebook))) {
                    if (accessToken != null)
                        shareHelper.uploadVideoToFacebook(file, accessToken, facebookUserId, title, url);
                } else if (action.contentEquals(getActivity().getString(R.string.lbl_instagram))) {
                    shareHelper.shareToInstagram(title, file.getPath());
                } else if (action.contentEquals(getActivity().getString(R.string.lbl_twitter))) {
                    shareHelper.shareToTwitter(mediaType, title, file.getPath(), url);
                } else if (action.contentEquals(getActivity().getString(R.string.lbl_snapchat))) {
                    // Snapchat and YouTube get the file URI with their package name, which targets
                    // that app directly.
                    shareHelper.shareToApp(Uri.fromFile(file), "com.snapchat.android", mediaType, url);
                } else if (action.contentEquals(getActivity().getString(R.string.lbl_youtube))) {
                    shareHelper.shareToApp(Uri.fromFile(file), "com.google.android.youtube", mediaType, url);
                } else if (action.contentEquals(getActivity().getString(R.string.lbl_share_all))) {
                    shareHelper.shareWithChooser(Uri.fromFile(file), title, mediaType, url, getActivity());
                } else if (action.contentEquals("ShareMany")) {
                    // ShareMany checks each target on its own, so one tap can start both a
                    // Snapchat share and a Twitter share.
                    if (AppPreferences.isSnapchatShare(getActivity()))
                        shareHelper.shareToApp(Uri.fromFile(file), "com.snapchat.android", mediaType, url);
                    String twitterCredentials = AppPreferences.getTwitterCredentials(getActivity());
                    // Twitter counts as logged in only when the stored credentials string is
                    // longer than two characters, and it also needs its share switch on.
                    if (twitterCredentials != null && twitterCredentials.length() > 2) {
                        if (AppPreferences.isTwitterShare(getActivity())) {
                            shareHelper.shareToTwitter(mediaType, title, file.getPath(), url);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the text and colors the given part of it white
     *
     * @param tv            TextView
     * @param textToDisplay complete message
     * @param whatToBold    username
     * @param color         color, not used
     */
    private void setHighlightedText(TextView tv, String textToDisplay, String whatToBold, int color) {

        // BufferType.SPANNABLE makes getText return a Spannable that can be styled in place below.
        tv.setText(textToDisplay, TextView.BufferType.SPANNABLE);

        Spannable s = (Spannable) tv.getText();
        // Callers always build the text as username, colon, then comment, so the name is found at
        // index 0; e.g. "Ann: hi" with "Ann" spans 0 to 3.
        int start = textToDisplay.indexOf(whatToBold);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white)), start, start + whatToBold.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Show Comments
     *
     * @param comments       comments of this post
     * @param firstComment   view for the first comment
     * @param secondComment  view for the following comments
     */
    private void showComments(List<ResponseFeedsList.ResultBean.ListBean.CommentsBean> comments, TextView firstComment, TextView secondComment) {
        // comments must not be null; an empty list hides both comment lines.
        if (!comments.isEmpty()) {
            firstComment.setVisibility(View.VISIBLE);
            secondComment.setVisibility(View.VISIBLE);
            // Index 0 fills firstComment and every later comment overwrites secondComment, so with
            // three comments the second line shows the third.
            for (int i = 0; i < comments.size(); i++) {
                if (i == 0) {
                    // Types 0, 1 and 2 use Audio, Image or Video as the text when the comment is
                    // empty and show the matching icon on the right; type 3 shows the text alone;
                    // any other type leaves the line as it was.
                    switch (comments.get(i).getContentType()) {

                        case 0:
                            setHighlightedText(firstComment, comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "Audio " : comments.get(i).getComment()), comments.get(i).getUsername(), ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                            firstComment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.audio, 0);
                            firstComment.setCompoundDrawablePadding(5);
                            break;

                        case 1:
                            setHighlightedText(firstComment, comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "Image " : comments.get(i).getComment()), comments.get(i).getUsername(), ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                            firstComment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.image, 0);
                            firstComment.setCompoundDrawablePadding(5);
                            break;

                        case 2:
                            setHighlightedText(firstComment, comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "Video " : comments.get(i).getComment()), comments.get(i).getUsername(), ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                            firstComment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.video, 0);
                            firstComment.setCompoundDrawablePadding(5);
                            break;

                        case 3:
                            setHighlightedText(firstComment, comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "" : comments.get(i).getComment()), comments.get(i).getUsername(), ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                            firstComment.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            firstComment.setCompoundDrawablePadding(5);
                            break;
                    }
                } else {
                    switch (comments.get(i).getContentType()) {
                        case 0:
                            setHighlightedText(secondComment, comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "Audio " : comments.get(i).getComment()), comments.get(i).getUsername(), ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                            secondComment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.audio, 0);
                            secondComment.setCompoundDrawablePadding(5);
                            break;

                        case 1:
                            setHighlightedText(secondComment, comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "Image " : comments.get(i).getComment()), comments.get(i).getUsername(), ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                            secondComment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.image, 0);
                            secondComment.setCompoundDrawablePadding(5);
                            break;

                        case 2:
                            setHighlightedText(secondComment, comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "Video " : comments.get(i).getComment()), comments.get(i).getUsername(), ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                            secondComment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.video, 0);
                            secondComment.setCompoundDrawablePadding(5);
                            break;

                        case 3:
                            setHighlightedText(secondComment, comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "" : comments.get(i).getComment()), comments.get(i).getUsername(), ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                            secondComment.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            secondComment.setCompoundDrawablePadding(5);
                            break;
                    }

                }

            }
            // With exactly one comment the second line, made visible above, is hidden again.
            if (comments.size() == 1) {
                secondComment.setVisibility(View.GONE);
            }

        } else {
            firstComment.setVisibility(View.GONE);
            secondComment.setVisibility(View.GONE);
        }

    }

    /**
     * Load Post Video
     */
    private void loadVideoClip() {
        String videoClipUrl = feedItem.getVideoClipUrl();
        if (!TextUtils.isEmpty(videoClipUrl)) {
            // A URL that does not start with http is treated as a relative path and prefixed with
            // the value Hosts.at returns.
            if (!videoClipUrl.startsWith("http")) {
                videoClipUrl = Hosts.at("http://wwhhaazzuupp.com/") + videoClipUrl;
            }

            // The player gets the URL from the application's proxy server instead of the clip URL;
            // preparing it later calls onPrepared.
            String proxyUrl = ((BlabApplication) getActivity().getApplication()).getProxyServer().getProxyUrl(videoClipUrl);
            videoContainer.setVideoURI(Uri.parse(proxyUrl));
        } else {
            // No clip: stop any playback and hide both the spinner and the video.
            videoContainer.stopPlayback();
            progressBar.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Load Post Sound
     */
    private void loadSoundClip() {
        String soundClipURL = feedItem.getSoundClipURL();
        if (!TextUtils.isEmpty(soundClipURL)) {
            if (!soundClipURL.startsWith("http")) {
                // Same rule as the video: paths not starting with http get the Hosts.at prefix.
                soundClipURL = Hosts.at("http://wwhhaazzuupp.com/") + soundClipURL;
            }

            // final so the tap listener below can set the same proxied source again.
            final String proxyUrl = ((BlabApplication) getActivity().getApplication()).getProxyServer().getProxyUrl(soundClipURL);
            audioPlayer.setDataSource(getContext(), Uri.parse(proxyUrl));
            // Sound posts start muted; the tap listener below sets full volume.
            audioPlayer.setVolume(0.0F, 0.0F);
            // Playback starts as soon as the source is prepared, and the spinner is hidden then.
            audioPlayer.setOnPreparedListener(new com.devbrackets.android.exomedia.listener.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    audioPlayer.start();
                    progressBar.setVisibility(View.GONE);
                }
            });
            // The video view is hidden and stopped because audioPlayer plays this clip.
            videoContainer.setVisibility(View.GONE);
            videoContainer.stopPlayback();

            // Set only for sound posts; each tap on the post's root view calls setVolume(1.0F, 1.0F) and
            // sets the same proxied source again.
            feedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    audioPlayer.setVolume(1.0F, 1.0F);
                    audioPlayer.setDataSource(getContext(), Uri.parse(proxyUrl));
                }
            });
        } else {
            videoContainer.stopPlayback();
            progressBar.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
        }

    }

    /**
     * pause active post video/sound
     */
    private void pauseMedia() {
        // Both fields are nulled in onDestroyView(), so these checks let pause calls from the lifecycle or bus
        // events arrive after teardown.
        if (videoContainer != null) {
            videoContainer.stopPlayback();
        }
        if (audioPlayer != null) {
            audioPlayer.stopPlayback();

        }
    }


    /**
     * Share Click
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the Twitter lock button reacts, closing the share dialog and opening
            // LoginSocialActivity; the other lock buttons share this listener and do nothing.
            switch (v.getId()) {

                case R.id.imgBtnTwit:
                    dismissShareDialog();
                    getActivity().startActivity(new Intent(getActivity(), LoginSocialActivity.class));
                    break;
            }
        }
    };

    /**
     * Twitter share on or off
     */
    private CompoundButton.OnCheckedChangeListener shareCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only chkTwit is handled. Its switch is saved only while Twitter credentials exist;
            // otherwise a toast shows and the saved switch stays as it was.
            switch (buttonView.getId()) {

                case R.id.chkTwit:
                    String twitterCredentials = AppPreferences.getTwitterCredentials(getActivity());
                    if (twitterCredentials != null && twitterCredentials.length() > 2) {
                        AppPreferences.setTwitterShare(getActivity(), isChecked);
                    } else {
                        Toast.makeText(getActivity(), "Not logged in Twitter.", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    };

    /**
     * close share popup
     */
    private void dismissShareDialog() {
        // Safe to call before any dialog exists, since shareDialog is null until the first one is
        // built.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }


    /**
     * Share video/image via ...
     * @param action action for which feedfragment will initiate share
     */
    private void shareVia(String action) {
        // Without every permission in the array, a request with code 36 is made and the share is
        // dropped; the user must tap again after granting.
        if (PermissionUtils.hasAllPermissions(getActivity(), permissions)) {
            String videoClipUrl = feedItem.getVideoClipUrl();
            String broadcastImage = feedItem.getBroadcastImage();
            String broadcastName = feedItem.getBroadcastName();
            String mediaType = "video/*";

            if (videoClipUrl == null && broadcastImage != null) {
                videoClipUrl = broadcastImage;
                mediaType = "image/*";
            }

            // Only URLs starting with http, which covers https, are shared; empty or relative URLs
            // produce no task.
            if (!TextUtils.isEmpty(videoClipUrl) && videoClipUrl.startsWith("http"))
                new ShareTask(mediaType, broadcastName, videoClipUrl, action).execute();

        } else {
            requestPermissions(permissions, 36);
        }
    }

    /**
     * pauses on -1, refreshes and plays when the event targets this post
     * @param eventPlayItem broadcast id of the item to play
     */
    @com.squareup.otto.Subscribe
    public void EventPlayItem(EventPlayItem eventPlayItem) {
        // -1 means pause this post; any other value is compared with this post's broadcast id and
        // only a match refreshes it.
        if (eventPlayItem.position == -1) {
            pauseMedia();
        } else {
            if (eventPlayItem.position == feedItem.getBroadcastId()) {
                // getActivity() is checked because the event can arrive while the fragment is detached.
                if (getActivity() != null) {
                    // runOnUiThread runs refreshFeed on the main thread, which the view updates
                    // need; any exception it throws is logged to Crashlytics instead of crashing
                    // the app.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                refreshFeed();
                            } catch (Exception e) {
                                e.printStackTrace();
                                com.crashlytics.android.Crashlytics.logException(e);
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Reset Player
     */
    @Override
    public void onCancel() {
        // Restarting muted puts the video back in its silent autoplay state, matching isPlaying
        // false.
        videoContainer.restart();
        videoContainer.setVolume(0.0F);
        isPlaying = false;
    }


    /**
     * pass facebook request to sdk
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only this request code with an OK result and data is forwarded; callbackManager is
            // created by the share dialog's Facebook button, so that path must run first.
            if (requestCode == 64206) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * For permission request
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {

        switch (requestCode) {
            case 36: {
                if (permissions.length == grantResults.length) {
                }
                break;
            }
        }
    }

    /**
     * Creates the audio player
     * Register twitter
     * subscribes to events
     * @param savedInstanceState bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The audio player lives from here until onDestroyView(), which releases it.
        audioPlayer = new com.devbrackets.android.exomedia.EMAudioPlayer(getContext());
        // Twitter kit is started with keys read from string resources before any tweet is
        // composed.
        final TwitterAuthConfig twitterAuthConfig = new TwitterAuthConfig(
                getString(R.string.consumerKey),
                getString(R.string.consumerSecret));
        io.fabric.sdk.android.Fabric.with(getActivity(), new TwitterCore(twitterAuthConfig), new TweetComposer());

        // The popup helper needs the activity as its context before createSoundsPopup is called.
        popupHelper.setContext(getActivity());

        // profileManager is attached here so its results come back to this fragment's view
        // callbacks, such as showUploadResult.
        profileManager.attachView(this);

        // Paired with the unregister call in onDestroyView().
        GlobalEvent.getDefault().register(this);
    }

    /**
     * initialize views
     * subscribe some observers
     * @param view root view
     * @param savedInstanceState bundle
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.feedView = view;
        // Both presenters are attached before any request can be made from the views.
        feedPresenter.attachView(this);
        likesPresenter.attachView(this);
        // The post must be in the arguments under FEED_EXTRA; without it the reads below fail with
        // a NullPointerException.
        feedItem = getArguments().getParcelable(FEED_EXTRA);
        // Registered here and unregistered in onDestroyView().
        bus.register(this);

        boolean hasLikeIt = feedItem.getHasLikeIt();
        likesCount = feedItem.getTotalLikesCount();
        // The like count is written here as a plain number because showToggleLike parses it back
        // from this text.
        bntLikesCount.setText(String.valueOf(likesCount));
        if (hasLikeIt) {
            imgLike.setImageResource(R.drawable.img_feed_liked);
        } else {
            imgLike.setImageResource(R.drawable.img_feed_like);
        }

        viewCount = feedItem.getTotalViews();
        tvViewPostCount.setText(String.valueOf(viewCount));
        hasViewed = feedItem.isHasViewIt();
    }


    /**
     * When facebook share or tweeter with the status of success
     * @param model response success
     */
    @Override
    public void onRecordSocialSuccess(RecordSocialResponseModel model) {
        timber.log.Timber.d(model.getMessage());
    }

    /**
     * Show Blavatar When success Returned ...not used
     * @param blavatar blavatar
     */
    @Override
    public void showBlavatar(ResponseGetBlavatar blavatar) {

    }

    /**
     * Show Blavatar preview when success Returned ...not used
     * @param preview blavatar
     */
    @Override
    public void showBlavatarPreview(ResponseGetBlavatarPreview preview) {

    }

    /**
     * Show Broadcasts when success Returned ...not used
     * @param broadcasts boradcasts
     */
    @Override
    public void showBroadcasts(ResponseGetBroadcasts broadcasts) {

    }

    /**
     * Show Notifications when success Returned ...not used
     * @param notifications notifictaions
     */
    @Override
    public void showNotifications(ResponseGetNotifications notifications) {

    }

    /**
     * Show BRoadcast Details when success Returned ...not used
     * @param broadcastDetail detail
     */
    @Override
    public void showBroadcastFeed(ResponseOfBroadcastFeedModel broadcastDetail) {

    }

    /**
     * Show Toggled Like
     * @param toggleLike toggle like
     */
    @Override
    public void showToggleLike(ResponseOfToggleLike toggleLike) {
        if (toggleLike.getResponseCode() == 200) {
            // getResult is called twice because the like flag sits inside a nested result object.
            if (toggleLike.getResult().getResult().isHasLike()) {
                imgLike.setImageResource(R.drawable.img_feed_liked);
                // The new count comes from the label, not from the field; e.g. label 5 gives 6
                // when liked and 4 when unliked, and 0 unliked stays 0.
                likesCount = Integer.parseInt(bntLikesCount.getText()
                        .toString());
                // runOnUiThread runs at once when the caller is already on the main thread,
                // otherwise it is queued.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bntLikesCount.setText(String.valueOf(++likesCount));
                    }
                });
            } else {
                imgLike.setImageResource(R.drawable.img_feed_like);
                likesCount = Integer.parseInt(bntLikesCount.getText()
                        .toString());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        --likesCount;
                        if (likesCount < 0) {
                            likesCount = 0;
                        }
                        bntLikesCount.setText(String.valueOf(likesCount));
                    }
                });
            }
        }
    }


    /**
     * Show Upload Rsult with Video file and Photo file
     * @param response video and photo file
     */
    @Override
    public void showUploadResult(ResponseOfUploadResponseModel response) {
        if (response != null) {
            if (response.getResponseCode() == 200) {
                try {
                    ResponseOfUploadResponseModel.ResultEntity result = response.getResult();

                    Log.e("Video_path: ", "" + result.getVideoFilePath());
                    Log.e("Photo_path: ", "" + result.getPhotoFilePath());
                    String video_file_path = result.getVideoFilePath();
                    String photo_file_path = result.getPhotoFilePath();
                    // Starts BlabUploadService with the returned photo and video paths as a
                    // blavatar video with content type 2, read-only false and comments off.
                    Intent intentservice = new Intent(getActivity(), BlabUploadService.class);
                    intentservice.putExtra("Name", "");
                    intentservice.putExtra("IsReadonly", String.valueOf(false));
                    intentservice.putExtra(BlabUploadService.isBlavatarVideoKey, true);
                    intentservice.putExtra("Description", "empty");
                    intentservice.putExtra("isComments", false);
                    intentservice.putExtra("ContentType", "2");

                    intentservice.putExtra("PhotoFilePath", photo_file_path);
                    intentservice.putExtra("VideoFilePath", video_file_path);

                    getActivity().startService(intentservice);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
    }


    /**
     * When Profile is requested for Gender (for Relationship)
     * @param profile responsemodel
     */
    @Override
    public void showProfile(ResponseProfileData profile) {
        // The loading dialog is hidden before the result is checked; a null result keeps the
        // gender taken from the post.
        hideLoading();
        if (profile.getResult() != null) {
            gender = profile.getResult().getGender();
        }
    }


    /**
     * Show Save Result when Blavatar is Saved ...not used
     *
     * @param response responsemodel
     */
    @Override
    public void showSaveResult(ResponseSaveUserProfile response) {

    }


    /**
     * show something not used
     *
     * @param simpleModel responsemodel
     */
    @Override
    public void showSimpleResult(ResponseSimpleModel simpleModel) {

    }


    /**
     * uploaded blavatar not used
     *
     * @param blavatar responsemodel
     */
    @Override
    public void showBlavatarUploaded(ResponseUploadBlavatar blavatar) {

    }


    /**
     * when view post is hit
     *
     * @param response responsemodel
     */
    @Override
    public void onViewPostSuccess(ResponseViewPost response) {
        // The shown count rises by one for each successful view request, whether or not this user
        // had viewed before.
        tvViewPostCount.setText(String.valueOf(++viewCount));
        hasViewed = true;
    }

    @Override
    public void onError(FacebookException e) {

    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        // After a Facebook login, a Graph me request fetches the user's id, name and link; the id
        // becomes the target of the video upload.
        com.facebook.GraphRequest request = com.facebook.GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new com.facebook.GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            com.facebook.GraphResponse response) {
                        if (response.getError() == null) {
                            ResponseFbMeRequest fbMeRequest = gson.fromJson(object.toString(), ResponseFbMeRequest.class);
                            String videoClipUrl = feedItem.getVideoClipUrl();
                            String broadcastName = feedItem.getBroadcastName();


                            if (!TextUtils.isEmpty(videoClipUrl) && videoClipUrl.startsWith("http"))
                                new ShareTask("video/*", broadcastName, videoClipUrl,
                                        getActivity().getString(R.string.lbl_facebook),
                                        loginResult.getAccessToken(),
                                        fbMeRequest.getId()).execute();


                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Limits the Graph response to these three fields.
        parameters.putString("fields", "id,name,link");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onError(Exception e) {

    }

    /**
     * Called when a sound is picked from the quick blab popup;
     * requests a blavatar video with that sound
     */
    @Override
    public void onSoundSelected(String path, String name, int songId, int primaryColor, int secondaryColor, Spannable hintText) {
        // The sounds popup is closed first; only songId is used, sent as the sound id, with
        // inChat false.
        dismissQuickPopup();
        RequestCreateBlavatarVideoModel model = new RequestCreateBlavatarVideoModel();
        model.setSoundId(songId);
        model.setInChat(false);
        profileManager.uploadBlavatarVideo(model);
    }

    /**
     * if an error occured while requesting
     * @param throwable exception
     */
    @Override
    public void showError(Throwable throwable) {

    }

    /**
     * injects the dependencies
     */
    @Override
    public void init() {
        // Fills every @Inject field; this must run before onCreate uses popupHelper and
        // profileManager.
        BlabApplication.getInjector().inject(this);
    }

    /**
     * layout id to inflate the fragment
     *
     * @return id of inflated view
     */
    @Override
    public int getLayoutId() {
        // This layout must contain every view id bound by the fields above.
        return R.layout.item_layout_feeds;
    }

    /**
     * Binds the post to the views and starts its media
     */
    public void refreshFeed() {
        // firstPlay is set again so the first preparation after this refresh is muted; see
        // onPrepared.
        firstPlay = true;
        isPlaying = false;
        gender = feedItem.getGender();
        String userImage = feedItem.getUserImage();

        // The follow button is hidden for the signed-in user's own posts and for authors already
        // followed.
        if (feedItem.getUserId() == userSession.getSignin().getResult().getUserDetails().getUserId()) {
            imgFollow.setVisibility(View.GONE);
        } else {
            imgFollow.setVisibility(View.VISIBLE);
            if (feedItem.getFollowing()) {
                imgFollow.setVisibility(View.GONE);
            } else {
                imgFollow.setVisibility(View.VISIBLE);
            }
        }
        // The count is already a String, so setText shows it as given.
        tvcommentCount.setText(feedItem.getTotalCommentsCount());

        if (!TextUtils.isEmpty(userImage)) {
            // Avatar paths not starting with http get the Hosts.at prefix; an empty path goes to
            // Glide as is and shows the error image.
            if (!userImage.startsWith("http")) {
                userImage = Hosts.at("http://galteno.com/") + userImage;
            }
        }
        com.bumptech.glide.Glide.with(getContext()).load(userImage).placeholder(R.drawable.userimage).error(R.drawable.userimage).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(getContext())}).into(ivUserProfile);


        // Listeners are set on every refresh, so they are in place before a video source starts
        // preparing.
        videoContainer.setOnPreparedListener(this);
        videoContainer.setOnClickListener(this);
        videoContainer.setOnCompletionListener(this);
        videoContainer.setOnErrorListener(this);

        // Content types: 0 plays sound, 1 is image only and hides video and spinner, 2 plays sound
        // when a sound URL exists and video otherwise, 3 hides only the video; other values load
        // nothing.
        switch (feedItem.getContentType()) {
            case 0:
                loadSoundClip();
                break;
            case 1:
                videoContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case 2:
                if (!TextUtils.isEmpty(feedItem.getSoundClipURL())) {
                    loadSoundClip();
                } else {
                    loadVideoClip();
                }
                break;
            case 3:
                videoContainer.setVisibility(View.GONE);
                break;
        }

        tvTravelling.setText(feedItem.getBroadcastName());

        if (!TextUtils.isEmpty(feedItem.getBroadcastImage())) {
            final String broadcastImage = feedItem.getBroadcastImage();
            // The blurred background starts only after the centre image is ready, and only if the
            // fragment still has a context at that time.
            com.bumptech.glide.Glide.with(getContext()).load(broadcastImage).asBitmap().fitCenter().into(new com.bumptech.glide.request.target.BitmapImageViewTarget(ivFeedCenter) {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    if (FeedFragment.this.getContext() != null) {
                        com.bumptech.glide.Glide.with(FeedFragment.this.getContext()).load(broadcastImage).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new BlurTransformation(FeedFragment.this.getContext())}).into(blurImage);
                    }
                }
            });
        }


        videoContainer.setScaleType(ScaleType.CENTER_CROP);
        textViewFeedUser.setText(feedItem.getUsername());
        // Shows the time relative to now, e.g. a post from five minutes ago reads as a short
        // relative form such as 5 min. ago.
        textViewFeedTime.setText(DateUtils.getRelativeTimeSpanString(feedItem.getDateTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));

        showComments(feedItem.getComments(), textViewUserCommentName, textViewUserCommentNameTwo);
    }

    /**
     * closes the quick blab sounds popup
     */
    public void dismissQuickPopup() {
        // Checks isShowing so repeated calls and calls with no popup do nothing.
        if (quickBlabPopup != null && quickBlabPopup.isShowing()) {
            quickBlabPopup.dismiss();
        }
    }

    /**
     * asks facebook for publish permissions
     * @param activity context of the activity, not used
     */
    public void requestPublishPermissions(Activity activity) {
        // Asks for the publish_actions permission; the login result returns through
        // onActivityResult and then onSuccess.
        com.facebook.login.LoginManager.getInstance()
                .logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
    }


    /**
     * Result of the follow request
     * @param responseSimpleModel status
     */
    @Override
    public void onSimpleResponse(ResponseSimpleModel responseSimpleModel) {
        // The server message is shown either way; only code 200 hides the follow button.
        showSnackbar(responseSimpleModel.getMessage());
        if (responseSimpleModel.getResponseCode() == 200) {
            imgFollow.setVisibility(View.GONE);
        }
    }

    /**
     * not used
     * @param blavatar error
     */
    @Override
    public void showBlavatarUploadError(ResponseUploadBlavatar blavatar) {

    }

    /**
     * not used
     * @param simpleModel success
     */
    @Override
    public void showUpdateResult(ResponseSimpleModel simpleModel) {

    }

    /**
     * stores the visibility flag
     * @param isVisibleToUser true if this fragment is visible
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored as the same value that was passed in.
        if (!isVisibleToUser) {
            userVisible = false;
        } else {
            userVisible = true;
        }
    }


    /**
     * Show a progress bar for following user
     */
    @Override
    public void showLoading() {
        // Shown while the follow request is running.
        showProgress(getString(R.string.string_following_user));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only feedPresenter is detached here.
        feedPresenter.detachView();
        // Nulled so later pauseMedia calls skip the video.
        videoContainer = null;
        // Releases the player created in onCreate; nulling it lets pauseMedia skip it afterwards.
        audioPlayer.release();
        audioPlayer = null;
        // Cancels pending Glide loads into these views.
        com.bumptech.glide.Glide.clear(imgBlab);
        com.bumptech.glide.Glide.clear(blurImage);
        // Both event buses are unregistered, matching the registrations in onViewCreated and
        // onCreate.
        bus.unregister(this);
        GlobalEvent.getDefault().unregister(this);


    }


    /**
     * pauses the media when false, refreshes the feed when true
     * @param visible flag passed by the framework
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // false stops playback; true refreshes the post once feedItem is known, so a call before
        // onViewCreated does nothing.
        if (!visible) {
            pauseMedia();
        } else {
            if (feedItem != null) {
                refreshFeed();
            }
        }
    }


    /**
     * hides loading bar
     */
    @Override
    public void hideLoading() {
        hideProgress();
    }


    /**
     * when user profile is clicked
     */
    @OnClick
    public void ivUserProfile() {
        Bundle bundle = new Bundle();
        // Opens the author's profile in GlobalActivity, passing the author id under KEY_USER_ID.
        bundle.putInt("KEY_USER_ID", feedItem.getUserId());
        GlobalActivity.start(getActivity(), ProfileFragment.class.getName(), bundle);
    }

    /**
     * when video/sound is Prepared
     */
    @Override
    public void onPrepared() {
        // Runs each time the video is ready: hides the spinner and shows the video before starting
        // it.
        progressBar.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        // firstPlay is set in refreshFeed, so setVolume(0.0F) runs only on the first preparation after
        // each refresh; start() runs every time.
        if (firstPlay) {
            videoContainer.setVolume(0.0F);
            firstPlay = false;
        }
        videoContainer.start();
    }

    /**
     * wheb video/sound is completed
     */
    @Override
    public void onCompletion() {
    }

    /**
     * on video/sound error
     */
    @Override
    public boolean onError() {
        // Playback failure hides the video and spinner and shows a short toast.
        progressBar.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        Toast.makeText(getActivity(), "Playing error occurred.", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Read by onPrepared; starts true for the first load.
     */
    private boolean firstPlay = true;


    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof EMVideoView) {
            // Each tap on the video records a view on the server and flips sound on or off, e.g. a
            // muted video becomes unmuted and isPlaying true.
            feedPresenter.fetchViewPost(feedItem.getBroadcastId());
            if (isPlaying) {
                isPlaying = false;
                videoContainer.setVolume(0.0F);
            } else {
                videoContainer.setVolume(1.0F);
                isPlaying = true;
            }
            // Restarts from the beginning after every tap, so each unmute plays from the start.
            videoContainer.restart();
            videoContainer.seekTo(0);
        }
    }

    /**
     * onclick of comment
     */
    @OnClick
    public void onClickCommentView() {
        // Opens the comments screen for this post; the host activity must be a BaseActivity.
        CommentsActivity.launch((BaseActivity) getActivity(), feedItem);
    }

    /**
     * shows the share dialog
     * @param anchor clicked view
     */
    @OnClick
    public void onClickImgBlab(final View anchor) {
        // Any dialog left open is closed before the new one is built.
        dismissShareDialog();
        // Building runs in a post on the anchor, so it happens on the main thread after the click
        // has returned.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
                View v = inflater.inflate(R.layout.layout_share, null);

                ImageView ivThumb = (ImageView) v.findViewById(R.id.imageView);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                TextView tvName = (TextView) v.findViewById(R.id.tv_name);

                Button btnFacebook = (Button) v.findViewById(R.id.btnShare_Facebook);
                Button btnTwitter = (Button) v.findViewById(R.id.btnShare_Twitter);
                Button btnYoutube = (Button) v.findViewById(R.id.btnShare_Youtube);
                Button btnSnapChat = (Button) v.findViewById(R.id.btnShare_Snapchat);
                Button btnInstagram = (Button) v.findViewById(R.id.btnInstagram);
                Button btnShareAll = (Button) v.findViewById(R.id.btnShare);
                Button btnEmail = (Button) v.findViewById(R.id.btnEmail);
                Button btnMessage = (Button) v.findViewById(R.id.btnMessage);
                Button btnCopy = (Button) v.findViewById(R.id.btnCopyLink);
                Button btnShareMany = (Button) v.findViewById(R.id.btnShareAll);

                CheckBox chkFb = (CheckBox) v.findViewById(R.id.chkFb);
                CheckBox chkTwit = (CheckBox) v.findViewById(R.id.chkTwit);
                CheckBox chkYoutube = (CheckBox) v.findViewById(R.id.chkYoutube);
                CheckBox chkSnapChat = (CheckBox) v.findViewById(R.id.chkSnapChat);

                // All four boxes share the listener, but only chkTwit is handled by it; since the
                // boxes are set below after this, restoring chkTwit also passes through the
                // listener.
                chkFb.setOnCheckedChangeListener(shareCheckListener);
                chkTwit.setOnCheckedChangeListener(shareCheckListener);
                chkYoutube.setOnCheckedChangeListener(shareCheckListener);
                chkSnapChat.setOnCheckedChangeListener(shareCheckListener);


                AppCompatImageButton imgBtnFb = (AppCompatImageButton) v.findViewById(R.id.imgBtnFb);
                AppCompatImageButton imgBtnTwit = (AppCompatImageButton) v.findViewById(R.id.imgBtnTwit);
                AppCompatImageButton imgBtnYoutube = (AppCompatImageButton) v.findViewById(R.id.imgBtnYouTube);
                AppCompatImageButton imgBtnSnapChat = (AppCompatImageButton) v.findViewById(R.id.imgBtnSnapChat);

                // The Twitter lock icon shows as open only when Twitter credentials exist; the
                // Snapchat one is always open.
                String twitterCredentials = AppPreferences.getTwitterCredentials(getActivity());
                if (twitterCredentials != null && twitterCredentials.length() > 2) {
                    imgBtnTwit.setImageResource(R.drawable.ic_lock_open_black_24dp);
                }
                imgBtnSnapChat.setImageResource(R.drawable.ic_lock_open_black_24dp);

                if (AppPreferences.isFacebookShare(getActivity())) {
                    chkFb.setChecked(true);
                } else {
                    chkFb.setChecked(false);
                }

                if (AppPreferences.isFacebookShare(getActivity())) {
                    chkFb.setChecked(true);
                } else {
                    chkFb.setChecked(false);
                }

                if (AppPreferences.isTwitterShare(getActivity())) {
                    chkTwit.setChecked(true);
                } else {
                    chkTwit.setChecked(false);
                }

                if (AppPreferences.isSnapchatShare(getActivity())) {
                    chkSnapChat.setChecked(true);
                } else {
                    chkSnapChat.setChecked(false);
                }

                if (AppPreferences.isYoutubeShare(getActivity())) {
                    chkYoutube.setChecked(true);
                } else {
                    chkYoutube.setChecked(false);
                }

                imgBtnFb.setOnClickListener(shareClickListener);
                imgBtnTwit.setOnClickListener(shareClickListener);
                imgBtnYoutube.setOnClickListener(shareClickListener);
                imgBtnSnapChat.setOnClickListener(shareClickListener);

                String broadcastImage = feedItem.getBroadcastImage();
                String broadcastName = feedItem.getBroadcastName();
                String username = feedItem.getUsername();

                if (broadcastImage != null) {
                    if (getContext() != null) {
                        // Skips the disk and memory caches and uses a new timestamp signature, so
                        // the thumbnail is fetched again each time the dialog opens.
                        com.bumptech.glide.Glide.with(getContext()).load(broadcastImage).asBitmap().fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())))

                                .into(ivThumb);
                    }
                }
                tvTitle.setText(broadcastName);
                tvName.setText(username);

                btnFacebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissShareDialog();
                        // The signed-in user's Facebook id is the upload target when a token
                        // already exists.
                        String facebookId = userSession.getSignin().getResult().getUserDetails().getFacebookID();
                        com.facebook.FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
                        // A new callback manager is made on each tap and registered so the login
                        // result reaches onSuccess through onActivityResult.
                        callbackManager = com.facebook.CallbackManager.Factory.create();

                        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, FeedFragment.this);
                        new com.facebook.AccessTokenTracker() {
                            @Override
                            protected void onCurrentAccessTokenChanged(com.facebook.AccessToken oldAccessToken, com.facebook.AccessToken currentAccessToken) {

                            }
                        };
                        // With a current token the share starts now; otherwise it continues in
                        // onSuccess after login.
                        com.facebook.AccessToken accessToken = com.facebook.AccessToken.getCurrentAccessToken();

                        // Without a current token, publish permission is requested and the share
                        // continues in onSuccess after login.
                        if (accessToken == null) {
                            requestPublishPermissions(getActivity());
                        } else {
                            String videoClipUrl = feedItem.getVideoClipUrl();
                            String broadcastImage = feedItem.getBroadcastImage();
                            String broadcastName = feedItem.getBroadcastName();
                            String mediaType = "video/*";
                            if (videoClipUrl == null && broadcastImage != null) {
                                videoClipUrl = broadcastImage;
                                mediaType = "image/*";
                            }

                            if (!TextUtils.isEmpty(videoClipUrl) && videoClipUrl.startsWith("http"))
                                new ShareTask(mediaType, broadcastName, videoClipUrl,
                                        getActivity().getString(R.string.lbl_facebook),
                                        accessToken,
                                        facebookId).execute();


                        }
                    }
                });

                // btnShareMany sends the share-all label, which ShareTask maps to the system
                // chooser.
                btnShareMany.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVia(getActivity().getString(R.string.lbl_share_all));
                        dismissShareDialog();
                    }
                });

                btnTwitter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVia(getActivity().getString(R.string.lbl_twitter));
                        dismissShareDialog();
                    }
                });

                btnYoutube.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVia(getActivity().getString(R.string.lbl_youtube));
                        dismissShareDialog();
                    }
                });

                btnSnapChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVia(getActivity().getString(R.string.lbl_snapchat));
                        dismissShareDialog();
                    }
                });

                btnInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVia(getActivity().getString(R.string.lbl_instagram));
                        dismissShareDialog();
                    }
                });

                btnEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVia(getActivity().getString(R.string.lbl_email));
                        dismissShareDialog();
                    }
                });

                btnMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVia(getActivity().getString(R.string.lbl_message));
                        dismissShareDialog();
                    }
                });

                // btnShareAll sends ShareMany, which posts to Snapchat and Twitter as the saved
                // switches allow.
                btnShareAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVia("ShareMany");
                        dismissShareDialog();
                    }
                });

                btnCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the video URL, or the image URL when there is no video; nothing
                        // is copied when both are empty.
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        String videoUrl = feedItem.getVideoClipUrl();
                        String broadcastImage = feedItem.getBroadcastImage();
                        if (videoUrl == null && broadcastImage != null) {
                            videoUrl = broadcastImage;
                        }

                        if (!TextUtils.isEmpty(videoUrl)) {
                            ClipData clip = ClipData.newPlainText("Copy Link", videoUrl);
                            clipboard.setPrimaryClip(clip);
                            showToast("Copied");
                        }
                        dismissShareDialog();
                        // The share is recorded with the post id even when nothing was copied.
                        SocialShareModel socialShareModel = new SocialShareModel();
                        socialShareModel.setPostId(feedItem.getBroadcastId());
                        feedPresenter.recordSocialShare(socialShareModel);
                    }
                });


                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setView(v);
                // Kept in shareDialog so dismissShareDialog can close it later.
                shareDialog = builder.create();


                shareDialog.show();
            }

        });
    }

    /**
     * when Likes made
     * @param view target view
     */
    @OnClick
    public void onClickImgLikes(View view) {

        // The server toggles the like; the icon and count change only in showToggleLike.
        likesPresenter.toggleLike(feedItem.getBroadcastId());
    }

    /**
     * opens the list of likers
     * @param view clicked view
     */
    @OnClick
    public void onClickLikesCount(View view) {
        Intent likesListIntent = new Intent(getActivity(), LikersActivity.class);
        // Passes the whole post under ListBean so the likers screen can find it.
        likesListIntent.putExtra("ListBean", feedItem);
        getActivity().startActivity(likesListIntent);
    }

    @OnClick
    public void onClickimgFollow() {
        List<String> stringList = new ArrayList<>();
        // The offered roles depend on the author's gender: 1 gives male roles, 2 female roles, any
        // other value only the three neutral choices.
        if (gender == 1) {
            stringList.add("Father");
            stringList.add("Brother");
            stringList.add("Son");
            stringList.add("BoyFriend");
            stringList.add("Husband");
        } else if (gender == 2) {
            stringList.add("Mother");
            stringList.add("Sister");
            stringList.add("Daughter");
            stringList.add("GirlFriend");
            stringList.add("Wife");
        }
        stringList.add("Friend");
        stringList.add("Co Worker");
        stringList.add("No Relationship");
        // The array keeps the list order, so the index the dialog returns maps straight back to
        // its label.
        final CharSequence[] items = stringList.toArray(new String[stringList.size()]);

// Creating and Building the Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getString(R.string.relationship_title, feedItem.getUsername()));
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                String selection = items[item].toString();
                int userGender = userSession.getSignin().getResult().getUserDetails().getGender();
                // The relation is named from the signed-in user's side, e.g. a male user picking
                // Father for a male author gives Son2Father; Husband or BoyFriend between the same
                // gender keep the previous relation.
                if (userGender == 1 && gender == 1) {

                    if (selection.contentEquals("Father")) {
                        relation = Relation.Son2Father;
                    } else if (selection.contentEquals("Son")) {
                        relation = Relation.Father2Son;
                    } else if (selection.contentEquals("Brother")) {
                        relation = Relation.Brother2Brother;
                    } else if (selection.contentEquals("Husband") ||
                            selection.contentEquals("BoyFriend")) {

                    } else if (selection.contentEquals("Friend")) {
                        relation = Relation.Friend2Friend;
                    } else if (selection.contentEquals("Co Worker")) {
                        relation = Relation.CoWorker;
                    } else if (selection.contentEquals("No Relationship")) {
                        relation = Relation.NoRelation;
                    }

                } else if (userGender == 2 && gender == 2) {
                    if (selection.contentEquals("Mother")) {
                        relation = Relation.Daughter2Mother;
                    } else if (selection.contentEquals("Daughter")) {
                        relation = Relation.Mother2Daughter;
                    } else if (selection.contentEquals("Sister")) {
                        relation = Relation.Sister2Sister;
                    } else if (selection.contentEquals("Husband") ||
                            selection.contentEquals("BoyFriend")) {

                    } else if (selection.contentEquals("Friend")) {
                        relation = Relation.Friend2Friend;
                    } else if (selection.contentEquals("Co Worker")) {
                        relation = Relation.CoWorker;
                    } else if (selection.contentEquals("No Relationship")) {
                        relation = Relation.NoRelation;
                    }

                } else if (userGender == 1 && gender == 2) {
                    if (selection.contentEquals("Mother")) {
                        relation = Relation.Son2Mother;
                    } else if (selection.contentEquals("Daughter")) {
                        relation = Relation.Father2Daughter;
                    } else if (selection.contentEquals("Sister")) {
                        relation = Relation.Brother2Sister;
                    } else if (selection.contentEquals("Wife")) {
                        relation = Relation.Husband2Wife;
                    } else if (selection.contentEquals("GirlFriend")) {
                        relation = Relation.Boyfriend2Girlfriend;
                    } else if (selection.contentEquals("Friend")) {
                        relation = Relation.Friend2Friend;
                    } else if (selection.contentEquals("Co Worker")) {
                        relation = Relation.CoWorker;
                    } else if (selection.contentEquals("No Relationship")) {
                        relation = Relation.NoRelation;
                    }

                } else if (userGender == 2 && gender == 1) {
                    if (selection.contentEquals("Father")) {
                        relation = Relation.Daughter2Father;
                    } else if (selection.contentEquals("Son")) {
                        relation = Relation.Mother2Son;
                    } else if (selection.contentEquals("Brother")) {
                        relation = Relation.Sister2Brother;
                    } else if (selection.contentEquals("Husband")) {
                        relation = Relation.Wife2Husband;
                    } else if (selection.contentEquals("BoyFriend")) {
                        relation = Relation.Girlfriend2Boyfriend;
                    } else if (selection.contentEquals("Friend")) {
                        relation = Relation.Friend2Friend;
                    } else if (selection.contentEquals("Co Worker")) {
                        relation = Relation.CoWorker;
                    } else if (selection.contentEquals("No Relationship")) {
                        relation = Relation.NoRelation;
                    }
                }
                // The follow is always sent, even when the choice matched no branch and relation
                // kept its earlier value.
                feedPresenter.followUser(feedItem.getUserId(), relation);
            }
        });
        builder.create().show();
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.UpdateCommentCount updateCommentCount) {
        if (updateCommentCount != null) {
            if (updateCommentCount.isToUpdate()) {
                // The count is stored as a string, so it is parsed, raised by one and written
                // back, e.g. 4 becomes 5; a non-numeric value throws here.
                int commentCount = Integer.valueOf(feedItem.getTotalCommentsCount()) + 1;
                feedItem.setTotalCommentsCount(String.valueOf(commentCount));
                tvcommentCount.setText(feedItem.getTotalCommentsCount());
            }
        }
    }

    @OnClick
    public void onQuickImgBlab(View view) {


        // Indexes match the buttons handled below: 0 lol, 1 love, 2 hello, 3 morning, 4 night.
        final String[] quickTexts = {"lol", "love", "hello", "morning", "night"};
        final PopupWindow popup = new PopupWindow(getContext());
        popup.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.quick_blab_bg));

        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_quickblab_popup, null);
        ImageButton btnLol = (ImageButton) layout.findViewById(R.id.btn_lol);
        ImageButton btnLove = (ImageButton) layout.findViewById(R.id.btn_love);
        ImageButton btnHi = (ImageButton) layout.findViewById(R.id.btn_hi);
        ImageButton btnGoodMorning = (ImageButton) layout.findViewById(R.id.btn_good_morning);
        ImageButton btnGoodNight = (ImageButton) layout.findViewById(R.id.btn_good_night);




        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons popup is closed before the sounds popup is built.
                popup.dismiss();
                // This local hides the field gender and holds the signed-in user's gender for the
                // search.
                int gender;
                switch (v.getId()) {
                    case R.id.btn_lol:
                        quickText = quickTexts[0];
                        break;
                    case R.id.btn_love:
                        quickText = quickTexts[1];
                        break;
                    case R.id.btn_hi:
                        quickText = quickTexts[2];
                        break;
                    case R.id.btn_good_morning:
                        quickText = quickTexts[3];
                        break;
                    case R.id.btn_good_night:
                        quickText = quickTexts[4];
                        break;
                    default:
                        quickText = null;
                }


                if (quickText != null) {
                    // Profile gender 1 searches gender 1, any other profile value searches 2, and
                    // a missing profile falls back to 1.
                    if (userSession != null && userSession.getProfileData() != null) {
                        if (userSession.getProfileData().getResult().getGender() == 1) {
                            gender = 1;
                        } else {
                            gender = 2;
                        }
                    } else {
                        gender = 1;
                    }

                    ArrayList<SoundsBean> soundsBeans = soundsDatabase.searchSounds(quickText, gender);
                    // With no matching sounds nothing is shown and the tap has no visible effect.
                    if (soundsBeans.size() > 0) {
                        quickBlabPopup = popupHelper.createSoundsPopup(soundsBeans, FeedFragment.this);
                        // The sounds popup drops below the avatar; picking a sound calls
                        // onSoundSelected.
                        quickBlabPopup.showAsDropDown(ivUserProfile);
                    }
                }
            }
        };

        btnLol.setOnClickListener(onClickListener);
        btnLove.setOnClickListener(onClickListener);
        btnHi.setOnClickListener(onClickListener);
        btnGoodMorning.setOnClickListener(onClickListener);
        btnGoodNight.setOnClickListener(onClickListener);

        popup.setContentView(layout);
        // Set content width and height
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Closes the popup window when touch outside of it - when looses focus
        popup.setOutsideTouchable(true);
        // Focusable lets a back press or an outside touch close the popup.
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.SharePopupAnimation);

        // Each button spins one full turn over 1500 ms as the popup opens.
        btnLol.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
        btnLove.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
        btnHi.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
        btnGoodMorning.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
        btnGoodNight.animate().rotation(360).setStartDelay(0).setDuration(1500).start();

        // Shown against the right edge, centred vertically, in the window of the quick blab
        // button.
        popup.showAtLocation(imgQuickBlab, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * pauses the playing media
     */
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops both the video and the sound.
        pauseMedia();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // feedItem is set in onViewCreated, so this log needs the view to have been created.
        timber.log.Timber.i("Destroyed " + feedItem.getBroadcastId());
    }
}
