/*
 * Holds one package's name, image url, price and accessory lists, and parcels them for the
 * purchase screen. The three strings are written first and the list last; the parcel constructor
 * reads them back in that order.
 */
package com.galteno.model.inapp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One sticker package. Parcelable, so it goes along to the purchase screen; its accessory lists
 * travel as Serializable values.
 */
public class Result implements Parcelable {

    private String packageName;
    private String imageUrl;
    private String price;
    private List<com.galteno.model.accessories.Result> accessoriesList;

    public Result() {
    }

    protected Result(Parcel in) {
        packageName = in.readString();
        imageUrl = in.readString();
        price = in.readString();
        // readList adds to an existing list, so an empty one is created first.
        accessoriesList = new ArrayList<>();
        // This class's loader resolves the accessory classes in the list, which belong to the same
        // app.
        in.readList(accessoriesList, Result.class.getClassLoader());
    }

    public String getPackageName() {
        return packageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public List<com.galteno.model.accessories.Result> getAccessoriesList() {
        return accessoriesList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(imageUrl);
        dest.writeString(price);
        // writeList writes each accessory Result as a Serializable value, along with its files.
        dest.writeList(accessoriesList);
    }

    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}
