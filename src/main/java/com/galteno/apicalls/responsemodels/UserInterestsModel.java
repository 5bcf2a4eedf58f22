/*
 * Maps one interest's lowercase JSON keys id, name and isSelected onto capitalised fields.
 */
package com.galteno.apicalls.responsemodels;

import com.google.gson.annotations.SerializedName;

public class UserInterestsModel {

    @SerializedName("id")
    private int ID;
    @SerializedName("name")
    private String Name;

    @SerializedName("isSelected")
    private boolean IsSelected;


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Gson reads the IsSelected field, not this getter, so the doubled Is in the getter's name has
     * no effect on the JSON key.
     */
    public boolean isIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(boolean IsSelected) {
        this.IsSelected = IsSelected;
    }

}
