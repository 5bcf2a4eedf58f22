/*
 * Holds one subcategory record: name, description, icon path, sort position, its own subCategoryId
 * and a categoryId that matches CategoryBean's id field in name and type. The fields are
 * package-private, so Gson or same-package code fills them, and missing int keys read back as 0.
 */
package com.galteno.ui.keyboard.api.responsemodels;

public class SubcategoryBean {

    String name;
    String description;
    String iconPath;
    int orderNum;
    int subCategoryId;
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

    public int getSubCategoryId() {
        return subCategoryId;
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

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }
}
