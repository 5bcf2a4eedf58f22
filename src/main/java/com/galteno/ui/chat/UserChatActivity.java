/*
 * onCreate reads the other user from the extras, builds their JID, shows the saved history through
 * the presenter and opens the XMPP chat on a background thread. The chat and connection fields are
 * volatile because that thread writes them and the main thread reads them. Incoming stanzas pass
 * through incomingListener to the main thread, where receiveMessage shows and stores them. Every
 * outgoing message goes through send, which refuses until the chat exists. Results of other
 * screens come back in onActivityResult by request code, and the static JID and key tell other
 * code which chat is open.
 */
package com.galteno.ui.chat;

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
import com.bumptech.glide.Glide;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.chat.realmdb.models.GroupChatHistory;
import com.galteno.chat.realmdb.models.SingleChatHistory;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.utils.ChatHelper;
import com.galteno.utils.FileUtils;
import com.galteno.utils.PopupHelper;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.FromMatchesFilter;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.logging.Logger;

/**
 * One-to-one chat with another user over XMPP. Text goes out as it is typed; a photo, video or
 * audio file from the device, a recording the avatar speaks, a blab from the recording screen or
 * a stock sound the avatar speaks goes out as a bracketed media message ("[PHOTO]:url",
 * "[BLABVIDEO]:url;caption" ...), each followed by a push notification to the other user.
 */
