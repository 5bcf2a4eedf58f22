/*
 * Maps one page of a people search reply to a list of users plus paging counts, each field filled
 * by name. Each entry carries a following flag, the only value here that can be changed after
 * parsing.
 */
package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * Reply to user/SearchUsers.
 */
public class ResponseSearchPeople {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * One page: list holds this page's entries, pageNum counts from the page asked for.
     */
    public static class ResultEntity {

        /**
         * Null, not empty, when the reply omits "list".
         */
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

        /**
         * following is flipped in place when the user follows from the list.
         */
        public static class ListEntity {

            private int userId;
            private int gender;
            private String name;
            private String userName;
            private String profilePicture;
            /**
             * False when the reply omits it; setFollowing changes only this entry's field, nothing
             * persisted.
             */
            private boolean following;

            public int getUserId() {
                return userId;
            }

            /**
             * Kept as the raw integer sent; no mapping to a value is done here.
             */
            public int getGender() {
                return gender;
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

            public boolean getFollowing() {
                return following;
            }

            public void setFollowing(boolean following) {
                this.following = following;
            }
        }
    }
}
