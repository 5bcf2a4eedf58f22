/*
 * Builds Realm chat model objects from local user data and incoming XMPP messages, and formats the
 * JID strings they use. Record ids come from ChatRealmManager's next-id methods, and the owner id
 * comes from the user stored in chat prefs, parsed as an integer. A message body that begins with
 * one of six bracketed tags takes that tag as its media type; for example, "[PHOTO]:pic" gives
 * "[PHOTO]". Any other body is "TEXT". The builders return the new object to the caller.
 */
package com.galteno.utils;

import android.app.Activity;
import android.app.Application;

import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.chat.realmdb.models.ChatUser;
import com.galteno.chat.realmdb.models.GroupChatHistory;
import com.galteno.chat.realmdb.models.SingleChatHistory;
import com.galteno.chat.xmpp.XmppConnectionManager;

import org.jivesoftware.smack.packet.Message;
import org.jxmpp.jid.Jid;
import org.jxmpp.stringprep.XmppStringprepException;

public class ChatHelper {

    public static ChatUser createChatUser(Activity activity, String userName, String email, String phoneNumber, String photoUrl) {
        ChatUser user = new ChatUser();
        // The owner id is the stored user string parsed with parseInt, which throws
        // NumberFormatException if that string is not numeric.
        user.setId(ChatRealmManager.getInstance(activity).getNextChatUserId());
        user.updateChatUserId(Integer.parseInt(com.galteno.chat.prefs.AppPreferences.getUser(activity)));
        user.setName(userName);
        user.setDisplayName(userName);
        user.updateAbout(email);
        user.setPhoneNumber(phoneNumber);
        // The JID is the phone number followed by @ and userDomain. The last message and avatar
        // start empty, the row is an active non-group user, and the created and updated times come
        // from two separate clock reads.
        String discoveryId = phoneNumber + "@" + XmppConnectionManager.userDomain;
        user.setJid(discoveryId);
        user.setLastMessage("");
        user.updateAvatar("");
        user.setGroup(false);
        user.setPhotoUrl(photoUrl);
        user.setCreatedAt(System.currentTimeMillis());
        user.setUpdatedAt(System.currentTimeMillis());
        user.setActive(1);
        return user;
    }

    public static ChatUser createChatUser(Application application, String userName, String email, String phoneNumber, String userPhoto) {
        ChatUser user = new ChatUser();
        // Sets the same fields as the Activity overload, read through the Application context.
        user.setId(ChatRealmManager.getInstance(application).getNextChatUserId());
        user.updateChatUserId(Integer.parseInt(com.galteno.chat.prefs.AppPreferences.getUser(application)));
        user.setName(userName);
        user.setDisplayName(userName);
        user.updateAbout(email);
        user.setPhoneNumber(phoneNumber);
        String discoveryId = phoneNumber + "@" + XmppConnectionManager.userDomain;
        user.setJid(discoveryId);
        user.setLastMessage("");
        user.updateAvatar("");
        user.setGroup(false);
        user.setPhotoUrl(userPhoto);
        user.setCreatedAt(System.currentTimeMillis());
        user.setUpdatedAt(System.currentTimeMillis());
        user.setActive(1);
        return user;
    }

    public static GroupChatHistory createGroupChatHistory(Activity activity, Message chat, String groupJid) {
        // The sender name is the resource part of the from-JID; a from-address with no resource
        // gives null here, and the toString call throws. A null body also throws below, since this
        // overload has no catch.
        String senderName = chat.getFrom().getResourceOrNull().toString();
        String messageBody = chat.getBody();
        String mediaType = "TEXT";
        if (messageBody.startsWith("[PHOTO]:") || messageBody.startsWith("[VIDEO]:") ||
                messageBody.startsWith("[AUDIO]:") || messageBody.startsWith("[BLAVATAR]:")
                || messageBody.startsWith("[BLABAUDIO]:") || messageBody.startsWith("[BLABVIDEO]:")) {
            mediaType = messageBody.split(":")[0];
        }

        GroupChatHistory history = new GroupChatHistory();
        history.setId(ChatRealmManager.getInstance(activity).getNextGroupChatHistoryId());
        // The row is linked to the chat user whose group JID matches groupJid. The sender JID is
        // rebuilt from the resource name at userDomain rather than copied from the message.
        int groupId = ChatRealmManager.getInstance(activity).getChatUserIdByGroupJid(groupJid);
        history.setChatUserId(groupId);
        String senderJid = senderName + "@" + XmppConnectionManager.userDomain;
        history.setFromJid(senderJid);
        history.setToJid(groupJid);
        history.setMessage(messageBody);
        history.setMediaType(mediaType);
        // Every group record gets an empty download URL, the media path "SD/Card/" and status 1,
        // whatever its media type.
        String downloadUrl = "";
        String strMediaPath = "SD/Card/";

        history.setDownloadUrl(downloadUrl);
        history.setMediaPath(strMediaPath);
        history.setTimestamp(System.currentTimeMillis());
        history.setStatus(1);

        return history;
    }

