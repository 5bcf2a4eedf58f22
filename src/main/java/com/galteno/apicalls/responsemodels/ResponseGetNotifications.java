/*
 * Gson reads the notification list into Result, whose entries are of the nested class List. An
 * entry can also be written into a Parcel and rebuilt through CREATOR. The Parcel constructor and
 * writeToParcel must agree on order and type: three ints, then seven strings, then one flag byte.
 */
package com.galteno.apicalls.responsemodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply to Notifications/GetNotifications. The entry class is named List, so inside
 * Result the collection is spelled java.util.List.
 */
public class ResponseGetNotifications {

    private int responseCode;
    /**
     * result is null when the reply carries no result object.
     */
    private Result result;

    public int getResponseCode() {
        return responseCode;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        /**
         * list is null, not empty, when the reply has no list key, so check it before iterating.
         */
        private java.util.List<List> list;

        public java.util.List<List> getList() {
            return list;
        }

        /**
         * One notification. Parcelable, so it can be handed to the screen that shows it.
         */
        public static class List implements Parcelable {

            private int notificationId;
            private int contentType;
            private int userId;
            private String message;
            private String imageUrl;
            private String videoClipUrl;
            private String pageUrl;
            private String userImage;
            private String username;
            /**
             * orgDateTime is kept as the server's string and never parsed here, unlike the numeric
             * dateTime of a feed post.
             */
            private String orgDateTime;
            /**
             * hasRead is a primitive boolean, so a missing key reads as false, that is, unread.
             */
            private boolean hasRead;

            public List() {
            }

            /**
             * Reads notificationId, contentType and userId as ints, then message through
             * orgDateTime as strings, then hasRead as a byte, where any non-zero byte means true.
             * A new field must be added at the same position here and in writeToParcel.
             */
            protected List(Parcel in) {
                notificationId = in.readInt();
                contentType = in.readInt();
                userId = in.readInt();
                message = in.readString();
                imageUrl = in.readString();
                videoClipUrl = in.readString();
                pageUrl = in.readString();
                userImage = in.readString();
                username = in.readString();
                orgDateTime = in.readString();
                hasRead = in.readByte() != 0;
            }

            public int getNotificationId() {
                return notificationId;
            }

            public int getContentType() {
                return contentType;
            }

            public int getUserId() {
                return userId;
            }

            public String getMessage() {
                return message;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getVideoClipUrl() {
                return videoClipUrl;
            }

            public String getPageUrl() {
                return pageUrl;
            }

            public String getUserImage() {
                return userImage;
            }

            public String getUsername() {
                return username;
            }

            public String getOrgDateTime() {
                return orgDateTime;
            }

            public boolean isHasRead() {
                return hasRead;
            }

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(notificationId);
                dest.writeInt(contentType);
                dest.writeInt(userId);
                dest.writeString(message);
                dest.writeString(imageUrl);
                dest.writeString(videoClipUrl);
                dest.writeString(pageUrl);
                dest.writeString(userImage);
                dest.writeString(username);
                dest.writeString(orgDateTime);
                // The flag goes out as 1 or 0, matching the non-zero test in the Parcel
                // constructor.
                dest.writeByte((byte) (hasRead ? 1 : 0));
            }

            /**
             * CREATOR is the static field Android looks up to rebuild an entry from a Parcel.
             * newArray gives a typed array of the given size, with every slot null.
             */
            public static final Creator<List> CREATOR = new Creator<List>() {
                @Override
                public List createFromParcel(Parcel in) {
                    return new List(in);
                }

                @Override
                public List[] newArray(int size) {
                    return new List[size];
                }
            };
        }
    }
}
