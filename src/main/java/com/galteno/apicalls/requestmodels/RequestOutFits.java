/*
 * Outfit query with a date-time, an integer gender, a color hex code, a body style name and an
 * accessory type, which can travel between Android components as a Parcelable. writeToParcel
 * flattens the five fields, and CREATOR rebuilds an object through the protected Parcel
 * constructor.
 */
package com.galteno.apicalls.requestmodels;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestOutFits implements Parcelable {
    private String dateTime;
    private int gender;
    private String colorHexCode;
    private String bodyStyleName;
    private int accsType;

    public RequestOutFits(){

    }
    /**
     * Reads the fields in exactly the order writeToParcel writes them: string, int, string,
     * string, int. Reordering either side shifts every later value into the wrong field.
     */
    protected RequestOutFits(Parcel in){
        dateTime =in.readString();
        gender = in.readInt();
        colorHexCode = in.readString();
        bodyStyleName = in.readString();
        accsType = in.readInt();
    }




    public void setAccsType(int accsType) {
        this.accsType = accsType;
    }

    public void setBodyStyleName(String bodyStyleName) {
        this.bodyStyleName = bodyStyleName;
    }

    public void setColorHexCode(String colorHexCode) {
        this.colorHexCode = colorHexCode;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAccsType() {
        return accsType;
    }

    public String getBodyStyleName() {
        return bodyStyleName;
    }

    public String getColorHexCode() {
        return colorHexCode;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getGender() {
        return gender;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dateTime);
        dest.writeInt(this.gender);
        dest.writeString(this.colorHexCode);
        dest.writeString(this.bodyStyleName);
        dest.writeInt(this.accsType);

    }

    /**
     * Android looks up this public static field by the name CREATOR to recreate objects, so it
     * must keep that name. newArray builds an empty typed array of the requested size.
     */
    public static final Creator<RequestOutFits> CREATOR = new Creator<RequestOutFits>() {
        @Override
        public RequestOutFits createFromParcel(Parcel in) {
            return new RequestOutFits(in);
        }

        @Override
        public RequestOutFits[] newArray(int size) {
            return new RequestOutFits[size];
        }
    };
}
