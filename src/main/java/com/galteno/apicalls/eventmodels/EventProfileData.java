/*
 * Wraps one ResponseProfileData in a public mutable field, set through the constructor.
 */
package com.galteno.apicalls.eventmodels;

import com.galteno.apicalls.responsemodels.ResponseProfileData;

public class EventProfileData {

    public ResponseProfileData responseProfileData;

    public EventProfileData(ResponseProfileData responseProfileData){
        this.responseProfileData = responseProfileData;
    }

}
