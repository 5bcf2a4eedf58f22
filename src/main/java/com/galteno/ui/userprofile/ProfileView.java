/*
 * Declares the callbacks a profile screen receives, extending LoginView, with one method per
 * server response: profile data, save result, broadcasts, blavatar upload success or error, and
 * three separate ResponseSimpleModel callbacks.
 */
package com.galteno.ui.userprofile;

import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;
import com.galteno.mvp.LoginView;

public interface ProfileView extends LoginView {

    void showProfile(ResponseProfileData profile);

    void showSaveResult(ResponseSaveUserProfile profileData);

    /**
     * showSimpleResult, onSimpleResponse and showUpdateResult all take a ResponseSimpleModel, so
     * an implementer can tell them apart only by which one the caller invokes.
     */
    void showSimpleResult(ResponseSimpleModel responseSimpleModel);

    void showBroadcasts(ResponseGetBroadcasts responseGetBroadcasts);

    void showBlavatarUploaded(ResponseUploadBlavatar data);

    void onSimpleResponse(ResponseSimpleModel responseSimpleModel);

    void showBlavatarUploadError(ResponseUploadBlavatar data);

    void showUpdateResult(ResponseSimpleModel responseSimpleModel);
}
