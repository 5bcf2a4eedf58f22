/*
 * Holds a server reply with a message, a numeric response code, a status flag and a
 * ResponseCommentsList.ResultBean.ListBean as its result, each with plain accessors.
 */
package com.galteno.apicalls.requestmodels;

import com.galteno.apicalls.responsemodels.ResponseCommentsList;

public class ResponseCommentFeed {

    private String message;
    private int responseCode;
    /**
     * Typed as one ListBean rather than as a list, so the result holds a single entry of that
     * nested type.
     */
    private ResponseCommentsList.ResultBean.ListBean result;
    private boolean status;

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseCommentsList.ResultBean.ListBean getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResult(ResponseCommentsList.ResultBean.ListBean result) {
        this.result = result;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
