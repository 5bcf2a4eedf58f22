/*
 * Gson reads one page of the user's broadcasts: a message and a code, then ResultEntity with the
 * page number, the page count and entries that each hold an id, an image and a name.
 */
package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * Reply to Broadcast/GetMyBroadcasts.
 */
public class ResponseGetBroadcasts {

    private String message;
    private int responseCode;
    /**
     * result is null when the reply lacks it, and its list is null rather than empty when that key
     * is missing.
     */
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

        /**
         * selected is the list's own tick; the server never sends it.
         */
        public static class ListEntity {

            /**
             * broadcastId reads 0 when the key is missing.
             */
            private int broadcastId;
            private String broadcastImage;
            private String name;
            /**
             * selected starts false on every parsed entry, because it is a primitive boolean that
             * no JSON key fills. setSelected changes it in place, so the tick lasts only as long
             * as this object.
             */
            private boolean selected;

            public int getBroadcastId() {
                return broadcastId;
            }

            public String getBroadcastImage() {
                return broadcastImage;
            }

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
