/*
 * Holds one chat's details in private fields that are written through setters; no getters are
 * declared, so values set here cannot be read back through this class.
 */
package com.galteno.ui.chat;

/**
 * Model class holding the details of a chat.
 */
public class ChatDetails {

    private int chatId;
    private String name;
    private boolean muted;
    private String imageUrl;
    private String lastMessage;
    /**
     * time is kept as a String, so no parsing or formatting happens here.
     */
    private String time;

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
