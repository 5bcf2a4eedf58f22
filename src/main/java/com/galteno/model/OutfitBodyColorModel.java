package com.galteno.model;

import java.io.Serializable;

/**
 * A body colour picked on the colours screen, handed back as the "bodyColor" extra. imageUrl
 * holds the colour's hex code.
 */
public class OutfitBodyColorModel implements Serializable {

    private String imageName;
    private String imageUrl;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
