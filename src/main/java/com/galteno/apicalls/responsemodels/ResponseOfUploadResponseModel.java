package com.galteno.apicalls.responsemodels;

/**
 * Reply to Chat/GetBlavatarVideo. result stays null when the JSON has none.
 */
public class ResponseOfUploadResponseModel {

    private String message;
    private int responseCode;
    private ResultEntity result;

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
     * Paths of the made video and its first frame; postId is 0 unless a post was made.
     */
    public static class ResultEntity {

        private String photoFilePath;
        private String videoFilePath;
        private String instaVideoFilePath;
        private int postId;

        public String getPhotoFilePath() {
            return photoFilePath;
        }

        public String getVideoFilePath() {
            return videoFilePath;
        }

        public String getInstaVideoFilePath() {
            return instaVideoFilePath;
        }

        public int getPostId() {
            return postId;
        }
    }
}
