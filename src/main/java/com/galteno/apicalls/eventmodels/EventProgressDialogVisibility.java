/*
 * Carries one public, mutable flag telling whether to show something.
 */
package com.galteno.apicalls.eventmodels;

public class EventProgressDialogVisibility {

    public boolean shouldShow;

    public EventProgressDialogVisibility(boolean shouldShow){
        this.shouldShow = shouldShow;
    }
}
