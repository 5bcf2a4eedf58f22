/*
 * Holds complete lists of categories, sounds and subcategories, unlike the add, update and delete
 * sets in ResponseUpdatesBlabSounds that reuse the same bean types.
 */
package com.galteno.apicalls.responsemodels;

import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.ui.keyboard.api.responsemodels.SubcategoryBean;

import java.util.List;

public class ResultUserSounds {

    private List<CategoryBean> categories;

    public List<CategoryBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryBean> categories) {
        this.categories = categories;
    }

    public List<SoundsBean> getSounds() {
        return sounds;
    }

    public void setSounds(List<SoundsBean> sounds) {
        this.sounds = sounds;
    }

    public List<SubcategoryBean> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<SubcategoryBean> subCategories) {
        this.subCategories = subCategories;
    }

    /**
     * Declared after the accessors. Field order matters neither to Java nor to Gson's name-based
     * mapping.
     */
    private List<SoundsBean> sounds;
    private List<SubcategoryBean> subCategories;



}
