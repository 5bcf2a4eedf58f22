/*
 * Callback for a loaded feed page. The loading and error callbacks come from LoginView.
 */
package com.galteno.ui.feeds.feedslist;

import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.mvp.LoginView;

public interface FeedsListView extends LoginView {
    void onFeedsLoaded(ResponseFeedsList feeds);
}
