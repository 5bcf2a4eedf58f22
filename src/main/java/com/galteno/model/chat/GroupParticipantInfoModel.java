/*
 * Holds a group member's name, photo url, jID and admin flag, and parcels them for passing between
 * screens. The parcel constructor and writeToParcel must keep the same field order and types.
 */
package com.galteno.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of a group chat as the group's info screen lists it.
 */
public class GroupParticipantInfoModel implements Parcelable {

    private String name;
    private String photoUrl;
    private String jID;
    private boolean admin;

    public GroupParticipantInfoModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes: three strings, then one byte.
     */
    protected GroupParticipantInfoModel(Parcel in) {
        name = in.readString();
        photoUrl = in.readString();
        jID = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        admin = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getjID() {
        return jID;
    }

    public void setjID(String jID) {
        this.jID = jID;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(photoUrl);
        dest.writeString(jID);
        // A parcel has no single boolean write here, so the flag travels as a byte, 1 for true and
        // 0 for false.
        dest.writeByte((byte) (admin ? 1 : 0));
    }

    /**
     * Used by Android to rebuild instances from a parcel and to make typed arrays of them.
     */
    public static final Creator<GroupParticipantInfoModel> CREATOR = new Creator<GroupParticipantInfoModel>() {
        @Override
        public GroupParticipantInfoModel createFromParcel(Parcel in) {
            return new GroupParticipantInfoModel(in);
        }

        @Override
        public GroupParticipantInfoModel[] newArray(int size) {
            return new GroupParticipantInfoModel[size];
        }
    };
}
