/*
 * Paging and search options for a list request: default-list and hashtag flags, offset, page
 * number, search text and user id.
 */
package com.galteno.apicalls.requestmodels;

public class RequestPaginationModel {

    private boolean GetDefaultList;
    private int Offset;
    private int PageNum;
    private boolean searchByHashTag;
    private String searchText;
    /**
     * Unlike the int user ids in the other models here, this userId is a String, so callers pass
     * it as text.
     */
    private String userId;

    public int getOffset() {
        return Offset;
    }

    public int getPageNum() {
        return PageNum;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The boolean getters use the "is" prefix while the setters use "set", as in isGetDefaultList
     * and setGetDefaultList.
     */
    public boolean isGetDefaultList() {
        return GetDefaultList;
    }

    public boolean isSearchByHashTag() {
        return searchByHashTag;
    }

    public void setGetDefaultList(boolean GetDefaultList) {
        this.GetDefaultList = GetDefaultList;
    }

    public void setOffset(int Offset) {
        this.Offset = Offset;
    }

    public void setPageNum(int PageNum) {
        this.PageNum = PageNum;
    }

    public void setSearchByHashTag(boolean searchByHashTag) {
        this.searchByHashTag = searchByHashTag;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
