package com.galteno.ui.userprofile;

import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.mvp.LoginView;

/**
 * Follower-list callbacks. showError takes a plain message string rather than a response model.
 */
public interface FollowListView extends LoginView {

     void showFollowers(ResponseFollowers responseFollowers);
     void showFollowResult(ResponseSimpleModel responseSimpleModel);
     void showError(String error);
    void hideLoading2();
}
