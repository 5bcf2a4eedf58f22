/*
 * Gson reads a list of outfits, each with a name, the package it comes from and its parts. The
 * same shape also carries body colours, with one part per colour. fromPackageId is a string that
 * is not parsed here.
 */
package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * Reply to Accessories/GetOutfits and Accessories/GetBodyColors.
 */
public class ResponseGetOutfits {

    private int responseCode;
    /**
     * result is null when the reply lacks it.
     */
    private List<ListEntity> result;

    public int getResponseCode() {
        return responseCode;
    }

    public List<ListEntity> getResult() {
        return result;
    }

    public static class ListEntity {

        private String outfitName;
        private String fromPackageId;
        /**
         * parts is null, not empty, when the outfit's JSON has no parts key.
         */
        private List<PartsEntity> parts;

        public String getOutfitName() {
            return outfitName;
        }

        public String getFromPackageId() {
            return fromPackageId;
        }

        public List<PartsEntity> getParts() {
            return parts;
        }
    }

    /**
     * imageUrl holds a colour's hex code for body colours.
     */
    public static class PartsEntity {

        private String imageName;
        private String imageUrl;

        public String getImageName() {
            return imageName;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
