package com.galteno.ui.feeds.comments;

import com.galteno.apicalls.requestmodels.ResponseCommentFeed;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.ResponseCommentsList;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.mvp.LoginView;

/**
 * Callbacks the presenter uses to drive the comments screen. showLoading, hideLoading and the
 * Throwable and Exception overloads of showError are inherited through LoginView.
 */
public interface CommentsView extends LoginView {
    void showComments(ResponseCommentsList responseCommentsList);
    void showFollowers(ResponseFollowers responseFollowers);
    void showBlabVideo(ResponseGetBlavatarPreview blabVideoResponseModel);
    void showError(String error);
    void showPostProgress();
    void showCommentPosted(ResponseCommentFeed responseCommentFeed);
}
