/*
 * Shows the comments of one broadcast and posts new ones. onCreate reads the broadcast id from a
 * feed item or an intent extra, wires up the list, pull-to-refresh and scroll pagination, and asks
 * the presenter for page 1. The presenter answers through the view callbacks such as showLoading,
 * showComments, showCommentPosted, showBlabVideo, showFollowers and hideLoading, and showComments
 * in turn requests the user's following list used for "@" suggestions. Text edits pass through
 * this activity as TextWatcher: "@" opens a followers popup, and with the switch on, typed words
 * are looked up in the sounds database and marked. The send button picks one of three multipart
 * posts depending on whether a sound was chosen and on the switch, and holding the audio button
 * records a clip that BlabUploadService uploads.
 */
package com.galteno.ui.feeds.comments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaActionSound;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.requestmodels.ResponseCommentFeed;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.ResponseCommentsList;
import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.EditTextBackEvent;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.customviews.pagination.LoadingListener;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.ui.keyboard.utils.WordInfo;
import com.galteno.services.BlabUploadService;
import com.galteno.ui.GlobalActivity;
import com.galteno.ui.chat.MentionSpanBuilder;
import com.galteno.ui.chat.SoundsAdapter;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.CameraUtils;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.MediaFiles;
import com.galteno.ui.userprofile.ProfileFragment;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.ui.keyboard.utils.Utils;
import com.galteno.utils.Callbacks;
import com.galteno.utils.KeyboardUtils;
import com.galteno.utils.PopupHelper;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

import rx.Scheduler;

/**
 * The implemented interfaces make this activity its own listener for refresh, text edits,
 * audio-button touches, IME back, pagination, mention and sound events, presenter results and
 * follower clicks.
 */
