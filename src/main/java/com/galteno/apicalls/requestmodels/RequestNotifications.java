/*
 * Query payload for notifications, with each field bound by Gson annotations to a capitalized JSON
 * key such as "PageNum" or "SearchByHashTag". Fields use wrapper types, so an unset value is null
 * rather than 0 or false. Gson's default output skips null fields, so unset values are left out of
 * the JSON unless serializeNulls is turned on.
 */
package com.galteno.apicalls.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestNotifications {

    @SerializedName("ConversationId")
    @Expose
    private Integer conversationId;
    @SerializedName("GetDefaultList")
    @Expose
    private Boolean getDefaultList;
    @SerializedName("Offset")
    @Expose
    private Integer offset;
    @SerializedName("PageNum")
    @Expose
    private Integer pageNum;
    @SerializedName("PostId")
    @Expose
    private Integer postId;
    @SerializedName("SearchByHashTag")
    @Expose
    private Boolean searchByHashTag;
    @SerializedName("SearchText")
    @Expose
    private String searchText;
    @SerializedName("UserId")
    @Expose
    private Integer userId;

    public Integer getConversationId() {
        return conversationId;
    }

    /**
     * Named after the field, which gives the doubled "getGet" prefix; it returns null until
     * setGetDefaultList runs.
     */
    public Boolean getGetDefaultList() {
        return getDefaultList;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPostId() {
        return postId;
    }

    public Boolean getSearchByHashTag() {
        return searchByHashTag;
    }

    public String getSearchText() {
        return searchText;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setConversationId(Integer conversationId) {
        this.conversationId = conversationId;
    }

    public void setGetDefaultList(Boolean getDefaultList) {
        this.getDefaultList = getDefaultList;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public void setSearchByHashTag(Boolean searchByHashTag) {
        this.searchByHashTag = searchByHashTag;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