    public static GroupChatHistory createGroupChatHistory(Application application, Message chat) {
        Jid jid = chat.getFrom();
        // This overload derives the group from the message itself: roomJid is built from the
        // from-address's bare JID and domain, and is used both for the lookup and as the to-JID.
        String groupJid = jid.asBareJid().toString();
        String domain = jid.getDomain().toString();
        String senderId = jid.getResourceOrNull().toString();
        // The resource is cut at its first @, so a resource of the form name@host gives name; a
        // resource with no @ is used whole.
        String[] splitId = senderId.split("@");
        String senderName = splitId[0];
        String roomJid = groupJid + "@" + domain;
        String messageBody = chat.getBody();
        String mediaType = "TEXT";
        if (messageBody.startsWith("[PHOTO]:") || messageBody.startsWith("[VIDEO]:") ||
                messageBody.startsWith("[AUDIO]:") || messageBody.startsWith("[BLAVATAR]:")
                || messageBody.startsWith("[BLABAUDIO]:") || messageBody.startsWith("[BLABVIDEO]:")) {
            mediaType = messageBody.split(":")[0];
        }

        GroupChatHistory history = new GroupChatHistory();
        history.setId(ChatRealmManager.getInstance(application).getNextGroupChatHistoryId());
        int groupId = ChatRealmManager.getInstance(application).getChatUserIdByGroupJid(roomJid);
        history.setChatUserId(groupId);
        String senderJid = senderName + "@" + XmppConnectionManager.userDomain;

        history.setFromJid(senderJid);
        history.setToJid(roomJid);
        history.setMessage(messageBody);
        history.setMediaType(mediaType);
        String downloadUrl = "";
        String strMediaPath = "SD/Card/";

        history.setDownloadUrl(downloadUrl);
        history.setMediaPath(strMediaPath);
        history.setTimestamp(System.currentTimeMillis());
        history.setStatus(1);
        return history;
    }

    /**
     * A group's row in the owner's chat list. The list names a group by its room JID, which it
     * opens the room with; the JID and GroupJID hold it too, the display name the group's name,
     * and the members string the entries that groupMember makes, joined by commas.
     */
    public static ChatUser createGroupChatUser(Activity activity, String roomJid, String groupName, String members, boolean admin) {
        // Starts from an ordinary chat user, passing the room JID as the name and empty email,
        // phone and photo. The lines below then replace the phone-based JID and the fields that
        // differ for a group; the admin flag is stored through updateVerified.
        ChatUser group = createChatUser(activity, roomJid, "", "", "");
        group.setJid(roomJid);
        group.setDisplayName(groupName);
        group.updateThumbnail(roomJid);
        group.setLastMessage(members);
        group.setGroup(true);
        group.updateVerified(admin);
        return group;
    }

    /**
     * One member of a group's members string: "name;jid;photoUrl;isAdmin", as GroupInfoPresenter
     * reads it; the JID is the user id at userDomain.
     */
    public static String groupMember(String name, String userId, String photoUrl, boolean admin) {
        return name + ";" + userId + "@" + XmppConnectionManager.userDomain + ";" + photoUrl + ";" + admin;
    }

