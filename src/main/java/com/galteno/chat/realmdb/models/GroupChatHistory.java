/*
 * Keeps one group chat message as a Realm row, with no Parcel support. Get methods read through
 * realmGet$ accessors. Update methods write through realmSet$ accessors, except updateId, which
 * goes through setId and assigns the field directly. The set* methods at the end forward to the
 * update methods under a second set of names, so both families share the same fields and the later
 * write wins. senderId is persisted in the column GroupChatUserID.
 */
package com.galteno.chat.realmdb.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * RealmDB class for a group chat history
 *
 */
public class GroupChatHistory extends RealmObject {

    /**
     * localPath has only realmSet$localPath(String) and realmGet$localPath() below; this class has no get or update wrapper for it.
     */
    @PrimaryKey
    private int id;

    /**
     * Persisted in the column GroupChatUserID. setChatUserId and updateSenderId write it, and
     * getSenderId reads it.
     */
    @RealmField("GroupChatUserID")
    private int senderId;

    private String userName;

    private long timestamp;

    /**
     * Kept as a plain int. setStatus and updateStatus store whatever value they are given, with no
     * range check in this class.
     */
    private int status;

    private String content;

    private String mediaType;

    private String serverURL;

    private String localURL;

    private String fileName;

    private String localPath;

    /**
     * Realm's generated subclasses implement RealmObjectProxy and get their object context
     * injected here. An object built with new skips the call.
     */
    public GroupChatHistory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Goes through setId, which writes the field directly rather than through a realmSet$ accessor
     * as the other update methods do.
     */
    public void updateId(int id) {
        setId(id);
    }

    public void updateTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public void updateContent(String content) {
        realmSet$content(content);
    }

    public int getSenderId() {
        return realmGet$senderId();
    }

    /**
     * The parameter is named chatUserId but lands in senderId, which setChatUserId also writes.
     */
    public void updateSenderId(int chatUserId) {
        realmSet$senderId(chatUserId);
    }

    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void updateMediaType(String mediaType) {
        realmSet$mediaType(mediaType);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void updateStatus(int status) {
        realmSet$status(status);
    }

    public void updateServerURL(String serverURL) {
        realmSet$serverURL(serverURL);
    }

    public String getMediaType() {
        return realmGet$mediaType();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void updateUserName(String userName) {
        realmSet$userName(userName);
    }

    public String getServerURL() {
        return realmGet$serverURL();
    }

    public void realmSet$senderId(int senderId) {
        this.senderId = senderId;
    }

    public void updateLocalURL(String localURL) {
        realmSet$localURL(localURL);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void realmSet$status(int status) {
        this.status = status;
    }

    public void updateFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public String getLocalURL() {
        return realmGet$localURL();
    }

    public void realmSet$content(String content) {
        this.content = content;
    }

    public int realmGet$id() {
        return id;
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public int realmGet$senderId() {
        return senderId;
    }

    public String realmGet$content() {
        return content;
    }

    public void realmSet$mediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void realmSet$serverURL(String serverURL) {
        this.serverURL = serverURL;
    }

    public int realmGet$status() {
        return status;
    }

    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    public void realmSet$localURL(String localURL) {
        this.localURL = localURL;
    }

    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    public String realmGet$mediaType() {
        return mediaType;
    }

    public void realmSet$localPath(String localPath) {
        this.localPath = localPath;
    }

    public String realmGet$serverURL() {
        return serverURL;
    }

    public String realmGet$userName() {
        return userName;
    }

    public String realmGet$localURL() {
        return localURL;
    }

    public String realmGet$fileName() {
        return fileName;
    }

    public long realmGet$timestamp() {
        return timestamp;
    }

    public String realmGet$localPath() {
        return localPath;
    }

    /**
     * The names ChatHelper builds a history row with, over the fields the chat screens read: the
     * chat user id is senderId, the sender JID content, the body serverURL, the recipient JID
     * userName, the media path fileName; the download URL starts localURL, which stays empty until
     * the media is downloaded.
     */
    public void setChatUserId(int chatUserId) {
        // setChatUserId(5) followed by getSenderId() returns 5, because both use senderId.
        updateSenderId(chatUserId);
    }

    /**
     * getContent returns the string stored here. A later updateContent replaces it, because both
     * write the same field.
     */
    public void setFromJid(String fromJid) {
        updateContent(fromJid);
    }

    public void setToJid(String toJid) {
        updateUserName(toJid);
    }

    /**
     * The message body goes into serverURL, so getServerURL returns it, not a server address.
     */
    public void setMessage(String message) {
        updateServerURL(message);
    }

    public void setMediaType(String mediaType) {
        updateMediaType(mediaType);
    }

    /**
     * setDownloadUrl and updateLocalURL share localURL, so whichever runs last decides what
     * getLocalURL returns.
     */
    public void setDownloadUrl(String downloadUrl) {
        updateLocalURL(downloadUrl);
    }

    public void setMediaPath(String mediaPath) {
        updateFileName(mediaPath);
    }

    public void setTimestamp(long timestamp) {
        updateTimestamp(timestamp);
    }

    /**
     * Stores the int unchanged. For example, setStatus(2) makes getStatus() return 2.
     */
    public void setStatus(int status) {
        updateStatus(status);
    }
}
