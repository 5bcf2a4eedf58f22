/*
 * Groups blavatarDetails, a list of face strings, a sessionId and userDetails into one Gson-bound
 * object that nests the BlavatarDetails and UserDetails models. @SerializedName fixes each JSON
 * key apart from the Java field name, and @Expose matters only to a Gson built to require it.
 */
package com.galteno.ui.keyboard.api.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @Expose
    @SerializedName("blavatarDetails")
    private BlavatarDetails blavatarDetails;
    /**
     * Starts null and stays null when the reply has no faces key, so check before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("faces")
    private List<String> faces = null;
    @Expose
    @SerializedName("sessionId")
    private String sessionId;
    @Expose
    @SerializedName("userDetails")
    private UserDetails userDetails;

    /**
     * @return The blavatarDetails
     */
    public BlavatarDetails getBlavatarDetails() {
        return blavatarDetails;
    }

    /**
     * @param blavatarDetails The blavatarDetails
     */
    public void setBlavatarDetails(BlavatarDetails blavatarDetails) {
        this.blavatarDetails = blavatarDetails;
    }

    /**
     * @return The faces
     */
    public List<String> getFaces() {
        // Returns the stored list itself, so changes the caller makes show in this object.
        return faces;
    }

    /**
     * @param faces The faces
     */
    public void setFaces(List<String> faces) {
        this.faces = faces;
    }

    /**
     * @return The sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @param sessionId The sessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @return The userDetails
     */
    public UserDetails getUserDetails() {
        return userDetails;
    }

    /**
     * @param userDetails The userDetails
     */
    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

}
