/*
 * Turns incoming XMPP chat messages into stored chat rows and a system notification. processStanza
 * filters stanzas, fetchSenderProfile looks up the sender's display name over the network, and
 * showChatNotification then, on the main thread, persists the contact and message through
 * storeUserChat and storeChatHistory before posting the notification. Storage therefore happens
 * only on the notification path: a message dropped by a filter, sent while the sender's chat is
 * open, or arriving with no network is neither notified nor stored here. The held context must be
 * a LiveAppService, since every database call casts it to reach the application.
 */
package com.galteno.chat.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.chat.realmdb.models.SingleChatHistory;
import com.galteno.chat.service.LiveAppService;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.core.BlabApplication;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.utils.ChatHelper;
import com.galteno.utils.AppUtils;
import com.galteno.utils.NetworkUtils;
import com.galteno.utils.RxUtils;

import app.logging.Logger;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

import rx.Subscriber;

public class IncomingChatListener implements StanzaListener {

    /**
     * Used for system services and the main looper; the database calls cast it to LiveAppService,
     * so any other Context type fails there with ClassCastException.
     */
    private Context context;

    public IncomingChatListener(Context ctx) {

        context = ctx;
    }

    /**
     * If ChatHelper yields no history row the message is skipped silently; the write's callback
     * only logs, so a failed insert is not retried.
     */
    private void storeChatHistory(final Message message) {

        SingleChatHistory singleChatHistory = ChatHelper.createSingleChatHistory(((LiveAppService) context).getApplication(),
                message);
        if (singleChatHistory == null) {
            return;
        }

        ChatRealmManager.getInstance(((LiveAppService) context).getApplication()).updateSingleChatHistory2(singleChatHistory, new ChatRealmManager.ChatDbCallback() {
            @Override
            public void onSuccess() {
                Logger.log("Single chat data inserted successfully");
            }

            @Override
            public void onError() {
                Logger.log("Single chat data insertion failed");
            }
        });
    }

    /**
     * The work is posted to the main looper, so callers on a background Rx thread are fine;
     * storage and the notification happen later in the Runnable, not before this method returns.
     */
    private void showChatNotification(final Message message, final String senderName, final String senderUserId) {
        Handler mainHandler = new Handler(context.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                storeUserChat(message);
                
                message.getFrom().asBareJid().toString();
                Log.e("tag","message is not AppRunning context chat" + message);

                Bundle bundle = new Bundle();
                String subject = message.getSubject();
                // The third separator-delimited part of the subject, when present, is the sender
                // image passed to the chat screen; otherwise an empty value is passed.
                String[] subjectParts = subject != null ? subject.split(ExtraKeys.separator) : new String[0];
                String userImageString = subjectParts.length > 2 ? subjectParts[2] : "";
                message.getFrom().toString();

                bundle.putString(ExtraKeys.otherUserNameKey, senderName);
                // senderUserId must be a decimal integer, or parseInt throws inside the Runnable
                // on the main thread.
                bundle.putInt(ExtraKeys.otherUserIdKey, Integer.parseInt(senderUserId));

                bundle.putString(ExtraKeys.otherUserImageKey, userImageString);

                Intent myIntent = new Intent(context, UserChatActivity.class);
                myIntent.putExtras(bundle);
                // NEW_TASK is required because the context is a service rather than an activity;
                // CLEAR_TOP removes activities stacked above an existing UserChatActivity.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // A time-based request code gives each message its own PendingIntent; with a
                // shared code and flags 0 the existing PendingIntent, with an earlier sender's
                // extras, would be returned.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), myIntent, 0);

                String chatMessage = message.getBody();
                if (chatMessage.startsWith("[PHOTO]:") || chatMessage.startsWith("[AUDIO]:") || chatMessage.startsWith("[VIDEO]:")
                        || chatMessage.startsWith("[BLABAUDIO]:")|| chatMessage.startsWith("[BLABVIDEO]:")) {
                    chatMessage = message.getBody();
                }
                
                Notification noti = new Notification.Builder(context)
                        .setContentTitle("Message from " + senderName).setContentText(chatMessage)
                        .setStyle(new Notification.BigTextStyle().bigText(chatMessage))
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentIntent(pendingIntent).setDefaults(Notification.DEFAULT_SOUND)
                        .setAutoCancel(true).build();
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Every chat notification uses id 0, so a new message replaces any chat
                // notification still showing instead of stacking.
                notificationManager.notify(0 , noti);
            }
        };

