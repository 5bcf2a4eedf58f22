/*
 * Holds a profile reply as fields Gson fills by name, and also serves as the stored copy that
 * AppPreferences reads and writes as JSON under "profile_data". Its field names are also JSON
 * keys: updateProfile copies a saved request's keys into result, and saveProfilePicture sets
 * result's "profilePicture", so renaming a field makes those updates miss it. A key absent from
 * the JSON leaves its field at null, 0 or false.
 */
package com.galteno.apicalls.responsemodels;

/**
 * Reply to user/GetUserProfileData. The app keeps its own profile in it and updates
 * the blavatar pictures, broadcast count and following flag in place.
 */
public class ResponseProfileData {

    private int responseCode;
    /**
     * Null when the JSON has no "result" key; AppPreferences then skips the stored profile in
     * updateProfile and saveProfilePicture.
     */
    private ResultEntity result;

    public int getResponseCode() {
        return responseCode;
    }

    public ResultEntity getResult() {
        return result;
    }

    /**
     * dob is read through getdob(), as the screens call it.
     */
    public static class ResultEntity {

        private int userId;
        private int gender;
        private String name;
        private String userName;
        private String email;
        private String phone;
        private String bio;
        private String dob;
        private String profilePicture;
        private String blavatarOpenPic;
        private String blavatarClosePic;
        private int broadcastsCount;
        private boolean following;
        private int followersCount;
        private int followingCount;

        public int getUserId() {
            return userId;
        }

        public int getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getUserName() {
            return userName;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getBio() {
            return bio;
        }

        public String getdob() {
            return dob;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public String getBlavatarOpenPic() {
            return blavatarOpenPic;
        }

        /**
         * Setters change only this in-memory copy; the stored profile keeps the old value until
         * the whole object is passed to AppPreferences.saveProfileData again.
         */
        public void setBlavatarOpenPic(String blavatarOpenPic) {
            this.blavatarOpenPic = blavatarOpenPic;
        }

        public String getBlavatarClosePic() {
            return blavatarClosePic;
        }

        public void setBlavatarClosePic(String blavatarClosePic) {
            this.blavatarClosePic = blavatarClosePic;
        }

        public int getBroadcastsCount() {
            return broadcastsCount;
        }

        public void setBroadcastsCount(int broadcastsCount) {
            this.broadcastsCount = broadcastsCount;
        }

        /**
         * Reads false when the key is missing, the same as not following.
         */
        public boolean getFollowing() {
            return following;
        }

        public void setFollowing(boolean following) {
            this.following = following;
        }

        public int getFollowersCount() {
            return followersCount;
        }

        public int getFollowingCount() {
            return followingCount;
        }
    }
}
