package com.galteno.apicalls.responsemodels;

/**
 * Reply to user/SaveUserProfileData; only the code is checked.
 */
public class ResponseSaveUserProfile {

    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }
}
