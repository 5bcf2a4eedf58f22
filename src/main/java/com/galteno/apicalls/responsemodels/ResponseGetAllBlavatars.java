/*
 * Reads only the response code and the user's own blavatar. result stays null when the reply omits
 * it, and ownBlavatar stays an unparsed string.
 */
package com.galteno.apicalls.responsemodels;

/**
 * Reply to user/GetAllBlavatars.
 */
public class ResponseGetAllBlavatars {

    private int responseCode;
    private ResultEntity result;

    public int getResponseCode() {
        return responseCode;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {

        private String ownBlavatar;

        public String getOwnBlavatar() {
            return ownBlavatar;
        }
    }
}
