package com.galteno.chat.model;

public class ChatStatus
{
    /**
     * Defaults until set: this status text and a zero count.
     */
    public String statusText = "Using Online!";
    public int count = 0;

    public ChatStatus()
    {

    }
}
