/*
 * Shows one broadcast post in detail: its author, a center image over a blurred copy of itself, a
 * video or sound clip, the first comments, and the like and view counts. The viewer can like,
 * comment, follow, share or reply with a quick sound from this screen. onCreate reads the
 * broadcast id from the launching intent and asks likePresenter to load the post.
 * showBroadcastFeed stores the result in broadcastItem and runs populateBroadcast on the UI
 * thread; every handler that reads broadcastItem depends on that load having finished. Presenters
 * report back through the view callbacks implemented here. Sharing downloads the media on an
 * AsyncTask into external storage and hands the file to ShareHelper for the chosen destination,
 * and a Facebook login path feeds that same task.
 */
package com.galteno.ui.userprofile;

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
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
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
import com.galteno.apicalls.requestmodels.RequestCreateBlavatarVideoModel;
import com.galteno.apicalls.responsemodels.RecordSocialResponseModel;
import com.galteno.apicalls.responsemodels.ResponseFbMeRequest;
import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatar;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.ResponseGetNotifications;
import com.galteno.apicalls.responsemodels.ResponseOfBroadcastFeedModel;
import com.galteno.apicalls.responsemodels.ResponseOfToggleLike;
import com.galteno.apicalls.responsemodels.ResponseOfUploadResponseModel;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseViewPost;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.BlurTransformation;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.services.BlabUploadService;
import com.galteno.share.ShareHelper;
import com.galteno.ui.GlobalActivity;
import com.galteno.ui.broadcast.BroadcastPresenter;
import com.galteno.ui.broadcast.BroadcastView;
import com.galteno.ui.chat.SoundsAdapter.OnSoundSelectedListener;
import com.galteno.ui.feeds.comments.CommentsActivity;
import com.galteno.ui.feeds.feedslist.FeedFragment.Relation;
import com.galteno.ui.feeds.feedslist.FeedPresenter;
import com.galteno.ui.feeds.feedslist.FeedView;
import com.galteno.ui.feeds.likerslist.LikersActivity;
import com.galteno.ui.loginsocial.LoginSocialActivity;
import com.galteno.utils.FileUtils;
import com.galteno.utils.PermissionUtils;
import com.galteno.utils.PopupHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.facebook.FacebookException;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own listener for several roles: View.OnClickListener for taps on the video view, the
 * ExoMedia prepared, completion and error listeners for that video, the sound-selection callback
 * from the quick-blab popup, and FacebookCallback for the login that the share dialog can start.
 */
