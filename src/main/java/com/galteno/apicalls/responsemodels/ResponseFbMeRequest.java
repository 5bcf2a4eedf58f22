package com.galteno.apicalls.responsemodels;

import com.google.gson.annotations.SerializedName;

/**
 * The Graph "me" object, parsed with Gson. The e-mail is kept as facebookEmail and may be
 * missing when the user has not shared it.
 */
public class ResponseFbMeRequest {

    private String id;
    private String name;
    private String birthday;
    private String gender;
    @SerializedName("email")
    private String facebookEmail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getFacebookEmail() {
        return facebookEmail;
    }

    public void setFacebookEmail(String facebookEmail) {
        this.facebookEmail = facebookEmail;
    }
}
