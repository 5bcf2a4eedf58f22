package com.galteno.apicalls.responsemodels;

/**
 * Reply to Chat/UploadChatFile: result is the uploaded file's path.
 */
public class UploadChatResponseModel {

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