        mainHandler.post(myRunnable);
    }
    /**
     * Ensures the sender has a chat user row before the message history is written. The subject is
     * split on "::::", e.g. "anna::::42" gives userName "anna" and userJid "42@" plus the service
     * name. A null subject or one with fewer than two parts returns here, so no history is stored
     * either.
     */
    private void storeUserChat(final Message message) {
        String subject = message.getSubject();
        if (subject == null) {
            return;
        }
        String additionalInfo[] = subject.split("::::");
        if (additionalInfo.length < 2) {
            return;
        }
        final String userName = additionalInfo[0];

        String jidWithoutService = additionalInfo[1];
        final String userJid = additionalInfo[1] + "@" + XmppConnectionManager.serviceName;
        String imageUrl = "";
        final String messageBody = message.getBody();

        // The logged-in id is saved as a string; if none is saved, valueOf throws
        // NumberFormatException.
        int currentUserId = Integer.valueOf(AppPreferences.getUser(context));
        String userNameByJid = ChatRealmManager.getInstance(((LiveAppService) context).getApplication())
                .getChatUserNameByJid(userJid, currentUserId);
        // A new contact row gets an empty image URL and this message body; because history is
        // written only from onSuccess, a failed user insert also drops the message.
        if (userNameByJid == null) {

            ChatRealmManager.getInstance(((LiveAppService) context).getApplication()).updateChatUser(
                    ChatHelper.createChatUser(((LiveAppService) context).getApplication(), userName, messageBody, jidWithoutService, imageUrl),
                    new ChatRealmManager.ChatDbCallback() {
                @Override
                public void onSuccess() {

                    storeChatHistory(message);
                    Logger.log(messageBody, "inserted in UserChat table successfully");
                }

                @Override
                public void onError() {

                    Logger.log(messageBody, "insertion in UserChat table failed");
                }
            });

        }
        // A known contact's message is kept at once; a new contact's once their row is written.
        if (userNameByJid != null) {
            storeChatHistory(message);
        }
    }

    /**
     * Without network it returns at once, leaving the message unnotified and unstored. On a lookup
     * error the user id stands in for the display name; on success the profile name is used; both
     * paths end in showChatNotification.
     */
    public void fetchSenderProfile(final String senderUserId, final Message message) {

        if (!NetworkUtils.isNetworkAvailable(BlabApplication.getInstance())) {
            return;
        }
        BlabApplication.instance.apiService.getProfileData(senderUserId).subscribeOn(BlabApplication.instance.subscribeScheduler).observeOn(BlabApplication.instance
                .observeScheduler).subscribe(new Subscriber<ResponseProfileData>() {
            @Override
            public void onCompleted() {

                // Releases the subscription once the single profile response is done.
                RxUtils.unsubscribe(this);
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("Sender profile lookup failed");
                showChatNotification(message, senderUserId, senderUserId);
            }

            @Override
            public void onNext(final ResponseProfileData data) {
                String senderName = data.getResult().getName();
                data.getResult().getUserName();
                showChatNotification(message, senderName, senderUserId
                );
            }
        });
    }

    @Override
    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {

        if (packet instanceof Message) {

            Logger.log("Message handler fired.");

            Message message = (Message) packet;

            String type = message.getType().name();

          
            // The empty chat branch falls through to the checks below, as do normal, headline and
            // error types; only groupchat returns.
            if (type.equals(Message.Type.chat.name())) {

            } else if (type.equals(Message.Type.groupchat.name())) {

                Logger.log("Go back...");
                return;
            }

            // if the message is from server then do not show notification
            if ((message.getFrom()).equals(XmppConnectionManager.serverJid)) {
                return;
            }

            String currentChatJid = UserChatActivity.getCurrentChatJid();
            boolean isRunning = BlabApplication.isSessionActive();

            if (message.getBody() == null || message.getBody().equals("")) {
                return;
            }
            Logger.info(message.getFrom().toString());

            // The bare JID drops the resource so it can be compared with the JID of the open chat
            // screen.
            String senderJid = message.getFrom().asBareJid().toString();
            boolean isInForeground = AppUtils.isAppInForeground(context);
            // With the app foregrounded and a session active, a message from the currently open
            // chat is skipped; in every other case the lookup runs. The sender JID's localpart is
            // passed as the user id that showChatNotification later parses as an integer.
            if (isInForeground && isRunning) {
                // App in foreground: notify unless the sender's chat is open
                if (currentChatJid == null || !currentChatJid.equals(senderJid)) {
                    fetchSenderProfile(message.getFrom().getLocalpartOrNull().toString(), message);
                }
            } else {
                fetchSenderProfile(message.getFrom().getLocalpartOrNull().toString(), message);
            }
        }
    }
}
