/*
 * Adds to the Facebook login view the three callbacks the login flow uses for sign-in,
 * forgot-password and body-style responses.
 */
package com.galteno.ui.login;

import com.galteno.apicalls.responsemodels.ResponseBodyStyles;
import com.galteno.apicalls.responsemodels.ResponseForgotPassword;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.mvp.FacebookLoginView;

public interface LoginView extends FacebookLoginView {

    public void onSigninResponse(ResponseSignin responseSignin);

    public void onForgotPasswordResponse(ResponseForgotPassword responseBody);

    public void onBodyStylesLoaded(ResponseBodyStyles responseBody);
}
