/*
 * Callbacks a view gives the interests presenter on top of the LoginView contract: one for the
 * save result and one for the loaded interests.
 */
package com.galteno.ui.userinterests;

import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUserInterests;
import com.galteno.mvp.LoginView;

public interface UserInterestsView extends LoginView {
    void onSaveInterestsResult(ResponseSimpleModel model);
    void onInterestsLoaded(ResponseUserInterests result);
}
