package com.galteno.chat.realmdb.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * RealmDB class for a single chat history
 *
 */
public class SingleChatHistory extends RealmObject {

    /**
     * Same fields and accessor names as GroupChatHistory, except that there is no localPath.
     */
    @PrimaryKey
    private int id;

    @RealmField("ChatUserID")
    private int senderId;

    private String userName;

    private long timestamp;

    private int status;

    private String content;

    private String mediaType;

    private String serverURL;

    private String localURL;

    private String fileName;

    public SingleChatHistory() {
        // Only Realm-generated proxy subclasses take this branch.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters go through the overridable accessors, so a subclass overriding them controls what
     * the getters return.
     */
    public int getId() {
        return k();
    }

    /**
     * updateId and setId write the same field.
     */
    public void updateId(int mediaId) {
        setId(mediaId);
    }

    public void updateTimestamp(long timestamp) {
        b(timestamp);
    }

    public void updateContent(String content) {
        g(content);
    }

    public int getSenderId() {
        return l();
    }

    public void updateSenderId(int chatUserId) {
        e(chatUserId);
    }

    public void b(long timestamp) {
        this.timestamp = timestamp;
    }

    public void updateMediaType(String mediaType) {
        h(mediaType);
    }

    public String getContent() {
        return m();
    }

    public void updateStatus(int status) {
        f(status);
    }

    public void updateServerURL(String serverURL) {
        i(serverURL);
    }

    public String getMediaType() {
        return n();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void updateUserName(String userName) {
        j(userName);
    }

    public String getServerURL() {
        return o();
    }

    public void e(int senderId) {
        this.senderId = senderId;
    }

    public void updateLocalURL(String localURL) {
        k(localURL);
    }

    public String getUserName() {
        return p();
    }

    public void f(int status) {
        this.status = status;
    }

    public void updateFileName(String fileName) {
        l(fileName);
    }

    public String getLocalURL() {
        return q();
    }

    public void g(String content) {
        this.content = content;
    }

    /**
     * Names are overloaded across fields. k() returns id but k(String) sets localURL, and l()
     * returns senderId but l(String) sets fileName.
     */
    public int k() {
        return id;
    }

    public String getFileName() {
        return r();
    }

    public int l() {
        return senderId;
    }

    public String m() {
        return content;
    }

    public void h(String mediaType) {
        this.mediaType = mediaType;
    }

    public long getTimestamp() {
        return s();
    }

    public int getStatus() {
        return t();
    }

    public void i(String serverURL) {
        this.serverURL = serverURL;
    }

    public int t() {
        return status;
    }

    public void j(String userName) {
        this.userName = userName;
    }

    public void k(String localURL) {
        this.localURL = localURL;
    }

    public void l(String fileName) {
        this.fileName = fileName;
    }

    public String n() {
        return mediaType;
    }

    public String o() {
        return serverURL;
    }

    public String p() {
        return userName;
    }

    public String q() {
        return localURL;
    }

    public String r() {
        return fileName;
    }

    public long s() {
        return timestamp;
    }

    /**
     * The names ChatHelper builds a history row with, over the fields the chat screens read: the
     * chat user id is senderId, the sender JID content, the body serverURL, the recipient JID
     * userName, the media path fileName; the download URL starts localURL, which stays empty until
     * the media is downloaded.
     */
    public void setChatUserId(int chatUserId) {
        updateSenderId(chatUserId);
    }

    public void setFromJid(String fromJid) {
        updateContent(fromJid);
    }

    public void setToJid(String toJid) {
        updateUserName(toJid);
    }

    public void setMessage(String message) {
        updateServerURL(message);
    }

    public void setMediaType(String mediaType) {
        updateMediaType(mediaType);
    }

    public void setDownloadUrl(String downloadUrl) {
        updateLocalURL(downloadUrl);
    }

    public void setMediaPath(String mediaPath) {
        updateFileName(mediaPath);
    }

    public void setTimestamp(long timestamp) {
        updateTimestamp(timestamp);
    }

    public void setStatus(int status) {
        updateStatus(status);
    }

    /**
     * The names ChatAdapter reads a row with.
     */
    public int getChatUserId() {
        return getSenderId();
    }

    public String getFrom() {
        return getContent();
    }

    public String getMessage() {
        return getServerURL();
    }

    public String getLocalUrl() {
        return getLocalURL();
    }

    public void setLocalUrl(String localUrl) {
        updateLocalURL(localUrl);
    }
}
