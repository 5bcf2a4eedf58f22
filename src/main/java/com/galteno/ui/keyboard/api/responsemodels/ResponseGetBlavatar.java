/*
 * Reply envelope for getBlabter: Gson fills result, responseCode, status and message by matching
 * JSON keys to field names exactly, and leaves null or 0 where a key is missing. The payload sits
 * in the nested ResultEntity, which holds two image paths, each with a Loc-suffixed counterpart.
 */
package com.galteno.ui.keyboard.api.responsemodels;

public class ResponseGetBlavatar {

    private ResultEntity result;
    /**
     * Stays 0 when the reply omits it, so 0 alone can't tell a missing code from a sent one.
     */
    private int responseCode;
    private String status;
    private String message;

    public ResultEntity getResult() {
        return result;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static so Gson can create it without an outer instance; a reply with no result object leaves
     * getResult null, so check it before reading the paths.
     */
    public static class ResultEntity {

        private String openImgPath;
        private String closeImgPath;
        private String openImgPathLoc;
        private String closeImgPathLoc;

        public String getOpenImgPath() {
            return openImgPath;
        }

        public String getCloseImgPath() {
            return closeImgPath;
        }

        public String getOpenImgPathLoc() {
            return openImgPathLoc;
        }

        public String getCloseImgPathLoc() {
            return closeImgPathLoc;
        }

        public void setOpenImgPath(String openImgPath) {
            this.openImgPath = openImgPath;
        }

        public void setCloseImgPath(String closeImgPath) {
            this.closeImgPath = closeImgPath;
        }

        public void setOpenImgPathLoc(String openImgPathLoc) {
            this.openImgPathLoc = openImgPathLoc;
        }

        public void setCloseImgPathLoc(String closeImgPathLoc) {
            this.closeImgPathLoc = closeImgPathLoc;
        }
    }
}
