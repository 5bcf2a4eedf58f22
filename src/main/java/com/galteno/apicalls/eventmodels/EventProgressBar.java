/*
 * Carries one visibility flag, fixed at construction and read only through isVisible.
 */
package com.galteno.apicalls.eventmodels;

public class EventProgressBar {

    private boolean visible;

    public EventProgressBar(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

}
