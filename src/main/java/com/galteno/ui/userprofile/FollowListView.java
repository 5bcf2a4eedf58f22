package com.galteno.ui.userprofile;

import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.mvp.LoginView;

/**
 * Follower-list callbacks. onUnfollowed receives the unfollowed user's id as a string.
 */
public interface FollowListView extends LoginView {

     void showFollowers(ResponseFollowers responseFollowers);
     void showFollowResult(ResponseSimpleModel responseSimpleModel);
     void onUnfollowed(String unfollowedUserId);
    void showUnfollowProgress();
}
