/*
 * Defines the view contract for BroadcastPresenter: on top of LoginView it receives the loaded
 * broadcast feed and the toggle-like result.
 */
package com.galteno.ui.broadcast;

import com.galteno.apicalls.responsemodels.ResponseOfBroadcastFeedModel;
import com.galteno.apicalls.responsemodels.ResponseOfToggleLike;
import com.galteno.mvp.LoginView;

public interface BroadcastView extends LoginView {

    void showBroadcastFeed(ResponseOfBroadcastFeedModel responseOfBroadcastFeedModel);
    void showToggleLike(ResponseOfToggleLike responseOfToggleLike);
}
