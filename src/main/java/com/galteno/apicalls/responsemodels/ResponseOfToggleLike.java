/*
 * Reads the code and the post's like state after a toggle. getResult().getResult().isHasLike() is
 * true when the post is now liked, and that chain throws if either level is null.
 */
package com.galteno.apicalls.responsemodels;

/**
 * Reply to Broadcast/ToggleLikePost. The like state sits one level down, in result.result.
 */
public class ResponseOfToggleLike {

    private int responseCode;
    private ResultBean result;

    public int getResponseCode() {
        return responseCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private LikeBean result;

        public LikeBean getResult() {
            return result;
        }

        public static class LikeBean {

            private boolean hasLike;

            public boolean isHasLike() {
                return hasLike;
            }
        }
    }
}
