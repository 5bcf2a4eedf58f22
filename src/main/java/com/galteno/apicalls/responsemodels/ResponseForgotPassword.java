package com.galteno.apicalls.responsemodels;

/**
 * Reply to Login/ForgotPass; its message is shown as it comes.
 */
public class ResponseForgotPassword {

    private String message;

    public String getMessage() {
        return message;
    }
}
