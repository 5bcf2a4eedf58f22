/*
 * Holds the server and device paths of one outfit image and carries them between components as a
 * Parcelable. The parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.galteno.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One outfit image to fetch: where it is on the server and where it is kept on the device.
 */
public class OutfitDownload implements Parcelable {

    private String serverPath;
    private String localPath;

    public OutfitDownload() {
    }

    /**
     * Reads in the same order writeToParcel writes; changing one without the other swaps the two
     * paths.
     */
    protected OutfitDownload(Parcel in) {
        serverPath = in.readString();
        localPath = in.readString();
    }

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverPath);
        dest.writeString(localPath);
    }

    /**
     * Used by Android to rebuild instances from a parcel and to make typed arrays of them.
     */
    public static final Creator<OutfitDownload> CREATOR = new Creator<OutfitDownload>() {
        @Override
        public OutfitDownload createFromParcel(Parcel in) {
            return new OutfitDownload(in);
        }

        @Override
        public OutfitDownload[] newArray(int size) {
            return new OutfitDownload[size];
        }
    };
}
