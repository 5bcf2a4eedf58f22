/*
 * Holds one group participant's JID, name, photo URL, server id, role and admin flag so it can
 * travel inside an Android Parcel. writeToParcel and the private Parcel constructor must keep the
 * same field order, and the CREATOR relies on that constructor to rebuild instances and arrays.
 */
package com.galteno.ui.chat.group;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupInfoParcel implements Parcelable {
    private String jid;
    private String name;
    private String photoUrl;
    private String userServerId;
    private String role;
    private boolean admin;

    public GroupInfoParcel() {
    }

    private GroupInfoParcel(Parcel in) {
        jid = in.readString();
        name = in.readString();
        photoUrl = in.readString();
        userServerId = in.readString();
        // The boolean travels as an int, 1 for true and 0 for false; any non-zero value reads back
        // as true. Reading role after admin mirrors the write order, and swapping any two reads
        // would put values into the wrong fields.
        admin = in.readInt() != 0;
        role = in.readString();
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setUserServerId(String userServerId) {
        this.userServerId = userServerId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jid);
        dest.writeString(name);
        dest.writeString(photoUrl);
        dest.writeString(userServerId);
        dest.writeInt(admin ? 1 : 0);
        dest.writeString(role);
    }

    public static final Parcelable.Creator<GroupInfoParcel> CREATOR = new Parcelable.Creator<GroupInfoParcel>() {
        @Override
        public GroupInfoParcel createFromParcel(Parcel in) {
            return new GroupInfoParcel(in);
        }

        @Override
        public GroupInfoParcel[] newArray(int size) {
            return new GroupInfoParcel[size];
        }
    };
}
