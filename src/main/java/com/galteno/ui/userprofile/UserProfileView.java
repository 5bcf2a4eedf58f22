/*
 * Callbacks that UserProfilePresenter2 uses to hand each response type to the screen. showLoading,
 * hideLoading and showError, which the presenter also calls, come from LoginView or its
 * supertypes.
 */
package com.galteno.ui.userprofile;

import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatar;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.ResponseGetNotifications;
import com.galteno.apicalls.responsemodels.ResponseOfUploadResponseModel;
import com.galteno.mvp.LoginView;

public interface UserProfileView extends LoginView {


    void showUploadResult(ResponseOfUploadResponseModel responseModel);

    void showNotifications(ResponseGetNotifications responseGetNotifications);

    void showBlavatarPreview(ResponseGetBlavatarPreview responseGetBlavatarPreview);

    void showBlavatar(ResponseGetBlavatar responseGetBlavatar);
}
