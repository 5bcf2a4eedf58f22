/*
 * Signs in, runs the chat service the sign-in started, has a second Smack account send one
 * uniquely stamped message, and waits until Realm holds that sender's thread carrying the text. It
 * then opens the chat list from the recording screen and checks the first row and the chat that
 * tapping it opens. Finally it logs out from settings and finds the same thread on the dashboard's
 * chat tab.
 */
package com.galteno.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.chat.ChatUsers;
import com.galteno.chat.realmdb.models.ChatUser;
import com.galteno.chat.service.LiveAppService;
import com.galteno.core.BlabApplication;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.dashboard.DashboardActivity;
import com.galteno.ui.dashboard.SignedIn;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.ui.userprofile.SettingsActivity;

import io.realm.Realm;

import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 27: the chat list opened from the recording screen shows each thread with its last message
 * and opens its chat; Omar, a plain Smack user, has written to Maya while the app ran.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    /**
     * The other account's connection, closed after each test by closeChats.
     */
    private XMPPTCPConnection omar;

    @After
    public void closeChats() {
        ChatUsers.close(omar);
    }

    @Test
    public void theChatListShowsTheThreadsLastMessageAndOpensItsChat() throws Exception {
        BlabApplication app = BlabApplication.getInstance();
        RecordingScreenActivity recording = ChatUsers.signIn("maya", "maya-pass");
        omar = ChatUsers.other("2", "omar-pass");
        // The system runs the chat service that the sign-in started.
        Intent chatService;
        do {
            // Skips other started services until the chat service turns up. Robolectric only
            // records them, so the test builds and starts that service itself.
            chatService = shadowOf(app).getNextStartedService();
        } while (!LiveAppService.class.getName().equals(chatService.getComponent().getClassName()));
        final LiveAppService service = Robolectric.buildService(LiveAppService.class, chatService).create().startCommand(0, 1).get();
        // Reads the service's private connection field; the service counts as ready once it is
        // set.
        Screens.waitFor(() -> ReflectionHelpers.getField(service, "connection") != null, 20000);

        // A text of this run's own: other runs may share the chat server.
        String text = "Hi Maya " + System.nanoTime();
        Message hi = new Message();
        // The subject format the app parses: name, user id and picture joined by
        // ExtraKeys.separator, here with an empty picture.
        hi.setSubject("Omar Haddad" + ExtraKeys.separator + "2" + ExtraKeys.separator + "");
        hi.setBody(text);
        ChatManager.getInstanceFor(omar).createChat(JidCreate.entityBareFrom("1@chat.example")).sendMessage(hi);
        Screens.waitFor(() -> {
            ChatUser omarsThread = Realm.getDefaultInstance().where(ChatUser.class).equalTo("JID", "2@chat.example").findFirst();
            return omarsThread != null && text.equals(omarsThread.getAbout());
        }, 20000);

        ChatUsers.tap(recording.findViewById(R.id.imgChat));
        Intent list = shadowOf(recording).getNextStartedActivity();
        assertEquals(ChatHistoryActivity.class.getName(), list.getComponent().getClassName());
        // Robolectric records the started activity without running it, so the list is built from
        // that intent.
        ChatHistoryActivity chats = Robolectric.buildActivity(ChatHistoryActivity.class, list).setup().get();
        RecyclerView threads = ChatUsers.laidOut((RecyclerView) chats.findViewById(R.id.recyclerChatHistory));
        View row = threads.getChildAt(0);
        assertEquals("Omar Haddad", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals(text, ((TextView) row.findViewById(R.id.tvLastMessage)).getText().toString());
        // With a thread present, the empty-list view is hidden.
        assertEquals(View.GONE, chats.findViewById(R.id.noMessageView).getVisibility());

        ChatUsers.tap(row);
        Intent open = shadowOf(chats).getNextStartedActivity();
        assertEquals(UserChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra(ExtraKeys.otherUserIdKey, 0));
        assertEquals("Omar Haddad", open.getStringExtra(ExtraKeys.otherUserNameKey));
        // The empty picture part of the subject reaches the chat as an empty image extra.
        assertEquals("", open.getStringExtra(ExtraKeys.otherUserImageKey));

        // The dashboard's chat tab holds the same list. The Dashboard opens at the end of a sign-up:
        // Maya logs out and signs up with Facebook, which links her account.
        ChatUsers.tap(recording.findViewById(R.id.tvSettings));
        SettingsActivity settings = Screens.open(recording, SettingsActivity.class, 1000);
        ChatUsers.tap(settings.findViewById(R.id.btnLogout));
        // Logging out finishes the settings screen.
        Screens.waitFor(settings::isFinishing, 10000);
        DashboardActivity dashboard = SignedIn.dashboard("maya");
        ChatUsers.tap(dashboard.findViewById(R.id.tabChat));
        RecyclerView tab = ChatUsers.laidOut((RecyclerView) dashboard.findViewById(R.id.recyclerChatHistory));
        assertEquals("Omar Haddad", ((TextView) tab.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }
}
