package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * Reply to Accessories/GetPreCreatedFaces: the ready-made faces to pick from.
 */
public class PreCreatedBlavtarResponse {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    /**
     * price is a number: callers compare its text with "0.0" and look it up in product ids.
     */
    public static class Result {

        private int id;
        private String name;
        private String desc;
        private List<String> faces;
        private boolean isPaid;
        private Double price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getFaces() {
            return faces;
        }

        public boolean getIsPaid() {
            return isPaid;
        }

        public Double getPrice() {
            return price;
        }
    }
}
