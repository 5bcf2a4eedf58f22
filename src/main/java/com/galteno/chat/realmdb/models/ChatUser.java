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
     * Fields are read through the one-letter accessors below and written through the one-letter
     * setters, except in the Parcel constructor, which assigns them directly.
     */
    @PrimaryKey
    private int id;
    @RealmField("LoginUserID")
    private int chatUserId;
    private String userName;
    private String displayName;
    private String email;
    private String phone;
    @RealmField("JID")
    private String status;
    private String avatar;
    private String lastMessage;
    @RealmField("GroupJID")
    private String thumbnail;
    @RealmField("IsGroup")
    private boolean online;
    private String about;
    private long createdTime;
    @RealmField("DateModified")
    private long updatedTime;
    private int unreadCount;
    private boolean verified;

    public ChatUser() {
        // Only Realm-generated proxy subclasses pass this check; an instance made with plain new
        // skips the call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so moving, adding or removing a line on either side shifts every later value.
     * Thumbnail comes before online and lastMessage is second to last, unlike the field
     * declarations.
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
        // Booleans travel as ints. Any nonzero value reads back as true, and the writer only ever
        // sends 1 or 0.
        this.online = in.readInt() != 0;
        this.about = in.readString();
        this.createdTime = in.readLong();
        this.updatedTime = in.readLong();
        this.unreadCount = in.readInt();
        this.lastMessage = in.readString();
        this.verified = in.readInt() != 0;
    }

    /**
     * Parcel rebuilds ChatUser objects through a public static field with exactly this name.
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
     * Public getters call the overridable accessors (q(), r() and so on) rather than reading
     * fields, so a subclass that overrides those accessors decides what the getters return.
     */
    public int getId() {
        return q();
    }

    public void updateId(int mediaId) {
        setId(mediaId);
    }

    public void updateCreatedTime(long createdTime) {
        c(createdTime);
    }

    public void updateUserName(String userName) {
        j(userName);
    }

    public void updateOnline(boolean isOnline) {
        c(isOnline);
    }

    public int getChatUserId() {
        return r();
    }

    public void updateChatUserId(int gpcuId) {
        e(gpcuId);
    }

    public void updateUpdatedTime(long updatedTime) {
        d(updatedTime);
    }

    public void updateDisplayName(String displayName) {
        k(displayName);
    }

    public void updateVerified(boolean verified) {
        d(verified);
    }

    public String getUserName() {
        return s();
    }

    public void updateUnreadCount(int unreadCount) {
        f(unreadCount);
    }

    /**
     * Overloads share names across different fields. c(long) sets createdTime but c(boolean) sets
     * online, and d(long) sets updatedTime but d(boolean) sets verified. Check the argument type
     * when calling.
     */
    public void c(long createdTime) {
        this.createdTime = createdTime;
    }

    public void updateEmail(String email) {
        l(email);
    }

    public void c(boolean online) {
        this.online = online;
    }

    public String getDisplayName() {
        return t();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void d(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void updatePhone(String phone) {
        m(phone);
    }

    public void d(boolean verified) {
        this.verified = verified;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getEmail() {
        return u();
    }

    public void e(int chatUserId) {
        this.chatUserId = chatUserId;
    }

    public void updateStatus(String status) {
        n(status);
    }

    public String getPhone() {
        return v();
    }

    public void f(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void updateAvatar(String avatar) {
        o(avatar);
    }

    public String getStatus() {
        return w();
    }

    public void updateThumbnail(String thumbnail) {
        q(thumbnail);
    }

    public String getAvatar() {
        return x();
    }

    public void updateAbout(String about) {
        r(about);
    }

    public String getThumbnail() {
        return z();
    }

    public void updateLastMessage(String lastMessage) {
        p(lastMessage);
    }

    public void j(String userName) {
        this.userName = userName;
    }

    public boolean isOnline() {
        return A();
    }

    public String getAbout() {
        return B();
    }

    public void k(String displayName) {
        this.displayName = displayName;
    }

    public long getCreatedTime() {
        return C();
    }

    public void l(String email) {
        this.email = email;
    }

    public long getUpdatedTime() {
        return D();
    }

    public void m(String phone) {
        this.phone = phone;
    }

    public int getUnreadCount() {
        return E();
    }

    public void n(String status) {
        this.status = status;
    }

    public String getLastMessage() {
        return y();
    }

    public void o(String avatar) {
        this.avatar = avatar;
    }

    public void p(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public boolean isVerified() {
        return F();
    }

    /**
     * q() returns id while q(String) sets thumbnail. Likewise r() returns chatUserId while
     * r(String) sets about.
     */
    public int q() {
        return id;
    }

    public void q(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int r() {
        return chatUserId;
    }

    public void r(String about) {
        this.about = about;
    }

    public String s() {
        return userName;
    }

    public String t() {
        return displayName;
    }

    public String u() {
        return email;
    }

    public String v() {
        return phone;
    }

    public String w() {
        return status;
    }

    /**
     * Keep this order identical to the Parcel constructor: id, chatUserId, userName, displayName,
     * email, phone, status, avatar, thumbnail, online, about, createdTime, updatedTime,
     * unreadCount, lastMessage, verified.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(q());
        dest.writeInt(r());
        dest.writeString(s());
        dest.writeString(t());
        dest.writeString(u());
        dest.writeString(v());
        dest.writeString(w());
        dest.writeString(x());
        dest.writeString(z());
        dest.writeInt(A() ? 1 : 0);
        dest.writeString(B());
        dest.writeLong(C());
        dest.writeLong(D());
        dest.writeInt(E());
        dest.writeString(y());
        dest.writeInt(F() ? 1 : 0);
    }

    public String x() {
        return avatar;
    }

    public String y() {
        return lastMessage;
    }

    public String z() {
        return thumbnail;
    }

    public boolean A() {
        return online;
    }

    public String B() {
        return about;
    }

    public long C() {
        return createdTime;
    }

    public long D() {
        return updatedTime;
    }

    public int E() {
        return unreadCount;
    }

    public boolean F() {
        return verified;
    }

    /**
     * The names ChatHelper builds a chat user with, over the fields the readers use: the JID is
     * kept in status, the photo in email, the server user id in phone, IsGroup in online and
     * IsActive in unreadCount.
     */
    public void setName(String name) {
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

    public void setActive(int active) {
        updateUnreadCount(active);
    }
}
