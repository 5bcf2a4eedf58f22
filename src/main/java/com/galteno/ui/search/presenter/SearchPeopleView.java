/*
 * Adds to LoginView the callback that receives user search results.
 */
package com.galteno.ui.search.presenter;

import com.galteno.apicalls.responsemodels.ResponseSearchPeople;
import com.galteno.mvp.LoginView;

public interface SearchPeopleView extends LoginView {

    void showPeople(ResponseSearchPeople response);
}
