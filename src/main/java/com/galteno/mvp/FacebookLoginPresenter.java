/*
 * Drives Facebook sign-in for a FacebookLoginView and then registers the user with the app's
 * backend. The constructor registers this presenter with LoginManager through its CallbackManager,
 * so the hosting activity must pass onActivityResult to handleActivityResult for onSuccess,
 * onCancel or onError to run. After login, requestProfile fetches the Graph profile,
 * showEmailDialog can collect an email, and registerUser sends the sign-up request on the injected
 * schedulers. Callbacks reach the screen through getView() without a null check, so attachView
 * must precede the flow and the view must stay attached until the last callback.
 */
package com.galteno.mvp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.blab.galteno.R;
import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestSignupModel;
import com.galteno.apicalls.responsemodels.ResponseFbMeRequest;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.Arrays;

import org.json.JSONObject;

import rx.Scheduler;
import rx.Subscriber;

public class FacebookLoginPresenter<T extends FacebookLoginView> implements FacebookCallback<LoginResult> {

    /**
     * Package-private so FacebookLoginPresenterInjector can set it; null until injected.
     */
    BlabService blabService;

    Gson gson;

    public Scheduler subscribeScheduler;

    public Scheduler observeScheduler;

    private T view;

    // Use a CallbackManager to handle facebook callback
    private CallbackManager callbackManager = CallbackManager.Factory.create();


    public FacebookLoginPresenter() {

        // Register a callback to respond to the user
        LoginManager.getInstance().registerCallback(callbackManager, this);
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * Activity must call this method in its onActivityResult method
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests these four read permissions; the outcome comes back through handleActivityResult to
     * onSuccess, onCancel or onError.
     */
    public void logIn(Activity activity) {
        // Start the first time login
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "user_friends","email","user_birthday"));

    }

    public boolean isViewAttached() {
        return view != null;
    }

    public T getView() {
        return view;
    }

    public void registerUser(final ResponseFbMeRequest fbMeRequest) {

        RequestSignupModel requestSignupModel = new RequestSignupModel();
        // getToken() may return null when no token has been generated yet; the value is sent as it
        // is.
        requestSignupModel.setDeviceToken(FirebaseInstanceId.getInstance().getToken());
        requestSignupModel.setDeviceType("ANDROID");
        requestSignupModel.setFacebookId(fbMeRequest.getId());
        requestSignupModel.setName(fbMeRequest.getName());
        requestSignupModel.setEmailAddress(fbMeRequest.getFacebookEmail());
        // Exactly "male" maps to 1; any other value, including "female", maps to 2.
        requestSignupModel.setGender(fbMeRequest.getGender().contentEquals("male") ? 1 : 2);
        requestSignupModel.setDob(fbMeRequest.getBirthday());



        this.getView().showLoading();

        // The sign-up call runs on subscribeScheduler and its callbacks on observeScheduler.
        blabService.signup(requestSignupModel)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseSignin>() {
                    @Override
                    public void onCompleted() {

                    }

                     @Override
                     public void onNext(ResponseSignin signup) {
                         FacebookLoginPresenter.this.getView().hideLoading();
                         // The user's id is kept as the chat user, as the e-mail sign-in and sign-up keep it.
                         if (signup.getResponseCode() == 200) {
                             // The view is cast to Context, so it must be one, for example an
                             // Activity, or this throws ClassCastException.
                             com.galteno.chat.prefs.AppPreferences.setUser((android.content.Context) getView(),
                                     String.valueOf(signup.getResult().getUserDetails().getUserId()));
                         }
                         // Runs for every response, including non-200 codes, so the view has to
                         // check the response code itself.
                         FacebookLoginPresenter.this.getView().onSignInSuccess(signup ,fbMeRequest);

                     }



                    @Override
                    public void onError(Throwable e) {

                        // A Throwable here resolves to showError(Throwable), while the Facebook
                        // paths pass an Exception and resolve to showError(Exception).
                        FacebookLoginPresenter.this.getView().showError(e);

                    }
                });



    }

    public void showEmailDialog(final ResponseFbMeRequest fbMeRequest,Activity activity) {

        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(activity);
        View mView = layoutInflaterAndroid.inflate(R.layout.layout_dialog_edittext, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(activity);
        alertDialogBuilderUserInput.setTitle(activity.getString(R.string.string_alert));
        alertDialogBuilderUserInput.setIcon(R.drawable.ic_launcher);
        alertDialogBuilderUserInput.setView(mView);

          final EditText emailInput = (EditText) mView.findViewById(R.id.et_input);
        alertDialogBuilderUserInput
                .setCancelable(false) // if false ->back button pressed and clickable outside the dialog will not work  & if true it will work
                .setPositiveButton(activity.getString(R.string.string_ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input does nothing here; the button still closes the dialog, so
                        // the view gets no onEmailEntered call.
                        if (!TextUtils.isEmpty(emailInput.getText().toString())) {
                            // Writes the email into the same profile object the caller passed,
                            // which is then handed back to the view.
                            fbMeRequest.setFacebookEmail(emailInput.getText().toString());
                            FacebookLoginPresenter.this.getView().onEmailEntered(fbMeRequest);
                        }

                    }
                }).setNegativeButton(activity.getString(R.string.string_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilderUserInput.create();

        // show alert dialog
        alertDialog.show();
    }


    public void attachView(T view) {
        this.view = view;
    }

    /**
     * Cancel only hides the loading indicator; no error is shown.
     */
    @Override
    public void onCancel() {
        getView().hideLoading();

    }

    @Override
    public void onError(FacebookException error) {

        // show the error to the user, do it in the view
        getView().showError(error);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {

        getView().onFacebookLoginSuccess( loginResult);
        getView().hideLoading();



    }

    public void requestProfile(AccessToken accessToken) {

        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {

                        // On a Graph error the profile object isn't parsed.
                        if (response.getError() != null) {
                            getView().hideLoading();
                            // show the error
                            getView().showError(response.getError().getException());
                        } else {
                            getView().hideLoading();
                            // The Graph JSON is mapped by Gson onto ResponseFbMeRequest; fields
                            // missing from the response stay null.
                            ResponseFbMeRequest fbMeRequest = gson.fromJson(object.toString(), ResponseFbMeRequest.class);
                            getView().onFacebookProfile(fbMeRequest);

                            timber.log.Timber.i(gson.toJson(fbMeRequest));
                        }
                    }
                });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link, email, gender, birthday");
        request.setParameters(parameters);
        // Runs in the background; the callback above fires once it returns.
        request.executeAsync();

    }

}
