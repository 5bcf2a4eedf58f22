/*
 * Holds the profile fields the app sends to save a user's profile. Callers fill it only through
 * setters, and Gson writes the private fields by name, so each field name is also its JSON key.
 */
package com.galteno.apicalls.requestmodels;

import com.galteno.apicalls.responsemodels.UserInterestsModel;

import java.util.ArrayList;

/**
 * Write-only body of user/SaveUserProfileData. interets keeps the spelling of its setter, and
 * Gson sends it under that key.
 */
public class RequestSaveUserProfile {

    private String bio;
    private String dob;
    private String email;
    /**
     * gender is a primitive int, so a body whose gender was never set still carries 0 for it.
     */
    private int gender;
    private ArrayList<UserInterestsModel> interets;
    private String name;
    private String phone;
    private String userName;

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * The list is stored by reference and not copied, so changes the caller makes to it later
     * still show in this body.
     */
    public void setInterets(ArrayList<UserInterestsModel> interets) {
        this.interets = interets;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
