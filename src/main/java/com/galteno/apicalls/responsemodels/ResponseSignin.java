/*
 * Maps a sign-in or sign-up reply: a message and code, then a result with the session id, the face
 * list, avatar colours and the user's details, each a bean Gson fills by field name.
 * AppPreferences stores the whole object as JSON under "signin" and, before any is saved, returns
 * one parsed from {"result":{}}, whose result exists but has every field null. LiveAppService
 * treats an empty session id as signed out.
 */
package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * Reply to Login/Login, Login/Signup and Login/Signup2. The app keeps it as the signed-in
 * session, so the session id and user details are read from it long after sign-in.
 */
public class ResponseSignin {

    private String message;
    private int responseCode;
    /**
     * Non-null in the signed-out default that AppPreferences builds, so getResult().getSessionId()
     * reads null there rather than throwing.
     */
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
         * Null or empty means no session; LiveAppService stops itself in that case.
         */
        private String sessionId;
        /**
         * Null, not empty, when the key is absent.
         */
        private List<String> faces;
        private BlavatarDetails blavatarDetails;
        /**
         * AppPreferences.updateProfile merges a saved profile request into this object's JSON by
         * key, so these field names must match the request's keys; it skips the merge when this is
         * null.
         */
        private UserDetailsBean userDetails;

        public String getSessionId() {
            return sessionId;
        }

        public List<String> getFaces() {
            return faces;
        }

        public BlavatarDetails getBlavatarDetails() {
            return blavatarDetails;
        }

        public UserDetailsBean getUserDetails() {
            return userDetails;
        }

        /**
         * The ids are ints, so a missing key reads 0.
         */
        public static class UserDetailsBean {

            private int userId;
            private int gender;
            private String name;
            private String userName;
            private String email;
            private String phone;
            private String facebookID;
            private boolean admin;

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

            public String getFacebookID() {
                return facebookID;
            }

            public boolean isAdmin() {
                return admin;
            }
        }

        /**
         * Colours are kept as the hex strings received.
         */
        public static class BlavatarDetails {

            private String bodyColor;
            private String bodyStyle;
            private String bottomColor;
            private String topColor;
            private String shoesColor;

            public String getBodyColor() {
                return bodyColor;
            }

            public String getBodyStyle() {
                return bodyStyle;
            }

            public String getBottomColor() {
                return bottomColor;
            }

            public String getTopColor() {
                return topColor;
            }

            public String getShoesColor() {
                return shoesColor;
            }
        }
    }
}
