/*
 * Wraps one SoundsBean, returned unchanged by getTag; the field is package-private, not final.
 */
package com.galteno.apicalls.eventmodels;

import com.galteno.apicalls.responsemodels.SoundsBean;

public class EventSoundData {

    SoundsBean sound;

    public EventSoundData(SoundsBean sound){
        this.sound = sound;
    }

    public SoundsBean getTag(){
        return this.sound;
    }
}
