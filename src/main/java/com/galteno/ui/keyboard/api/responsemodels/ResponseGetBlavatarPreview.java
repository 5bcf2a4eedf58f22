/*
 * Reply envelope for the multipart getBlavatarPreview call, with the same four top-level fields as
 * ResponseGetBlavatar; Gson binds keys to field names and leaves null or 0 for absent ones.
 */
package com.galteno.ui.keyboard.api.responsemodels;

public class ResponseGetBlavatarPreview {

    private ResultEntity result;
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
     * Static so Gson can build it alone; holds a photo path and a video path, either of which is
     * null when its key is absent.
     */
    public static class ResultEntity {

        private String photoFilePath;
        private String videoFilePath;

        public String getPhotoFilePath() {
            return photoFilePath;
        }

        public String getVideoFilePath() {
            return videoFilePath;
        }

        public void setPhotoFilePath(String photoFilePath) {
            this.photoFilePath = photoFilePath;
        }

        public void setVideoFilePath(String videoFilePath) {
            this.videoFilePath = videoFilePath;
        }
    }
}
