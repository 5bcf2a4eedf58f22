/*
 * onCreate settles the room's JID and name, adds the group to the stored chat list if it is
 * missing, wires presenter and adapter, asks for the stored messages and then starts joining the
 * room on a background thread. Messages from the room arrive on the connection's thread and are
 * posted to the UI thread, where receiveMessage shows and stores them. Every outgoing item (typed
 * text, an uploaded photo, video or audio, or a blab video) ends in send as text with a prefix
 * such as "[PHOTO]:". The join thread and onDestroy share the volatile room fields and the
 * destroyed flag, so the room is left even when the screen closes while joining is still under
 * way.
 */
package com.galteno.ui.chat.group;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.chat.realmdb.models.GroupChatHistory;
import com.galteno.chat.realmdb.models.SingleChatHistory;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.ui.chat.ChatAudioRecorderActivity;
import com.galteno.ui.chat.ChatDetails;
import com.galteno.ui.chat.ChatView;
import com.galteno.ui.chat.PlayAudioActivity;
import com.galteno.ui.chat.SoundsAdapter;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.utils.ChatHelper;
import com.galteno.utils.FileUtils;
import com.galteno.utils.PopupHelper;

import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MucEnterConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import app.logging.Logger;

/**
 * A group's chat, in its MUC room (name + "@conference." + domain), which the user joins under
 * their user id while the screen is open. The room sends every message back to all in it, the
 * sender too, so what is shown and kept comes from the room; on joining it hands over what was
 * said since the last kept message. Media goes out as in the one-to-one chat, and each message
 * has the backend notify the group.
 */
