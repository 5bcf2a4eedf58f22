/*
 * Carries one int position in a public, mutable field.
 */
package com.galteno.apicalls.eventmodels;

public class EventPlayItem {

    public int position;
    public EventPlayItem(int position){
        this.position = position;
    }
}
