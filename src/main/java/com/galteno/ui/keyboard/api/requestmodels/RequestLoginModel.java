/*
 * JSON body for login, filled through setters only; Gson keys are the field names as written, such
 * as "Password", and fields never set are left out because default Gson skips nulls.
 */
package com.galteno.ui.keyboard.api.requestmodels;

public class RequestLoginModel {

    private String Password;
    private String DeviceToken;
    private String EmailOrUsername;
    private String DeviceType;

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;

    }

    public void setEmailOrUsername(String emailOrUsername) {
        EmailOrUsername = emailOrUsername;

    }

    public void setPassword(String password) {
        Password = password;

    }
}
