/*
 * Gson reads one page of followers or followed users into ResultEntity, and each ListEntity gives
 * a user's id, display name, user name and picture URL. totalPages bounds the paging: for example,
 * pageNum 3 with totalPages 3 is the last page.
 */
package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * Reply to user/GetFollowers and user/GetFollowing.
 */
public class ResponseFollowers {

    /**
     * result is null when the reply carries no result object, and the nested list is null rather
     * than empty when its key is absent.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * One page: list holds this page's entries, pageNum counts from the page asked for.
     */
    public static class ResultEntity {

        private List<ListEntity> list;
        private int pageNum;
        private int totalPages;

        public List<ListEntity> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public static class ListEntity {

            private int userId;
            private String name;
            private String userName;
            private String profilePicture;

            public int getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getUserName() {
                return userName;
            }

            public String getProfilePicture() {
                return profilePicture;
            }
        }
    }
}
