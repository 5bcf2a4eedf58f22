/*
 * Adds to LoginView the callback that receives tag search results.
 */
package com.galteno.ui.search.presenter;

import com.galteno.apicalls.responsemodels.ResponseSearchTags;
import com.galteno.mvp.LoginView;

public interface SearchTagsView extends LoginView {

    void showTags(ResponseSearchTags response);
}
