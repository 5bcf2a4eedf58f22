/*
 * Settings screen that opens help and runs logout through LogoutPresenter. The presenter is
 * attached in onCreate and detached in onDestroy. It reports the server's answer to
 * showSimpleResponse. Only response code 200 changes local state.
 */
package com.galteno.ui.userprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.ui.coverpage.HelpActivity;
import com.galteno.ui.startup.SplashAppEntry;
import com.google.gson.Gson;


/**
 * Settings: the help pages and logging out. A logout the server accepts leaves a signed-out
 * session (a sign-in with an empty session id, which the splash screen reads as signed out) and
 * returns to the sign-in choices.
 */
public class SettingsActivity extends BaseActivity implements SimpleResponseView {

    /**
     * Set through the application injector in injectDependencies, as are the two fields below it.
     */
    LogoutPresenter logoutPresenter;
    AppPreferences appPreferences;
    Gson gson;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logoutPresenter.attachView(this);
    }

    @OnClick(R.id.imgBtnBack)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.btnHelp)
    public void onHelpClick(View view) {
        startActivity(new Intent(this, HelpActivity.class));
    }

    @OnClick(R.id.btnLogout)
    public void onLogoutClick(View view) {
        logoutPresenter.logout(this);
    }

    @Override
    public void showSimpleResponse(ResponseSimpleModel response) {
        // Any other code, for example 401, keeps the stored sign-in and shows the server's
        // message, so the user stays on this screen.
        if (response.getResponseCode() != 200) {
            showMessage(response.getMessage());
            return;
        }
        // Gson builds the object from a JSON literal, so the saved sign-in has the same type as a
        // real sign-in response but carries only a result with its session id.
        appPreferences.saveSignin(gson.fromJson("{\"result\":{\"sessionId\":\"\"}}", ResponseSignin.class));
        Intent intent = new Intent(this, SplashAppEntry.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, this one
        // included, so Back cannot return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logoutPresenter.detachView();
    }
}
