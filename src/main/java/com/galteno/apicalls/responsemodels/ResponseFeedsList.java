/*
 * Gson reads one page of posts into ResponseFeedsList, whose ResultBean carries the page number,
 * the page count and the list of ListBean posts. A ListBean can also be flattened into a Parcel
 * and rebuilt from one through CREATOR. The Parcel constructor and writeToParcel must agree field
 * for field on order and type. Comments inside a post are CommentsBean values, and they cross the
 * Parcel as Serializable objects rather than Parcelable ones.
 */
package com.galteno.apicalls.responsemodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply to Broadcast/GetFeeds: one page of posts.
 */
public class ResponseFeedsList {

    private String message;
    private int responseCode;
    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * list is null, not empty, when the page has no list key. pageNum and totalPages then
         * still describe the page.
         */
        private List<ListBean> list;
        private int pageNum;
        private int totalPages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * One post. Parcelable, so a post travels to the comments, likers and post screens;
         * its comments go along as Serializable values. dateTime is in milliseconds.
         */
        public static class ListBean implements Parcelable {

            private int broadcastId;
            private int userId;
            private int gender;
            private int contentType;
            private int totalLikesCount;
            private int totalViews;
            private long dateTime;
            private String broadcastImage;
            private String broadcastName;
            private String imageUrl;
            private String soundClipURL;
            private String userImage;
            private String username;
            private String videoClipUrl;
            /**
             * totalCommentsCount is a String, unlike the other counts, and it is the only count
             * with a setter. It can therefore be changed after parsing, while the others stay as
             * parsed.
             */
            private String totalCommentsCount;
            private boolean following;
            private boolean hasLikeIt;
            private boolean hasViewIt;
            private List<CommentsBean> comments;

            /**
             * Gson and other callers use this no-argument constructor, and CREATOR reaches the
             * Parcel constructor below.
             */
            public ListBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes: six ints, then dateTime as a long,
             * then eight strings, then three flag bytes, then the comments. Moving one read
             * without its matching write shifts every later field into the wrong slot.
             */
            protected ListBean(Parcel in) {
                broadcastId = in.readInt();
                userId = in.readInt();
                gender = in.readInt();
                contentType = in.readInt();
                totalLikesCount = in.readInt();
                totalViews = in.readInt();
                dateTime = in.readLong();
                broadcastImage = in.readString();
                broadcastName = in.readString();
                imageUrl = in.readString();
                soundClipURL = in.readString();
                userImage = in.readString();
                username = in.readString();
                videoClipUrl = in.readString();
                totalCommentsCount = in.readString();
                // Any non-zero byte reads as true, and writeToParcel writes only 1 or 0.
                following = in.readByte() != 0;
                hasLikeIt = in.readByte() != 0;
                hasViewIt = in.readByte() != 0;
                // comments is set to a new list before readList fills it, so a rebuilt post never
                // has a null comments field.
                comments = new ArrayList<>();
                // The class loader is handed to readList so the classes of the stored entries can
                // be resolved on the way back in.
                in.readList(comments, ListBean.class.getClassLoader());
            }

            public int getBroadcastId() {
                return broadcastId;
            }

            public int getUserId() {
                return userId;
            }

            public int getGender() {
                return gender;
            }

            public int getContentType() {
                return contentType;
            }

            public int getTotalLikesCount() {
                return totalLikesCount;
            }

            public int getTotalViews() {
                return totalViews;
            }

            public long getDateTime() {
                return dateTime;
            }

            public String getBroadcastImage() {
                return broadcastImage;
            }

            public String getBroadcastName() {
                return broadcastName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getSoundClipURL() {
                return soundClipURL;
            }

            public String getUserImage() {
                return userImage;
            }

            public String getUsername() {
                return username;
            }

            public String getVideoClipUrl() {
                return videoClipUrl;
            }

            public String getTotalCommentsCount() {
                return totalCommentsCount;
            }

            public void setTotalCommentsCount(String totalCommentsCount) {
                this.totalCommentsCount = totalCommentsCount;
            }

            public boolean getFollowing() {
                return following;
            }

            public boolean getHasLikeIt() {
                return hasLikeIt;
            }

            public boolean isHasViewIt() {
                return hasViewIt;
            }

            public List<CommentsBean> getComments() {
                return comments;
            }

            /**
             * Returns 0 because no file descriptors are written into the Parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order here is the contract the Parcel constructor reads back. A new field must
                // go in at the same position in both places.
                dest.writeInt(broadcastId);
                dest.writeInt(userId);
                dest.writeInt(gender);
                dest.writeInt(contentType);
                dest.writeInt(totalLikesCount);
                dest.writeInt(totalViews);
                dest.writeLong(dateTime);
                dest.writeString(broadcastImage);
                dest.writeString(broadcastName);
                dest.writeString(imageUrl);
                dest.writeString(soundClipURL);
                dest.writeString(userImage);
                dest.writeString(username);
                dest.writeString(videoClipUrl);
                dest.writeString(totalCommentsCount);
                // Each flag is stored as a single byte, 1 for true and 0 for false.
                dest.writeByte((byte) (following ? 1 : 0));
                dest.writeByte((byte) (hasLikeIt ? 1 : 0));
                dest.writeByte((byte) (hasViewIt ? 1 : 0));
                // writeList writes each comment as a Serializable value, since CommentsBean is
                // Serializable and not Parcelable.
                dest.writeList(comments);
            }

            /**
             * CREATOR is the static field that Android's Parcelable mechanism looks up to rebuild
             * posts, for example when a ListBean is read back out of an Intent extra. newArray
             * returns a typed array of the given size, with every slot null.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * A short preview of one comment carried inside a post. It is Serializable so it can
             * travel inside the post's Parcel.
             */
            public static class CommentsBean implements Serializable {

                private String comment;
                private String username;
                private int contentType;

                public String getComment() {
                    return comment;
                }

                public String getUsername() {
                    return username;
                }

                public int getContentType() {
                    return contentType;
                }
            }
        }
    }
}
