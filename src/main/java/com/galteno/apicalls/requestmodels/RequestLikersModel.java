/*
 * Mutable holder for a query on one post's likers, carrying post and user ids, search text and
 * paging values.
 */
package com.galteno.apicalls.requestmodels;

public class RequestLikersModel {

    /**
     * Offset and PageNum are plain ints, so an unset paging value reads as 0 rather than as
     * missing; SearchText stays null until set.
     */
    private int Offset;
    private int PageNum;
    private int PostId;
    private String SearchText;
    private int UserId;

    public int getOffset() {
        return Offset;
    }

    public int getPageNum() {
        return PageNum;
    }

    public int getPostId() {
        return PostId;
    }

    public String getSearchText() {
        return SearchText;
    }

    public int getUserId() {
        return UserId;
    }

    public void setOffset(int offset) {
        Offset = offset;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public void setPostId(int postId) {
        PostId = postId;
    }

    public void setSearchText(String searchText) {
        SearchText = searchText;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
