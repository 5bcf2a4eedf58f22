/*
 * Wraps a list of image strings, kept by reference, in one object.
 */
package com.galteno.apicalls.eventmodels;

import java.util.ArrayList;

public class EventBlabavatarChanged {

    public ArrayList<String> listImages;

    public EventBlabavatarChanged(ArrayList<String> listImages){
        this.listImages = listImages;
    }
}
