package com.galteno.apicalls.responsemodels;

/**
 * Reply to Broadcast/GetPostDetails: one post, in the feed's own shape.
 */
public class ResponseOfBroadcastFeedModel {

    private String message;
    private int responseCode;
    private ResponseFeedsList.ResultBean.ListBean result;

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseFeedsList.ResultBean.ListBean getResult() {
        return result;
    }
}
