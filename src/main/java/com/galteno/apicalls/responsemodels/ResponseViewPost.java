package com.galteno.apicalls.responsemodels;

/**
 * Reply to Broadcast/ViewPost. Nothing in it is read.
 */
public class ResponseViewPost {
}