public class UserChatActivity extends BaseActivity implements ChatView, ChatAdapter.AudioPlayListener,
        SoundsAdapter.OnSoundSelectedListener {

    /**
     * Distinct codes let onActivityResult tell the picker, recorder, blab and player results
     * apart; REQUEST_PERMISSIONS comes back to onRequestPermissionsResult.
     */
    private static final int REQUEST_MEDIA = 101;
    private static final int REQUEST_AUDIO = 102;
    private static final int REQUEST_BLAB = 103;
    private static final int REQUEST_PLAY_AUDIO = 104;
    private static final int REQUEST_PERMISSIONS = 105;

    /**
     * The other user's JID while their chat is open (its own listener keeps their messages, also
     * under the chat's photo, player and recorder screens), and their id while it is in front;
     * null otherwise. Incoming messages and pushes from them are then not notified.
     */
    private static String currentChatJid;
    /**
     * Static, so one value is kept for the whole app: a second chat screen resuming replaces it,
     * and onDestroy clears the JID only if it still names this chat.
     */
    private static String currentChatKey;

    @Inject
    AppPreferences appPreferences;
    @Inject
    ChatPresenter messageSender;
    @Inject
    PopupHelper suggestionPopupFactory;
    @Inject
    PopupHelper audioHelper;
    @Inject
    SoundsDatabaseHelper soundDatabase;
    @Inject
    ChatAdapter chatAdapter;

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

    private String otherUserName;
    private int otherUserId;
    /**
     * The other user's id at the chat domain: id 42 gives "42@" followed by
     * XmppConnectionManager.userDomain.
     */
    private String chatJid;
    /**
     * Parsed from chatJid in onCreate before openChat runs, since that thread filters by it and
     * creates the chat with it.
     */
    private EntityBareJid partnerJid;
    /**
     * Written by the thread in openChat and read on the main thread; null until that thread has
     * created the chat, and send refuses until then.
     */
    private volatile Chat chat;
    private volatile XMPPTCPConnection connection;
    /**
     * Set by onDestroy; the opening thread reads it after creating the chat, to undo work that
     * finished after the screen was gone.
     */
    private volatile boolean destroyed;
    /**
     * Takes every chat message from the other user, whichever conversation thread it names.
     */
    private final StanzaListener incomingListener = new StanzaListener() {
        @Override
        public void processStanza(final Stanza stanza) {
            // The connection calls async listeners off the main thread, so the message is handed
            // to the UI thread before touching the adapter; the filter passes only chat messages,
            // so the cast holds.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    receiveMessage((Message) stanza);
                }
            });
        }
    };
    /**
     * True between onResume and onPause; isActivityActive reports it.
     */
    private boolean active;
    private PopupWindow soundPopup;
    /**
     * The text typed when a stock sound was picked; it goes out as the blab's caption.
     */
    private String blabCaption = "";
    /**
     * Row of the audio being played in PlayAudioActivity, or -1 when none is.
     */
    private int playingPosition = -1;

    /**
     * The bundle must carry the keys onCreate reads.
     */
    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, UserChatActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    public static String getCurrentChatJid() {
        return currentChatJid;
    }

    public static String getCurrentChatKey() {
        return currentChatKey;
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
     * The extras name the other user (ExtraKeys.otherUserNameKey, otherUserIdKey,
     * otherUserImageKey). A first chat with them adds them to the chat list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The intent must have extras; a missing id reads as 0.
        otherUserName = extras.getString(ExtraKeys.otherUserNameKey);
        otherUserId = extras.getInt(ExtraKeys.otherUserIdKey);
        String otherUserImage = extras.getString(ExtraKeys.otherUserImageKey);
        chatJid = otherUserId + "@" + XmppConnectionManager.userDomain;
        tcUserName.setText(otherUserName);
        Glide.with(this).load(otherUserImage).placeholder(R.drawable.userimage).into(imgUserProfile);

        messageSender.setView(this);
        suggestionPopupFactory.setContext(this);
        recyclerView.setLayoutManager(getLinearLayoutManager());
        recyclerView.setAdapter(chatAdapter);
        chatAdapter.initialize(this, this);

        // The stored user id must be numeric, or parseInt throws and the screen does not open.
        int userId = Integer.parseInt(com.galteno.chat.prefs.AppPreferences.getUser(this));
        // -1 from the lookup means there is no chat list entry for this JID, so one is created
        // from the extras.
        if (ChatRealmManager.getInstance(this).getChatUserId("JID", chatJid, userId) == -1) {
            ChatRealmManager.getInstance(this).updateChatUser(ChatHelper.createChatUser(this, otherUserName,
                    "", String.valueOf(otherUserId), otherUserImage), null);
        }
        messageSender.loadChatHistory(chatJid, this);
        messageSender.loadFfmpegBinary();

        try {
            partnerJid = JidCreate.entityBareFrom(chatJid);
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
        // Runs last, after partnerJid is parsed, because the thread builds its filter and chat
        // from it.
        openChat();
    }

    /**
     * Off the main thread, as getConnection may sign in first. Until the chat is open nothing is
     * sent. The other user's messages are taken from the connection, as the other side's app
     * starts a conversation thread of its own.
     */
    private void openChat() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // May block while signing in, which is why this runs on its own thread.
                connection = XmppConnectionManager.getInstance().getConnection(UserChatActivity.this);
                // The listener goes on before the chat is created; it takes chat-type messages
                // whose bare sender is the partner, from any resource or conversation thread.
                connection.addAsyncStanzaListener(incomingListener,
                        new AndFilter(MessageTypeFilter.CHAT, FromMatchesFilter.createBare(partnerJid)));
                chat = ChatManager.getInstanceFor(connection).createChat(partnerJid);
                // onDestroy closes only what was set when it ran; if it ran while this thread
                // worked, the listener and chat made here are undone now.
                if (destroyed) {
                    connection.removeAsyncStanzaListener(incomingListener);
                    chat.close();
                }
            }
        }).start();
    }

    /**
     * A message from the other user while this chat is open: shown and kept in the chat history.
     */
    private void receiveMessage(Message message) {
        // Messages without body text are dropped before anything is stored.
        if (message.getBody() == null || message.getBody().isEmpty()) {
            return;
        }
        SingleChatHistory history = ChatHelper.createSingleChatHistory(this, message, String.valueOf(otherUserId));
        // When the helper returns no history entry, nothing is shown or saved.
        if (history != null) {
            addChatHistory(history);
            ChatRealmManager.getInstance(this).updateSingleChatHistory(history, null);
        }
    }

    public void addChatHistory(SingleChatHistory singleChatHistory) {
        chatAdapter.addMessage(singleChatHistory);
        messageSender.scrollToBottom(recyclerView);
    }

    /**
     * Sends the message over XMPP and has the backend push it to the other user.
     */
    private void send(String message) {
        // Covers every caller, typed text and media alike: before openChat has created the chat,
        // nothing is sent and no notification goes out.
        if (chat == null) {
            showMessage("Still connecting to the chat.");
            return;
        }
        messageSender.sendChatMessage(message, chat, this, partnerJid, String.valueOf(otherUserId), otherUserName);
        String senderId = com.galteno.chat.prefs.AppPreferences.getUser(this);
        String senderName = com.galteno.chat.prefs.AppPreferences.getUsername(this);
        String senderImage = "Sd/Card";
        // The stored profile's name and picture replace the prefs' name and "Sd/Card" when a
        // profile exists.
        if (appPreferences != null && appPreferences.getProfileData() != null) {
            senderName = appPreferences.getProfileData().getResult().getName();
            senderImage = appPreferences.getProfileData().getResult().getProfilePicture();
        }
        ChatDetails chatDetails = new ChatDetails();
        chatDetails.setChatId(otherUserId);
        chatDetails.setName(senderName);
        chatDetails.setLastMessage(message);
        // Packs three values into one field: sender id, name and image, joined by
        // ExtraKeys.separator.
        chatDetails.setImageUrl(senderId + ExtraKeys.separator + senderName + ExtraKeys.separator + senderImage);
        // Epoch milliseconds as text.
        chatDetails.setTime(String.valueOf(System.currentTimeMillis()));
        chatDetails.setMuted(false);
        messageSender.sendNotification(chatDetails);
    }

    @OnClick(R.id.btnSend)
    public void onSendClick(View view) {
        String message = edtMessage.getText().toString();
        // Whitespace-only text still goes to sendChatMessage, and the input is left as typed.
        if (message.trim().isEmpty()) {
            // sendChatMessage tells the user there is nothing to send.
            messageSender.sendChatMessage(message, chat, this, partnerJid, String.valueOf(otherUserId), otherUserName);
            return;
        }
        // Checked here as well as in send, so the typed text is not cleared when nothing was sent.
        if (chat == null) {
            showMessage("Still connecting to the chat.");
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
     * The attachment menu opens once the camera, storage and microphone may be used.
     */
    @OnClick(R.id.imgAttach)
    public void onAttachClick(View view) {
        // The answer arrives in onRequestPermissionsResult under REQUEST_PERMISSIONS.
        messageSender.requestPermissions(REQUEST_PERMISSIONS, this);
    }

    @OnClick(R.id.imgGallery)
    public void onGalleryClick(View view) {
        // The menu is open when its buttons are tapped; toggling it again closes it before the
        // picker opens.
        messageSender.toggleCircularReveal(attachMenu);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*", "audio/*"});
        startActivityForResult(Intent.createChooser(intent, "Select Media"), REQUEST_MEDIA);
    }

    @OnClick(R.id.imgAudioBtn)
    public void onRecordClick(View view) {
        messageSender.toggleCircularReveal(attachMenu);
        Intent intent = new Intent(this, ChatAudioRecorderActivity.class);
        // The recorder is given the caller's simple class name as intent_type.
        intent.putExtra("intent_type", UserChatActivity.class.getSimpleName());
        startActivityForResult(intent, REQUEST_AUDIO);
    }

    @OnClick(R.id.imgBlab)
    public void onBlabClick(View view) {
        messageSender.toggleCircularReveal(attachMenu);
        startActivityForResult(RecordingScreenActivity.createIntent(this, true), REQUEST_BLAB);
    }

    /**
     * Offers the stock sounds that match the typed text, for the user's gender.
     */
    @OnClick(R.id.imgQuickBlab)
    public void onQuickBlabClick(View view) {
        int gender = 1;
        if (appPreferences != null && appPreferences.getProfileData() != null) {
            // Profile gender 1 stays 1 and any other value becomes 2 (e.g. 0 gives 2); with no
            // profile, gender is 1.
            gender = appPreferences.getProfileData().getResult().getGender() == 1 ? 1 : 2;
        }
        // Searches by the trimmed input; no match shows a message instead of a popup.
        ArrayList<SoundsBean> sounds = soundDatabase.searchSounds(edtMessage.getText().toString().trim(), gender);
        if (sounds.size() > 0) {
            soundPopup = suggestionPopupFactory.showSoundPopupBelow(sounds, this);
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
        // Captured at pick time; playVideo later sends it as the caption and then clears it.
        blabCaption = edtMessage.getText().toString();
        messageSender.loadBlabVideo(songId);
    }

    /**
     * The row's play mark is cleared when the player screen closes.
     */
    @Override
    public void playAudio(String audioSource, int position) {
        // Remembered so onActivityResult can clear this row's play mark when the player closes.
        playingPosition = position;
        Intent intent = new Intent(this, PlayAudioActivity.class);
        intent.putExtra(ExtraKeys.audioPathKey, audioSource);
        startActivityForResult(intent, REQUEST_PLAY_AUDIO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled for any result code, cancel included, since the player closing is what clears
        // the mark.
        if (requestCode == REQUEST_PLAY_AUDIO) {
            if (playingPosition >= 0) {
                chatAdapter.resetPlayState(playingPosition);
                playingPosition = -1;
            }
            return;
        }
        // Other results count only when OK and with data; a cancelled picker, recorder or blab
        // screen sends nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_MEDIA && data.getData() != null) {
            // Type codes passed on are image 0, video 1, and 2 for anything else, including an
            // unknown type; showUploadedAttachment maps them back, so "video/mp4" is uploaded as 1
            // and sent as "[VIDEO]:" plus the URL.
            String path = FileUtils.getPathFromUri(this, data.getData());
            String mimeType = getContentResolver().getType(data.getData());
            if (path == null) {
                showMessage("The file can't be read.");
            } else if (mimeType != null && mimeType.startsWith("image")) {
                messageSender.uploadChatAttachment(path, 0);
            } else if (mimeType != null && mimeType.startsWith("video")) {
                messageSender.uploadChatAttachment(path, 1);
            } else {
                messageSender.uploadChatAttachment(path, 2);
            }
        } else if (requestCode == REQUEST_AUDIO && data.getBooleanExtra("is_chat_audio_recorded", false)) {
            // Runs only when the recorder set is_chat_audio_recorded; its file path goes to
            // conversion.
            messageSender.convertToMp3AndSend(data.getStringExtra("chat_audio_file"));
        } else if (requestCode == REQUEST_BLAB && data.getStringExtra(ExtraKeys.videoUrlKey) != null) {
            // Sent without a caption, unlike a stock sound's blab.
            send("[BLABVIDEO]:" + data.getStringExtra(ExtraKeys.videoUrlKey));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, changes nothing.
        if (requestCode != REQUEST_PERMISSIONS || grantResults.length == 0) {
            return;
        }
        // One denied permission opens the app settings instead of the menu; the menu opens only
        // when all are granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                messageSender.openAppSettings(this);
                return;
            }
        }
        onPermissionsGranted();
    }

    @Override
    public void showChatHistory(List<SingleChatHistory> singleChatHistory) {
        chatAdapter.setMessages(singleChatHistory, this, this);
        messageSender.scrollToBottom(recyclerView);
    }

    /**
     * Group histories belong to the group chat.
     */
    @Override
    public void showGroupChatHistory(List<GroupChatHistory> groupChatHistoryList) {
    }

    /**
     * The avatar's video of the picked stock sound goes out with the typed text as its caption.
     */
    @Override
    public void playVideo(String videoFilePath) {
        // Format is "[BLABVIDEO]:", the path, ";", then the caption, so an empty caption still
        // ends in ";". Clearing the caption keeps it from riding on the next pick.
        send("[BLABVIDEO]:" + videoFilePath + ";" + blabCaption);
        blabCaption = "";
    }

    /**
     * The avatar's video of the recorded audio.
     */
    @Override
    public void showBlavatarPreview(ResponseGetBlavatarPreview responseGetBlavatarPreview) {
        // No caption and no ";" here.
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
        // Only logged; the user sees nothing about the push.
        Logger.log("Chat notification sent: " + success);
    }

    @Override
    public void showUploadedAttachment(String uploadedImage, int mediaType) {
        // Codes from onActivityResult: 0 photo, 1 video, any other value audio.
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
        return active;
    }

    @Override
    public void onPermissionsGranted() {
        messageSender.toggleCircularReveal(attachMenu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        // Both are set on every resume; onPause clears only the key, so the JID stays until
        // onDestroy.
        currentChatJid = chatJid;
        currentChatKey = String.valueOf(otherUserId);
        // Paired with leaveForeground in onPause.
        BlabApplication.enterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
        currentChatKey = null;
        BlabApplication.leaveForeground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Cleared only if it still names this chat, since a chat screen resumed later may have
        // replaced it.
        if (chatJid != null && chatJid.equals(currentChatJid)) {
            currentChatJid = null;
        }
        // Only what the opening thread had already set is closed here; the destroyed flag lets
        // that thread undo the rest.
        if (chat != null) {
            chat.close();
        }
        if (connection != null) {
            connection.removeAsyncStanzaListener(incomingListener);
        }
        // Drops the adapter's registration and the presenter's reference to this screen.
        chatAdapter.unregister();
        messageSender.clearView();
    }
}
