/*
 * Holds one sound entry: display text, an image path and a sound path, search tags, an age limit
 * kept as a String, an int gender, a sort position and three int ids for the sound, its category
 * and its subcategory. The fields are package-private and filled by Gson or same-package code,
 * with a getter and setter for each.
 */
package com.galteno.ui.keyboard.api.responsemodels;

public class SoundBean {
    String name;
    String description;
    int gender;
    String imagePath;
    String ageLimit;
    int orderNum;
    int categoryId;
    /**
     * Absent from JSON means 0, the same value RequestCreateBlavatarVideoModel sends when its
     * SoundId is never set.
     */
    int soundId;
    int subCategoryId;
    String searchTags;
    String soundPath;

    /**
     * Returns the name, so anything that shows the bean through toString displays it; a null name
     * makes this return null.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getAgeLimit() {
        return ageLimit;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public int getGender() {
        return gender;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getSearchTags() {
        return searchTags;
    }

    public int getSoundId() {
        return soundId;
    }

    public String getSoundPath() {
        return soundPath;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setAgeLimit(String ageLimit) {
        this.ageLimit = ageLimit;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setSearchTags(String searchTags) {
        this.searchTags = searchTags;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public void setSoundPath(String soundPath) {
        this.soundPath = soundPath;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }
}
