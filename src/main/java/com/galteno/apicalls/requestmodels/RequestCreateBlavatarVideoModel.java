/*
 * Write-only holder for a sound id and an in-chat flag; both read 0 and false until their setters
 * run.
 */
package com.galteno.apicalls.requestmodels;

public class RequestCreateBlavatarVideoModel {

    private boolean InChat;
    private int SoundId;

    public void setInChat(boolean inChat) {
        InChat = inChat;
    }

    public void setSoundId(int soundId) {
        SoundId = soundId;
    }
}
