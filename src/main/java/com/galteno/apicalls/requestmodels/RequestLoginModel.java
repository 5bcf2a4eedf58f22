/*
 * Write-only login payload of four strings: device token, device type, email or username, and
 * password. None has a getter, and each stays null until its setter runs.
 */
package com.galteno.apicalls.requestmodels;

public class RequestLoginModel {

    private String DeviceToken;
    private String DeviceType;
    private String EmailOrUsername;
    private String Password;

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
