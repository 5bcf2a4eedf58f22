package com.galteno.apicalls.responsemodels;

/**
 * Reply to Broadcast/PostFeed. Nothing in it is read.
 */
public class ResponseCreateBroadcast {
}
