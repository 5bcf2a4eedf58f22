/*
 * Holds a candidate's name, photo url and jID, plus a flag for users already in the group.
 */
package com.galteno.model.chat;

/**
 * A user who can be added to a group chat.
 */
public class AddParticipantsModel {

    private String name;
    private String photoUrl;
    private String jID;
    /**
     * Nothing here derives this flag; it holds whatever the code building the list sets.
     */
    private boolean addedToGroupAlready;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getjID() {
        return jID;
    }

    public void setjID(String jID) {
        this.jID = jID;
    }

    public boolean isAddedToGroupAlready() {
        return addedToGroupAlready;
    }

    public void setAddedToGroupAlready(boolean addedToGroupAlready) {
        this.addedToGroupAlready = addedToGroupAlready;
    }
}
