/*
 * Wraps a list of UserInterestsModel entries with status, message and response code.
 */
package com.galteno.apicalls.responsemodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseUserInterests {

    @SerializedName("status")
    private String Status;
    @SerializedName("message")
    private String Message;
    @SerializedName("responseCode")
    private int ResponseCode;
    /**
     * No annotation, so the JSON key must be exactly result. An absent key leaves this null, not
     * an empty list.
     */
    private List<UserInterestsModel> result;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int ResponseCode) {
        this.ResponseCode = ResponseCode;
    }

    public List<UserInterestsModel> getResult() {
        return result;
    }

    public void setResult(List<UserInterestsModel> result) {
        this.result = result;
    }


}
