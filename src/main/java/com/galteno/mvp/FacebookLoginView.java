/*
 * Callbacks through which FacebookLoginPresenter hands each stage of the Facebook flow back to the
 * screen: login result, Graph profile, entered email and backend sign-in result.
 */
package com.galteno.mvp;

import com.galteno.apicalls.responsemodels.ResponseFbMeRequest;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.facebook.login.LoginResult;

public interface FacebookLoginView extends LoginView {

    public   void  onSignInSuccess(ResponseSignin signin , ResponseFbMeRequest fbMeRequest);

    public  void   onFacebookProfile(ResponseFbMeRequest fbMeRequest);

    public void onFacebookLoginSuccess( LoginResult loginResult);

    public  void   onEmailEntered(ResponseFbMeRequest fbMeRequest);

}