    public static String toRoomJid(String text) {
        // Whitespace is removed and the name lowercased first, so "Team Chat" becomes
        // teamchat@conference. followed by serverHost. If the string fails JID validation, the
        // stack trace is printed and null is returned.
        text = normalizeName(text);
        String roomJid = null;
        try {
            XmppConnectionManager.getInstance();
            XmppConnectionManager.getInstance();
            XmppConnectionManager.getInstance();
            roomJid = org.jxmpp.jid.impl.JidCreate.entityBareFrom(text + "@conference." + XmppConnectionManager.serverHost).toString();
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
        return roomJid;
    }

    public static SingleChatHistory createSingleChatHistory(Activity activity, Message message, String userName) {
        SingleChatHistory history = null;
        try {
            String fromId = null;
            // A message with no from-address is treated as sent by the local user, so the sender
            // becomes the stored user id at userDomain. Otherwise the from-JID is reduced to its
            // bare form where possible.
            if (message.getFrom() == null) {
                fromId = com.galteno.chat.prefs.AppPreferences.getUser(activity) + "@" + XmppConnectionManager.userDomain;
            } else {
                fromId = message.getFrom().asEntityBareJidIfPossible().toString();
            }
            String toId = message.getTo().toString();
            String messageBody = message.getBody();
            String mediaType = "TEXT";
            if (messageBody.startsWith("[PHOTO]:") || messageBody.startsWith("[VIDEO]:") ||
                    messageBody.startsWith("[AUDIO]:") || messageBody.startsWith("[BLAVATAR]:")
                    || messageBody.startsWith("[BLABAUDIO]:") || messageBody.startsWith("[BLABVIDEO]:")) {
                mediaType = messageBody.split(":")[0];
            }

            SingleChatHistory newHistory = new SingleChatHistory();
            newHistory.setId(ChatRealmManager.getInstance(activity).getNextSingleChatHistoryId());
            int curUserId = Integer.valueOf(com.galteno.chat.prefs.AppPreferences.getUser(activity));
            // The conversation is looked up by the given userName at userDomain among chats owned
            // by the current user. A result of -1 means none exists, and null is returned.
            int receiverId = ChatRealmManager.getInstance(activity).getChatUserIdByJid(userName + "@" + XmppConnectionManager.userDomain, curUserId);
            if (receiverId != -1) {
                newHistory.setChatUserId(receiverId);
                newHistory.setFromJid(fromId);
                newHistory.setToJid(toId);
                newHistory.setMessage(messageBody);
                newHistory.setMediaType(mediaType);
                String downloadUrl = "";
                String strMediaPath = "SD/Card/";
                newHistory.setDownloadUrl(downloadUrl);
                newHistory.setMediaPath(strMediaPath);
                newHistory.setTimestamp(System.currentTimeMillis());
                newHistory.setStatus(1);
                history = newHistory;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return history;
    }

    public static SingleChatHistory createSingleChatHistory(Application application, Message message) {
        SingleChatHistory history = null;
        try {
            String fromId = null;
            if (message.getFrom() == null) {
                fromId = com.galteno.chat.prefs.AppPreferences.getUser(application) + "@" + XmppConnectionManager.userDomain;
            } else {
                fromId = message.getFrom().asEntityBareJidIfPossible().toString();
            }

            String toId = message.getTo().toString();
            String messageBody = message.getBody();
            String mediaType = "TEXT";
            if (messageBody.startsWith("[PHOTO]:") || messageBody.startsWith("[VIDEO]:") ||
                    messageBody.startsWith("[AUDIO]:") || messageBody.startsWith("[BLAVATAR]:")
                    || messageBody.startsWith("[BLABAUDIO]:") || messageBody.startsWith("[BLABVIDEO]:")) {
                mediaType = messageBody.split(":")[0];
            }

            SingleChatHistory newHistory = new SingleChatHistory();
            newHistory.setId(ChatRealmManager.getInstance(application).getNextSingleChatHistoryId());
            // With no userName parameter, this overload uses the part of fromId before the first
            // @; for a message with no from-address, that is the local user id.
            String[] splitId = fromId.split("@");
            String userName = splitId[0];
            int curUserId = Integer.valueOf(com.galteno.chat.prefs.AppPreferences.getUser(application));
            int receiverId = ChatRealmManager.getInstance(application).getChatUserIdByJid(userName + "@" + XmppConnectionManager.userDomain, curUserId);
            if (receiverId != -1) {
                newHistory.setChatUserId(receiverId);
                newHistory.setFromJid(fromId);
                newHistory.setToJid(toId);
                newHistory.setMessage(messageBody);
                newHistory.setMediaType(mediaType);
                String downloadUrl = "";
                String strMediaPath = "SD/Card/";
                newHistory.setDownloadUrl(downloadUrl);
                newHistory.setMediaPath(strMediaPath);
                newHistory.setTimestamp(System.currentTimeMillis());
                newHistory.setStatus(1);
                history = newHistory;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return history;
    }

    public static String normalizeName(String name) {

        // Splits on runs of whitespace, joins the pieces and lowercases the result. For example, "
        // My  Group " splits into "", "My" and "Group" and becomes "mygroup"; an empty string
        // stays empty.
        String[] splitString = name.split("\\s+");
        String normalizedName = "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < splitString.length; i++) {
            builder = builder.append(splitString[i]);
        }

        // With one piece, this branch gives the same text the builder already holds.
        if (splitString.length == 1) {
            normalizedName = splitString[0].toString().toLowerCase();
        } else {

            normalizedName = builder.toString().toLowerCase();
        }
        return normalizedName;
    }

    public static String toUserJid(String text) {
        String userJid = null;
        try {
            XmppConnectionManager.getInstance();
            XmppConnectionManager.getInstance();
            // Appends serverHost, the host that toRoomJid uses after its conference. prefix,
            // rather than the userDomain the builders use. Validation failure returns null.
            userJid = org.jxmpp.jid.impl.JidCreate.entityBareFrom(text + "@" + XmppConnectionManager.serverHost).toString();
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
        return userJid;
    }
}
