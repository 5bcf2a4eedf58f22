package com.galteno.apicalls.responsemodels;

/**
 * Reply whose message is all that is read.
 */
public class ResponseBase {

    private String message;

    public String getMessage() {
        return message;
    }
}
