/*
 * Signs in to Twitter and saves the account's token and secret for sharing, then closes with
 * RESULT_OK; a failure shows its message and leaves the screen open. Twitter's SDK is set up in
 * onCreate, before any click can reach authorize, and the sign-in answer comes back through
 * onActivityResult.
 */
package com.galteno.ui.loginsocial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.core.BaseActivity;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import io.fabric.sdk.android.Fabric;

/**
 * Connects a Twitter account for sharing: the signed-in account's token and secret are saved, and
 * the share dialogs then unlock Twitter.
 */
public class LoginSocialActivity extends BaseActivity {

    private TwitterAuthClient authClient;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_social;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The auth client is built only after Fabric.with, so that TwitterCore is set up with this
        // key pair first.
        TwitterAuthConfig authConfig = new TwitterAuthConfig(getString(R.string.consumerKey),
                getString(R.string.consumerSecret));
        Fabric.with(this, new TwitterCore(authConfig));
        authClient = new TwitterAuthClient();
    }

    @OnClick(R.id.imgBtnBack)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.btnTwitterLogin)
    public void onTwitterLoginClick(View view) {
        // authorize can hand off to another screen; its answer reaches success or failure only
        // after onActivityResult forwards it.
        authClient.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterAuthToken authToken = result.data.getAuthToken();
                // The secret is passed before the token.
                AppPreferences.saveTwitterCredentials(LoginSocialActivity.this, authToken.secret, authToken.token);
                showMessage(getString(R.string.twitter_connected, result.data.getUserName()));
                // RESULT_OK tells the caller that a Twitter account is now connected.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void failure(TwitterException exception) {
                showMessage(exception.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, the authorize callback would never be called.
        authClient.onActivityResult(requestCode, resultCode, data);
    }
}
