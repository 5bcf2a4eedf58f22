/*
 * Declares the callbacks through which the broadcast-creation view receives results. It adds a
 * generic base response, a contact-lookup response and a broadcast list to those inherited from
 * LoginView.
 */
package com.galteno.ui.createbroadcast;

import com.galteno.apicalls.responsemodels.ResponseBase;
import com.galteno.apicalls.responsemodels.ResponseContactUsingGalteno;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.mvp.LoginView;

public interface CreateBroadcastView extends LoginView {
    void showBaseResponse(ResponseBase responseBase);
    void showContactUsingGaltenoResponse(ResponseContactUsingGalteno responseContactUsingGalteno);
    void showBroadcastsResponse(ResponseGetBroadcasts responseGetBroadcasts);

}
