package com.galteno.apicalls.responsemodels;

/**
 * Reply that carries at most one string result, such as the path of an uploaded profile picture.
 */
public class ResponseSimpleModel {

    private String message;
    private int responseCode;
    private String result;

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResult() {
        return result;
    }
}
