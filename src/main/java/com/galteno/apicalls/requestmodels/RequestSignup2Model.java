/*
 * Second signup payload holding a device token and type, a date of birth, an integer gender and a
 * phone number, each with a plain getter and setter.
 */
package com.galteno.apicalls.requestmodels;

public class RequestSignup2Model {

    private String DeviceToken;
    private String DeviceType;
    private String dob;
    /**
     * gender is a primitive int, so it reads 0 until setGender runs, while the String fields read
     * null.
     */
    private int gender;
    private String phoneNumber;

    public String getDeviceToken() {
        return DeviceToken;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getDob() {
        return dob;
    }

    public int getGender() {
        return gender;
    }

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

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
