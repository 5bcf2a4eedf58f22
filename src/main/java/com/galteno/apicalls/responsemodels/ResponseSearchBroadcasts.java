/*
 * Maps one page of a broadcast search reply, filled by field name, to each hit's id, image and
 * name together with paging counts.
 */
package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * Reply to Broadcast/SearchBroadcasts.
 */
public class ResponseSearchBroadcasts {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * One page: list holds this page's entries, pageNum counts from the page asked for.
     */
    public static class ResultEntity {

        /**
         * Null, not empty, when the reply has no "list" key, so code that iterates it has to check
         * first.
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

        /**
         * Reads 0 when the key is absent, as does pageNum.
         */
        public int getTotalPages() {
            return totalPages;
        }

        public static class ListEntity {

            private int broadcastId;
            private String broadcastImage;
            private String name;

            public int getBroadcastId() {
                return broadcastId;
            }

            public String getBroadcastImage() {
                return broadcastImage;
            }

            public String getName() {
                return name;
            }
        }
    }
}
