/*
 * Carries a body style's name and image path between screens as a Parcelable. The Parcel
 * constructor reads name then path, the same order writeToParcel writes them, and the two must
 * stay in step. The fields are package-visible, so BodyStyleActivity rewrites them directly before
 * parcelling.
 */
package com.galteno.ui.bodystyle;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyStyleItem implements Parcelable {
    String name;
    String imagePath;

    protected BodyStyleItem(Parcel in) {
        name = in.readString();
        imagePath = in.readString();
    }

    public BodyStyleItem(String name, String imagePath) {
        this.name = name;
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public static final Creator<BodyStyleItem> CREATOR = new Creator<BodyStyleItem>() {
        @Override
        public BodyStyleItem createFromParcel(Parcel parcel) {
            return new BodyStyleItem(parcel);
        }

        @Override
        public BodyStyleItem[] newArray(int size) {
            return new BodyStyleItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(imagePath);
    }
}
