/*
 * Describes one sound with its soundId, name, description, gender code, age limit, search tags and
 * sentiment. It also carries the paths to its image and sound, and the ids of its category and
 * subcategory plus the subcategory name.
 */
package com.galteno.apicalls.responsemodels;

public class SoundsBean {

    /**
     * A string, so any numeric comparison needs parsing by the caller.
     */
    private String ageLimit;
    private int categoryId;
    private String description;
    /**
     * Like the id fields this is a primitive int, so a missing key reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int gender;
    private String imagePath;
    private String name;

    public String getAgeLimit() {
        return ageLimit;
    }

    public void setAgeLimit(String ageLimit) {
        this.ageLimit = ageLimit;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSearchTags() {
        return searchTags;
    }

    public void setSearchTags(String searchTags) {
        this.searchTags = searchTags;
    }

    public String getSentiment() {
        return sentiment;
    }

    public void setSentiment(String sentiment) {
        this.sentiment = sentiment;
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public String getSoundPath() {
        return soundPath;
    }

    public void setSoundPath(String soundPath) {
        this.soundPath = soundPath;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    /**
     * These fields follow the accessors. Gson maps them by exact name, so subCategoryId and
     * subcategoryName expect keys that differ in the case of the C.
     */
    private String searchTags;
    private String sentiment;
    private int soundId;
    private String soundPath;
    private int subCategoryId;
    private String subcategoryName;

}
