/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived parses the
 * JSON held in the "aps" data entry; if it carries a "chatNotify" object the message goes to
 * showChatNotification, which builds a one-to-one or group chat intent on the main thread,
 * otherwise its "action" object goes to showNotification, which opens a video, photo, web page or
 * notification screen and posts a counter event. Both paths post with notification id 0, so each
 * new notification replaces the one before. JSON errors are printed and the message is dropped.
 */
package com.galteno.fcmpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import timber.log.Timber;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.core.BlabApplication;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.chat.group.GroupChatActivity;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.notification.GaltenoNotificationActivity;
import com.galteno.ui.notification.NotificationImageActivity;
import com.galteno.ui.notification.NotificationURLActivity;
import com.galteno.ui.notification.NotificationVideoPlayer;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GaltenoFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = GaltenoFirebaseMessagingService.class.getSimpleName();
    /**
     * Set to this service in each onMessageReceived so the main-thread runnable in
     * showChatNotification has a Context for intents and notifications.
     */
    private Context context;

    /**
     * Returns the "Comment" string, or an empty string when the key is missing; a JSON null comes
     * back as the text "null", which showNotification turns into empty.
     */
    private String getComment(JSONObject jsonObject) throws JSONException {
        String comment = "";
        try {
            comment = jsonObject.getString("Comment");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return comment;
    }

    /**
     * Wraps the data map in a JSONObject and parses the string stored under "aps" as nested JSON;
     * returns null when the key is absent or its text is not valid JSON.
     */
    private JSONObject parseAps(Map<String, String> map) {
        JSONObject json = new JSONObject(map);
        JSONObject jsonObject = null;
        try {
            String msg = json.getString("aps");
            jsonObject = new JSONObject(msg);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Picks a target screen by action_key, puts the action_value in as an extra and posts a
     * notification that opens it; any exception is printed and nothing is posted.
     */
    private void showNotification(JSONObject aps, JSONObject action) {
        try {
            Intent notifIntent = null;
            // For the four handled actions this is replaced by alert.title, so alert is expected
            // to be an object there.
            String alertMsg = aps.getString("alert");
            String uid = aps.getString("UserId");
            String event = action.getString("action_key");
            String eventUrl = action.getString("action_value");
            String msg = null;

            if (event.equals("video_url")) {
                notifIntent = new Intent(GaltenoFirebaseMessagingService.this, NotificationVideoPlayer.class);
                notifIntent.putExtra("extra_noti_vudeo_url", eventUrl);
                // Only the video player receives the sender id, as an Integer; a non-numeric
                // UserId throws and ends the method.
                notifIntent.putExtra("extra_noti_userid", Integer.valueOf(uid));
                alertMsg = aps.getJSONObject("alert").getString("title");
                msg = getComment(aps);

            } else if (event.equals("photo_url")) {

                notifIntent = new Intent(GaltenoFirebaseMessagingService.this, NotificationImageActivity.class);
                notifIntent.putExtra("extra_noti_img_url", eventUrl);
                alertMsg = aps.getJSONObject("alert").getString("title");
                msg = getComment(aps);
            } else if (event.equals("page_url")) {
                notifIntent = new Intent(GaltenoFirebaseMessagingService.this, NotificationURLActivity.class);
                notifIntent.putExtra("extra_noti_web_url", eventUrl);
                alertMsg = aps.getJSONObject("alert").getString("title");
                msg = getComment(aps);
            } else if (event.equals("user_id")) {
                notifIntent = new Intent(GaltenoFirebaseMessagingService.this, GaltenoNotificationActivity.class);
                alertMsg = aps.getJSONObject("alert").getString("title");
                msg = getComment(aps);
            }

            // For any other action_key, msg and notifIntent stay null, so this line throws and the
            // catch drops the message without a notification.
            if(msg.equals("null"))
                msg = "";

            notifIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // A time-based request code keeps each PendingIntent distinct so its extras are not
            // shared with an earlier one; FLAG_ONE_SHOT lets it fire once.
            PendingIntent pendingNotification = PendingIntent.getActivity(GaltenoFirebaseMessagingService.this, (int) System.currentTimeMillis(), notifIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification_beep);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle("Parlio Notification from " + alertMsg)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(pendingNotification);

            NotificationManager notificationManager =
                    (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(0, notificationBuilder.build());

            // Asks subscribers on the global event bus to increase their notification count.
            GaltenoEvent.NotificationCounter notificationCounter = new GaltenoEvent.NotificationCounter();
            notificationCounter.setToIncreaseCounter(true);
            GlobalEvent.getDefault().post(notificationCounter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses sender, body, room and group flag from chatNotify, then on the main thread shows a
     * chat notification unless no user is stored or this sender's chat is already open.
     */
    private void showChatNotification(JSONObject chatNotify, JSONObject aps) {
        try {
            Timber.d("----------------------");
            Timber.d(chatNotify.toString());
            Timber.d("----------------------");
            String subject = chatNotify.getString("Subject");

            JSONObject jSenderName = new JSONObject(chatNotify.getString("SenderName"));
            Timber.d(jSenderName.toString());
            final String[] subjectSplit = splitSubject(subject);

            if (subjectSplit != null && subjectSplit.length > 0){
                for (String subjectString : subjectSplit) {
                    Timber.d(subjectString);
                }
            }

            // Reads the name and id by position from the serialized sender object: the text after
            // the first colon of the first comma-separated piece is the name, the same in the
            // second piece is the user id, both with double quotes removed.
            String[] senderName = jSenderName.toString().split(",");

            final String userId = senderName[1].split(":")[1].replace("\"", "");
            Timber.d(userId);
            final String senderNameParse = senderName[0].split(":")[1].replace("\"", "");

            final int uid = Integer.valueOf(userId);
            final String msg = chatNotify.getString("Body");
            final String roomJID = chatNotify.getString("RoomJID");
            final boolean isGroup = chatNotify.getBoolean("IsGroup");

            // An action object is required here; without it a JSONException ends the method before
            // anything is shown.
            JSONObject action = aps.getJSONObject("action");
            Timber.d(action.getString("action_key"));
            Timber.d(action.getString("action_value"));
            // Posting to the main looper runs the preference and chat-state checks and the
            // notification on the UI thread, using the captured final values.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // No stored user means no notification.
                    if(AppPreferences.getUser(GaltenoFirebaseMessagingService.this.context) != null) {
                        boolean isChatActive = BlabApplication.isChatActive();
                        String currntChatKey = UserChatActivity.getCurrentChatKey();
                        // Skip the notification while the chat with this sender is open
                        if((currntChatKey != null && isChatActive) ? !currntChatKey.contains(userId) : !isChatActive) {
                            Intent notificationIntent;
                            Bundle bundle = new Bundle();
                            String chatMsg = msg;
                            // The subject is split on "::::" and its third part, when present,
                            // becomes the room name; e.g. "x::::y::::Team" gives "Team".
                            if(subjectSplit != null && subjectSplit.length >= 3)
                                bundle.putString(ExtraKeys.EXTRA_ROOM_NAME, subjectSplit[2]);

                            if (isGroup){
                                bundle.putString("com.galteno.extras.EXTRA_GROUP_JID", roomJID);
                                notificationIntent = new Intent(GaltenoFirebaseMessagingService.this.context, GroupChatActivity.class);
                            }
                            else {
                                bundle.putString(ExtraKeys.EXTRA_CHAT_USER_NAME, senderNameParse);
                                bundle.putInt(ExtraKeys.EXTRA_CHAT_USER_ID, uid);
                                notificationIntent = new Intent(GaltenoFirebaseMessagingService.this.context, UserChatActivity.class);
                            }

                            notificationIntent.putExtras(bundle);
                            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // A time-based request code keeps this PendingIntent separate from
                            // earlier ones carrying other chat extras.
                            PendingIntent intent = PendingIntent.getActivity(GaltenoFirebaseMessagingService.this.context, (int) System.currentTimeMillis(),
                                    notificationIntent, 0);

                            if(msg.startsWith("[PHOTO]:") || msg.startsWith("[AUDIO]:") || msg.startsWith("[VIDEO]:") || msg.startsWith("[BLABAUDIO]:") || msg.startsWith("[BLABVIDEO]:"))
                                chatMsg = msg;

                            Notification.Builder builder = new Notification.Builder(GaltenoFirebaseMessagingService.this.context)
                                    .setContentTitle("Message from " + senderNameParse)
                                    .setContentText(chatMsg)
                                    .setStyle(new Notification.BigTextStyle().bigText(chatMsg))
                                    .setSmallIcon(R.drawable.ic_launcher)
                                    .setContentIntent(intent)
                                    .setDefaults(Notification.DEFAULT_SOUND)
                                    .setAutoCancel(true);

                            Notification noti = builder.build();
                            NotificationManager notificationManager = (NotificationManager) GaltenoFirebaseMessagingService.this.context
                                    .getSystemService(Context.NOTIFICATION_SERVICE);
                            // Id 0 is shared with showNotification, so a chat notification
                            // replaces any other notification from this service.
                            notificationManager.notify(0, noti);
                        }
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits on the literal "::::"; a subject without it gives a one-element array holding the
     * whole subject.
     */
    private String[] splitSubject(String subject) {
        return subject.split("::::");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            this.context = this;
            JSONObject aps = parseAps(remoteMessage.getData());

            if (aps != null) {
                Timber.d(aps.toString());
                JSONObject chatNotify = null;

                try {
                    // getJSONObject throws when chatNotify is missing, so the catch leaves it null
                    // and the general path below is taken.
                    chatNotify = aps.getJSONObject("chatNotify");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (chatNotify != null) {
                    showChatNotification(chatNotify, aps);
                } else {
                    // Non-chat messages need an action object; when it is missing the outer catch
                    // drops the message.
                    JSONObject action = aps.getJSONObject("action");
                    showNotification(aps, action);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
