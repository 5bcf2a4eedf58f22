/*
 * Extends the Facebook login view contract with two callbacks that SignupPresenter uses: one
 * receives loaded phone contacts and one receives the sign-up response.
 */
package com.galteno.ui.signup;

import com.galteno.apicalls.requestmodels.ContactToSyncRequestModel;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.mvp.FacebookLoginView;

import java.util.List;

/**
 * View for the sign-up screen
 */
public interface SignupView extends FacebookLoginView {

  void showContacts(List<ContactToSyncRequestModel> phoneContacts);
  void onSignInSuccess(ResponseSignin response);
}
