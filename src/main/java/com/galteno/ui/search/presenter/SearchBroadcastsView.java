/*
 * Adds to LoginView the callback that receives broadcast search results.
 */
package com.galteno.ui.search.presenter;

import com.galteno.apicalls.responsemodels.ResponseSearchBroadcasts;
import com.galteno.mvp.LoginView;

public interface SearchBroadcastsView extends LoginView {

    void showBroadcasts(ResponseSearchBroadcasts response);
}
