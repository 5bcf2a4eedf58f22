/*
 * Adds showFollowers to the LoginView contract, which supplies the showLoading, hideLoading and
 * showError calls that FollowersPresenter makes.
 */
package com.galteno.ui.chat.group;

import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.mvp.LoginView;

public interface FollowersView extends LoginView {

    /**
     * Operation for displaying the users
     */
    void  showFollowers(ResponseFollowers usersList);
}
