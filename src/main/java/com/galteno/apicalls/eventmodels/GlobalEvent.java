/*
 * Lazily caches EventBus.getDefault() in a static field and returns that instance on every call.
 */
package com.galteno.apicalls.eventmodels;

import org.greenrobot.eventbus.EventBus;

public class GlobalEvent {

    private static EventBus mEventBus;

    public static EventBus getDefault(){
        if (mEventBus == null){
            mEventBus = EventBus.getDefault();
        }
        return mEventBus;
    }

}
