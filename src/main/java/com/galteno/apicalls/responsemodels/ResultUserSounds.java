package com.galteno.apicalls.responsemodels;

import java.util.List;

/**
 * The user's sounds as three flat lists. Gson ignores declaration order, so placing the fields
 * after the accessors changes nothing. A missing key leaves its list null.
 */
public class ResultUserSounds {

    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public List<SoundsBean> getSounds() {
        return sounds;
    }

    public void setSounds(List<SoundsBean> sounds) {
        this.sounds = sounds;
    }

    public List<SubCategoriesBean> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<SubCategoriesBean> subCategories) {
        this.subCategories = subCategories;
    }

    private List<SoundsBean> sounds;
    private List<SubCategoriesBean> subCategories;



}
