package com.galteno.apicalls.responsemodels;

/**
 * Reply to Login/SendOTP. Nothing in it is read.
 */
public class ResponseSendOTP {
}
