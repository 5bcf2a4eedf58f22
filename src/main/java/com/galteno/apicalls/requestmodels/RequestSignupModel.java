/*
 * Signup payload of nine fields: device token and type, email address, FacebookId, name, password,
 * date of birth, integer gender and phone number. Only phoneNumber has a getter; the other fields
 * are set here and read nowhere in this class.
 */
package com.galteno.apicalls.requestmodels;

public class RequestSignupModel {

    private String dob;
    private String DeviceToken;
    private String DeviceType;
    private String EmailAddress;
    private String FacebookId;
    /**
     * A primitive int, so an unset gender reads 0; every String field stays null until it is set.
     */
    private int gender;
    private String Name;
    private String Password;
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public void setFacebookId(String facebookId) {
        FacebookId = facebookId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
