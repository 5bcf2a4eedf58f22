/*
 * Holds one category record: display text, an icon path, a sort position and an int categoryId,
 * the same field name and type SoundBean and SubcategoryBean carry.
 */
package com.galteno.ui.keyboard.api.responsemodels;

public class CategoryBean {

    /**
     * Package-private, so same-package code may set these without the setters; absent JSON keys
     * leave null strings and 0 ints.
     */
    String name;
    String description;
    String iconPath;
    int orderNum;
    int categoryId;

    public int getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
