/*
 * Plain holder for an accessories request: an AccessoryType, a date-time string and a GenderType,
 * each read and written through its own getter and setter with no checks. Every field stays null
 * until its setter runs.
 */
package com.galteno.apicalls.requestmodels;

public class AccessoriesRequestModel {

    private AccessoryType accessories;
    private String dateTime;
    private GenderType gender;

    public AccessoryType getAccessories() {
        return accessories;
    }

    public String getDateTime() {
        return dateTime;
    }

    public GenderType getGender() {
        return gender;
    }

    public void setAccessories(AccessoryType accessories) {
        this.accessories = accessories;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setGender(GenderType gender) {
        this.gender = gender;
    }
}
