/*
 * Wraps one ResponseUploadBlavatar in a public field, kept by reference, so it travels as one
 * object.
 */
package com.galteno.apicalls.eventmodels;

import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;

public class EventBlavatarUploaded {

    public ResponseUploadBlavatar responseUploadBlavatar;

    public EventBlavatarUploaded(ResponseUploadBlavatar responseUploadBlavatar){
        this.responseUploadBlavatar = responseUploadBlavatar;
    }

}
