package com.galteno.chat.model;

public class ChatStatus
{
    /**
     * Defaults until set: this status text and a zero mood.
     */
    public String statusText = "Using Online!";
    public int mood = 0;

    public ChatStatus()
    {

    }
}
