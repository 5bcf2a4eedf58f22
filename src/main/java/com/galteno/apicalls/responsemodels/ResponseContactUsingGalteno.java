package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * Reply to SyncContacts/GetGaltenoContacts. The code is read through getResponsecode(),
 * as its callers spell it; the JSON key is responseCode as in every other reply.
 */
public class ResponseContactUsingGalteno {

    private int responseCode;
    private List<Result> result;

    public int getResponsecode() {
        return responseCode;
    }

    public List<Result> getResult() {
        return result;
    }

    public static class Result {

        private String contactNumber;
        private String name;
        private int userId;

        public String getContactNumber() {
            return contactNumber;
        }

        public String getName() {
            return name;
        }

        public int getUserId() {
            return userId;
        }
    }
}
