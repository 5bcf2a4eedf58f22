/*
 * Runs the login screen: username and password sign-in, Facebook sign-in, a forgot-password dialog
 * and a link to sign-up. A LoginPresenter makes the requests and calls back through the LoginView
 * methods. Taps go through onClick to the presenter, and results return to onSigninResponse,
 * onSignInSuccess and the other callbacks. Those callbacks save the session, start follow-up loads
 * and choose the next screen. The injected presenter must already be set when onCreate calls
 * attachView. A ClearActivityModel posted on the event bus, including the one this class posts
 * after sign-in, finishes the activity.
 */
package com.galteno.ui.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.eventmodels.ClearActivityModel;
import com.galteno.apicalls.responsemodels.ResponseBodyStyles;
import com.galteno.apicalls.responsemodels.ResponseFbMeRequest;
import com.galteno.apicalls.responsemodels.ResponseForgotPassword;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.apicalls.responsemodels.SystemUpdateBeam;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.navigation.ActivityRouter;
import com.galteno.ui.bodystyle.BodyStyleItem;
import com.galteno.ui.keyboard.api.ServiceGenerator;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatar;
import com.galteno.ui.keyboard.utils.Utils;
import com.galteno.ui.outfitcolor.OutfitPartsRepository;
import com.galteno.ui.signup.SignupActivity;
import com.galteno.ui.startup.SplashAppEntry;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.utils.BusProvider;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.logging.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements LoginView {
    public LoginPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editUsername)
    EditText editUsername;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.buttonSignin)
    Button buttonSignin;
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
    @BindView(R.id.tvSignup)
    TextView tvSignup;
    @BindView(R.id.textViewForgot)
    TextView textViewForgot;
    public Vibrator vibrator;
    public AppPreferences userStore;
    private List<BodyStyleItem> bodyStyles;

    /**
     * All of these are requested together in onCreate, and the result callback ignores the
     * outcome, so sign-in goes ahead whether or not they are granted.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE,
    };

    public static void launch(SplashAppEntry appEntryActivity) {
        appEntryActivity.startActivity(new Intent(appEntryActivity, LoginActivity.class));
    }

    /**
     * Uses Android's built-in email pattern; null is rejected before it reaches the matcher.
     */
    private boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Gets the chat Realm manager first, then switches to the recording screen with no transition
     * animation and finishes this one, so Back does not lead to login.
     */
    private void openRecordingScreen() {
        ChatRealmManager.getInstance(this);
        startActivity(RecordingScreenActivity.createIntent(this, false));
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Builds a dialog with a single text field. Send checks the entry and asks the presenter for a
     * password reset, and Cancel only closes the dialog.
     */
    private void showForgotPasswordDialog() {
        final EditText input = new EditText(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.forgot_pass));
        builder.setPositiveButton(getString(R.string.send), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String text = input.getText().toString();
                if (text != null && text.length() > 0) {
                    // Text containing ".com" is treated as an email and must match the email
                    // pattern; anything else is sent unchecked as a user name. For example,
                    // "user1" is sent as typed, but "user1.com" is rejected because it has no @.
                    boolean isEmail = text.contains(".com");
                    if (isEmail) {
                        if (isValidEmail(text)) {
                            presenter.requestForgotPassword(text);
                        } else {
                            showErrorMessage(getResources().getString(R.string.string_enter_valid_email));
                        }
                    } else {
                        presenter.requestForgotPassword(text);
                    }
                } else {
                    // An empty field shows an error and sends nothing.
                    showErrorMessage(getString(R.string.enter_valid_name_or_id));
                }
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setHint("Enter the user name or email id.");
        input.setPadding(20, 100, 20, 20);
        builder.setView(input);
        // With cancelable turned off, Back and taps outside do not close the dialog; only its two
        // buttons do.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public void onBodyStylesLoaded(ResponseBodyStyles response) {
        // Only a 200 response is used; any other code is dropped without a message.
        if (response.getResponseCode() == 200) {
            List<ResponseBodyStyles.ListEntity> list = response.getResult();
            // An empty list leaves bodyStyles as it was, which is the empty list from onCreate on
            // the first load, and the presenter is still asked to fetch outfits for it.
            if (!list.isEmpty()) {
                bodyStyles = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ResponseBodyStyles.ListEntity entity = list.get(i);
                    String name = entity.getImageName();
                    String url = entity.getImageUrl();
                    BodyStyleItem item = new BodyStyleItem(name, url);
                    bodyStyles.add(item);
                }
            }
            presenter.fetchOutfitsForStyles(bodyStyles);
        }
    }

    @Override
    public void onFacebookProfile(ResponseFbMeRequest responseFbMeRequest) {
        hideLoading();
        presenter.registerUser(responseFbMeRequest);
    }

    @Override
    public void onForgotPasswordResponse(ResponseForgotPassword response) {
        showErrorMessage(response.getMessage());
    }

    @Override
    public void onSigninResponse(ResponseSignin responseSignin) {
        super.showMessage(responseSignin.getMessage());
        // A session id means the login was accepted. updateAPiService runs before the token and
        // gender are stored and before fetchBlavatar calls getApiService.
        if (responseSignin.getResult() != null && responseSignin.getResult().getSessionId() != null) {
            ServiceGenerator.updateAPiService();
            Utils.saveRecord("SessionToken", responseSignin.getResult().getSessionId());
            Utils.saveRecord("Gender", responseSignin.getResult().getUserDetails().getGender());
            fetchBlavatar(true);
        }
        // Every response code except 201 takes this path when a result came back.
        if (responseSignin.getResponseCode() != 201 && responseSignin.getResult() != null) {
            // Posting ClearActivityModel also reaches this activity's own clearActivity. finish()
            // only schedules the close, so the rest of this method still runs.
            BusProvider.getBus().post(new ClearActivityModel());
            userStore.saveSignin(responseSignin);
            SystemUpdateDatabase systemUpdateDatabase=new SystemUpdateDatabase(context);
            SystemUpdateBeam sysModel=systemUpdateDatabase.getByUpdateType(1);
            presenter.syncBlabSounds(sysModel.getModifiedDate());
            ResponseSignin.ResultBean.BlavatarDetails blavatarDetails = responseSignin.getResult().getBlavatarDetails();
            ResponseSignin.ResultBean.UserDetailsBean userDetails = responseSignin.getResult().getUserDetails();
            List<String> faceList = responseSignin.getResult().getFaces();
            presenter.loadStickers(context, userDetails.getGender());
            // The request carries the current local time in year/month/day order with a 24-hour
            // clock.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String currentTime = sdf.format(new Date());
            presenter.requestBodyStyles(currentTime, userDetails.getGender(), "bc11ed");
            if (blavatarDetails != null && userDetails != null) {
                String bodyStyle = blavatarDetails.getBodyStyle();
                String bodyColor = blavatarDetails.getBodyColor();
                String topColor = blavatarDetails.getTopColor();
                String bottomColor = blavatarDetails.getBottomColor();
                String shoesColor = blavatarDetails.getShoesColor();
                int gender = userDetails.getGender();
                // Only a stored body style together with gender 1 or 2 leads to a next screen; in
                // every other case no screen is started here after the loads above have begun.
                if (bodyStyle != null && (gender == 1 || gender == 2)) {
                    ChatRealmManager.getInstance(this);
                    OutfitPartsRepository.getInstance().openRealm();
                    // If the outfit part for this style and gender is not cached and the server
                    // sent faces, the faces are prepared and the setup screen opens. Otherwise,
                    // including when the face list is empty or missing, the recording screen
                    // opens.
                    if (!OutfitPartsRepository.getInstance().hasOutfitPart(bodyStyle, gender) && faceList != null && faceList.size() > 0) {
                        presenter.prepareAvatarFaces(bodyStyle, faceList, bodyColor, gender, topColor, bottomColor, shoesColor);
                        startActivity(ActivityRouter.intentFor(context, "setup_activity"));
                    } else {
                        openRecordingScreen();
                    }
                }
            }
        }
    }

    @Override
    public void onSignInSuccess(ResponseSignin response, ResponseFbMeRequest responseFbMeRequest) {
        hideLoading();
        super.showMessage(response.getMessage());
        // A 200 completes the Facebook sign-in and moves on, a 201 makes the presenter ask for an
        // email, and any other code only shows the message.
        if (response.getResponseCode() == 200) {
            userStore.saveSignin(response);
            BusProvider.getBus().post(new ClearActivityModel());
            openRecordingScreen();
        } else if (response.getResponseCode() == 201) {
            presenter.showEmailDialog(responseFbMeRequest, this);
        }
    }

    @Override
    public void onFacebookLoginSuccess(LoginResult loginResult) {
        // The indicator is hidden and then shown again, so it stays visible while the profile is
        // being requested.
        hideLoading();
        showLoading();
        presenter.requestProfile(loginResult.getAccessToken());
    }

    @Override
    public void showError(Exception exception) {
        super.hideProgress();
        super.showErrorMessage(exception.getMessage());
    }

    @Override
    public void showError(Throwable error) {
        super.hideProgress();
        super.showErrorMessage(error.getMessage());
    }

    @Override
    public void onEmailEntered(ResponseFbMeRequest responseFbMeRequest) {
        // Makes the same registerUser call as onFacebookProfile, using the profile that is passed
        // back after the email step.
        presenter.registerUser(responseFbMeRequest);
    }


    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_loginblab;
    }

    @Override
    public void showLoading() {
        super.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the presenter after the base class handles it, whatever its
        // request code.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.buttonSignin, R.id.textViewForgot, R.id.btnFacebook, R.id.tvSignup})
    public void onClick(View viewClicked) {
        switch (viewClicked.getId()) {
            case R.id.textViewForgot:
                showForgotPasswordDialog();
                break;
            case R.id.btnFacebook:
                showLoading();
                presenter.logIn(this);
                break;
            case R.id.buttonSignin:
                // Both fields must be non-empty. The text is not trimmed, so a field with only
                // spaces passes this check.
                if (!TextUtils.isEmpty(editPassword.getText().toString()) && !TextUtils.isEmpty(editUsername.getText().toString())) {
                    showLoading();
                    // The Firebase token is awaited off the main thread. login then runs on the
                    // main thread and reads the field values at that moment, not at the time of
                    // the tap.
                    new AsyncTask<Void, Void, Void>() {
                        String token = null;

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            showLoading();
                        }

                        @Override
                        protected Void doInBackground(Void... params) {
                            // polls until Firebase has issued a token
                            token = FirebaseInstanceId.getInstance().getToken();
                            while (token == null) {
                                token = FirebaseInstanceId.getInstance().getToken();
                                Logger.log("AppTokenSubmit: " + token);
                            }

                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            hideLoading();
                            presenter.login(editUsername.getText().toString(), editPassword.getText().toString(), LoginActivity.this,token);
                        }
                    }.execute();
                } else {
                    // Empty input is shown by shaking the password field and, on devices that have
                    // a vibrator, a 250 ms vibration; nothing is sent.
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    editPassword.startAnimation(shake);
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(250);
                    }
                }
                break;
            case R.id.tvSignup:
                SignupActivity.launch(this);
                overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is used right after the base onCreate, so injection must have filled it before
        // this point.
        presenter.attachView(this);
        bodyStyles = new ArrayList<>();
        setSupportActionBar(toolbar);
        setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_action_back);
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // Paired with unregister in onDestroy; until then each ClearActivityModel reaches
        // clearActivity.
        BusProvider.getBus().register(this);
        BlabApplication.endSession();
        BlabApplication.leaveForeground();
        ActivityCompat.requestPermissions(LoginActivity.this, permissions, 3276);
        SpannableString signupText = new SpannableString(getString(R.string.string_login_dont_have_account));
        // Colours the last seven characters of the prompt. The string resource must be at least
        // seven characters long, or the start offset is negative and setSpan throws.
        signupText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), signupText.length() - 7, signupText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSignup.setMovementMethod(LinkMovementMethod.getInstance());
        tvSignup.setText(signupText);
        ChatRealmManager.getInstance(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attach and register calls made in onCreate.
        presenter.detachView();
        BusProvider.getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Subscribe
    public void clearActivity(ClearActivityModel clearActivityModel) {
        finish();
    }

    /**
     * Requests the avatar details on a new thread and handles the reply on the main thread.
     * showErrors only controls whether non-IO errors are logged.
     */
    public void fetchBlavatar(final boolean showErrors) {
        ServiceGenerator.getApiService()
                .getBlabter()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseGetBlavatar>() {
                    @Override
                    public void onError(Throwable error) {
                        if (showErrors) {
                            // IO errors, unknown-host ones included, are dropped without logging.
                            // Every other error is logged under the BlabKeyboard tag, and the user
                            // sees nothing.
                            if (error instanceof IOException) {
                                if (error instanceof UnknownHostException) {
                                    // network failures are not reported
                                }
                            } else {
                                Log.e("BlabKeyboard", String.valueOf(error.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseGetBlavatar response) {
                        final ResponseGetBlavatar.ResultEntity result = response.getResult();

                        // Accepts codes from 200 to 299: 204 passes, 300 does not.
                        if (response.getResponseCode() < 300 && response.getResponseCode() >= 200) {
                            // The three records are written only when the open image path is
                            // non-empty; otherwise any values stored earlier stay.
                            if (result != null && result.getOpenImgPath() != null && !result.getOpenImgPath().isEmpty()) {
                                // base URL without its trailing slash, followed by the image path
                                Utils.saveRecord("blabUrlKey", Hosts.at("http://app.example/").substring(0, Hosts.at("http://app.example/").length() - 1) + result.getOpenImgPath());
                                Utils.saveRecord("openImagePath", result.getOpenImgPathLoc());
                                Utils.saveRecord("closeImagePath", result.getCloseImgPathLoc());
                            }
                        }

                    }
                });
    }
}
