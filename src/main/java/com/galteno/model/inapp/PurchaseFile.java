/*
 * Holds one sticker file's url, locked flag and type code, and parcels them to pass between
 * screens. The parcel constructor reads back exactly the sequence that writeToParcel writes.
 */
package com.galteno.model.inapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sticker file of a package that is not on the device yet, shown before the purchase.
 */
public class PurchaseFile implements Parcelable {

    private String fileUrl;
    private boolean isLocked;
    private int type;

    public PurchaseFile() {
    }

    /**
     * Order: a string, a byte, then an int, as writeToParcel writes them.
     */
    protected PurchaseFile(Parcel in) {
        fileUrl = in.readString();
        // Any non-zero byte reads as locked.
        isLocked = in.readByte() != 0;
        type = in.readInt();
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public boolean getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileUrl);
        // The flag travels as the byte 1 or 0.
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeInt(type);
    }

    /**
     * Used by Android to rebuild instances from a parcel.
     */
    public static final Creator<PurchaseFile> CREATOR = new Creator<PurchaseFile>() {
        @Override
        public PurchaseFile createFromParcel(Parcel in) {
            return new PurchaseFile(in);
        }

        @Override
        public PurchaseFile[] newArray(int size) {
            return new PurchaseFile[size];
        }
    };
}