public class CommentsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher,
        View.OnTouchListener, EditTextBackEvent.OnEditTextImeBackListener, LoadingListener,
        MentionSpanBuilder.MentionListener, SoundsAdapter.OnSoundSelectedListener, CommentsView, FollowersAdapter.ItemClickListener {

    /**
     * Static, so every instance of this activity shares it. Each onCreate and onResume sets it to
     * that screen's id, as BlabUploadService reads it for audio and camera comments; text comment
     * posts use this instance's own copy in commentBroadcastId.
     */
    public static long broadcastId;
    private long commentBroadcastId;
    /**
     * Intent extra read in onCreate for an int broadcast id, used only when no COMMENT_DATA feed
     * item was passed.
     */
    public static String BROADCAST_ID_KEY = "broadcast_id";
    /**
     * Searched by word and gender type in highlightMentions, in the clickable span and in
     * showMentionsRunnable.
     */
    SoundsDatabaseHelper database;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commentsRecyclerView)
    RecyclerView commentsRecyclerView;
    @BindView(R.id.writeComment)
    EditTextBackEvent writeComment;
    @BindView(R.id.imgCommentBtn)
    ImageView imgCommentBtn;
    @BindView(R.id.imgCamera)
    ImageView imgCamera;
    @BindView(R.id.imgAudioBtn)
    ImageView imgAudioBtn;
    @BindView(R.id.comment_section)
    LinearLayout commentSection;
    @BindView(R.id.mRecCurrTimer)
    TextView mRecCurrTimer;
    @BindView(R.id.swipeRefreshComments)
    SwipeRefreshLayout swipeRefreshComments;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    @BindView(R.id.switchBlavatar)
    SwitchCompat switchCompat;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    public Scheduler observeScheduler;
    public Scheduler subscribeScheduler;
    public com.galteno.core.AppPreferences userSession;
    /**
     * Filled from the COMMENT_DATA extra and null when the screen is opened with only a broadcast
     * id. loadComments prefers this item's id when it is present.
     */
    public ResponseFeedsList.ResultBean.ListBean feedItem;
    EndlessScrollListener2 scrollListener;
    CommentsPresenter presenter;
    AdapterComments commentsAdapter;
    Bus eventBus;
    BlabService blabService;
    PopupHelper popupHelper;
    /**
     * Pagination state. showComments sets hasMorePages and pageNumber from the server's page
     * counters, onLoadMore and onRefresh change pageNumber, and isLoading guards both against
     * starting a second load.
     */
    private boolean hasMorePages = true;
    private int pageNumber = 1;
    private boolean isLoading;
    private MediaRecorder mediaRecorder;
    private String audioPath;
    /**
     * Recording length limit in timer ticks, checked by the runnable in runRecordingTimer.
     */
    private int maxRecordSeconds = 60;
    private int recordedSeconds;
    /**
     * -1 means no selection recorded. pendingSelectionRunnable uses selectionEnd as both the index
     * to delete and the cursor position.
     */
    private int selectionStart = -1;
    private int selectionEnd = -1;
    private boolean isInitialized = true;
    private Handler timerHandler;
    private Handler insertHandler;
    private Runnable pendingInsertRunnable;
    private Runnable pendingSelectionRunnable;
    private Handler selectionHandler;
    /**
     * Mention text kept next to the field. Several paths rewrite writeComment from it, so it has
     * to be replaced whenever the field is cleared for a new comment (see resetTextBuffer).
     */
    private MentionSpanBuilder textBuffer;
    /**
     * Set by onSoundSelected, cleared by showBlabVideo and showError(String). Together with the
     * switch it decides which send path onClick takes.
     */
    private boolean hasMentionSelected = false;
    private String pendingText = "";
    private String selectedName = "";
    private String selectedPath = "";
    private String selectedUserName;
    private PopupWindow popupWindow;
    private Handler suggestionHandler;
    private String currentMentionQuery;
    private int selectedSongId;
    /**
     * Null until onCreate creates it. highlightMentions and onSoundSelected read it on every edit.
     */
    private ArrayList<WordInfo> wordList = null;
    private int userId;

    /**
     * Null until showFollowers receives a non-empty list. It feeds the "@" popup and openProfile.
     */
    private List<ResponseFollowers.ResultEntity.ListEntity> followers;

    /**
     * Shows the stored preference on the switch, then saves every toggle back to it.
     * afterTextChanged and onClick read isChecked, so the choice survives across launches.
     */
    private void initSwitch() {
        if (AppPreferences.isBlabSwitchComment(this))
            switchCompat.setChecked(true);
        else
            switchCompat.setChecked(false);

        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean checked) {

                if (checked) {
                    AppPreferences.setBlabSwitchComment(CommentsActivity.this, checked);
                } else {
                    AppPreferences.setBlabSwitchComment(CommentsActivity.this, checked);
                }


            }
        });
    }

    /**
     * Posted on suggestionHandler by onMentionTyped. Any open popup is closed first, so only one
     * popup is shown at a time.
     */
    private Runnable showMentionsRunnable = new Runnable() {
        @Override
        public void run() {
            if (popupWindow != null && popupWindow.isShowing())
                popupWindow.dismiss();

            int gender_type;

            // Gender 1 gives type 1, any other value gives 2, and with no profile data the type is
            // 1. For example, gender 0 searches with type 2.
            if (userSession != null && userSession.getProfileData() != null) {
                if (userSession.getProfileData().getResult().getGender() != 1)
                    gender_type = 2;
                else
                    gender_type = 1;
            } else {
                gender_type = 1;
            }

            // A non-empty result opens the full-screen sound popup under the field and highlights
            // the query. An empty result clears the highlight for that query instead.
            ArrayList<SoundsBean> list = database.searchSounds(currentMentionQuery, gender_type);
            if (list.size() > 0) {
                popupWindow = popupHelper.showSoundPopupFullScreen(list, writeComment, CommentsActivity.this);
                popupWindow.showAsDropDown(writeComment);
                textBuffer.highlight(true, currentMentionQuery);
            } else {
                textBuffer.highlight(false, currentMentionQuery);
            }
        }
    };

    /**
     * Empties the mention buffer and starts a fresh one after a send. Removing the watcher before
     * adding it back keeps this activity from being registered one extra time.
     */
    private void resetTextBuffer() {
        try {
            textBuffer.clearText();
            textBuffer = new MentionSpanBuilder("", this);
            writeComment.removeTextChangedListener(this);
            writeComment.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * shouldUseAppBar returns false, so this sets up the toolbar installed in onCreate: it shows
     * the back arrow and clears the title, leaving mTvTitle to show the username.
     */
    private void setupToolbar() {

        super.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable myNewDrawable = ContextCompat.getDrawable(this, R.drawable.ic_action_back);
        // SRC_ATOP keeps the icon's shape and paints it in the white colour resource.
        myNewDrawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        super.getSupportActionBar().setHomeAsUpIndicator(myNewDrawable);
        setTitle(null);
    }

    /**
     * Runs from afterTextChanged only while the switch is on. Words are checked only when the last
     * typed character is a separator; the whole text is then rescanned, and a word already
     * recorded in wordList is skipped.
     */
    private void highlightMentions(Editable s) {
        if (s.length() == 0) {
            // Empty text drops every recorded word, so a later pass looks all words up again.
            wordList.clear();
        } else {
            //matching list of all words in added in ArrayList
            Utils.wordDeleted(wordList, s);

            // Safe because the empty case was handled above, so length is at least 1.
            String lastChar = s.toString().substring(s.length() - 1);

            // Only a space, comma, semicolon or colon at the end triggers the scan. For example,
            // typing "hello " finds "hello" at 0..5, while "hello" on its own does nothing yet.
            if (lastChar.equals(" ") || lastChar.equals(",") || lastChar.equals(";") || lastChar.equals(":")) {
                Spannable spannableText = s;

                // \w+ matches runs of letters, digits and underscores, so the separators
                // themselves are never marked.
                String pattern = "\\w+";
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(s);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    CharSequence name = s.subSequence(start, end);
                    String mention = name.toString();

                    if (!Utils.isTagWordListDisplayed(start, end, mention, wordList)) {
                        ArrayList<SoundsBean> list = database.searchSounds(mention, getGenderType());
                        if (list.size() > 0) {
                            // Fires only because setupEditText installs LinkMovementMethod. On a
                            // tap it reads its current bounds from the field and reopens the
                            // options popup for that word.
                            ClickableSpan mentionSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // Bounds come from the span's live position, so the span still
                                    // finds its word after text before it has been edited.
                                    Spanned text = ((EditText) widget).getText();
                                    int start = text.getSpanStart(this);
                                    int end = text.getSpanEnd(this);
                                    String selectedText = text.subSequence(start, end).toString();
                                    Toast.makeText(CommentsActivity.this, "Clicked: "
                                            + text.subSequence(start, end), Toast.LENGTH_SHORT).show();

                                    ArrayList<SoundsBean> list = database.searchSounds(selectedText, getGenderType());
                                    popupWindow = popupHelper.showSoundOptionsPopup(widget, list, writeComment, start, end, spannableText, CommentsActivity.this);
                                    popupWindow.showAsDropDown(writeComment);

                                }
                            };

                            // Marks the match with a clickable span and dark gray, replaces any
                            // open popup with the sound options for this word, then records the
                            // word.
                            if (m != null && !Utils.isTagWordListDisplayed(start, end, mention, wordList)) {
                                s.setSpan(mentionSpan, m.start(), m.start() + mention.length(), 0);
                                s.setSpan(new ForegroundColorSpan(Color.DKGRAY), m.start(), m.start() + mention.length(), 0);

                                if (popupWindow != null && popupWindow.isShowing())
                                    popupWindow.dismiss();
                                popupWindow = popupHelper.showSoundOptionsPopup(writeComment,
                                        list,
                                        writeComment,
                                        start, end, s, this);
                                popupWindow.showAsDropDown(writeComment);

                            }
                            // The recorded range is what isTagWordListDisplayed is given on later
                            // passes, and onSoundSelected recolours these ranges.
                            Utils.createWordArray(start, end, true, mention, wordList);

                        } else {
                            // Words with no matching sound are painted black.
                            s.setSpan(new ForegroundColorSpan(Color.BLACK), m.start(), m.start() + mention.length(), 0);
                        }
                    }
                }

            }

        }
    }

    /**
     * The feed item travels as a Parcelable under COMMENT_DATA, and onCreate takes the broadcast
     * id and title from it.
     */
    public static void launch(BaseActivity activity, ResponseFeedsList.ResultBean.ListBean feedItem) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        intent.putExtra("COMMENT_DATA", feedItem);
        activity.startActivity(intent);
    }

    /**
     * Shows the elapsed-time label and starts the per-second tick. resetRecordingTimer undoes
     * both.
     */
    private void showRecordingTimer(int type) {

        mRecCurrTimer.setVisibility(View.VISIBLE);
        runRecordingTimer(type);
    }

    private void runRecordingTimer(final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Formats first, then increments. The first tick shows formatTime(0), and the 60th
                // shows formatTime(59) and leaves recordedSeconds at 60.
                final String time = CameraUtils.formatTime(recordedSeconds++);

                mRecCurrTimer.setText(time);

                // The next tick is queued before the limit check. stopRecording calls
                // resetRecordingTimer, which removes it again.
                timerHandler.postDelayed(this, 1000);

                // Only type 3, the type startRecording passes, stops at maxRecordSeconds. Other
                // types keep ticking.
                if (recordedSeconds == maxRecordSeconds) {
                    switch (type) {
                        case 3:
                            stopRecording();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Wraps a plain string as a multipart/form-data body part for the comment post maps.
     */
    private RequestBody createTextBody(String param) {

        return RequestBody.create(MultipartBody.FORM, param);
    }

    /**
     * Tells GlobalEvent subscribers that the comment count changed. It runs after a post and after
     * a CommentUpdate refresh.
     */
    private void postCommentCountUpdate() {
        GaltenoEvent.UpdateCommentCount commentCountUpdate = new GaltenoEvent.UpdateCommentCount();
        commentCountUpdate.setToUpdate(true);
        GlobalEvent.getDefault().post(commentCountUpdate);
    }

    /**
     * Installs the field's text, link handling, IME-back and watcher setup. onCreate calls it only
     * after textBuffer exists, because it reads the buffer.
     */
    private void setupEditText() {

        // Appends selectedUserName to the buffer, rewrites the field from it, moves the cursor to
        // the end and registers this activity as a watcher again.
        pendingInsertRunnable = new Runnable() {
            @Override
            public void run() {

                textBuffer.append(selectedUserName);
                try {
                    writeComment.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String previousText = textBuffer.getText().toString();
                    writeComment.setText(textBuffer.getText());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                writeComment.setSelection(writeComment.getText().length());
                insertHandler.removeCallbacks(pendingInsertRunnable);
                writeComment.addTextChangedListener(CommentsActivity.this);
            }
        };

        // Removes the character at selectionEnd from the buffer, rewrites the field and puts the
        // cursor back there. If that index is past the new end, the IndexOutOfBoundsException is
        // caught and the cursor is left where setText put it.
        pendingSelectionRunnable = new Runnable() {
            @Override
            public void run() {
                textBuffer.removeCharAt(selectionEnd);

                try {
                    writeComment.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    writeComment.setText(textBuffer.getText());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    writeComment.setSelection(selectionEnd);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                selectionHandler.removeCallbacks(pendingSelectionRunnable);
                writeComment.addTextChangedListener(CommentsActivity.this);
            }
        };


        try {
            writeComment.setText(textBuffer.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needed so taps on ClickableSpans added by highlightMentions call their onClick.
        writeComment.setMovementMethod(LinkMovementMethod.getInstance());
        writeComment.setOnEditTextImeBackListener(this);
        // Remove before add so repeated setup does not register this watcher twice.
        writeComment.removeTextChangedListener(this);
        writeComment.addTextChangedListener(this);


    }

    /**
     * Same mapping as in showMentionsRunnable: gender 1 gives 1, any other value gives 2, and a
     * missing profile gives 1.
     */
    private int getGenderType() {
        int gender_type;
        if (userSession != null && userSession.getProfileData() != null) {
            if (userSession.getProfileData().getResult().getGender() != 1)
                gender_type = 2;
            else
                gender_type = 1;
        } else
            gender_type = 1;
        return gender_type;
    }

    /**
     * Plain comment, used when no sound was chosen. Empty text sends nothing and leaves the field
     * as it is.
     */
    private void sendTextComment() {
        String commentText;
        commentText = writeComment.getText().toString();

        if (!TextUtils.isEmpty(writeComment.getText().toString())) {
            HashMap<String, RequestBody> postMap = new HashMap<>();
            final RequestBody TagCommentString = this.createTextBody("");
            RequestBody BroadcastIdBodyString = this.createTextBody(String.valueOf(commentBroadcastId));
            final RequestBody CommentString = this.createTextBody(commentText);
            RequestBody ContentTypeString = this.createTextBody(String.valueOf(3));
            final RequestBody DurationFileString = this.createTextBody("");
            final RequestBody IsVideoMessageFalse = this.createTextBody("false");
            final RequestBody IsPostFalse = this.createTextBody("false");
            final RequestBody PhotoFile = this.createTextBody("");
            final RequestBody PhotoFilePath = this.createTextBody("");
            final RequestBody VideoFile = this.createTextBody("");
            final RequestBody VideoFilePath = this.createTextBody("");

            postMap.put("BlabId", TagCommentString);
            postMap.put("BroadcastId", BroadcastIdBodyString);
            postMap.put("Comment", CommentString);
            postMap.put("ContentType", ContentTypeString);
            postMap.put("DurationFile", DurationFileString);
            postMap.put("IsBlavatarVideo", IsVideoMessageFalse);
            postMap.put("IsFeedPost", IsPostFalse);
            postMap.put("PhotoFile", PhotoFile);
            postMap.put("PhotoFilePath", PhotoFilePath);
            postMap.put("VideoFile", VideoFile);
            postMap.put("VideoFilePath", VideoFilePath);

            presenter.postComment(postMap);
            // The field is cleared as soon as the request is handed to the presenter. The list is
            // updated only when showCommentPosted arrives.
            writeComment.setText("");

        }
    }

    /**
     * Used by onClick when a sound was chosen and the switch is off. As with plain text, an empty
     * field sends nothing.
     */
    private void sendMentionComment() {

        String commentText;
        commentText = writeComment.getText().toString();


        if (!TextUtils.isEmpty(writeComment.getText().toString())) {
            HashMap<String, RequestBody> postMap = new HashMap<>();
            // Mention comments send selectedSongId as BlabId with ContentType 0. Plain text uses 3
            // and the video reply uses 2. All three builders send the same eleven keys, with empty
            // strings for unused ones.
            final RequestBody TagCommentString = this.createTextBody(String.valueOf(selectedSongId));
            RequestBody BroadcastIdBodyString = this.createTextBody(String.valueOf(commentBroadcastId));
            final RequestBody CommentString = this.createTextBody(commentText);
            RequestBody ContentTypeString = this.createTextBody(String.valueOf(0));
            final RequestBody DurationFileString = this.createTextBody("");
            final RequestBody IsVideoMessageFalse = this.createTextBody("false");
            final RequestBody IsPostFalse = this.createTextBody("false");
            final RequestBody PhotoFile = this.createTextBody("");
            final RequestBody PhotoFilePath = this.createTextBody("");
            final RequestBody VideoFile = this.createTextBody("");
            final RequestBody VideoFilePath = this.createTextBody("");

            postMap.put("BlabId", TagCommentString);
            postMap.put("BroadcastId", BroadcastIdBodyString);
            postMap.put("Comment", CommentString);
            postMap.put("ContentType", ContentTypeString);
            postMap.put("DurationFile", DurationFileString);
            postMap.put("IsBlavatarVideo", IsVideoMessageFalse);
            postMap.put("IsFeedPost", IsPostFalse);
            postMap.put("PhotoFile", PhotoFile);
            postMap.put("PhotoFilePath", PhotoFilePath);
            postMap.put("VideoFile", VideoFile);
            postMap.put("VideoFilePath", VideoFilePath);

            presenter.postComment(postMap);
            writeComment.setText("");

        }


    }

    /**
     * The audio clip is posted by BlabUploadService, not the presenter, and it takes the broadcast
     * id from the static field. Without an audioPath, only isComments is sent.
     */
    private void startUploadService() {
        Intent intent = new Intent(context, BlabUploadService.class);
        intent.putExtra("isComments", true);
        if (!TextUtils.isEmpty(audioPath)) {
            intent.putExtra("ContentType", "2");
            intent.putExtra("AudioFile", audioPath);
        }
        startService(intent);

    }

    /**
     * Clears the label, hides it, restarts the count at 0 and removes every pending tick, so the
     * next recording starts from formatTime(0).
     */
    private void resetRecordingTimer() {
        mRecCurrTimer.setText(CameraUtils.formatTime(0));
        mRecCurrTimer.setVisibility(View.GONE);
        recordedSeconds = 0;
        timerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Otto subscriber that showCommentPosted also calls directly. It is ignored while the activity
     * is finishing; otherwise it clears the field and adds the new comment on the UI thread.
     */
    @com.squareup.otto.Subscribe
    public void ResponseCommentFeed(final ResponseCommentFeed commentFeed) {
        if (CommentsActivity.this.isFinishing()) {

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        writeComment.setText("");
                        commentsAdapter.addComment(commentFeed.getResult());
                        // The scroll to position 0 waits one second after the adapter change.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    commentsRecyclerView.scrollToPosition(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);

                    } catch (Exception e) {

                    }
                }
            });
        }

    }

    /**
     * A refresh restarts at page 1 with an empty adapter. If a load is already running, only the
     * spinner is stopped, and that load's result stands.
     */
    @Override
    public void onRefresh() {
        if (!isLoading) {
            pageNumber = 1;
            if (commentsAdapter != null)
                commentsAdapter.clear();
            loadComments();
        } else
            // Its actually already running.
            getSwipeRefresh().setRefreshing(false);
    }

    /**
     * Reuses the bus handler to show the new comment, then announces the new count.
     */
    @Override
    public void showCommentPosted(final ResponseCommentFeed commentFeed) {
        ResponseCommentFeed(commentFeed);
        postCommentCountUpdate();
    }

    /**
     * Second step of a switch-on send: onClick requested the blab video for selectedSongId, and
     * this posts the comment with the returned photo and video paths.
     */
    @Override
    public void showBlabVideo(ResponseGetBlavatarPreview blabVideoResponseModel) {

        String videoFilePath = blabVideoResponseModel.getResult().getVideoFilePath();
        String filePath = blabVideoResponseModel.getResult().getPhotoFilePath();


        String commentText;
        commentText = writeComment.getText().toString();


        if (!TextUtils.isEmpty(writeComment.getText().toString())) {
            HashMap<String, RequestBody> postMap = new HashMap<>();
            final RequestBody TagCommentString = this.createTextBody("");
            RequestBody BroadcastIdBodyString = this.createTextBody(String.valueOf(commentBroadcastId));
            final RequestBody CommentString = this.createTextBody(commentText);
            RequestBody ContentTypeString = this.createTextBody(String.valueOf(2));
            final RequestBody DurationFileString = this.createTextBody("");
            // The only builder that sends IsBlavatarVideo "true" and non-empty PhotoFilePath and
            // VideoFilePath.
            final RequestBody IsVideoMessageFalse = this.createTextBody("true");
            final RequestBody IsPostFalse = this.createTextBody("false");
            final RequestBody PhotoFile = this.createTextBody("");
            final RequestBody PhotoFilePath = this.createTextBody(filePath);
            final RequestBody VideoFile = this.createTextBody("");
            final RequestBody VideoFilePath = this.createTextBody(videoFilePath);

            postMap.put("BlabId", TagCommentString);
            postMap.put("BroadcastId", BroadcastIdBodyString);
            postMap.put("Comment", CommentString);
            postMap.put("ContentType", ContentTypeString);
            postMap.put("DurationFile", DurationFileString);
            postMap.put("IsBlavatarVideo", IsVideoMessageFalse);
            postMap.put("IsFeedPost", IsPostFalse);
            postMap.put("PhotoFile", PhotoFile);
            postMap.put("PhotoFilePath", PhotoFilePath);
            postMap.put("VideoFile", VideoFile);
            postMap.put("VideoFilePath", VideoFilePath);

            presenter.postComment(postMap);
            writeComment.setText("");

        }

        // Cleared whether or not anything was posted, so the next send goes as plain text unless a
        // sound is chosen again.
        hasMentionSelected = false;


    }

    /**
     * Page 1 replaces the list and scrolls to the top after one second, while later pages are
     * appended.
     */
    @Override
    public void showComments(ResponseCommentsList commentsList) {
        if (pageNumber > 1) {
            commentsAdapter.appendComments(commentsList.getResult().getList());
        } else {
            commentsAdapter.replaceComments(commentsList.getResult().getList());
        }

        if (pageNumber <= 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        commentsRecyclerView.scrollToPosition(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }

        // If the server reports page 2 of 2, paging stops. If it reports page 1 of 3, pageNumber
        // becomes 1 and onLoadMore can ask for page 2.
        if (commentsList.getResult().getPageNum() == commentsList.getResult().getTotalPages()) {
            hasMorePages = false;
        } else {
            hasMorePages = true;
            pageNumber = commentsList.getResult().getPageNum();
        }

        // Every comments response also reloads page 1 of the signed-in user's following list (10
        // per page). showFollowers stores it for the "@" popup.
        RequestPaginationModel requestPaginationModel = new RequestPaginationModel();
        requestPaginationModel.setOffset(10);
        requestPaginationModel.setPageNum(1);
        requestPaginationModel.setUserId(userId + "");
        presenter.loadFollowing(requestPaginationModel);

    }

    @Override
    public void onFollowerClick(ResponseFollowers.ResultEntity.ListEntity userName) {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();

        // For "ann", three iterations append "a", "n", "n". Each setText runs this activity's
        // TextWatcher callbacks again, including highlightMentions when the switch is on.
        for (int i = 0; i < userName.getUserName().length(); i++) {
            selectedUserName = String.valueOf(userName.getUserName().charAt(i));
            selectionStart = writeComment.getSelectionEnd();

            textBuffer.append(selectedUserName);
            try {
                writeComment.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                writeComment.setText(textBuffer.getText());
                writeComment.setSelection(writeComment.getText().toString().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A null or empty response keeps the previous followers list, which may still be null.
     */
    @Override
    public void showFollowers(ResponseFollowers response) {
        if (response == null || response.getResult().getList().size() <= 0)
            return;
        else
            followers = response.getResult().getList();
    }

    @Override
    public void onImeBack(EditTextBackEvent editText, String text) {

    }

    /**
     * Exception and Throwable errors show their message as a toast, while showError(String) shows
     * nothing.
     */
    @Override
    public void showError(Exception ex) {
        super.showToast(ex.getMessage());
    }

    /**
     * Stores the query for showMentionsRunnable and runs it through suggestionHandler, which
     * onDestroy clears.
     */
    @Override
    public void onMentionTyped(String query) {
        currentMentionQuery = query;
        suggestionHandler.post(showMentionsRunnable);
    }

    @Override
    public void onSoundSelected(String path, String name, int songId, int startSoundPosition, int endSoundPosition, Spannable spannable) {
        popupWindow.dismiss();

        hasMentionSelected = true;
        // The chosen sound's id is kept here and later sent as BlabId or passed to loadBlabVideo.
        selectedSongId = songId;

        selectedPath = "";
        selectedName = "";

        selectedName = name;
        selectedPath = path;

        // Repaints every recorded word dark gray, so only the range chosen below gets the green
        // colour.
        for (int i = 0; i < wordList.size(); i++) {
            WordInfo info = wordList.get(i);
            spannable.setSpan(new ForegroundColorSpan(Color.DKGRAY), info.getStartIndex(), info.getEndIndex(), 0);

        }
        // The green span is added after the dark gray ones over the chosen word's range.
        spannable.setSpan(new ForegroundColorSpan(Color.rgb(104, 218, 102)), startSoundPosition, endSoundPosition, 0);
    }

    @Override
    public void showError(Throwable ex) {
        super.showToast(ex.getMessage());
    }

    /**
     * Sound highlighting runs only while the switch is on. "@" detection in onTextChanged runs
     * regardless of the switch.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (switchCompat.isChecked()) {
            highlightMentions(s);
        }

    }

    /**
     * Only clears the chosen sound, so the next send goes as plain text. Unlike the other
     * overloads, no message is shown.
     */
    @Override
    public void showError(String message) {
        hasMentionSelected = false;
    }

    /**
     * False because onCreate installs the layout's own toolbar with setSupportActionBar.
     */
    @Override
    protected boolean shouldUseAppBar() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void injectDependencies() {
        BlabApplication.getComponent().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_comments;
    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        return commentsAdapter;
    }

    /**
     * Page 1 uses the centred spinner and later pages the bottom one. isLoading stays true until
     * hideLoading.
     */
    @Override
    public void showLoading() {
        isLoading = true;
        if (pageNumber == 1) {
            progressBarCenter.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes any open suggestion popup.
     */
    @Override
    public void onMentionCompleted() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    /**
     * Opens the profile of the first follower whose username equals userName exactly. With no
     * match, nothing happens.
     */
    public void openProfile(String userName) {

        for (int i = 0; i < followers.size(); i++) {
            ResponseFollowers.ResultEntity.ListEntity friend = followers.get(i);
            if (friend.getUserName().equals(userName)) {
                Bundle args = new Bundle();
                args.putInt("KEY_USER_ID", friend.getUserId());
                GlobalActivity.start(CommentsActivity.this, ProfileFragment.class.getName(), args);
                break;
            }

        }
    }

    /**
     * Moves to the next page only when more pages exist and no load is running.
     */
    @Override
    public void onLoadMore() {
        if (hasMorePages && !isLoading) {
            pageNumber = pageNumber + 1;
            loadComments();
        }
    }

    /**
     * Ends every loading indicator, including pull-to-refresh and the one from showPostProgress,
     * and allows the next load.
     */
    @Override
    public void hideLoading() {
        isLoading = false;
        swipeRefreshComments.setRefreshing(false);
        progressBarCenter.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Rewrites the field from the mention buffer so its highlight becomes visible.
     */
    @Override
    public void onMentionHighlighted() {
        writeComment.setText(textBuffer.getText());
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefreshComments;
    }

    /**
     * A first back press only closes an open popup, and the next one leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.imgCamera, R.id.imgCommentBtn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgCommentBtn:
                KeyboardUtils.hideKeyboard(this);
                // The send path depends on both a selected sound and the switch. With the switch
                // on, a blab video is requested and then posted from showBlabVideo. With it off,
                // the comment carries selectedSongId. Without a selection, the comment goes as
                // plain text. The buffer is reset in every case.
                if (hasMentionSelected && switchCompat.isChecked()) {
                    presenter.loadBlabVideo(selectedSongId);
                    resetTextBuffer();
                } else if (hasMentionSelected && !switchCompat.isChecked()) {
                    sendMentionComment();
                    resetTextBuffer();
                } else {
                    sendTextComment();
                    resetTextBuffer();
                }
                break;
            // Camera comments are recorded on RecordingScreenActivity, which receives the comment
            // flag and this screen's broadcast id.
            case R.id.imgCamera:
                startActivity(new Intent(getContext(), RecordingScreenActivity.class)
                        .putExtra(ExtraKeys.commentKey, true)
                        .putExtra(ExtraKeys.broadcastIdKey, commentBroadcastId));
                break;
        }
    }

    /**
     * Taps on the field come here through the binder listener and are ignored.
     */
    @OnClick(R.id.writeComment)
    public void setEdtMessageOnClick(View view) {
    }

    /**
     * Setup order matters: the id fields are set before presenter.attachView and loadComments, and
     * textBuffer before setupEditText. Any exception is printed and skips the rest of setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Paired with GlobalEvent.getDefault().unregister in onDestroy.
            GlobalEvent.getDefault().register(this);
            wordList = new ArrayList<>();
            suggestionHandler = new Handler();
            popupHelper.setContext(this);
            // The stored user id is parsed as an int. If it is not numeric, the outer catch ends
            // setup here.
            userId = Integer.valueOf(AppPreferences.getUser(this));
            writeComment.setOnEditTextImeBackListener(this);
            // Paired with eventBus.unregister in onDestroy.
            eventBus.register(this);
            writeComment.addTextChangedListener(this);
            imgAudioBtn.setOnTouchListener(this);
            timerHandler = new Handler();
            setSupportActionBar(toolbar);
            setupToolbar();
            // Cleared before reading the intent, so an id left by another instance is not reused.
            broadcastId = 0;

            feedItem = getIntent().getParcelableExtra("COMMENT_DATA");
            if (feedItem == null) {
                // With no feed item and no extra, the id is -1.
                broadcastId = getIntent().getIntExtra(BROADCAST_ID_KEY, -1);
            } else {
                broadcastId = feedItem.getBroadcastId();
                String username = feedItem.getUsername();
                if (username != null)
                    mTvTitle.setText(username);
            }
            // Kept per instance, because the static broadcastId can be overwritten by another
            // CommentsActivity.
            commentBroadcastId = broadcastId;

            // Attached before loadComments so that the results have a view to report to.
            presenter.attachView(this);

            try {
                commentsRecyclerView.setLayoutManager(super.createLayoutManager());
                // Tapping a comment opens the commenter's profile by user id.
                commentsAdapter.setItemClickListener(new Callbacks.ResultCallback() {
                    @Override
                    public void onResult(Object object) {
                        ResponseCommentsList.ResultBean.ListBean model = (ResponseCommentsList.ResultBean.ListBean) object;
                        Bundle args = new Bundle();
                        args.putInt("KEY_USER_ID", model.getUserId());
                        GlobalActivity.start(CommentsActivity.this, com.galteno.ui.userprofile.ProfileFragment.class.getName(), args);
                    }
                });
                commentsRecyclerView.setAdapter(commentsAdapter);
                scrollListener.setLoadingListener(this);
                commentsRecyclerView.addOnScrollListener(scrollListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            commentsAdapter.setActivity(this);
            swipeRefreshComments.setOnRefreshListener(this);
            loadComments();
            // Created here, after loadComments (which does not use it) and before setupEditText
            // and the send paths, which do.
            textBuffer = new MentionSpanBuilder("", this);
            insertHandler = new Handler();
            selectionHandler = new Handler();
            setupEditText();
            initSwitch();
            imgCommentBtn.setVisibility(View.VISIBLE);
            imgAudioBtn.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes onCreate's registrations and stops any queued mention search, so no callback reaches
     * a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        presenter.detachView();
        suggestionHandler.removeCallbacks(showMentionsRunnable);
        GlobalEvent.getDefault().unregister(this);
        // Frees the sound player, which the recording methods use.
        actionSound.release();
    }

    /**
     * Plays the start and stop cues around audio recording. It lives as long as the activity and
     * is released in onDestroy.
     */
    private final MediaActionSound actionSound = new MediaActionSound();

    /**
     * A CommentUpdate with toUpdate set reloads from page 1 and re-announces the count.
     */
    @Subscribe
    public void onMessageEvent(GaltenoEvent.CommentUpdate commentUpdate) {
        if (commentUpdate.isToUpdate()) {
            onRefresh();
            postCommentCountUpdate();
        }
    }

    /**
     * Home closes the screen, and the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Points the shared static id back at this screen, for the case where another instance changed
     * it while this one was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        broadcastId = commentBroadcastId;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Opens the followers popup when the text inserted by this change is exactly "@".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The inserted text is the count characters from start. Typing "@" after "hi " gives start
        // 3, count 1 and "@". A paste of "@x" does not match.
        String insertedText = s.subSequence(start, start + count).toString();
        if (insertedText != null) {
            if (insertedText.equals("@")) {
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();

                popupWindow = popupHelper.showFollowersPopup(followers, writeComment, CommentsActivity.this);
                popupWindow.showAsDropDown(writeComment);
            }
        }
    }

    /**
     * Pressing the audio button starts recording, and releasing or cancelling stops it. Other
     * views are not handled and return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        switch (id) {
            case R.id.imgAudioBtn:
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    startRecording();
                else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    stopRecording();

                // Passed on to the view so that its own pressed state and click handling still
                // run, and the event is then consumed.
                v.onTouchEvent(event);
                break;
            default:
                return false;
        }
        return true;
    }

    // ############################### Loading WebServices #######################################

    public void loadComments() {
        // Set here as well as in showLoading, so onLoadMore and onRefresh see a load in progress
        // as soon as the request starts.
        isLoading = true;
        RequestPaginationModel requestPaginationModel = new RequestPaginationModel();
        requestPaginationModel.setOffset(10);
        requestPaginationModel.setPageNum(pageNumber);
        // The request id is taken from feedItem when present, else from the broadcast id extra.
        presenter.loadComments(feedItem != null ? feedItem.getBroadcastId() : (int) commentBroadcastId, requestPaginationModel);

    }

    /**
     * Shows only the centred spinner. hideLoading hides it.
     */
    @Override
    public void showPostProgress() {
        progressBarCenter.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless a recorder exists. The timer is reset and the cues played before stop,
     * so the screen is restored even if stopping fails.
     */
    public void stopRecording() {
        if (mediaRecorder != null) {
            try {
                resetRecordingTimer();
                showToast(getString(R.string.string_recording_saved));
                writeComment.setHint(getString(R.string.string_comment_write_a_message));
                actionSound.play(MediaActionSound.STOP_VIDEO_RECORDING);
                // MediaRecorder.stop throws when no audio was captured. The catch then releases
                // mediaRecorder, and no upload starts.
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                // Runs only after stop and release succeed, so the service receives a finished
                // file at audioPath.
                startUploadService();
            } catch (Exception e) {
                e.printStackTrace();
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
            }
        }
    }

    /**
     * Each press creates a new output file and recorder. On any failure the recorder is released
     * and the hint and timer are restored.
     */
    public void startRecording() {
        audioPath = MediaFiles.createMediaFile(3).getAbsolutePath();
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder, then output
        // file, before prepare and start.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(audioPath);
        // The start cue plays before prepare, so it sounds even when prepare then fails.
        actionSound.play(MediaActionSound.START_VIDEO_RECORDING);
        try {
            mediaRecorder.prepare();
            writeComment.setHint("");
            // The timer starts before start(), with type 3 so that it stops the recording at
            // maxRecordSeconds.
            showRecordingTimer(3);
            mediaRecorder.start();
        } catch (Exception e) {
            writeComment.setHint(getString(R.string.string_comment_write_a_message));
            mediaRecorder.release();
            mediaRecorder = null;

            resetRecordingTimer();
            e.printStackTrace();
        }
    }
}
