/*
 * Mutable holder for a chat-history query, with conversation, user, search text and paging values
 * set one by one. The int fields default to 0 and the text to null.
 */
package com.galteno.apicalls.requestmodels;

public class ChatHistoryRequestModel {

    private Integer ConversationId;
    private int Offset;
    private int PageNum;
    private String SearchText;
    private int UserId;

    /**
     * Unboxes the Integer field, so calling this before setConversationId, or after setting null,
     * throws NullPointerException.
     */
    public int getConversationId() {
        return ConversationId;
    }

    public int getOffset() {
        return Offset;
    }

    public int getPageNum() {
        return PageNum;
    }

    public String getSearchText() {
        return SearchText;
    }

    public int getUserId() {
        return UserId;
    }

    public void setConversationId(Integer conversationId) {
        ConversationId = conversationId;
    }

    public void setOffset(int offset) {
        Offset = offset;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public void setSearchText(String searchText) {
        SearchText = searchText;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