public class GroupChatActivity extends BaseActivity implements ChatView, GroupChatAdapter.ChatActionListener,
        SoundsAdapter.OnSoundSelectedListener {

    /**
     * Request codes that onActivityResult and onRequestPermissionsResult use to tell which screen
     * or request answered.
     */
    private static final int REQUEST_MEDIA = 201;
    private static final int REQUEST_AUDIO = 202;
    private static final int REQUEST_BLAB = 203;
    private static final int REQUEST_PLAY_AUDIO = 204;
    private static final int REQUEST_PERMISSIONS = 205;

    @Inject
    com.galteno.core.AppPreferences userSession;
    @Inject
    GroupChatPresenter presenter;
    @Inject
    PopupHelper popupHelper;
    @Inject
    PopupHelper permissionDialogHelper;
    @Inject
    SoundsDatabaseHelper soundsDatabase;
    @Inject
    GroupChatAdapter chatAdapter;

    @BindView(R.id.rcv)
    RecyclerView recyclerView;
    @BindView(R.id.tcUserName)
    TextView tcUserName;
    @BindView(R.id.imgUserProfile)
    ImageView imgUserProfile;
    @BindView(R.id.et_input)
    EditText edtMessage;
    @BindView(R.id.attachMenu)
    LinearLayout attachMenu;

    /**
     * Full room JID; its part before '@' is also passed to sendGroupMessage by send.
     */
    private String roomJid;
    private String roomName;
    /**
     * Written by the join thread and read on the main thread, hence volatile; they stay null until
     * joining reaches them.
     */
    private volatile EntityBareJid room;
    private volatile XMPPConnection connection;
    private volatile MultiUserChat multiUserChat;
    private volatile MessageListener roomListener;
    /**
     * Set by onDestroy; the join thread checks it after joining so it can leave a room the screen
     * no longer shows.
     */
    private volatile boolean destroyed;
    /**
     * Newest timestamp among the stored messages, in milliseconds. A value of 0 means none were
     * loaded, and the room is then joined without a history request.
     */
    private long lastMessageTime;
    private PopupWindow soundPopup;
    /**
     * Text typed before a sound was picked, kept until playVideo sends it with the blab video.
     */
    private String blabCaption = "";
    /**
     * Adapter position of the message whose audio is playing, or -1 when none is.
     */
    private int playingPosition = -1;

    /**
     * Opens the room as a push does, by its JID and the group's name.
     */
    public static Intent createIntent(Context context, String roomJid, String roomName) {
        // Uses the same extras that onCreate reads when there is no "grp_invitation" parcel.
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra("com.galteno.extras.EXTRA_GROUP_JID", roomJid);
        intent.putExtra(ExtraKeys.EXTRA_ROOM_NAME, roomName);
        return intent;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat;
    }

    /**
     * The room comes from the chat list ("grp_invitation", a GroupInfoParcel) or from a push
     * ("com.galteno.extras.EXTRA_GROUP_JID" and ExtraKeys.EXTRA_ROOM_NAME).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupInfoParcel invitation = getIntent().getParcelableExtra("grp_invitation");
        if (invitation != null) {
            roomJid = invitation.getJid();
        } else {
            roomJid = getIntent().getStringExtra("com.galteno.extras.EXTRA_GROUP_JID");
        }
        // The name comes from the intent, else from the stored chat list, else the JID itself, so
        // the title is never null.
        roomName = getIntent().getStringExtra(ExtraKeys.EXTRA_ROOM_NAME);
        if (roomName == null) {
            roomName = ChatRealmManager.getInstance(this).getGroupName(roomJid);
        }
        if (roomName == null) {
            roomName = roomJid;
        }
        // getChatUserId takes the user id as an int, and a result of -1 means the group is not yet
        // in the stored chat list.
        int userId = Integer.parseInt(AppPreferences.getUser(this));
        if (ChatRealmManager.getInstance(this).getChatUserId("GroupJID", roomJid, userId) == -1) {
            // A group opened from an invite joins the chat list, with the user as its member.
            ChatRealmManager.getInstance(this).updateChatUser(ChatHelper.createGroupChatUser(this, roomJid, roomName,
                    ChatHelper.groupMember(AppPreferences.getUsername(this), String.valueOf(userId), "", false), false), null);
        }
        tcUserName.setText(roomName);
        imgUserProfile.setImageResource(R.drawable.userimage);

        // The view and adapter are wired before loadGroupMessages, whose results reach
        // showGroupChatHistory and so the adapter.
        presenter.setView(this);
        popupHelper.setContext(this);
        recyclerView.setLayoutManager(getLinearLayoutManager());
        recyclerView.setAdapter(chatAdapter);
        chatAdapter.setup(this, this);
        presenter.loadGroupMessages(roomJid, this);
        presenter.loadFfmpeg();
        // Joining comes last because the join thread reads lastMessageTime to ask the room only
        // for messages newer than the stored ones.
        joinRoom();
    }

    /**
     * Off the main thread, as getConnection may sign in first.
     */
    private void joinRoom() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    room = JidCreate.entityBareFrom(roomJid);
                    connection = XmppConnectionManager.getInstance().getConnection(GroupChatActivity.this);
                    // The listener runs on the connection's thread, so each message is posted to
                    // the UI thread before it touches the adapter or views.
                    roomListener = new MessageListener() {
                        @Override
                        public void processMessage(final Message message) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    receiveMessage(message);
                                }
                            });
                        }
                    };
                    multiUserChat = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(room);
                    // The listener is added before join so that the messages the room sends on
                    // entering are not missed.
                    multiUserChat.addMessageListener(roomListener);
                    // The nickname is the user's id, and receiveMessage falls back to the nickname
                    // as a sender's name.
                    MucEnterConfiguration.Builder enter = multiUserChat.getEnterConfigurationBuilder(
                            Resourcepart.from(AppPreferences.getUser(GroupChatActivity.this)));
                    if (lastMessageTime > 0) {
                        // One millisecond after the newest stored message, so that message is not
                        // sent again. With a stored time of 1000, the room is asked for messages
                        // from 1001 on.
                        enter.requestHistorySince(new Date(lastMessageTime + 1));
                    }
                    multiUserChat.join(enter.build());
                } catch (Exception e) {
                    // An exception from any of these steps is only logged; the code below still
                    // runs.
                    Logger.log("Joining " + roomJid + " failed: " + e);
                }
                // If onDestroy ran while joining, it may have found multiUserChat still null and
                // left nothing. In that case this thread removes the listener and leaves the room
                // itself.
                final MultiUserChat joined = multiUserChat;
                if (destroyed && joined != null) {
                    joined.removeMessageListener(roomListener);
                    try {
                        joined.leave();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * The subject of a group message is "id::::name::::photo".
     */
    private void receiveMessage(Message message) {
        // Messages with no text are dropped, and so are messages whose sender JID has no resource,
        // meaning they come from the room itself rather than from an occupant.
        if (message.getBody() == null || message.getBody().isEmpty() || message.getFrom().getResourceOrNull() == null) {
            return;
        }
        String name = message.getFrom().getResourceOrNull().toString();
        // Index 1 of the split subject is the sender's display name. With fewer parts, the
        // sender's room nickname stays.
        if (message.getSubject() != null && message.getSubject().split(ExtraKeys.separator).length > 1) {
            name = message.getSubject().split(ExtraKeys.separator)[1];
        }
        // Messages the room hands over on joining come through this same listener, so they are
        // shown and saved the same way as live ones.
        GroupChatHistory history = ChatHelper.createGroupChatHistory(this, message, roomJid);
        chatAdapter.addMessage(history, name);
        presenter.scrollToBottom(recyclerView);
        ChatRealmManager.getInstance(this).updateGroupChatHistory(history, null);
    }

    /**
     * Sends the message to the room and has the backend notify the group.
     */
    private void send(String message) {
        String userId = AppPreferences.getUser(this);
        presenter.sendGroupMessage(message, this, room, roomJid.split("@")[0], userId + "@" + XmppConnectionManager.userDomain,
                connection);
        String userName = AppPreferences.getUsername(this);
        String photoUrl = "Sd/Card";
        if (userSession != null && userSession.getProfileData() != null) {
            userName = userSession.getProfileData().getResult().getName();
            photoUrl = userSession.getProfileData().getResult().getProfilePicture();
        }
        ChatDetails chatDetails = new ChatDetails();
        chatDetails.setChatId(Integer.parseInt(userId));
        chatDetails.setName(roomName);
        chatDetails.setLastMessage(message);
        // Sender id, name and photo are joined with the same separator that receiveMessage splits
        // group message subjects on.
        chatDetails.setImageUrl(userId + ExtraKeys.separator + userName + ExtraKeys.separator + photoUrl);
        chatDetails.setTime(roomJid);
        chatDetails.setMuted(true);
        presenter.sendChatNotification(chatDetails);
    }

    @OnClick(R.id.btnSend)
    public void onSendClick(View view) {
        // Only non-blank text is sent, and it goes out untrimmed. The input is cleared as soon as
        // the text is handed to send.
        String message = edtMessage.getText().toString();
        if (message.trim().isEmpty()) {
            // sendGroupMessage tells the user there is nothing to send.
            presenter.sendGroupMessage(message, this, room, null, null, null);
            return;
        }
        send(message);
        clearInput();
    }

    @OnClick(R.id.imgBack)
    public void onBackClick(View view) {
        finish();
    }

    /**
     * The group's name, icon and members.
     */
    @OnClick(R.id.tcUserName)
    public void onGroupNameClick(View view) {
        Intent intent = new Intent(this, GroupInfoActivity.class);
        intent.putExtra("room_jid", roomJid);
        intent.putExtra("room_name", roomName);
        // The icon extra is always empty, so GroupInfoActivity gets no icon from this screen.
        intent.putExtra("group_icon", "");
        startActivity(intent);
    }

    @OnClick(R.id.imgAttach)
    public void onAttachClick(View view) {
        // When the request answers, onRequestPermissionsResult opens the attach menu through
        // onPermissionsGranted if every permission was granted.
        presenter.requestPermissions(REQUEST_PERMISSIONS, this);
    }

    @OnClick(R.id.imgGallery)
    public void onGalleryClick(View view) {
        presenter.revealLayout(attachMenu);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*", "audio/*"});
        startActivityForResult(Intent.createChooser(intent, "Select Media"), REQUEST_MEDIA);
    }

    @OnClick(R.id.imgAudioBtn)
    public void onRecordClick(View view) {
        presenter.revealLayout(attachMenu);
        Intent intent = new Intent(this, ChatAudioRecorderActivity.class);
        // Tells the recorder which screen started it.
        intent.putExtra("intent_type", GroupChatActivity.class.getSimpleName());
        startActivityForResult(intent, REQUEST_AUDIO);
    }

    @OnClick(R.id.imgBlab)
    public void onBlabClick(View view) {
        presenter.revealLayout(attachMenu);
        startActivityForResult(RecordingScreenActivity.createIntent(this, true), REQUEST_BLAB);
    }

    @OnClick(R.id.imgQuickBlab)
    public void onQuickBlabClick(View view) {
        // The gender for the sound search is 1 when there is no profile or the profile says 1, and
        // 2 for any other profile value.
        int gender = 1;
        if (userSession != null && userSession.getProfileData() != null) {
            gender = userSession.getProfileData().getResult().getGender() == 1 ? 1 : 2;
        }
        // The query is the trimmed text in the input. An empty result shows a message instead of
        // the popup.
        ArrayList<SoundsBean> sounds = soundsDatabase.searchSounds(edtMessage.getText().toString().trim(), gender);
        if (sounds.size() > 0) {
            soundPopup = popupHelper.showSoundPopupBelow(sounds, this);
            soundPopup.showAsDropDown(edtMessage);
        } else {
            showMessage("No sound matches the text.");
        }
    }

    @Override
    public void onSoundSelected(String path, String name, int songId, int primaryColor, int secondaryColor, Spannable hintText) {
        if (soundPopup != null) {
            soundPopup.dismiss();
        }
        // The caption is read before the input is cleared. playVideo appends it after the path,
        // e.g. "[BLABVIDEO]:/v.mp4;hello", and then empties it.
        blabCaption = edtMessage.getText().toString();
        clearInput();
        presenter.fetchBlabVideo(songId);
    }

    @Override
    public void playAudio(String url, int position) {
        // Remembered so that the row's play state can be reset when the player returns.
        playingPosition = position;
        Intent intent = new Intent(this, PlayAudioActivity.class);
        intent.putExtra(ExtraKeys.audioPathKey, url);
        startActivityForResult(intent, REQUEST_PLAY_AUDIO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled before the result check so that the row is reset even when the player returns
        // without RESULT_OK.
        if (requestCode == REQUEST_PLAY_AUDIO) {
            if (playingPosition >= 0) {
                chatAdapter.resetPlayState(playingPosition);
                playingPosition = -1;
            }
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The media codes are 0 for an image, 1 for a video and 2 for anything else, including an
        // unknown MIME type. showUploadedAttachment turns these same codes into [PHOTO], [VIDEO]
        // and [AUDIO] messages.
        if (requestCode == REQUEST_MEDIA && data.getData() != null) {
            String path = FileUtils.getPathFromUri(this, data.getData());
            String mimeType = getContentResolver().getType(data.getData());
            if (path == null) {
                showMessage("The file can't be read.");
            } else if (mimeType != null && mimeType.startsWith("image")) {
                presenter.uploadChatAttachment(path, 0);
            } else if (mimeType != null && mimeType.startsWith("video")) {
                presenter.uploadChatAttachment(path, 1);
            } else {
                presenter.uploadChatAttachment(path, 2);
            }
        } else if (requestCode == REQUEST_AUDIO && data.getBooleanExtra("is_chat_audio_recorded", false)) {
            // The recorded file goes through convertAndUpload rather than being sent as it is.
            presenter.convertAndUpload(data.getStringExtra("chat_audio_file"));
        } else if (requestCode == REQUEST_BLAB && data.getStringExtra(ExtraKeys.videoUrlKey) != null) {
            // A recorded blab is sent with its URL and no caption, unlike a blab made from a sound
            // picked in the popup.
            send("[BLABVIDEO]:" + data.getStringExtra(ExtraKeys.videoUrlKey));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        for (int result : grantResults) {
            // A single denied permission sends the user to the app's settings and leaves the
            // attach menu closed.
            if (result != PackageManager.PERMISSION_GRANTED) {
                presenter.openAppSettings(this);
                return;
            }
        }
        onPermissionsGranted();
    }

    /**
     * One-to-one histories belong to the user chat.
     */
    @Override
    public void showChatHistory(List<SingleChatHistory> singleChatHistory) {
    }

    @Override
    public void showGroupChatHistory(List<GroupChatHistory> groupChatHistoryList) {
        List<String> names = new ArrayList<>();
        // Each message's name is its content up to the first '@'. lastMessageTime keeps the
        // largest timestamp for the history request on joining.
        for (GroupChatHistory history : groupChatHistoryList) {
            names.add(history.getContent().split("@")[0]);
            lastMessageTime = Math.max(lastMessageTime, history.getTimestamp());
        }
        chatAdapter.appendMessages(groupChatHistoryList, this, this, names);
        presenter.scrollToBottom(recyclerView);
    }

    @Override
    public void playVideo(String videoFilePath) {
        // Reached after a sound is picked; the caption follows a ';' after the video path.
        send("[BLABVIDEO]:" + videoFilePath + ";" + blabCaption);
        blabCaption = "";
    }

    @Override
    public void showBlavatarPreview(ResponseGetBlavatarPreview responseGetBlavatarPreview) {
        send("[BLABVIDEO]:" + responseGetBlavatarPreview.getResult().getVideoFilePath());
    }

    @Override
    public void clearInput() {
        edtMessage.setText("");
    }

    @Override
    public void onMessageSent() {
        hideLoading();
    }

    @Override
    public void showSendResult(boolean success) {
        // The notification result is only logged, since the message itself has already gone to the
        // room.
        Logger.log("Group notification sent: " + success);
    }

    @Override
    public void showUploadedAttachment(String uploadedImage, int mediaType) {
        if (mediaType == 0) {
            send("[PHOTO]:" + uploadedImage);
        } else if (mediaType == 1) {
            send("[VIDEO]:" + uploadedImage);
        } else {
            send("[AUDIO]:" + uploadedImage);
        }
    }

    @Override
    public void onFfmpegFailed() {
        showMessage("This device can't convert media.");
    }

    @Override
    public void onFfmpegLoaded() {
        Logger.log("FFmpeg loaded");
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public boolean isActivityActive() {
        // False once the screen is finishing, even before onDestroy runs.
        return !isFinishing();
    }

    @Override
    public void onPermissionsGranted() {
        presenter.revealLayout(attachMenu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the app as in the foreground while this screen is resumed; onPause undoes it.
        BlabApplication.enterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BlabApplication.leaveForeground();
    }

    /**
     * Leaves the room off the main thread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        chatAdapter.unregister();
        presenter.clearView();
        // Set before multiUserChat is read. If the join thread has not set multiUserChat yet, that
        // thread sees the flag and leaves the room on its own.
        destroyed = true;
        final MultiUserChat joined = multiUserChat;
        if (joined != null) {
            // The listener is removed on the main thread so the room stops delivering to this
            // screen. leave() runs on a new thread because it talks to the server.
            joined.removeMessageListener(roomListener);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        joined.leave();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }
}
