/*
 * Carries the server's answer once a blavatar is set or switched: a status, a message and a
 * numeric code around a Result that describes the blavatar's look. Gson fills the fields by name,
 * and the setters let a caller build or adjust a reply by hand. Result holds the body's colours
 * and style, the outfit's name, two image paths in two forms each, and a list of faces.
 */
package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * Reply to user/SetBlavatarFromPreCreated and user/SwitchBlavatar: the blavatar now in use.
 */
public class BlavatarPreCreatedResponse {

    private String status;
    private String message;
    /**
     * responseCode is a primitive int, so it reads 0 when the reply leaves it out, and that cannot
     * be told apart from a 0 the server sent.
     */
    private int responseCode;
    /**
     * result stays null when the reply has no result object, so a caller must check it before
     * reading any look field.
     */
    private Result result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * isPreCreated is a Boolean and stays null when the key is missing.
     */
    public static class Result {

        /**
         * The colour and style fields are plain strings with no format check, so whatever the
         * server sends is passed on unchanged.
         */
        private String bodyColor;
        private String bodyStyle;
        private String bottomColor;
        private String topColor;
        private String shoesColor;
        private String outfitName;
        private String openImgPath;
        /**
         * Each of the four image paths is set on its own, and none is worked out from another, so
         * one may be filled while its partner is null.
         */
        private String closeImgPath;
        private String openImgPathLoc;
        private String closeImgPathLoc;
        /**
         * faces is kept by reference by both its setter and its getter, so changes made through
         * the returned list alter this Result.
         */
        private List<String> faces;
        private Boolean isPreCreated;

        public String getBodyColor() {
            return bodyColor;
        }

        public void setBodyColor(String bodyColor) {
            this.bodyColor = bodyColor;
        }

        public String getBodyStyle() {
            return bodyStyle;
        }

        public void setBodyStyle(String bodyStyle) {
            this.bodyStyle = bodyStyle;
        }

        public String getBottomColor() {
            return bottomColor;
        }

        public void setBottomColor(String bottomColor) {
            this.bottomColor = bottomColor;
        }

        public String getTopColor() {
            return topColor;
        }

        public void setTopColor(String topColor) {
            this.topColor = topColor;
        }

        public String getShoesColor() {
            return shoesColor;
        }

        public void setShoesColor(String shoesColor) {
            this.shoesColor = shoesColor;
        }

        public String getOutfitName() {
            return outfitName;
        }

        public void setOutfitName(String outfitName) {
            this.outfitName = outfitName;
        }

        public String getOpenImgPath() {
            return openImgPath;
        }

        public void setOpenImgPath(String openImgPath) {
            this.openImgPath = openImgPath;
        }

        public String getCloseImgPath() {
            return closeImgPath;
        }

        public void setCloseImgPath(String closeImgPath) {
            this.closeImgPath = closeImgPath;
        }

        public String getOpenImgPathLoc() {
            return openImgPathLoc;
        }

        public void setOpenImgPathLoc(String openImgPathLoc) {
            this.openImgPathLoc = openImgPathLoc;
        }

        public String getCloseImgPathLoc() {
            return closeImgPathLoc;
        }

        public void setCloseImgPathLoc(String closeImgPathLoc) {
            this.closeImgPathLoc = closeImgPathLoc;
        }

        public List<String> getFaces() {
            return faces;
        }

        public void setFaces(List<String> faces) {
            this.faces = faces;
        }

        public Boolean getIsPreCreated() {
            return isPreCreated;
        }

        public void setIsPreCreated(Boolean isPreCreated) {
            this.isPreCreated = isPreCreated;
        }
    }
}
