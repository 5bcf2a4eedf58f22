/*
 * Holds a member's display name, photo url and server id, with no logic of its own.
 */
package com.galteno.model.chat;

/**
 * A user picked for, or shown in, a group chat.
 */
public class GroupMembersModel {

    private String name;
    private String photoUrl;
    private String userServerId;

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

    public String getUserServerId() {
        return userServerId;
    }

    public void setUserServerId(String userServerId) {
        this.userServerId = userServerId;
    }
}
