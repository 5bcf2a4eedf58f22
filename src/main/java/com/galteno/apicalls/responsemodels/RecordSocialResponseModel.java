package com.galteno.apicalls.responsemodels;

/**
 * Reply to Broadcast/RecordSocialShare; only its message is read.
 */
public class RecordSocialResponseModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
