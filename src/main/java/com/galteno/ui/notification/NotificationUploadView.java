/*
 * View contract for the upload screen. It adds a callback that receives an upload response.
 */
package com.galteno.ui.notification;

import com.galteno.apicalls.responsemodels.ResponseOfUploadResponseModel;
import com.galteno.mvp.LoginView;

interface NotificationUploadView extends LoginView {

    void showUploadResult(ResponseOfUploadResponseModel response);
}