public class BroadcastDetailActivity extends BaseActivity implements View.OnClickListener, BroadcastView, OnSoundSelectedListener, FeedView,
        UserProfileView, com.devbrackets.android.exomedia.listener.OnCompletionListener, com.devbrackets.android.exomedia.listener.OnErrorListener,
        com.devbrackets.android.exomedia.listener.OnPreparedListener, com.facebook.FacebookCallback<com.facebook.login.LoginResult>
{

    /**
     * Intent extra key for the broadcast id. onCreate reads it with a default of -1, and -1 means
     * no post is requested.
     */
    public static String BROADCAST_ID_EXTRA = "broadcast_id";
    @BindView(R.id.ivFeedCenterCast)
    ImageView ivFeedCenter;
    @BindView(R.id.ivUserProfileCast)
    ImageView ivUserProfile;
    @BindView(R.id.blurImageCast)
    ImageView blurImage;
    @BindView(R.id.textViewFeedUserCast)
    TextView textViewFeedUser;
    @BindView(R.id.textViewFeedTimeCast)
    TextView textViewFeedTime;
    @BindView(R.id.layoutFeedsUserInfoCast)
    LinearLayout layoutFeedsUserInfo;
    @BindView(R.id.imgFollowCast)
    ImageView imgFollow;
    @BindView(R.id.videoContainerCast)
    EMVideoView videoContainer;
    /**
     * Looked up by the id videoContainer in onCreate, which is a different view from the bound
     * videoContainer field (id videoContainerCast). loadSound uses it as the tap target that
     * unmutes the sound clip.
     */
    private View videoContainerView;
    /**
     * Created in onCreate and released and nulled in onDestroy. loadSound prepares it muted, and a
     * tap on videoContainerView raises its volume.
     */
    private com.devbrackets.android.exomedia.EMAudioPlayer soundPlayer;
    @BindView(R.id.commentViewCast)
    LinearLayout commentView;
    @BindView(R.id.progressBarCast)
    ProgressBar progressBar;
    @BindView(R.id.tvTravellingCast)
    TextView tvTravelling;
    @BindView(R.id.textViewUserCommentNameCast)
    TextView textViewUserCommentName;
    @BindView(R.id.textViewUserCommentNameTwoCast)
    TextView textViewUserCommentNameTwo;
    @BindView(R.id.tvcommentCountCast)
    TextView tvcommentCount;
    @BindView(R.id.imgBlabCast)
    ImageView imgBlab;
    @BindView(R.id.imgLikeCast)
    ImageView imgLikeCast;
    @BindView(R.id.tvLikeCountCast)
    TextView tvLikeCountCast;
    @BindView(R.id.bntLikesCountCast)
    TextView bntLikesCountCast;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvViewPostCountCast)
    TextView tvViewPostCountCast;
    @BindView(R.id.imgQuickBlabCast)
    ImageView imgQuickBlabCast;
    /**
     * Nothing in this class assigns these fields. registerComponent hands the activity to the
     * application injector, and onCreate already uses them.
     */
    AppPreferences sessionManager;
    BroadcastPresenter likePresenter;
    com.squareup.otto.Bus eventBus;
    FeedPresenter feedPresenter;
    Gson gson;
    SoundsDatabaseHelper soundDatabase;
    PopupHelper popupHelper;
    UserProfilePresenter2 videoPresenter;
    /**
     * Assigned, each time anew, only in the Facebook share button handler. onActivityResult
     * forwards matching results to it.
     */
    private com.facebook.CallbackManager facebookCallbackManager;
    /**
     * Null until showBroadcastFeed delivers the loaded post. populateBroadcast, the share dialog
     * and all the click handlers read from it.
     */
    private ResponseFeedsList.ResultBean.ListBean broadcastItem;
    private int broadcastId = -1;
    /**
     * Mirrors the number shown in bntLikesCountCast. showToggleLike reloads it from that label's
     * text before changing it by one.
     */
    private int likesCount = 0;
    /**
     * Seeded from the server total in populateBroadcast, then raised by one in each
     * onViewPostSuccess.
     */
    private int viewCount;
    private boolean hasViewed;
    private boolean isPreparing = false;
    /**
     * The most recently built share dialog. onClickImgBlab replaces it each time and
     * dismissShareDialog closes it.
     */
    private AlertDialog shareDialog;
    /**
     * shareBroadcast downloads only when all five of these are granted. Otherwise it requests them
     * under request code 36 instead of sharing.
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.VIBRATE
    };
    /**
     * The sound-list popup opened from the quick-blab keywords. It is kept so that
     * dismissQuickPopup can close it once a sound is picked.
     */
    private PopupWindow quickBlabPopup;
    /**
     * Gender of the broadcast's author, copied in populateBroadcast. onClickimgFollow adds the
     * male labels for 1, the female labels for 2, and only the common three for any other value.
     */
    private int gender;
    /**
     * The keyword string from the last quick-blab button tapped. It becomes null for an
     * unrecognised button id, which skips the sound search.
     */
    String quickBlabText = null;
    /**
     * Starts as Friend2Friend and keeps its last value across follow dialogs. A choice that maps
     * to nothing for the current gender pair leaves it as it was, and that value is still sent to
     * followUser.
     */
    private Relation relation = Relation.Friend2Friend;
    /**
     * Set on all four login-switch buttons of the share dialog. Only the imgBtnTwit id has a case:
     * it closes the dialog and opens LoginSocialActivity. A tap on the other three matches no
     * case.
     */
    private View.OnClickListener twitterClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                case R.id.imgBtnTwit:
                    dismissShareDialog();
                    startActivity(new Intent(BroadcastDetailActivity.this, LoginSocialActivity.class));
                    break;
            }
        }
    };
    /**
     * Attached to all four share checkboxes, but only chkTwit has a case. For the other three no
     * preference is written.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            switch (buttonView.getId())
            {
                case R.id.chkTwit:
                    String twitterToken = com.galteno.chat.prefs.AppPreferences.getTwitterToken(BroadcastDetailActivity.this);
                    // A token that is null or two characters or shorter counts as not logged in.
                    // The share dialog and MediaDownloadTask use the same test.
                    if (twitterToken != null && twitterToken.length() > 2)
                    {
                        com.galteno.chat.prefs.AppPreferences.setTwitterShareEnabled(BroadcastDetailActivity.this, isChecked);
                    } else
                    {
                        Toast.makeText(BroadcastDetailActivity.this, "Not logged in Twitter.", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    };
    private boolean videoTapped = false;
    private boolean isLoading = false;

    /**
     * Runs on the MediaDownloadTask worker thread because it opens a blocking HTTP connection. The
     * response body is saved as fileName in a Video folder under the external storage root.
     * Returns null after any IOException, and onPostExecute treats null as nothing to share.
     */
    private File downloadFile(String videoUrl, String fileName)
    {
        File file = null;
        FileOutputStream fos = null;
        InputStream inputStream = null;

        try
        {
            String deviceRoot = Environment.getExternalStorageDirectory() + File.separator + "Video";

            //create dir if not exists
            File dir = new File(deviceRoot);
            // The result of mkdirs is not checked. If the folder cannot be made, opening the
            // FileOutputStream below throws and the method returns null.
            dir.mkdirs();

            URL url = new URL(videoUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setDoInput(true);
            con.connect();

            file = new File(dir, fileName);
            // When the file already exists, createNewFile leaves it alone and the FileOutputStream
            // then truncates it. Sharing a file of the same name again therefore replaces the
            // earlier copy.
            file.createNewFile();

            fos = new FileOutputStream(file);

            inputStream = con.getInputStream();

            //create a buffer...
            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            // Copies in chunks of 1024 bytes until read signals the end of the stream with -1.
            while ((bufferLength = inputStream.read(buffer)) > 0)
            {
                fos.write(buffer, 0, bufferLength);
            }

            // On success the streams are closed here. The finally block closes them again quietly,
            // which also covers the failure path where these lines are skipped.
            fos.close();
            inputStream.close();
            con.disconnect();
        } catch (IOException e)
        {
            Log.d("Error....", e.toString());
            // Returning null tells the caller the download failed, even though the file object was
            // already created.
            file = null;
        } finally {
            FileUtils.closeQuietly(fos);
            FileUtils.closeQuietly(inputStream);
        }

        return file;
    }

    /**
     * Sets fullText as spannable text, then colors the first occurrence of coloredText using the
     * white color resource. For "user1: hello" with coloredText "user1", start is 0 and the span
     * covers indexes 0 to 5.
     */
    private void showColoredText(TextView textView, String fullText, String coloredText, int textColor)
    {
        textView.setText(fullText, TextView.BufferType.SPANNABLE);

        // This cast works only because BufferType.SPANNABLE makes getText return a Spannable; with
        // plain text it would fail.
        Spannable s = (Spannable) textView.getText();

        int start = fullText.indexOf(coloredText);

        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white)), start, start + coloredText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Facebook login was cancelled. The video restarts from the beginning with its volume at zero.
     */
    @Override
    public void onCancel()
    {
        videoContainer.restart();
        videoContainer.setVolume(0.0F);
    }

    private void shareBroadcast(String destination)
    {
        if (PermissionUtils.hasAllPermissions(this, permissions))
        {
            String url = broadcastItem.getVideoClipUrl();
            String photoUrl = broadcastItem.getBroadcastImage();

            String mimeType = "video/*";
            String title = broadcastItem.getBroadcastName();

            if (url == null && photoUrl != null)
            {
                //photo
                mimeType = "image/*";
                url = photoUrl;
            }

            if (!TextUtils.isEmpty(url) && url.startsWith("http"))
            {
                new MediaDownloadTask(mimeType, title, url, destination).execute();
            }

        } else
        {
            // Request code 36 is the case that onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this, permissions, 36);
        }
    }

    /**
     * Writes up to two comment lines. Index 0 goes to the first view and every later index to the
     * second, so with three comments the third overwrites the second. Each line reads "username:
     * text" with the username span colored. An empty comment text is replaced by a label that
     * depends on the content type, and a matching icon is drawn on the right.
     */
    private void showComments(List<ResponseFeedsList.ResultBean.ListBean.CommentsBean> comments, TextView firstCommentTV,
                              TextView secondCommentTV)
    {
        // Both views are shown first. The second is hidden again after the loop when there is
        // exactly one comment, so a single comment never leaves stale text visible below it.
        if (!comments.isEmpty())
        {
            firstCommentTV.setVisibility(View.VISIBLE);
            secondCommentTV.setVisibility(View.VISIBLE);

            for (int i = 0; i < comments.size(); i++)
            {
                switch (i)
                {
                    case 0:
                        // Content types 0, 1 and 2 get the Audio, Image and Video labels and
                        // icons, and 3 gets neither. A value outside 0 to 3 matches no case, so
                        // the view keeps its previous text and icon.
                        switch (comments.get(i).getContentType())
                        {
                            case 0:
                                showColoredText(
                                        firstCommentTV,
                                        comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "Audio " : comments.get(i).getComment()),
                                        comments.get(i).getUsername(),
                                        ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                                // The icon goes in the right-hand drawable slot, and the padding
                                // of 5 pixels separates it from the text.
                                firstCommentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.audio, 0);
                                firstCommentTV.setCompoundDrawablePadding(5);
                                break;
                            case 1:
                                showColoredText(
                                        firstCommentTV,
                                        comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "Image " : comments.get(i).getComment()),
                                        comments.get(i).getUsername(),
                                        ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                                firstCommentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.image, 0);
                                firstCommentTV.setCompoundDrawablePadding(5);
                                break;
                            case 2:
                                showColoredText(
                                        firstCommentTV,
                                        comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "Video " : comments.get(i).getComment()),
                                        comments.get(i).getUsername(),
                                        ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                                firstCommentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.video, 0);
                                firstCommentTV.setCompoundDrawablePadding(5);
                                break;
                            case 3:
                                showColoredText(
                                        firstCommentTV,
                                        comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "" : comments.get(i).getComment()),
                                        comments.get(i).getUsername(),
                                        ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                                // Type 3 has no icon, so all four drawable slots are cleared. This
                                // also removes an icon left from text shown earlier in this view.
                                firstCommentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                firstCommentTV.setCompoundDrawablePadding(5);
                                break;
                        }
                        break;
                    // Every index from 1 upward lands here, which is why only the last comment
                    // after the first stays visible.
                    default:
                        switch (comments.get(i).getContentType())
                        {
                            case 0:
                                showColoredText(
                                        secondCommentTV,
                                        comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "Audio " : comments.get(i).getComment()),
                                        comments.get(i).getUsername(),
                                        ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                                secondCommentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.audio, 0);
                                secondCommentTV.setCompoundDrawablePadding(5);
                                break;
                            case 1:
                                showColoredText(
                                        secondCommentTV,
                                        comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "Image " : comments.get(i).getComment()),
                                        comments.get(i).getUsername(),
                                        ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                                secondCommentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.image, 0);
                                secondCommentTV.setCompoundDrawablePadding(5);
                                break;
                            case 2:
                                showColoredText(
                                        secondCommentTV,
                                        comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "Video " : comments.get(i).getComment()),
                                        comments.get(i).getUsername(),
                                        ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                                secondCommentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.video, 0);
                                secondCommentTV.setCompoundDrawablePadding(5);
                                break;
                            case 3:
                                showColoredText(
                                        secondCommentTV,
                                        comments.get(i).getUsername() + ": " + (TextUtils.isEmpty(comments.get(i).getComment()) ? "" : comments.get(i).getComment()),
                                        comments.get(i).getUsername(),
                                        ContextCompat.getColor(getContext(), R.color.colorFeedsCommentsGreen));
                                secondCommentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                secondCommentTV.setCompoundDrawablePadding(5);
                                break;
                        }
                        break;
                }
            }

            if (comments.size() == 1)
            {
                secondCommentTV.setVisibility(View.GONE);
            }
        } else
        {
            firstCommentTV.setVisibility(View.GONE);
            secondCommentTV.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a Facebook login that asks for the publish_actions permission. The outcome returns
     * through onActivityResult to the callback manager, and from there to onSuccess, onCancel or
     * onError in this class.
     */
    public void loginWithFacebook(Activity activity)
    {
        com.facebook.login.LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
    }

    @Override
    public void onRecordSocialSuccess(RecordSocialResponseModel responseModel)
    {
    }

    @Override
    public void showBlavatar(ResponseGetBlavatar responseGetBlavatar)
    {
    }

    @Override
    public void showBlavatarPreview(ResponseGetBlavatarPreview responseGetBlavatar)
    {
    }

    @Override
    public void showNotifications(ResponseGetNotifications notificationsResponse)
    {
    }

    /**
     * The result is stored before the Runnable is posted, so the UI thread reads the new item. Any
     * exception while populating is printed and sent to Crashlytics instead of crashing, which can
     * leave the screen partly filled.
     */
    @Override
    public void showBroadcastFeed(ResponseOfBroadcastFeedModel responseOfBroadcastFeedModel)
    {
        broadcastItem = responseOfBroadcastFeedModel.getResult();

        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {

                try
                {
                    populateBroadcast();
                } catch (Exception e)
                {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        });

    }

    /**
     * Sets the heart icon from the server's new like state and moves the visible count by one. The
     * count is re-read from the label first, so it follows what is on screen: a label of 4 becomes
     * 5 on a like, and 0 stays 0 on an unlike because negative values are clamped. A code other
     * than 200 changes nothing.
     */
    @Override
    public void showToggleLike(ResponseOfToggleLike responseOfToggleLike)
    {
        if (responseOfToggleLike.getResponseCode() == 200)
        {
            if (responseOfToggleLike.getResult().getResult().isHasLike())
            {
                imgLikeCast.setImageResource(R.drawable.ic_action_action_favorite);
                // parseInt throws a NumberFormatException if the label holds anything but a plain
                // integer.
                likesCount = Integer.parseInt(bntLikesCountCast.getText().toString());
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bntLikesCountCast.setText(String.valueOf(++likesCount));
                    }
                });
            } else
            {
                // The unlike path decrements inside the Runnable, so the clamp to zero applies to
                // the value that is actually displayed.
                imgLikeCast.setImageResource(R.drawable.ic_action_action_favorite_outline);
                likesCount = Integer.parseInt(bntLikesCountCast.getText().toString());
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        likesCount--;
                        if (likesCount < 0)
                            likesCount = 0;
                        bntLikesCountCast.setText(String.valueOf(likesCount));
                    }
                });
            }
        }
    }

    /**
     * Starts BlabUploadService with the returned photo and video paths and fixed metadata: empty
     * name, not read-only, no comments, content type "2", and the blavatar-video flag set. A null
     * response or a code other than 200 does nothing. Any exception while building the intent is
     * printed and the upload is not started.
     */
    @Override
    public void showUploadResult(ResponseOfUploadResponseModel uploadResponse)
    {
        if (uploadResponse != null && uploadResponse.getResponseCode() == 200)
        {
            try
            {
                ResponseOfUploadResponseModel.ResultEntity result = uploadResponse.getResult();
                Log.e("Video_path: ", result.getVideoFilePath() + "");
                Log.e("Photo_path: ", result.getPhotoFilePath() + "");
                String videoPath = result.getVideoFilePath();
                String photoPath = result.getPhotoFilePath();
                Intent blabUploadIntent = new Intent(this, BlabUploadService.class);
                blabUploadIntent.putExtra("Name", "");
                blabUploadIntent.putExtra("IsReadonly", String.valueOf(false));
                blabUploadIntent.putExtra(BlabUploadService.isBlavatarVideoKey, true);
                blabUploadIntent.putExtra("Description", "empty");
                blabUploadIntent.putExtra("isComments", false);
                blabUploadIntent.putExtra("ContentType", "2");
                blabUploadIntent.putExtra("PhotoFilePath", photoPath);
                blabUploadIntent.putExtra("VideoFilePath", videoPath);
                startService(blabUploadIntent);
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }


        }
    }

    /**
     * Adds one to the local count instead of reloading it from the server. Because onClick calls
     * fetchViewPost on every video tap, each successful report raises the shown number.
     */
    @Override
    public void onViewPostSuccess(ResponseViewPost responseViewPost)
    {
        tvViewPostCountCast.setText(String.valueOf(++viewCount));
    }

    @Override
    public void onError(FacebookException e)
    {

    }

    /**
     * Runs after a Facebook login that the share button started because no token existed. It asks
     * the Graph API for the user's id, name and link, then downloads the video and hands it to the
     * Facebook route with the new token and that id. Only the video URL is considered here, so an
     * image-only post is not shared on this path.
     */
    @Override
    public void onSuccess(final com.facebook.login.LoginResult loginResult)
    {
        com.facebook.GraphRequest request = com.facebook.GraphRequest.newMeRequest(loginResult.getAccessToken(), new com.facebook.GraphRequest.GraphJSONObjectCallback()
        {

            @Override
            public void onCompleted(JSONObject object, com.facebook.GraphResponse response)
            {

                // When the Graph request returns an error, the share is skipped without any
                // message.
                if (response.getError() == null)
                {

                    ResponseFbMeRequest userInfo = gson.fromJson(object.toString(), ResponseFbMeRequest.class);

                    String url = broadcastItem.getVideoClipUrl();
                    String title = broadcastItem.getBroadcastName();

                    if (!TextUtils.isEmpty(url) && url.startsWith("http"))
                    {
                        new MediaDownloadTask("video/*", title, url, getString(R.string.lbl_facebook), loginResult.getAccessToken(), userInfo.getId()).execute();
                    }

                }

            }
        });

        // The fields parameter restricts the Graph response to id, name and link, and
        // ResponseFbMeRequest is parsed from that JSON.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void showError(Exception e)
    {

    }

    /**
     * Picked from the quick-blab sound list. It closes that popup and asks videoPresenter to
     * create a blavatar video from the sound id, marked as not in chat.
     */
    @Override
    public void onSoundSelected(String contentType, String filePath, int id, int audioDurationInSeconds, int audioDurationInMilliSeconds,
                                Spannable previewAudioDuration)
    {
        dismissQuickPopup();
        RequestCreateBlavatarVideoModel createBlavatarVideoModel = new RequestCreateBlavatarVideoModel();
        createBlavatarVideoModel.setSoundId(id);
        createBlavatarVideoModel.setInChat(false);
        videoPresenter.uploadBlavatarVideo(createBlavatarVideoModel);
    }

    @Override
    public void showError(Throwable throwable)
    {

    }

    /**
     * Shows the server's message for any presenter call that ends in a simple response.
     */
    @Override
    public void onSimpleResponse(ResponseSimpleModel responseSimpleModel)
    {
        showMessage(responseSimpleModel.getMessage());
    }

    @Override
    protected boolean isToolbarEnabled()
    {
        return true;
    }

    @OnClick(R.id.btnBack)
    public void backClickHandle(View v)
    {
        finish();
    }

    /**
     * Hands this activity to the application injector. onCreate uses the presenters, preferences,
     * bus, database helper, Gson and popup helper fields, so injection must be complete by then.
     */
    @Override
    public void registerComponent()
    {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_broadcastdetail;
    }

    /**
     * Every presenter that calls showLoading gets the same "following user" progress text.
     */
    @Override
    public void showLoading()
    {
        showProgress(getString(R.string.string_following_user));
    }

    @Override
    public void hideLoading()
    {
        hideProgress();
    }

    /**
     * Opens ProfileFragment inside GlobalActivity for the broadcast's author, passing the author's
     * id under KEY_USER_ID.
     */
    @OnClick(R.id.ivUserProfileCast)
    public void ivUserProfile()
    {
        Bundle args = new Bundle();
        args.putInt("KEY_USER_ID", broadcastItem.getUserId());

        GlobalActivity.start(this, ProfileFragment.class.getName(), args);
    }

    /**
     * The video is ready: the spinner is hidden, the player shown and playback started. Sound
     * clips use their own prepared listener, set in loadSound.
     */
    @Override
    public void onPrepared()
    {
        progressBar.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        videoContainer.start();
    }

    @Override
    public void onCompletion()
    {
    }

    /**
     * Playback failed: both the spinner and the player are hidden and a toast explains the error.
     */
    @Override
    public boolean onError()
    {
        progressBar.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        super.showToast(getString(R.string.string_error_occured_playing_media));
        return false;
    }

    /**
     * Fills every view from broadcastItem and must run on the UI thread, which showBroadcastFeed
     * arranges. It registers this activity as the video's listeners, picks sound, video or no
     * player from the content type, and loads both images through Glide. Finally it reports a view
     * to the server when the current user has not viewed the post before.
     */
    public void populateBroadcast()
    {
        gender = broadcastItem.getGender();

        // Comparing the author's id with the signed-in user's hides the follow button on one's own
        // posts. For other authors the button is shown only when the user is not already
        // following.
        if (broadcastItem.getUserId() == sessionManager.getSignin().getResult().getUserDetails().getUserId())
        {
            //current user
            imgFollow.setVisibility(View.GONE);
        } else
        {
            imgFollow.setVisibility(View.VISIBLE);
            if (broadcastItem.getFollowing())
            {
                imgFollow.setVisibility(View.GONE);
            } else
            {
                imgFollow.setVisibility(View.VISIBLE);
            }
        }

        tvcommentCount.setText(broadcastItem.getTotalCommentsCount());
        String feed_photo_url = broadcastItem.getUserImage();

        // A relative avatar path is prefixed with the app host, and absolute http(s) URLs are used
        // as they are. An empty path is left empty.
        if (!TextUtils.isEmpty(feed_photo_url) && !feed_photo_url.startsWith("http"))
        {
            feed_photo_url = Hosts.at("http://app.example/") + feed_photo_url;
        }

        // CropCircleTransformation makes the avatar round, and the userimage drawable stands in
        // both while loading and when the load fails.
        com.bumptech.glide.Glide.with(getContext()).load(feed_photo_url).placeholder(R.drawable.userimage).error(R.drawable.userimage).bitmapTransform(new com.bumptech.glide.load.Transformation[]
                {
                        new CropCircleTransformation(getContext())
                })
                .into(ivUserProfile);

        // The listeners are set before loadVideo gives the player a URI, so onPrepared or onError
        // can fire for that load.
        videoContainer.setOnPreparedListener(this);
        videoContainer.setOnClickListener(this);
        videoContainer.setOnCompletionListener(this);
        videoContainer.setOnErrorListener(this);

        // Content type chooses the player. 0 plays the sound clip; 1 hides both the player and the
        // spinner; 2 plays the sound clip when it has a URL and the video otherwise; 3 hides only
        // the player and leaves the spinner as it was. Any other value leaves the player
        // untouched.
        switch (broadcastItem.getContentType())
        {
            case 0:
                loadSound();
                break;
            case 1:
                videoContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case 2:
                if (!TextUtils.isEmpty(broadcastItem.getSoundClipURL()))
                {
                    loadSound();
                } else
                {
                    loadVideo();
                }
                break;
            case 3:
                videoContainer.setVisibility(View.GONE);
                break;
        }

        tvTravelling.setText(broadcastItem.getBroadcastName());

        if (!TextUtils.isEmpty(broadcastItem.getBroadcastImage()))
        {
            final String feed_thumbnail_url = broadcastItem.getBroadcastImage();

            // BitmapImageViewTarget is subclassed so that the blur request can be chained onto the
            // center image's success. If the center image fails, the background is never loaded.
            com.bumptech.glide.Glide.with(getContext()).load(feed_thumbnail_url).asBitmap().fitCenter().into(new com.bumptech.glide.request.target.BitmapImageViewTarget(ivFeedCenter)
            {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation)
                {
                    super.onResourceReady(resource, glideAnimation);

                    // the blurred background is loaded once the center image is ready
                    if (!(BroadcastDetailActivity.this.getContext() == null))
                    {
                        com.bumptech.glide.Glide.with(BroadcastDetailActivity.this.getContext()).load(feed_thumbnail_url).bitmapTransform(new com.bumptech.glide.load.Transformation[]
                                {
                                        new BlurTransformation(BroadcastDetailActivity.this.getContext())
                                })
                                .into(blurImage);
                    }
                }
            });
        }

        videoContainer.setScaleType(ScaleType.CENTER_CROP);

        textViewFeedUser.setText(broadcastItem.getUsername());

        // Produces a relative time with abbreviated units, measured in seconds against the device
        // clock at the moment of the call.
        textViewFeedTime.setText(DateUtils.getRelativeTimeSpanString(broadcastItem.getDateTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
        showComments(broadcastItem.getComments(), textViewUserCommentName, textViewUserCommentNameTwo);
        // The like state and count are seeded from the server here. Later likes and unlikes adjust
        // the count starting from the label text.
        boolean hasLike = broadcastItem.getHasLikeIt();
        likesCount = broadcastItem.getTotalLikesCount();
        bntLikesCountCast.setText(String.valueOf(likesCount));

        if (hasLike)
        {
            imgLikeCast.setImageResource(R.drawable.ic_action_action_favorite);
        } else
        {
            imgLikeCast.setImageResource(R.drawable.ic_action_action_favorite_outline);
        }

        viewCount = broadcastItem.getTotalViews();
        tvViewPostCountCast.setText(String.valueOf(viewCount));


        // Opening the screen counts a view only for a post not yet viewed. A tap on the video
        // calls fetchViewPost again regardless of this flag.
        hasViewed = broadcastItem.isHasViewIt();
        if (!hasViewed)
        {
            feedPresenter.fetchViewPost(broadcastItem.getBroadcastId());
        }
    }

    /**
     * Does nothing when no share dialog has been built yet. Calling it on a dialog that is already
     * closed has no further effect.
     */
    private void dismissShareDialog()
    {
        if (shareDialog != null)
        {
            shareDialog.dismiss();
        }
    }

    /**
     * A relative clip path is prefixed with the media host, then replaced by the URL that the
     * application's proxy server returns for it. Setting the URI starts preparation, which ends in
     * onPrepared or onError. With no URL, playback is stopped and both the player and the spinner
     * are hidden.
     */
    private void loadVideo()
    {
        String videoUrl = broadcastItem.getVideoClipUrl();
        if (!TextUtils.isEmpty(videoUrl))
        {
            if (!videoUrl.startsWith("http"))
            {
                videoUrl = Hosts.at("http://media.example/") + videoUrl;
            }
            String proxyUrl = ((BlabApplication) getApplication()).getProxyServer().getProxyUrl(videoUrl);
            videoContainer.setVideoURI(Uri.parse(proxyUrl));
        } else
        {
            videoContainer.stopPlayback();
            progressBar.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares the sound clip through the proxy URL at zero volume and starts it as soon as it is
     * ready, hiding the spinner at that point. The video player is hidden and stopped because only
     * the audio plays. A tap on videoContainerView raises the volume to full and passes the same
     * source again. Without a sound URL, the player and spinner are hidden.
     */
    private void loadSound()
    {
        String videoUrl = broadcastItem.getSoundClipURL();
        if (!TextUtils.isEmpty(videoUrl))
        {
            if (!videoUrl.startsWith("http"))
            {
                videoUrl = Hosts.at("http://media.example/") + videoUrl;
            }
            final String proxyUrl = ((BlabApplication) getApplication()).getProxyServer().getProxyUrl(videoUrl);
            soundPlayer.setDataSource(getContext(), Uri.parse(proxyUrl));
            // Volume is zeroed before preparation finishes, so the clip starts silent until the
            // user taps.
            soundPlayer.setVolume(0.0F, 0.0F);
            soundPlayer.setOnPreparedListener(new com.devbrackets.android.exomedia.listener.OnPreparedListener()
            {
                @Override
                public void onPrepared()
                {
                    soundPlayer.start();
                    progressBar.setVisibility(View.GONE);
                }
            });

            videoContainer.setVisibility(View.GONE);
            videoContainer.stopPlayback();
            // The tap target is the separate videoContainer view, because the bound player view
            // was hidden just above and cannot be tapped.
            videoContainerView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    soundPlayer.setVolume(1.0F, 1.0F);
                    soundPlayer.setDataSource(getContext(), Uri.parse(proxyUrl));
                }
            });

        } else
        {
            videoContainer.stopPlayback();
            progressBar.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets a white-tinted back arrow as the up indicator and clears the title, then hides the
     * action bar entirely. Going back is therefore handled by the layout's btnBack through
     * backClickHandle.
     */
    private void setupActionBar()
    {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_action_back);
        // SRC_ATOP paints white over the drawable's opaque pixels and keeps its transparent areas.
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);


        setTitle(null);
        getSupportActionBar().hide();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful result carrying data with request code 64206 is forwarded to the
        // Facebook callback manager; every other result stops here.
        if (resultCode == RESULT_OK && data != null && requestCode == 64206)
        {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the video view is registered with this listener, in populateBroadcast. A tap reports
     * another view to the server, restarts the clip from position 0 and sets full volume.
     */
    @Override
    public void onClick(View v)
    {
        if (v instanceof EMVideoView)
        {
            feedPresenter.fetchViewPost(broadcastItem.getBroadcastId());
            videoTapped = true;
            videoContainer.restart();
            videoContainer.seekTo(0);
            videoContainer.setVolume(1f);
        }
    }

    /**
     * Builds the share dialog inside a Runnable posted to the tapped view, so it runs on a later
     * pass of the UI thread after the click. An open share dialog is closed first and the new one
     * replaces the shareDialog field. Each destination button closes the dialog and starts a
     * share, and the checkboxes show the saved share toggles for each service.
     */
    @OnClick(R.id.imgBlabCast)
    public void onClickImgBlab(View v)
    {
        dismissShareDialog();

        final View anchor = v;

        final Runnable showPopup = new Runnable()
        {
            @Override
            public void run()
            {
                LayoutInflater inflater = LayoutInflater.from(anchor.getContext());

                View shareDialogView = inflater.inflate(R.layout.layout_share, null);


                ImageView imgBlabeyPicture = (ImageView) shareDialogView.findViewById(R.id.imageView);

                TextView tvTitle = (TextView) shareDialogView.findViewById(R.id.tv_title);
                TextView tvName = (TextView) shareDialogView.findViewById(R.id.tv_name);

                Button FbViewButton = (Button) shareDialogView.findViewById(R.id.btnShare_Facebook);
                Button TwitViewButton = (Button) shareDialogView.findViewById(R.id.btnShare_Twitter);
                Button YoutubeViewButton = (Button) shareDialogView.findViewById(R.id.btnShare_Youtube);
                Button SnapChatViewButton = (Button) shareDialogView.findViewById(R.id.btnShare_Snapchat);
                Button InstagramViewButton = (Button) shareDialogView.findViewById(R.id.btnInstagram);
                Button ShareButton = (Button) shareDialogView.findViewById(R.id.btnShare);
                Button EmailViewButton = (Button) shareDialogView.findViewById(R.id.btnEmail);
                Button MessageViewButton = (Button) shareDialogView.findViewById(R.id.btnMessage);
                Button CopyLinkViewButton = (Button) shareDialogView.findViewById(R.id.btnCopyLink);
                Button ShareAllViewButton = (Button) shareDialogView.findViewById(R.id.btnShareAll);
                CheckBox chkFb = (CheckBox) shareDialogView.findViewById(R.id.chkFb);
                CheckBox chkTwit = (CheckBox) shareDialogView.findViewById(R.id.chkTwit);
                CheckBox chkYoutube = (CheckBox) shareDialogView.findViewById(R.id.chkYoutube);
                CheckBox chkSnapChat = (CheckBox) shareDialogView.findViewById(R.id.chkSnapChat);

                chkFb.setOnCheckedChangeListener(checkedChangeListener);
                chkTwit.setOnCheckedChangeListener(checkedChangeListener);
                chkYoutube.setOnCheckedChangeListener(checkedChangeListener);
                chkSnapChat.setOnCheckedChangeListener(checkedChangeListener);


                AppCompatImageButton fbLoginSwitch = (AppCompatImageButton) shareDialogView.findViewById(R.id.imgBtnFb);
                AppCompatImageButton twitterLoginSwitch = (AppCompatImageButton) shareDialogView.findViewById(R.id.imgBtnTwit);
                AppCompatImageButton youtubeLoginSwitch = (AppCompatImageButton) shareDialogView.findViewById(R.id.imgBtnYouTube);
                AppCompatImageButton snapChatLoginSwitch = (AppCompatImageButton) shareDialogView.findViewById(R.id.imgBtnSnapChat);

                String twitterToken = com.galteno.chat.prefs.AppPreferences.getTwitterToken(BroadcastDetailActivity.this);

                // The Twitter lock shows as open only when a stored token passes the length test.
                // The Snapchat lock is always set to open.
                if (twitterToken != null && twitterToken.length() > 2)
                {
                    twitterLoginSwitch.setImageResource(R.drawable.ic_lock_open_black_24dp);
                }

                snapChatLoginSwitch.setImageResource(R.drawable.ic_lock_open_black_24dp);

                // The checkboxes are set after their listener is attached. If setChecked changes
                // chkTwit's state, checkedChangeListener fires and either writes the same value
                // back or shows the not-logged-in toast.
                if (com.galteno.chat.prefs.AppPreferences.isFacebookShareEnabled(BroadcastDetailActivity.this))
                {
                    chkFb.setChecked(true);
                } else
                {
                    chkFb.setChecked(false);
                }

                if (com.galteno.chat.prefs.AppPreferences.isFacebookShareEnabled(BroadcastDetailActivity.this))
                {
                    chkFb.setChecked(true);
                } else
                {
                    chkFb.setChecked(false);
                }

                // The Twitter, Snapchat and YouTube checkboxes mirror their own saved toggles in
                // the same way as Facebook's.
                if (com.galteno.chat.prefs.AppPreferences.isTwitterShareEnabled(BroadcastDetailActivity.this))
                {
                    chkTwit.setChecked(true);
                } else
                {
                    chkTwit.setChecked(false);
                }

                if (com.galteno.chat.prefs.AppPreferences.isSnapchatShareEnabled(BroadcastDetailActivity.this))
                {
                    chkSnapChat.setChecked(true);
                } else
                {
                    chkSnapChat.setChecked(false);
                }

                if (com.galteno.chat.prefs.AppPreferences.isYoutubeShareEnabled(BroadcastDetailActivity.this))
                {
                    chkYoutube.setChecked(true);
                } else
                {
                    chkYoutube.setChecked(false);
                }


                fbLoginSwitch.setOnClickListener(twitterClickListener);
                twitterLoginSwitch.setOnClickListener(twitterClickListener);
                youtubeLoginSwitch.setOnClickListener(twitterClickListener);
                snapChatLoginSwitch.setOnClickListener(twitterClickListener);

                // The thumbnail, title and name are read when the Runnable runs, so they reflect
                // broadcastItem at that moment.
                final String feed_thumbnail_url = broadcastItem.getBroadcastImage();
                String title = broadcastItem.getBroadcastName();
                String name = broadcastItem.getUsername();

                if (feed_thumbnail_url != null)
                {
                    if (!(getContext() == null))
                    {
                        // The preview bypasses Glide's disk and memory caches and uses a
                        // time-based signature, so every opening fetches the image fresh.
                        com.bumptech.glide.Glide.with(getContext()).load(feed_thumbnail_url).asBitmap().fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis()))).into(imgBlabeyPicture);
                    }

                }

                tvTitle.setText(title);
                tvName.setText(name);

                // Each tap initialises the Facebook SDK, creates a new callback manager and
                // registers this activity for the login result. With no current access token it
                // starts a login, and the share continues in onSuccess. With a token it downloads
                // the video, or the image when there is no clip URL, and passes the token and the
                // Facebook id saved at sign-in.
                FbViewButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dismissShareDialog();
                        String mediaDestination = getString(R.string.lbl_facebook);
                        String fbId = sessionManager.getSignin().getResult().getUserDetails().getFacebookID();
                        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());
                        facebookCallbackManager = com.facebook.CallbackManager.Factory.create();
                        com.facebook.login.LoginManager.getInstance().registerCallback(facebookCallbackManager, BroadcastDetailActivity.this);

                        new com.facebook.AccessTokenTracker()
                        {
                            @Override
                            protected void onCurrentAccessTokenChanged(com.facebook.AccessToken oldAccessToken, com.facebook.AccessToken currentAccessToken)
                            {

                            }
                        };
                        com.facebook.AccessToken accessToken = com.facebook.AccessToken.getCurrentAccessToken();
                        if (accessToken == null)
                        {
                            // Should make the user log in
                            loginWithFacebook(BroadcastDetailActivity.this);
                        } else
                        {
                            String url = broadcastItem.getVideoClipUrl();
                            String photoUrl = broadcastItem.getBroadcastImage();

                            String mimeType = "video/*";
                            String title = broadcastItem.getBroadcastName();

                            if (url == null && photoUrl != null)
                            {
                                //photo
                                mimeType = "image/*";
                                url = photoUrl;
                            }

                            // The same "http" prefix test as shareBroadcast applies, so a relative
                            // path is not downloaded here either.
                            if (!TextUtils.isEmpty(url) && url.startsWith("http"))
                            {
                                new MediaDownloadTask(mimeType, title, url, mediaDestination, accessToken, fbId).execute();
                            }
                        }
                    }
                });

                // Each destination button passes a label string that onPostExecute compares with
                // the same resources to choose the share route. The download task holds its own
                // copies of every value, so closing the dialog straight after does not affect it.
                ShareAllViewButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        shareBroadcast(getString(R.string.lbl_share_all));
                        dismissShareDialog();
                    }
                });

                TwitViewButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        shareBroadcast(getString(R.string.lbl_twitter));
                        dismissShareDialog();
                    }
                });

                YoutubeViewButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        shareBroadcast(getString(R.string.lbl_youtube));
                        dismissShareDialog();
                    }
                });

                SnapChatViewButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        shareBroadcast(getString(R.string.lbl_snapchat));
                        dismissShareDialog();
                    }
                });

                InstagramViewButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        shareBroadcast(getString(R.string.lbl_instagram));
                        dismissShareDialog();
                    }
                });

                EmailViewButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        shareBroadcast(getString(R.string.lbl_email));
                        dismissShareDialog();
                    }
                });

                MessageViewButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        shareBroadcast(getString(R.string.lbl_message));
                        dismissShareDialog();
                    }
                });

                // "ShareMany" is a fixed key rather than a string resource. In onPostExecute it
                // shares to Snapchat and Twitter according to their saved toggles.
                ShareButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        shareBroadcast("ShareMany");
                        dismissShareDialog();
                    }
                });

                // Copies the raw clip URL, or the image URL when the clip URL is null, without the
                // "http" test used for downloads, so a relative path is copied as it is. When the
                // chosen URL is empty, nothing is copied and no toast appears.
                CopyLinkViewButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        String url = broadcastItem.getVideoClipUrl();
                        String photoUrl = broadcastItem.getBroadcastImage();

                        if (url == null && photoUrl != null)
                        {
                            //photo
                            url = photoUrl;
                        }

                        if (!TextUtils.isEmpty(url))
                        {
                            ClipData clip = ClipData.newPlainText("Copy Link", url);
                            clipboard.setPrimaryClip(clip);
                            showToast("Copied");
                        }


                        dismissShareDialog();
                    }
                });

                // All listeners are attached before the dialog is created and shown. The reference
                // is kept so dismissShareDialog can close it from any button.
                AlertDialog.Builder shareDialogBuilder = new AlertDialog.Builder(BroadcastDetailActivity.this);
                shareDialogBuilder.setView(shareDialogView);
                shareDialog = shareDialogBuilder.create();
                shareDialog.show();
            }
        };
        // Posting defers the dialog until the current click has finished being handled.
        anchor.post(showPopup);
    }

    /**
     * Uses toolbar and tvTitle right after super.onCreate, so they must be bound by then. The
     * presenters are attached and the bus is registered before loadBroadcastDetail is called, so
     * its callback finds a view. With no id extra, broadcastId stays -1 and no post is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);

        setupActionBar();


        // The title is filled from the stored profile data, and the broadcast author's name goes
        // to textViewFeedUser. With no stored profile, the title keeps its layout text.
        ResponseProfileData profileData = sessionManager.getProfileData();

        if (profileData != null)
        {
            ResponseProfileData.ResultEntity result = profileData.getResult();
            tvTitle.setText(result.getUserName());
        }

        // The audio player exists before the post loads, so loadSound can use it when
        // populateBroadcast runs.
        soundPlayer = new com.devbrackets.android.exomedia.EMAudioPlayer(getContext());

        feedPresenter.attachView(this);
        likePresenter.attachView(this);
        popupHelper.setContext(this);
        videoPresenter.attachView(this);

        broadcastId = getIntent().getIntExtra(BROADCAST_ID_EXTRA, -1);
        videoContainerView = findViewById(R.id.videoContainer);
        eventBus.register(this);

        if (broadcastId != -1)
        {
            likePresenter.loadBroadcastDetail(broadcastId);
        }
    }

    /**
     * Releases both players and nulls their fields, clears pending Glide requests on imgBlab and
     * blurImage, and unregisters from the bus to match the register call in onCreate.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        feedPresenter.detachView();
        videoContainer.release();
        videoContainer = null;
        soundPlayer.release();
        soundPlayer = null;

        com.bumptech.glide.Glide.clear(imgBlab);
        com.bumptech.glide.Glide.clear(blurImage);

        eventBus.unregister(this);
    }

    /**
     * Passes the whole loaded item to CommentsActivity.
     */
    @OnClick(R.id.imgCommentCast)
    public void onClickCommentView()
    {
        CommentsActivity.launch(this, broadcastItem);
    }

    /**
     * The icon and count stay unchanged until the server's answer arrives in showToggleLike.
     */
    @OnClick(R.id.imgLikeCast)
    public void onClickLike()
    {
        likePresenter.toggleLike(broadcastItem.getBroadcastId());
    }

    /**
     * The item goes into the ListBean extra so that LikersActivity receives the loaded post.
     */
    @OnClick(R.id.bntLikesCountCast)
    public void onClickLikesCount(View view)
    {
        Intent likeersIntent = new Intent(new Intent(this, LikersActivity.class));
        likeersIntent.putExtra("ListBean", broadcastItem);
        startActivity(likeersIntent);
    }

    /**
     * Offers relationship labels chosen by the author's gender, maps the pick to a Relation using
     * both the author's and the signed-in user's genders, and calls followUser. For example, a
     * user of gender 2 who picks "Father" for an author of gender 1 gets Daughter2Father. When
     * either gender is outside 1 and 2, no branch runs and the previous relation is sent.
     */
    @OnClick(R.id.imgFollowCast)
    public void onClickimgFollow()
    {
        List<String> relationships = new ArrayList<>();
        if (gender == 1)
        {
            //male
            relationships.add("Father");
            relationships.add("Brother");
            relationships.add("Son");
            relationships.add("BoyFriend");
            relationships.add("Husband");
        } else if (gender == 2)
        {
            //female
            relationships.add("Mother");
            relationships.add("Sister");
            relationships.add("Daughter");
            relationships.add("GirlFriend");
            relationships.add("Wife");
        }

        // These three labels are always offered, so the list is never empty, even for an author
        // whose gender is unknown.
        relationships.add("Friend");
        relationships.add("Co Worker");
        relationships.add("No Relationship");

        // Declared final so the dialog listener can look up the tapped label by its position.
        final CharSequence[] items = relationships.toArray(new String[relationships.size()]);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.relationship_title, broadcastItem.getUsername()));
        alert.setItems(items, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(final DialogInterface dialog, int which)
            {
                // Choices are compared by their exact text, so each label here must match a string
                // added to the list above.
                final String choice = items[which].toString();

                int currentUserGender = sessionManager.getSignin().getResult().getUserDetails().getGender();
                if (currentUserGender == 1 && gender == 1)
                {
                    //male to male-------------
                    if (choice.contentEquals("Father"))
                    {
                        relation = Relation.Son2Father;
                    } else if (choice.contentEquals("Son"))
                    {
                        relation = Relation.Father2Son;
                    } else if (choice.contentEquals("Brother"))
                    {
                        relation = Relation.Brother2Brother;
                    } else if (choice.contentEquals("Husband") || choice.contentEquals("BoyFriend"))
                    {
                        // relation stays unchanged for these choices
                    } else if (choice.contentEquals("Friend"))
                    {
                        relation = Relation.Friend2Friend;
                    } else if (choice.contentEquals("Co Worker"))
                    {
                        relation = Relation.CoWorker;
                    } else if (choice.contentEquals("No Relationship"))
                    {
                        relation = Relation.NoRelation;
                    }
                } else if (currentUserGender == 2 && gender == 2)
                {
                    //female to female-------------
                    if (choice.contentEquals("Mother"))
                    {
                        relation = Relation.Daughter2Mother;
                    } else if (choice.contentEquals("Daughter"))
                    {
                        relation = Relation.Mother2Daughter;
                    } else if (choice.contentEquals("Sister"))
                    {
                        relation = Relation.Sister2Sister;
                    } else if (choice.contentEquals("Husband") || choice.contentEquals("BoyFriend"))
                    {
                        // relation stays unchanged for these choices
                    } else if (choice.contentEquals("Friend"))
                    {
                        relation = Relation.Friend2Friend;
                    } else if (choice.contentEquals("Co Worker"))
                    {
                        relation = Relation.CoWorker;
                    } else if (choice.contentEquals("No Relationship"))
                    {
                        relation = Relation.NoRelation;
                    }
                } else if (currentUserGender == 1 && gender == 2)
                {
                    //male to female-------------
                    if (choice.contentEquals("Mother"))
                    {
                        relation = Relation.Son2Mother;
                    } else if (choice.contentEquals("Daughter"))
                    {
                        relation = Relation.Father2Daughter;
                    } else if (choice.contentEquals("Sister"))
                    {
                        relation = Relation.Brother2Sister;
                    } else if (choice.contentEquals("Wife"))
                    {
                        relation = Relation.Husband2Wife;
                    } else if (choice.contentEquals("GirlFriend"))
                    {
                        relation = Relation.Boyfriend2Girlfriend;
                    } else if (choice.contentEquals("Friend"))
                    {
                        relation = Relation.Friend2Friend;
                    } else if (choice.contentEquals("Co Worker"))
                    {
                        relation = Relation.CoWorker;
                    } else if (choice.contentEquals("No Relationship"))
                    {
                        relation = Relation.NoRelation;
                    }
                } else if (currentUserGender == 2 && gender == 1)
                {
                    //female to male-------------
                    if (choice.contentEquals("Father"))
                    {
                        relation = Relation.Daughter2Father;
                    } else if (choice.contentEquals("Son"))
                    {
                        relation = Relation.Mother2Son;
                    } else if (choice.contentEquals("Brother"))
                    {
                        relation = Relation.Sister2Brother;
                    } else if (choice.contentEquals("Husband"))
                    {
                        relation = Relation.Wife2Husband;
                    } else if (choice.contentEquals("BoyFriend"))
                    {
                        relation = Relation.Girlfriend2Boyfriend;
                    } else if (choice.contentEquals("Friend"))
                    {
                        relation = Relation.Friend2Friend;
                    } else if (choice.contentEquals("Co Worker"))
                    {
                        relation = Relation.CoWorker;
                    } else if (choice.contentEquals("No Relationship"))
                    {
                        relation = Relation.NoRelation;
                    }
                }

                // followUser runs for every choice, including "No Relationship".
                feedPresenter.followUser(broadcastItem.getUserId(), relation);
            }
        });

        alert.create().show();
    }

    /**
     * Shows a popup of five quick-blab buttons next to the quick-blab icon. A tap closes the popup
     * and searches the local sounds database using that button's keyword string and the user's
     * gender. If any sounds match, a sound list opens below the avatar, and a pick there goes to
     * onSoundSelected.
     */
    @OnClick(R.id.imgQuickBlabCast)
    public void onQuickImgBlab(View view)
    {

        // Each entry is passed whole to searchSounds. The semicolon-separated entries hold several
        // keywords in one string, and the database helper decides how they are matched.
        final String[] quickBlabTexts = {"lol", "love", "hello", "morning;rise;shine;wake", "goodnight;good night"};

        final PopupWindow popup = new PopupWindow(getContext());
        popup.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.quick_blab_bg));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View inflatedView = inflater.inflate(R.layout.layout_quickblab_popup, null);
        ImageButton btnLol = (ImageButton) inflatedView.findViewById(R.id.btn_lol);

        ImageButton btnLove = (ImageButton) inflatedView.findViewById(R.id.btn_love);
        ImageButton btnHi = (ImageButton) inflatedView.findViewById(R.id.btn_hi);
        ImageButton btnGoodMorning = (ImageButton) inflatedView.findViewById(R.id.btn_good_morning);
        ImageButton btnGoodNight = (ImageButton) inflatedView.findViewById(R.id.btn_good_night);

        View.OnClickListener quickBlabHandler = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popup.dismiss();

                switch (v.getId())
                {
                    case R.id.btn_lol:
                        quickBlabText = quickBlabTexts[0];
                        break;
                    case R.id.btn_love:
                        quickBlabText = quickBlabTexts[1];
                        break;
                    case R.id.btn_hi:
                        quickBlabText = quickBlabTexts[2];
                        break;
                    case R.id.btn_good_morning:
                        quickBlabText = quickBlabTexts[3];
                        break;
                    case R.id.btn_good_night:
                        quickBlabText = quickBlabTexts[4];
                        break;
                    default:
                        quickBlabText = null;
                        break;
                }
                if (quickBlabText != null)
                {

                    // This local holds the signed-in user's gender and hides the field of the same
                    // name that holds the author's. Without stored profile data it stays 1, and
                    // any stored value other than 1 becomes 2.
                    int gender = 1;
                    if (sessionManager != null && sessionManager.getProfileData() != null)
                    {
                        gender = sessionManager.getProfileData().getResult().getGender() == 1 ? 1 : 2;
                    }

                    ArrayList<SoundsBean> searchResult = soundDatabase.searchSounds(quickBlabText, gender);

                    // With no matching sounds nothing further happens; the first popup is already
                    // closed.
                    if (searchResult.size() > 0)
                    {

                        // The returned popup is kept in quickBlabPopup so that onSoundSelected can
                        // close it through dismissQuickPopup.
                        quickBlabPopup = popupHelper.showSoundPopupBelow(searchResult, BroadcastDetailActivity.this);

                        quickBlabPopup.showAsDropDown(ivUserProfile);
                    }
                }
            }
        };

        btnLol.setOnClickListener(quickBlabHandler);
        btnLove.setOnClickListener(quickBlabHandler);
        btnHi.setOnClickListener(quickBlabHandler);
        btnGoodMorning.setOnClickListener(quickBlabHandler);
        btnGoodNight.setOnClickListener(quickBlabHandler);

        popup.setContentView(inflatedView);

        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside touches and focus let the popup close when the user taps elsewhere or presses
        // back.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.SharePopupAnimation);
        // Each button turns one full rotation over 1500 ms as the popup opens.
        btnLol.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
        btnLove.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
        btnHi.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
        btnGoodMorning.animate().rotation(360).setStartDelay(0).setDuration(1500).start();
        btnGoodNight.animate().rotation(360).setStartDelay(0).setDuration(1500).start();

        // Positioned in the window of imgQuickBlabCast, vertically centred at the right edge.
        popup.showAtLocation(imgQuickBlabCast, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        switch (requestCode)
        {
            case 36:
                if (permissions.length == grantResults.length)
                {
                }
                break;
        }
    }

    /**
     * Does nothing when no sound popup was shown or it has already closed.
     */
    public void dismissQuickPopup()
    {
        if (quickBlabPopup != null && quickBlabPopup.isShowing())
        {
            quickBlabPopup.dismiss();
        }
    }

    /**
     * Single-use task: onPreExecute shows a cancelable wait dialog, doInBackground downloads the
     * media to a file, and onPostExecute dismisses the dialog and routes the file by shareTarget.
     * Every share creates a new instance, because an AsyncTask can run only once.
     */
    private class MediaDownloadTask extends AsyncTask<Void, Void, Void>
    {
        String mimeType;
        String title;
        String url;
        File file;
        ProgressDialog progressDialog;
        com.facebook.AccessToken accessToken;
        String facebookId;
        ShareHelper shareHelper;
        String shareTarget;

        /**
         * Used for every destination except the Facebook upload path. accessToken stays null here,
         * so a "Facebook" target built with this constructor skips the upload.
         */
        public MediaDownloadTask(String mimeType, String title, String url, String shareTarget)
        {
            this.mimeType = mimeType;
            this.title = title;
            this.url = url;
            this.shareTarget = shareTarget;
            this.shareHelper = new ShareHelper(BroadcastDetailActivity.this);
        }

        public MediaDownloadTask(String mimeType, String title, String url, String shareTarget, com.facebook.AccessToken accessToken, String id)
        {
            this.mimeType = mimeType;
            this.title = title;
            this.url = url;
            this.shareTarget = shareTarget;
            this.accessToken = accessToken;
            this.facebookId = id;

            this.shareHelper = new ShareHelper(BroadcastDetailActivity.this);
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // guessFileName derives a name from the URL's path and uses the MIME type to pick an
            // extension when the path has none.
            String filename = URLUtil.guessFileName(url, null, mimeType);
            file = downloadFile(url, filename);
            return null;
        }

        @Override
        protected void onPreExecute()
        {
            // setCancelable lets the back key close the dialog, but the download keeps running and
            // onPostExecute still executes.
            progressDialog = ProgressDialog.show(BroadcastDetailActivity.this, null, "Please Wait ...", true);
            progressDialog.setCancelable(true);
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // A screen that is closing takes the dialog's window with it.
            if (isFinishing()) return;
            progressDialog.dismiss();
            // A null file means the download failed; nothing is shared and no message is shown.
            if (file != null)
            {
                // A null target or the literal "Share" opens the generic share. Every other target
                // is compared with the same string resources the buttons passed, and a target that
                // matches nothing shares nothing.
                if (shareTarget == null)
                {
                    shareHelper.shareFile(mimeType, title, file.getPath(), url);
                } else if (shareTarget.contentEquals("Share"))
                {
                    shareHelper.shareFile(mimeType, title, file.getPath(), url);
                } else if (shareTarget.contentEquals(getString(R.string.lbl_email)))
                {
                    shareHelper.shareToGmail(mimeType, title, file.getPath(), url);
                } else if (shareTarget.contentEquals(getString(R.string.lbl_message)))
                {
                    shareHelper.shareToMessaging(mimeType, title, file.getPath(), url);
                } else if (shareTarget.contentEquals(getString(R.string.lbl_facebook)))
                {
                    // Uploads only when a token was given, which happens through the second
                    // constructor from the Facebook button or from onSuccess.
                    if (accessToken != null)
                        shareHelper.uploadVideoToFacebook(file, accessToken, facebookId, title, url);
                } else if (shareTarget.contentEquals(getString(R.string.lbl_instagram)))
                {
                    shareHelper.shareToInstagram(title, file.getPath());
                } else if (shareTarget.contentEquals(getString(R.string.lbl_twitter)))
                {
                    shareHelper.shareToTwitter(mimeType, title, file.getPath(), url);
                } else if (shareTarget.contentEquals(getString(R.string.lbl_snapchat)))
                {
                    // Snapchat and YouTube receive a file URI through shareToApp, targeted by
                    // their package names.
                    shareHelper.shareToApp(Uri.fromFile(file), "com.snapchat.android", mimeType, url);
                } else if (shareTarget.contentEquals(getString(R.string.lbl_youtube)))
                {
                    shareHelper.shareToApp(Uri.fromFile(file), "com.google.android.youtube", mimeType, url);
                } else if (shareTarget.contentEquals(getString(R.string.lbl_share_all)))
                {
                    shareHelper.shareWithChooser(Uri.fromFile(file), title, mimeType, url, context);
                } else if (shareTarget.contentEquals("ShareMany"))
                {
                    // Shares to each enabled service in turn: Snapchat when its toggle is on, and
                    // Twitter only when a valid stored token exists and its toggle is on. With
                    // neither enabled, nothing is shared.
                    boolean isSnapChat = com.galteno.chat.prefs.AppPreferences.isSnapchatShareEnabled(context);
                    if (isSnapChat)
                    {
                        shareHelper.shareToApp(Uri.fromFile(file), "com.snapchat.android", mimeType, url);
                    }

                    String twitterToken = com.galteno.chat.prefs.AppPreferences.getTwitterToken(context);
                    if (twitterToken != null && twitterToken.length() > 2)
                    {
                        boolean isTwitter = com.galteno.chat.prefs.AppPreferences.isTwitterShareEnabled(context);
                        if (isTwitter)
                        {
                            shareHelper.shareToTwitter(mimeType, title, file.getPath(), url);
                        }
                    }


                }
            }
        }

    }

}
