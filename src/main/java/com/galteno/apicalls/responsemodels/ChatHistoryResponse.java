package com.galteno.apicalls.responsemodels;

/**
 * Reply to Chat/GetChatHistory. Only the ListBean type is named, for the presenters' lists.
 */
public class ChatHistoryResponse {

    public static class ResultBean {

        public static class ListBean {
        }
    }
}
