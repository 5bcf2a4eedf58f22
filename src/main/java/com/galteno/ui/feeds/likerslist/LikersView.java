/*
 * Adds to LoginView the callback that receives each loaded page of likers.
 */
package com.galteno.ui.feeds.likerslist;

import com.galteno.apicalls.responsemodels.ResponseLikers;
import com.galteno.mvp.LoginView;

public interface LikersView extends LoginView {

    void onLikersLoaded(ResponseLikers responseLikers);
}
