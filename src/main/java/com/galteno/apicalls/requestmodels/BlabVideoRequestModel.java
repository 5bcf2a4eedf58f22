package com.galteno.apicalls.requestmodels;

/**
 * The fields are capitalized and have no getters. Only the constructor sets them.
 */
public class BlabVideoRequestModel {

    private int SoundId;
    private boolean InChat; //true if galteno is sent in chat else false

    public BlabVideoRequestModel(int soundId, boolean inChat) {
        SoundId = soundId;
        InChat = inChat;
    }
}
