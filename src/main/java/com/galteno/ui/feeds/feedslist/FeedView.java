/*
 * Callbacks FeedPresenter uses to deliver results, one for each request kind. The loading and
 * error callbacks it also calls are inherited through LoginView.
 */
package com.galteno.ui.feeds.feedslist;

import com.galteno.apicalls.responsemodels.RecordSocialResponseModel;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseViewPost;
import com.galteno.mvp.LoginView;

public interface FeedView extends LoginView {
    void onRecordSocialSuccess(RecordSocialResponseModel response);

    void onViewPostSuccess(ResponseViewPost response);

    void onSimpleResponse(ResponseSimpleModel response);
}
