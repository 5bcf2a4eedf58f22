/*
 * Holds one broadcast draft and lets Android carry it between components as a Parcel.
 * writeToParcel and the Parcel constructor move the same seven fields in one fixed order, and
 * CREATOR rebuilds a draft through that constructor. The capture-screen setters store their values
 * in the general fields, so code reading a draft uses the matching general getter.
 */
package com.galteno.ui.createbroadcast;

import android.media.AudioManager;
import android.os.Parcel;
import android.os.Parcelable;

public class BroadcastDraft implements Parcelable {
    /**
     * Android looks up this field by name to unparcel drafts; createFromParcel and newArray only
     * delegate to readDraft and newDraftArray.
     */
    public static final Parcelable.Creator<BroadcastDraft> CREATOR = new Parcelable.Creator<BroadcastDraft>() {
        public BroadcastDraft readDraft(Parcel p) {
            return new BroadcastDraft(p);
        }

        public BroadcastDraft[] newDraftArray(int size) {
            return new BroadcastDraft[size];
        }

        @Override
        public BroadcastDraft createFromParcel(Parcel source) {
            return readDraft(source);
        }

        @Override
        public BroadcastDraft[] newArray(int size) {
            return newDraftArray(size);
        }
    };
    /**
     * Static and public, so one value is shared by every draft and it is never written to the
     * parcel; it starts as the music stream.
     */
    public static int streamType = AudioManager.STREAM_MUSIC;
    private String title, description;
    private int count, type;
    private long timestamp;
    private String imageUrl;
    private String path;

    public BroadcastDraft() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: title, description, count, timestamp,
     * imageUrl, type, path. If the two orders differ, an int is read where a string was written,
     * and that field and every later one come back wrong.
     */
    protected BroadcastDraft(Parcel in) {
        title = in.readString();
        description = in.readString();
        count = in.readInt();
        timestamp = in.readLong();
        imageUrl = in.readString();
        type = in.readInt();
        path = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The capture screen's names for the fields CreateBroadcast reads: count holds the media kind,
     * description the file, type the length in seconds and imageUrl the thumbnail.
     */
    public void setMediaType(int mediaType) {
        setCount(mediaType);
    }

    public void setFilePath(String filePath) {
        setDescription(filePath);
    }

    /**
     * For example, setDuration(45) stores 45 in type, so getType() returns 45 and the value
     * travels in the parcel as type.
     */
    public void setDuration(int seconds) {
        setType(seconds);
    }

    public void setThumbnailPath(String thumbnailPath) {
        setImageUrl(thumbnailPath);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the draft holds only strings, ints and a long, with no file
        // descriptors.
        return 0;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel strings may be null: readString gives null back in the constructor. Keep this
        // order identical to the constructor's.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(count);
        dest.writeLong(timestamp);
        dest.writeString(imageUrl);
        dest.writeInt(type);
        dest.writeString(path);
    }

}
