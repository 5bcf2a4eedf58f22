package com.galteno.apicalls.responsemodels;

/**
 * Reply to Notifications/ReadNotification. Nothing in it is read.
 */
public class ResponseReadNotification {
}
