package com.galteno.ui.keyboard.api.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This holds the user profile inside Result. The numeric fields are Integer, not int, so they are
 * null when the key is absent or null, and unboxing them into an int then throws
 * NullPointerException.
 */
public class UserDetails {

    @Expose
    @SerializedName("ageInYears")
    private Integer ageInYears;
    /**
     * The Object-typed fields (anniversaryDate, isPrivate, maidenName, phone, photoPath) take
     * whatever JSON shape arrives. Gson maps a string to String, a number to Double, a boolean to
     * Boolean, an object to a map and an array to a list. Check the type before casting.
     */
    @Expose
    @SerializedName("anniversaryDate")
    private Object anniversaryDate;
    /**
     * dateOfBirth stays a raw String, and nothing here derives ageInYears from it. The two can
     * disagree.
     */
    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("facebookID")
    private String facebookID;
    @Expose
    @SerializedName("gender")
    private Integer gender;
    /**
     * A JSON true arrives as Boolean, but a 1 arrives as Double 1.0, so an equality check against
     * a Boolean fails in that case.
     */
    @Expose
    @SerializedName("isPrivate")
    private Object isPrivate;
    @Expose
    @SerializedName("maidenName")
    private Object maidenName;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private Object phone;
    @Expose
    @SerializedName("photoPath")
    private Object photoPath;
    /**
     * userId is null when the key is missing, not 0.
     */
    @Expose
    @SerializedName("userId")
    private Integer userId;
    @Expose
    @SerializedName("userName")
    private String userName;

    /**
     * @return The ageInYears
     */
    public Integer getAgeInYears() {
        return ageInYears;
    }

    /**
     * @param ageInYears The ageInYears
     */
    public void setAgeInYears(Integer ageInYears) {
        this.ageInYears = ageInYears;
    }

    /**
     * @return The anniversaryDate
     */
    public Object getAnniversaryDate() {
        return anniversaryDate;
    }

    /**
     * @param anniversaryDate The anniversaryDate
     */
    public void setAnniversaryDate(Object anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    /**
     * @return The dateOfBirth
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * @param dateOfBirth The dateOfBirth
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return The facebookID
     */
    public String getFacebookID() {
        return facebookID;
    }

    /**
     * @param facebookID The facebookID
     */
    public void setFacebookID(String facebookID) {
        this.facebookID = facebookID;
    }

    /**
     * @return The gender
     */
    public Integer getGender() {
        return gender;
    }

    /**
     * @param gender The gender
     */
    public void setGender(Integer gender) {
        this.gender = gender;
    }

    /**
     * @return The isPrivate
     */
    public Object getIsPrivate() {
        return isPrivate;
    }

    /**
     * @param isPrivate The isPrivate
     */
    public void setIsPrivate(Object isPrivate) {
        this.isPrivate = isPrivate;
    }

    /**
     * @return The maidenName
     */
    public Object getMaidenName() {
        return maidenName;
    }

    /**
     * @param maidenName The maidenName
     */
    public void setMaidenName(Object maidenName) {
        this.maidenName = maidenName;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The phone
     */
    public Object getPhone() {
        return phone;
    }

    /**
     * @param phone The phone
     */
    public void setPhone(Object phone) {
        this.phone = phone;
    }

    /**
     * @return The photoPath
     */
    public Object getPhotoPath() {
        return photoPath;
    }

    /**
     * @param photoPath The photoPath
     */
    public void setPhotoPath(Object photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * @return The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * @return The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName The userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

}
