/*
 * Declares one callback, extending LoginView, that hands a ResponseSimpleModel result to the view.
 */
package com.galteno.ui.userprofile;

import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.mvp.LoginView;

public interface SimpleResponseView extends LoginView {

     void showSimpleResponse(ResponseSimpleModel responseSimpleModel);
}
