/*
 * Gson reads one page of comments into this tree. The outer reply carries a message and a code,
 * ResultBean gives the page's number and the total page count, and each ListBean is one comment
 * with its author and content. pageNum and totalPages tell whether more pages remain: for example,
 * pageNum 2 with totalPages 3 leaves one page still to fetch.
 */
package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * Reply to Broadcast/GetComments: one page of comments.
 */
public class ResponseCommentsList {

    private String message;
    private int responseCode;
    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * list is null, not empty, when the page carries no list key, so check it before
         * iterating.
         */
        private List<ListBean> list;
        private int pageNum;
        private int totalPages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * One comment: text, or a sound clip's video and picture.
         */
        public static class ListBean {

            private String comment;
            private String imageUrl;
            private String soundClipURL;
            private String userImage;
            private String username;
            private String videoClipUrl;
            /**
             * contentType is a raw int with no named values here, and it reads 0 when the key is
             * missing.
             */
            private int contentType;
            private int userId;
            /**
             * dateTime is held as a long, so values past the int range, such as millisecond
             * timestamps, fit without overflow.
             */
            private long dateTime;

            public String getComment() {
                return comment;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getSoundClipURL() {
                return soundClipURL;
            }

            public String getUserImage() {
                return userImage;
            }

            public String getUsername() {
                return username;
            }

            public String getVideoClipUrl() {
                return videoClipUrl;
            }

            public int getContentType() {
                return contentType;
            }

            public int getUserId() {
                return userId;
            }

            public long getDateTime() {
                return dateTime;
            }
        }
    }
}
