package com.galteno.apicalls.requestmodels;

/**
 * One contact to sync. userId and isGaltenoUser stay 0 and false until set.
 */
public class ContactToSyncRequestModel {

    private String ContactNumber;
    private String Name;
    private int userId;
    private boolean isGaltenoUser;

    public String getContactNumber() {
        return ContactNumber;
    }

    public String getName() {
        return Name;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The getter keeps the "is" prefix, but the setter drops it (setGaltenoUser).
     */
    public boolean isGaltenoUser() {
        return isGaltenoUser;
    }

    public void setGaltenoUser(boolean galtenoUser) {
        isGaltenoUser = galtenoUser;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
