/*
 * Keeps one chat user as a Realm row and passes it between Android components as a Parcel. Each
 * public getter reads through a realmGet$ accessor. Each update method writes through a realmSet$
 * accessor, except updateId, which goes through setId. The set* methods near the end are a second
 * set of names that forward to the update methods. Several fields are stored under column names
 * other than their field names, as given by @RealmField. The Parcel constructor and writeToParcel
 * have to keep the same field order, because a Parcel is read back purely by position.
 */
package com.galteno.chat.realmdb.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * RealmDB class for a chat user
 *
 */
public class ChatUser extends RealmObject implements Parcelable {

    /**
     * Realm primary key, so no two stored ChatUser rows can hold the same value.
     */
    @PrimaryKey
    private int id;
    /**
     * Persisted in the column LoginUserID, while Java code still reaches it through getChatUserId
     * and updateChatUserId.
     */
    @RealmField("LoginUserID")
    private int chatUserId;
    private String userName;
    private String displayName;
    private String email;
    private String phone;
    /**
     * Persisted in the column JID. setJid stores its argument here through updateStatus, and
     * getStatus returns that value.
     */
    @RealmField("JID")
    private String status;
    private String avatar;
    private String lastMessage;
    /**
     * Persisted in the column GroupJID. Apart from the Parcel constructor, only updateThumbnail
     * writes it, through realmSet$thumbnail.
     */
    @RealmField("GroupJID")
    private String thumbnail;
    /**
     * Persisted in the column IsGroup. setGroup and updateOnline both write this field, so
     * isOnline returns whichever of them ran last.
     */
    @RealmField("IsGroup")
    private boolean online;
    private String about;
    private long createdTime;
    /**
     * Persisted in the column DateModified. It is written by updateUpdatedTime and setUpdatedAt.
     */
    @RealmField("DateModified")
    private long updatedTime;
    private int unreadCount;
    private boolean verified;

    /**
     * Realm creates managed objects as generated subclasses that implement RealmObjectProxy, and
     * those get their object context injected here. A plain new ChatUser() skips the call.
     */
    public ChatUser() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads fields back in exactly the order writeToParcel writes them. Adding or moving a field
     * on only one side shifts every later value into the wrong field.
     */
    protected ChatUser(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.id = in.readInt();
        this.chatUserId = in.readInt();
        this.userName = in.readString();
        this.displayName = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.status = in.readString();
        this.avatar = in.readString();
        this.thumbnail = in.readString();
        // A boolean travels as an int, and any nonzero value reads as true, which matches the 1 or
        // 0 that writeToParcel writes.
        this.online = in.readInt() != 0;
        this.about = in.readString();
        this.createdTime = in.readLong();
        this.updatedTime = in.readLong();
        this.unreadCount = in.readInt();
        this.lastMessage = in.readString();
        this.verified = in.readInt() != 0;
    }

    /**
     * Parcelable needs this static CREATOR. createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<ChatUser> CREATOR = new Creator<ChatUser>() {
        @Override
        public ChatUser createFromParcel(Parcel in) {
            return new ChatUser(in);
        }

        @Override
        public ChatUser[] newArray(int size) {
            return new ChatUser[size];
        }
    };

    /**
     * Public getters call the overridable accessors (realmGet$id(), realmGet$chatUserId() and so
     * on) rather than reading fields, so a subclass that overrides those accessors decides what
     * the getters return.
     */
    public int getId() {
        return realmGet$id();
    }

    /**
     * Delegates to setId, which assigns the field itself instead of going through a realmSet$
     * accessor as the other update methods do.
     */
    public void updateId(int id) {
        setId(id);
    }

    public void updateCreatedTime(long createdTime) {
        realmSet$createdTime(createdTime);
    }

    public void updateUserName(String userName) {
        realmSet$userName(userName);
    }

    public void updateOnline(boolean isOnline) {
        realmSet$online(isOnline);
    }

    public int getChatUserId() {
        return realmGet$chatUserId();
    }

    public void updateChatUserId(int chatUserId) {
        realmSet$chatUserId(chatUserId);
    }

    public void updateUpdatedTime(long updatedTime) {
        realmSet$updatedTime(updatedTime);
    }

