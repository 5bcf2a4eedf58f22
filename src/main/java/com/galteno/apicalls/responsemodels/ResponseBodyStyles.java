/*
 * Models the list of body styles, each an image name paired with its URL, under a numeric code.
 * result is null when the reply lacks it.
 */
package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * Reply to Accessories/GetBodyStyles.
 */
public class ResponseBodyStyles {

    private int responseCode;
    private List<ListEntity> result;

    public int getResponseCode() {
        return responseCode;
    }

    public List<ListEntity> getResult() {
        return result;
    }

    public static class ListEntity {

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
