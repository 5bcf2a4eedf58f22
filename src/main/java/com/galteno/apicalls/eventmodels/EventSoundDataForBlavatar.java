/*
 * Holds one SoundsBean set in the constructor and returns that same reference from getTag.
 */
package com.galteno.apicalls.eventmodels;

import com.galteno.apicalls.responsemodels.SoundsBean;

public class EventSoundDataForBlavatar {

    SoundsBean sound;

    public EventSoundDataForBlavatar(SoundsBean sound){
        this.sound = sound;
    }

    public SoundsBean getTag(){
        return this.sound;
    }
}