    public void updateDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public void updateVerified(boolean verified) {
        realmSet$verified(verified);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void updateUnreadCount(int unreadCount) {
        realmSet$unreadCount(unreadCount);
    }

    public void realmSet$createdTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void updateEmail(String email) {
        realmSet$email(email);
    }

    public void realmSet$online(boolean online) {
        this.online = online;
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void realmSet$updatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void updatePhone(String phone) {
        realmSet$phone(phone);
    }

    public void realmSet$verified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Zero, because the Parcel written here carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void realmSet$chatUserId(int chatUserId) {
        this.chatUserId = chatUserId;
    }

    public void updateStatus(String status) {
        realmSet$status(status);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void realmSet$unreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void updateAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void updateThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void updateAbout(String about) {
        realmSet$about(about);
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public void updateLastMessage(String lastMessage) {
        realmSet$lastMessage(lastMessage);
    }

    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    public boolean isOnline() {
        return realmGet$online();
    }

    public String getAbout() {
        return realmGet$about();
    }

    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    public long getCreatedTime() {
        return realmGet$createdTime();
    }

    public void realmSet$email(String email) {
        this.email = email;
    }

    public long getUpdatedTime() {
        return realmGet$updatedTime();
    }

    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    public int getUnreadCount() {
        return realmGet$unreadCount();
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public String getLastMessage() {
        return realmGet$lastMessage();
    }

    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    public void realmSet$lastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public boolean isVerified() {
        return realmGet$verified();
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int realmGet$chatUserId() {
        return chatUserId;
    }

    public void realmSet$about(String about) {
        this.about = about;
    }

    public String realmGet$userName() {
        return userName;
    }

    public String realmGet$displayName() {
        return displayName;
    }

    public String realmGet$email() {
        return email;
    }

    public String realmGet$phone() {
        return phone;
    }

    public String realmGet$status() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes through the realmGet$ accessors, in the order the Parcel constructor reads them
        // back. For example, online = true goes out as 1 and comes back as 1 != 0, which is true.
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$chatUserId());
        dest.writeString(realmGet$userName());
        dest.writeString(realmGet$displayName());
        dest.writeString(realmGet$email());
        dest.writeString(realmGet$phone());
        dest.writeString(realmGet$status());
        dest.writeString(realmGet$avatar());
        dest.writeString(realmGet$thumbnail());
        dest.writeInt(realmGet$online() ? 1 : 0);
        dest.writeString(realmGet$about());
        dest.writeLong(realmGet$createdTime());
        dest.writeLong(realmGet$updatedTime());
        dest.writeInt(realmGet$unreadCount());
        dest.writeString(realmGet$lastMessage());
        dest.writeInt(realmGet$verified() ? 1 : 0);
    }

    public String realmGet$avatar() {
        return avatar;
    }

    public String realmGet$lastMessage() {
        return lastMessage;
    }

    public String realmGet$thumbnail() {
        return thumbnail;
    }

    public boolean realmGet$online() {
        return online;
    }

    public String realmGet$about() {
        return about;
    }

    public long realmGet$createdTime() {
        return createdTime;
    }

    public long realmGet$updatedTime() {
        return updatedTime;
    }

    public int realmGet$unreadCount() {
        return unreadCount;
    }

    public boolean realmGet$verified() {
        return verified;
    }

    /**
     * The names ChatHelper builds a chat user with, over the fields the readers use: the JID is
     * kept in status, the photo in email, the server user id in phone, IsGroup in online and
     * IsActive in unreadCount.
     */
    public void setName(String name) {
        // setName and updateUserName write the same field, so the later call wins. For example,
        // setName("a") followed by updateUserName("b") leaves getUserName() returning "b".
        updateUserName(name);
    }

    public void setDisplayName(String displayName) {
        updateDisplayName(displayName);
    }

    public void setPhoneNumber(String phoneNumber) {
        updatePhone(phoneNumber);
    }

    public void setJid(String jid) {
        updateStatus(jid);
    }

    public void setLastMessage(String lastMessage) {
        updateLastMessage(lastMessage);
    }

    public void setGroup(boolean group) {
        // setGroup(true) makes isOnline() return true, since both use the online field.
        updateOnline(group);
    }

    public void setPhotoUrl(String photoUrl) {
        updateEmail(photoUrl);
    }

    public void setCreatedAt(long createdAt) {
        updateCreatedTime(createdAt);
    }

    public void setUpdatedAt(long updatedAt) {
        updateUpdatedTime(updatedAt);
    }

    /**
     * The int passes through unchanged. For example, setActive(1) makes getUnreadCount() return 1.
     */
    public void setActive(int active) {
        updateUnreadCount(active);
    }
}
