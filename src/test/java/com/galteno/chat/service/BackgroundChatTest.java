package com.galteno.chat.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.chat.ChatUsers;
import com.galteno.chat.realmdb.models.ChatUser;
import com.galteno.chat.realmdb.models.SingleChatHistory;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.core.BlabApplication;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 31: after a boot the chat service signs the stored user in again and keeps each message
 * that comes in (Realm) with a notification that opens the chat; Omar is a plain Smack user.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundChatTest {

    private XMPPTCPConnection omar;

    @After
    public void closeChats() {
        ChatUsers.close(omar);
    }

    private static Message from(String name, String id, String body) {
        Message m = new Message();
        m.setSubject(name + ExtraKeys.separator + id + ExtraKeys.separator + "art/profile/omar.png");
        m.setBody(body);
        return m;
    }

    /** The messages with this text that the app keeps. */
    private static List<SingleChatHistory> kept(String text) {
        List<SingleChatHistory> kept = new ArrayList<>();
        for (SingleChatHistory history : Realm.getDefaultInstance().where(SingleChatHistory.class).findAll()) {
            if (text.equals(history.getMessage())) {
                kept.add(history);
            }
        }
        return kept;
    }

    @Test
    public void afterABootMessagesAreKeptAndNotifiedAndTheNotificationOpensTheChat() throws Exception {
        BlabApplication app = BlabApplication.getInstance();
        ChatUsers.signIn("maya", "maya-pass");
        // The device restarts: the connection of the last run is gone.
        XmppConnectionManager.getInstance().getConnection(app).disconnect();
        shadowOf(app).clearStartedServices();
        omar = ChatUsers.other("2", "omar-pass");

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LiveAppService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LiveAppService.class, started).create().startCommand(0, 1);
        Screens.waitFor(() -> XmppConnectionManager.getInstance().isAuthenticated(), 20000);

        // Texts of this run's own: other runs may share the chat server.
        String hi = "Hi Maya " + System.nanoTime();
        String again = "Are you there? " + System.nanoTime();
        Chat chat = ChatManager.getInstanceFor(omar).createChat(JidCreate.entityBareFrom("1@chat.example"));
        chat.sendMessage(from("Omar Haddad", "2", hi));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.waitFor(() -> shadowOf(notifications).size() > 0
                && hi.equals(shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString()), 20000);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Message from Omar Haddad", shadowOf(notification).getContentTitle().toString());

        // A new contact's first message is kept once, under the contact the chat list shows.
        ChatUser omarThread = Realm.getDefaultInstance().where(ChatUser.class).equalTo("JID", "2@chat.example").findFirst();
        assertEquals("Omar Haddad", omarThread.getUserName());
        assertEquals(hi, omarThread.getAbout());
        List<SingleChatHistory> kept = kept(hi);
        assertEquals(1, kept.size());
        assertEquals(omarThread.getId(), kept.get(0).getChatUserId());

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(UserChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra(ExtraKeys.otherUserIdKey, 0));
        assertEquals("Omar Haddad", open.getStringExtra(ExtraKeys.otherUserNameKey));

        // A known contact's next message is kept once too.
        chat.sendMessage(from("Omar Haddad", "2", again));
        Screens.waitFor(() -> !kept(again).isEmpty(), 20000);
        assertEquals(1, kept(again).size());

        // The notification's chat shows what came in.
        ActivityController<UserChatActivity> opened = Robolectric.buildActivity(UserChatActivity.class, open).setup();
        assertEquals(Realm.getDefaultInstance().where(SingleChatHistory.class).equalTo("ChatUserID", omarThread.getId()).findAll().size(),
                ((RecyclerView) opened.get().findViewById(R.id.rcv)).getAdapter().getItemCount());

        // Maya closes the chat, the app still in front: Omar's next message is kept once and notified.
        opened.pause().stop().destroy();
        String later = "Call me later " + System.nanoTime();
        chat.sendMessage(from("Omar Haddad", "2", later));
        Screens.waitFor(() -> !kept(later).isEmpty(), 20000);
        assertEquals(1, kept(later).size());
        assertEquals(later, shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());
    }
}
