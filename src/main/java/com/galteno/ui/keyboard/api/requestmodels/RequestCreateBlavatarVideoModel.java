/*
 * JSON body for getBlabterVideo; Gson writes the fields under their capitalised names, and a
 * SoundId never set goes out as 0.
 */
package com.galteno.ui.keyboard.api.requestmodels;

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
