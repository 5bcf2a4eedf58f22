/*
 * Holds a status, a message and a numeric response code, plus a ResultEntity with six strings: the
 * open and close image paths, their Loc variants, an outfit name and a body colour.
 */
package com.galteno.apicalls.responsemodels;

public class ResponseUploadBlavatar {

    private String status;
    private String message;
    /**
     * Defaults to 0 when the JSON has no responseCode key.
     */
    private int responseCode;
    private ResultEntity result;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public ResultEntity getResult() {
        return result;
    }

    /**
     * Static nested class, so it can be created without an enclosing ResponseUploadBlavatar,
     * unlike the inner classes in ResponseUpdatesBlabSounds.
     */
    public static class ResultEntity {

        private String openImgPath;
        private String closeImgPath;
        private String outfitName;
        /**
         * Kept as a string exactly as received; nothing here parses or checks its format.
         */
        private String bodyColor;
        /**
         * The Loc pair sits beside openImgPath and closeImgPath, but this class never derives one
         * from the other.
         */
        private String openImgPathLoc;
        private String closeImgPathLoc;

        public void setOpenImgPath(String openImgPath) {
            this.openImgPath = openImgPath;
        }

        public void setCloseImgPath(String closeImgPath) {
            this.closeImgPath = closeImgPath;
        }

        public void setOutfitName(String outfitName) {
            this.outfitName = outfitName;
        }

        public void setBodyColor(String bodyColor) {
            this.bodyColor = bodyColor;
        }

        public void setOpenImgPathLoc(String openImgPathLoc) {
            this.openImgPathLoc = openImgPathLoc;
        }

        public void setCloseImgPathLoc(String closeImgPathLoc) {
            this.closeImgPathLoc = closeImgPathLoc;
        }

        public String getOpenImgPath() {
            return openImgPath;
        }

        public String getCloseImgPath() {
            return closeImgPath;
        }

        public String getOutfitName() {
            return outfitName;
        }

        public String getBodyColor() {
            return bodyColor;
        }

        public String getOpenImgPathLoc() {
            return openImgPathLoc;
        }

        public String getCloseImgPathLoc() {
            return closeImgPathLoc;
        }
    }
}
