/*
 * Maps one page of a hashtag search reply to each tag with its post count, plus the page number
 * and total page count.
 */
package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * Reply to Broadcast/SearchHashTags.
 */
public class ResponseSearchTags {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * One page: list holds this page's entries, pageNum counts from the page asked for.
     */
    public static class ResultEntity {

        /**
         * Null when the reply omits "list"; an entry's postsCount reads 0 when its key is absent.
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

        public static class ListEntity {

            private String hashTag;
            private int postsCount;

            public String getHashTag() {
                return hashTag;
            }

            public int getPostsCount() {
                return postsCount;
            }
        }
    }
}
