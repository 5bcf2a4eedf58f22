/*
 * Holds a single sticker's id, category id, local path, locked flag and price, and parcels them
 * between screens. The parcel constructor reads the fields in the same order writeToParcel writes
 * them: two ints, a string, a byte and a string. Changing either side alone would shift every
 * later field.
 */
package com.galteno.model.inapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A locked sticker that can be bought on its own.
 */
public class SingleStickerPurchase implements Parcelable {

    private int ID;
    private int stickerCategoryID;
    private String localURL;
    private boolean locked;
    private String price;

    public SingleStickerPurchase() {
    }

    /**
     * The order must match writeToParcel, since a parcel keeps no field names.
     */
    protected SingleStickerPurchase(Parcel in) {
        ID = in.readInt();
        stickerCategoryID = in.readInt();
        localURL = in.readString();
        // Any non-zero byte reads as locked, matching the 1 or 0 written below.
        locked = in.readByte() != 0;
        // The price stays a string exactly as it was set, with no parsing.
        price = in.readString();
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getStickerCategoryID() {
        return stickerCategoryID;
    }

    public void setStickerCategoryID(int stickerCategoryID) {
        this.stickerCategoryID = stickerCategoryID;
    }

    public String getLocalURL() {
        return localURL;
    }

    public void setLocalURL(String localURL) {
        this.localURL = localURL;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeInt(stickerCategoryID);
        dest.writeString(localURL);
        // The flag travels as the byte 1 or 0.
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeString(price);
    }

    /**
     * Used by Android to rebuild instances from a parcel and to make typed arrays of them.
     */
    public static final Creator<SingleStickerPurchase> CREATOR = new Creator<SingleStickerPurchase>() {
        @Override
        public SingleStickerPurchase createFromParcel(Parcel in) {
            return new SingleStickerPurchase(in);
        }

        @Override
        public SingleStickerPurchase[] newArray(int size) {
            return new SingleStickerPurchase[size];
        }
    };
}
