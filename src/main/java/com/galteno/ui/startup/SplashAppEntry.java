/*
 * Entry screen that SplashScreen opens when no session id is stored. It slides the logo into
 * place, fades in the sign-in options, and routes clicks to email sign-in, to sign-up, or to a
 * Facebook login run through SplashLoginPresenter. The Facebook flow is a chain of callbacks:
 * onClick calls logIn, and onActivityResult hands the result to the presenter.
 * onFacebookLoginSuccess then requests the profile, onFacebookProfile registers the user, and
 * onSignInSuccess either saves the session or asks for an email, which leads back into
 * registerUser. The presenter must be injected before onCreate attaches this view.
 */
package com.galteno.ui.startup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.ClearActivityModel;
import com.galteno.apicalls.responsemodels.ResponseFbMeRequest;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.mvp.FacebookLoginView;
import com.galteno.ui.login.LoginActivity;
import com.galteno.ui.signup.SignupActivity;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.utils.BusProvider;
import com.facebook.login.LoginResult;
import com.squareup.otto.Subscribe;

public class SplashAppEntry extends BaseActivity implements Animation.AnimationListener, FacebookLoginView {

    @BindView(R.id.buttonSignin)
    Button buttonSignin;


    @BindView(R.id.buttonSignup)
    Button buttonSignup;


    @BindView(R.id.textOr)
    TextView textOr;


    @BindView(R.id.viewSeperatorRight)
    View viewSeperatorRight;


    @BindView(R.id.viewSeperatorLeft)
    View viewSeperatorLeft;

    @BindView(R.id.layOr)
    RelativeLayout layOr;

    @BindView(R.id.btnFacebook)
    Button btnFacebook;

    @BindView(R.id.imageViewLogo)
    ImageView imageViewLogo;

    @BindView(R.id.layoutLogin)
    LinearLayout layoutLogin;

    /**
     * Filled by SplashAppEntryMembersInjector. It stores the sign-in response when the code is
     * 200.
     */
    AppPreferences session;

    public SplashLoginPresenter presenter;

    /**
     * All of these are requested in one batch from onCreate.
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE,
    };

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SplashAppEntry.class));
    }

    /**
     * Starts the logo's translate animation and sets the animation listener
     */
    private void startLogoAnimation() {
        // reset rewinds the loaded animation. The listener makes onAnimationEnd run when the logo
        // stops moving, and that callback reveals the login layout.
        Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.translate);
        translateAnimation.reset();
        translateAnimation.setAnimationListener(this);

        // Clearing any running animation first lets the translate start from its beginning.
        imageViewLogo.clearAnimation();
        imageViewLogo.startAnimation(translateAnimation);
    }

    private void openRecordingScreen() {
        // Called before the recording screen starts; the returned instance is not kept.
        ChatRealmManager.getInstance(this);
        startActivity(RecordingScreenActivity.createIntent(this, false));
        // Passing 0 for both resources turns off the switch animation. finish removes this screen
        // from the back stack.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onFacebookProfile(ResponseFbMeRequest meResponse) {
        // The profile has arrived, so the dialog shown for the profile request is hidden before
        // registration runs.
        hideLoading();
        presenter.registerUser(meResponse);
    }

    @Override
    public void onSignInSuccess(ResponseSignin response, ResponseFbMeRequest meResponse) {
        hideLoading();
        // The server message is shown for every code, before the branch.
        super.showMessage(response.getMessage());
        // For code 200, the sign-in is saved and ClearActivityModel is posted so that subscribed
        // screens, this one included, finish; then the recording screen opens. For code 201, the
        // presenter asks for an email, and the answer returns through onEmailEntered. Any other
        // code only shows the message.
        if (response.getResponseCode() == 200) {
            session.saveSignin(response);
            BusProvider.getBus().post(new ClearActivityModel());
            openRecordingScreen();
        } else if (response.getResponseCode() == 201) {
            presenter.showEmailDialog(meResponse, this);
        }
    }

    @Override
    public void onFacebookLoginSuccess(LoginResult loginResult) {
        // Hides the dialog opened in onClick and opens a new one for the profile request.
        hideLoading();
        showLoading();
        // Get user's profile information
        presenter.requestProfile(loginResult.getAccessToken());
    }

    @Override
    public void showError(Exception error) {
        // Both overloads hide the dialog and then show the error's message text.
        hideProgressDialog();
        super.showErrorMessage(error.getMessage());
    }

    @Override
    public void showError(Throwable error) {
        hideProgressDialog();
        super.showErrorMessage(error.getMessage());
    }

    @Override
    public void onEmailEntered(ResponseFbMeRequest fbMeRequest) {
        // Registration starts again with the profile returned from the email dialog.
        presenter.registerUser(fbMeRequest);
    }

    @Override
    protected boolean isFullscreen() {
        return true;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Subscribe
    public void clearActivity(ClearActivityModel clearActivityModel) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_splashentry;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then every result goes to presenter.handleActivityResult.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs when the logo translate ends: the login layout is made visible and then faded in
        // with the alpha animation.
        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        alphaAnimation.reset();
        layoutLogin.setVisibility(View.VISIBLE);
        layoutLogin.clearAnimation();
        layoutLogin.startAnimation(alphaAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }


    /**
     * A single handler serves the three ids bound in the ViewBinder, chosen by view id.
     */
    @OnClick({R.id.buttonSignin, R.id.btnFacebook, R.id.buttonSignup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonSignin:
                // Sign-in leaves this screen on the back stack; sign-up finishes it.
                LoginActivity.launch(this);
                overridePendingTransition(0, 0);
                break;
            case R.id.btnFacebook:
                // Loading shows before logIn and is hidden again by the success or error
                // callbacks.
                showLoading();
                presenter.logIn(this);
                break;
            case R.id.buttonSignup:
                SignupActivity.launch(this);
                overridePendingTransition(0, 0);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attached first so presenter callbacks have a view; detached again in onDestroy.
        presenter.attachView(this);

        startLogoAnimation();

        // Paired with unregister in onDestroy.
        BusProvider.getBus().register(this);

        // 3276 is the request code that is passed back to onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, requiredPermissions, 3276);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reverses attachView and the bus registration made in onCreate.
        presenter.detachView();
        BusProvider.getBus().unregister(this);
    }
}
