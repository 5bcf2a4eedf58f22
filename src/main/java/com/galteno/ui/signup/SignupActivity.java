/*
 * Signup screen that collects name, email, password, gender, date of birth and phone number, or
 * signs up through Facebook login, and then routes the new user to the next screen. Clicks and
 * callbacks go to SignupPresenter, which reports back through the SignupView and ProfileView
 * methods here. A successful email signup saves the session, fetches avatar image paths, syncs
 * contacts gathered at startup and opens the intro video once every permission in the permissions
 * array is granted. The date-of-birth field reformats itself as DD/MM/YYYY on each edit, using
 * lastDobText to recognise its own changes. onActivityResult chains three image activities, each
 * result starting the next, until BlavatarDecoreActivity opens.
 */
package com.galteno.ui.signup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.eventmodels.ClearActivityModel;
import com.galteno.apicalls.requestmodels.ContactToSyncRequestModel;
import com.galteno.apicalls.responsemodels.ResponseFbMeRequest;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;
import com.galteno.apicalls.responsemodels.SystemUpdateBeam;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.core.BlabBrowserActivity;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.model.OutfitBodyColorModel;
import com.galteno.navigation.ActivityRouter;
import com.galteno.ui.blabdecore.BlavatarDecoreActivity;
import com.galteno.ui.keyboard.api.ServiceGenerator;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatar;
import com.galteno.ui.keyboard.utils.Utils;
import com.galteno.ui.sentiments.SentimentsActivity;
import com.galteno.ui.startup.SplashAppEntry;
import com.galteno.ui.userinterests.UserInterestsActivity;
import com.galteno.ui.userprofile.MouthCroppingActivity;
import com.galteno.ui.userprofile.ProfileView;
import com.galteno.ui.userprofile.TakeMouthPicActivity;
import com.galteno.ui.userprofile.UserProfilePresenter;
import com.galteno.utils.BusProvider;
import com.galteno.utils.PermissionUtils;
import com.facebook.login.LoginResult;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the TextWatcher for editDOB only, and as the view for both presenters.
 */
public class SignupActivity extends BaseActivity implements
        TextWatcher,
        SignupView,
        ProfileView {

    /**
     * Each result branch in onActivityResult runs only when the result code equals the same
     * constant as the request code.
     */
    private static final int SELECT_PROFILE_PIC_REQUEST = 115;
    private static final int CROP_PROFILE_PIC_REQUEST = 145;
    private static final int CROP_MOUTH_PIC_REQUEST = 135;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.editConfPassword)
    EditText editConfPassword;
    @BindView(R.id.editGender)
    EditText editGender;
    @BindView(R.id.editDOB)
    EditText editDOB;
    @BindView(R.id.editPhoneNumber)
    EditText editPhoneNumber;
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
    @BindView(R.id.textViewTermsAndCondition)
    TextView textViewTermsAndCondition;
    /**
     * presenter and profileController must already be set when onCreate calls attachView on them.
     */
    SignupPresenter presenter;
    AppPreferences sessionHelper;
    UserProfilePresenter profileController;
    private PopupWindow genderPopup;
    /**
     * openIntroVideo and openBodyColorPalette go ahead only when every entry here is granted, and
     * otherwise request the whole array.
     */
    private final String[] permissions =
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.VIBRATE
            };
    /**
     * Set by showContacts after fetchAndSyncContacts; while it is still null, sign-in skips the
     * contact sync.
     */
    private List<ContactToSyncRequestModel> contacts;
    /**
     * Last text this class wrote into editDOB; onTextChanged compares against it to ignore the
     * change caused by its own setText, and formatDobInput uses its digits to detect an edit that
     * removed only a separator.
     */
    private String lastDobText = "";
    /**
     * Placeholder letters fill the missing digits; because they are not digits, the next edit
     * strips them again.
     */
    private String dobFormat = "DDMMYYYY";
    private int gender;
    /**
     * Created in onCreate and reused to find month lengths; it is read only once eight digits have
     * been entered.
     */
    private Calendar calendar;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SignupActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Keeps only digits and pads short input with placeholders; once eight digits exist, it clamps
     * the month to 1–12, the year to 1900–2100 and the day to 1 through the month's length.
     * Example: typing 31022013 gives day 31, but February 2013 has 28 days, so the field becomes
     * 28/02/2013. Digits after the eighth are dropped.
     */
    private void formatDobInput(CharSequence s) {
        String newText = s.toString()
                .replaceAll("[^\\d]", "");
        String lastText = lastDobText.replaceAll("[^\\d]", "");

        // The cursor starts after the last digit and moves one further for each separator before
        // it: 1 digit gives 1, 2 give 3 (after "12/"), 3 give 4, 4 give 6, and 5 or more give the
        // length plus 2.
        int curLocation = newText.length();
        int index = 2;
        while (index <= newText.length() &&
                index < 6) {
            index += 2;
            curLocation++;
        }
        // If the digits are unchanged, for example because only a slash was deleted, the cursor
        // steps back one: "12MM/YYYY" keeps the digits 12, so the cursor lands at 2.
        if (newText.equals(lastText)) curLocation--;

        if (newText.length() < 8) {
            // Example: the digits 1203 become 1203YYYY and then 12/03/YYYY, with the cursor at 6,
            // just after the second slash.
            newText = newText + dobFormat.substring(newText.length());
        } else {
            //DDMMYYYY
            int day = Integer.parseInt(newText.substring(0, 2));
            int month = Integer.parseInt(newText.substring(2, 4));
            int year = Integer.parseInt(newText.substring(4, 8));

            if (month > 12) month = 12;
            else if (month < 1) month = 1;
            // The day is set to 1 before the month changes, so a current day such as the 31st
            // cannot roll the calendar into the following month.
            calendar.set(Calendar.DATE, 1);
            calendar.set(Calendar.MONTH, month - 1);
            if (year < 1900) year = 1900;
            else if (year > 2100) year = 2100;
            calendar.set(Calendar.YEAR, year);

            // ^ first set year for the line below to work correctly
            // with leap years - otherwise, date e.g. 29/02/2012
            // would be automatically corrected to 28/02/2012
            day = (day > calendar.getActualMaximum(Calendar.DATE)) ?
                    calendar.getActualMaximum(Calendar.DATE) : day;
            if (day < 1) day = 1;
            // %02d pads day and month to two digits, and a year clamped to 1900–2100 prints as
            // four, so the result is always eight characters for the substring calls below.
            newText = String.format("%02d%02d%02d", day, month, year);
        }
        newText = String.format("%s/%s/%s", newText.substring(0, 2),
                newText.substring(2, 4),
                newText.substring(4, 8));
        // Keeps the cursor between 0 and the text length: it is -1 when an empty field is edited
        // without gaining digits, and 11 when more than eight digits were typed.
        curLocation = curLocation < 0 ?
                0 : curLocation;
        // Must be updated before setText, because setText fires onTextChanged again and the guard
        // there needs the new value to stop the recursion.
        lastDobText = newText;
        editDOB.setText(lastDobText);
        editDOB.setSelection(curLocation >= lastDobText.length() ?
                lastDobText.length() : curLocation);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skips the callback caused by formatDobInput's own setText.
        if (!s.toString().equals(lastDobText)) {
            formatDobInput(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected boolean isNavigationEnabled() {
        return false;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_signup;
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
    public void showSimpleResult(ResponseSimpleModel result) {

    }

    @Override
    public void showBroadcasts(ResponseGetBroadcasts data) {
    }

    /**
     * Shows the up arrow tinted white; onOptionsItemSelected handles the press.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable =
                ContextCompat.getDrawable(this, R.drawable.ic_action_back);
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter first, before the image chain below is checked.
        presenter.handleActivityResult(requestCode, resultCode, data);
        // First step: forwards all extras, including bodyColor, to TakeMouthPicActivity in signup
        // mode.
        if (requestCode == SELECT_PROFILE_PIC_REQUEST && resultCode == SELECT_PROFILE_PIC_REQUEST) {
            Bundle extras = data.getExtras();
            OutfitBodyColorModel model = (OutfitBodyColorModel) extras.getSerializable("bodyColor");
            Intent intent = new Intent(this, TakeMouthPicActivity.class);
            extras.putSerializable("bodyColor", model);
            intent.putExtras(extras);
            intent.putExtra("isSignup", true);
            startActivityForResult(intent, CROP_PROFILE_PIC_REQUEST);
        } else if (requestCode == CROP_PROFILE_PIC_REQUEST && resultCode == CROP_PROFILE_PIC_REQUEST) {
            String mMouthImagePath0 = data.getStringExtra("mMouthImagePath0");
            String mMouthImagePath1 = data.getStringExtra("mMouthImagePath1");
            String mMouthImagePath2 = data.getStringExtra("mMouthImagePath2");
            String mMouthImagePath3 = data.getStringExtra("mMouthImagePath3");
            String mMouthImagePath4 = data.getStringExtra("mMouthImagePath4");
            String mMouthImagePath5 = data.getStringExtra("mMouthImagePath5");
            String mMouthImagePath6 = data.getStringExtra("mMouthImagePath6");
            String mMouthImagePath7 = data.getStringExtra("mMouthImagePath7");
            OutfitBodyColorModel model = (OutfitBodyColorModel) data.getExtras().getSerializable("bodyColor");

            Intent intent = new Intent(activity, MouthCroppingActivity.class);
            intent.putExtra("mMouthImagePath0", mMouthImagePath0);
            intent.putExtra("mMouthImagePath1", mMouthImagePath1);
            intent.putExtra("mMouthImagePath2", mMouthImagePath2);
            intent.putExtra("mMouthImagePath3", mMouthImagePath3);
            intent.putExtra("mMouthImagePath4", mMouthImagePath4);
            intent.putExtra("mMouthImagePath5", mMouthImagePath5);
            intent.putExtra("mMouthImagePath6", mMouthImagePath6);
            intent.putExtra("mMouthImagePath7", mMouthImagePath7);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bodyColor", model);
            intent.putExtras(bundle);
            // No sentiment is chosen yet at this stage; the final step reads whatever sentiment
            // comes back.
            intent.putExtra("sentiment", (String) null);
            intent.putExtra("isSignup", true);
            activity.startActivityForResult(intent, CROP_MOUTH_PIC_REQUEST);
        } else if (requestCode == CROP_MOUTH_PIC_REQUEST && resultCode == CROP_MOUTH_PIC_REQUEST) {
            if (data != null) {
                super.showMessage("Cropped Images.");
                ArrayList<String> croppedImages = new ArrayList<>();
                croppedImages.clear();

                String mMouthImagePath0 = data.getStringExtra("mMouthImagePath0");
                String mMouthImagePath1 = data.getStringExtra("mMouthImagePath1");
                String mMouthImagePath2 = data.getStringExtra("mMouthImagePath2");
                String mMouthImagePath3 = data.getStringExtra("mMouthImagePath3");
                String mMouthImagePath4 = data.getStringExtra("mMouthImagePath4");
                String mMouthImagePath5 = data.getStringExtra("mMouthImagePath5");
                String mMouthImagePath6 = data.getStringExtra("mMouthImagePath6");
                String mMouthImagePath7 = data.getStringExtra("mMouthImagePath7");
                OutfitBodyColorModel model = (OutfitBodyColorModel) data.getExtras().getSerializable("bodyColor");

                croppedImages.add(mMouthImagePath0);
                croppedImages.add(mMouthImagePath1);
                croppedImages.add(mMouthImagePath2);
                croppedImages.add(mMouthImagePath3);
                croppedImages.add(mMouthImagePath4);
                croppedImages.add(mMouthImagePath5);
                croppedImages.add(mMouthImagePath6);
                croppedImages.add(mMouthImagePath7);

                String sentiment = data.getStringExtra("sentiment");

                Intent intent = new Intent(SignupActivity.this, BlavatarDecoreActivity.class);
                try {
                    intent.putStringArrayListExtra("croppedimages", croppedImages);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bodyColor", model);
                    intent.putExtras(bundle);
                    intent.putExtra("sentiment", sentiment);
                    intent.putExtra("isSignup", true);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                startActivity(intent);
                croppedImages.clear();
                finish();
            }
        }
    }

    @Override
    public void showUpdateResult(ResponseSimpleModel response) {

    }

    @Override
    public void onFacebookProfile(ResponseFbMeRequest request) {
        // Hides the progress shown since onFacebookLoginSuccess, then hands the profile to the
        // presenter for registration.
        hideLoading();
        presenter.registerUser(request);
    }

    @Override
    public void onEmailEntered(ResponseFbMeRequest request) {
        // Registers the returned request the same way as onFacebookProfile, without touching the
        // progress indicator.
        presenter.registerUser(request);
    }

    @Override
    public void showProfile(ResponseProfileData data) {

    }

    @Override
    public void onSignInSuccess(ResponseSignin response) {
        hideLoading();
        // The server message is shown for every response code, but only 200 continues.
        super.showErrorMessage(response.getMessage());
        if (response.getResponseCode() == 200) {
            // Ends the current session and foreground state before the new sign-in is stored.
            BlabApplication.endSession();
            BlabApplication.leaveForeground();
            if (response.getResult() != null) {
                // The token and gender are saved, and avatar paths fetched, only when the result
                // carries a session id; saveSignin runs for any 200.
                if (response.getResult().getSessionId() != null) {
                    ServiceGenerator.updateAPiService();
                    Utils.saveRecord("SessionToken", response.getResult().getSessionId());
                    Utils.saveRecord("Gender", response.getResult().getUserDetails().getGender());
                    fetchBlavatar(true);
                }
            }
            sessionHelper.saveSignin(response);
            SystemUpdateDatabase db = new SystemUpdateDatabase(activity);
            // The stored modified date for update type 1 is the reference the presenter uses to
            // update sounds.
            SystemUpdateBeam beam = db.getByUpdateType(1);
            presenter.updateBlabSounds(beam.getModifiedDate());

            if (response.getResult() != null)
                gender = response.getResult().getUserDetails().getGender();

            // Contacts are synced only if showContacts delivered a non-empty list before sign-in
            // finished.
            if (contacts != null && contacts.size() > 0)
                presenter.syncContacts(contacts);
            openIntroVideo();
        }
    }

    /**
     * With all permissions granted, opens the routed intro video with bundle_from_signup set,
     * suppresses the transition animation and closes. Otherwise it requests them under code 326,
     * and onRequestPermissionsResult calls this method again.
     */
    private void openIntroVideo() {
        if (PermissionUtils.hasAllPermissions(this, permissions)) {
            Intent intent = ActivityRouter.intentFor(activity, "intro_video_activity");
            intent.putExtra("bundle_from_signup", true);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 326);
        }
    }

    /**
     * Result of the Facebook registration: 200 saves the session and opens UserInterestsActivity,
     * and 201 passes the same request to the presenter's email dialog.
     */
    @Override
    public void onSignInSuccess(ResponseSignin response, ResponseFbMeRequest request) {
        hideLoading();
        super.showMessage(response.getMessage());
        if (response.getResponseCode() == 200) {
            if (response.getResult() != null) {
                if (response.getResult().getSessionId() != null) {
                    ServiceGenerator.updateAPiService();
                    Utils.saveRecord("SessionToken", response.getResult().getSessionId());
                    Utils.saveRecord("Gender", response.getResult().getUserDetails().getGender());
                    fetchBlavatar(true);
                }
            }
            sessionHelper.saveSignin(response);
            UserInterestsActivity.start(this);
        } else if (response.getResponseCode() == 201) {
            presenter.showEmailDialog(request, this);
        }
    }

    @Override
    public void showSaveResult(ResponseSaveUserProfile response) {

    }

    /**
     * After the avatar upload, opens SentimentsActivity in signup mode and closes this screen.
     */
    @Override
    public void showBlavatarUploaded(ResponseUploadBlavatar response) {
        hideProgress();
        Intent intent = new Intent(this, SentimentsActivity.class);
        intent.putExtra("isSignup", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void showBlavatarUploadError(ResponseUploadBlavatar result) {

    }

    @Override
    public void onSimpleResponse(ResponseSimpleModel model) {

    }

    /**
     * Runs for any ClearActivityModel posted on the bus between registration in onCreate and
     * unregistration in onDestroy.
     */
    @com.squareup.otto.Subscribe
    public void clearActivity(ClearActivityModel model) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        profileController.attachView(this);
        setupToolbar();
        setupTermsLinks(this, textViewTermsAndCondition);
        BusProvider.getBus().register(this);
        // The tag holds the gender code ("1" or "2") and the text holds the label; the default is
        // male.
        editGender.setTag("1");
        editGender.setText("Male");
        ChatRealmManager.getInstance(this);

        // The listener is added before calendar exists, which works because formatting needs
        // calendar only once eight digits are present.
        editDOB.addTextChangedListener(this);
        calendar = Calendar.getInstance();
        // Contact collection starts here so that the list can be ready by the time sign-in
        // succeeds.
        presenter.fetchAndSyncContacts();
    }

    /**
     * Makes two parts of a fixed sentence clickable; each opens BlabBrowserActivity with a header
     * and a page address taken from Hosts.at. The offsets are tied to the literal: 15–34 covers
     * the space and "Terms & Conditions", and 39–53 covers "Privacy Policy", so editing the text
     * means recounting them.
     */
    public void setupTermsLinks(SignupActivity activity, TextView textViewTermsAndCondition) {


        SpannableString string = new SpannableString("Please read our Terms & Conditions and Privacy Policy");
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, BlabBrowserActivity.class);
                intent.putExtra(BlabBrowserActivity.EXTRA_HEADER_NAME, activity.getString(R.string.string_terms_conditions));
                intent.putExtra(BlabBrowserActivity.EXTRA_URL, Hosts.at("http://signup-app.example/termsandconditions.html"));
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // this remove the underline
                ds.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            }
        }, 15, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, BlabBrowserActivity.class);
                intent.putExtra(BlabBrowserActivity.EXTRA_HEADER_NAME, activity.getString(R.string.string_privacy));
                intent.putExtra(BlabBrowserActivity.EXTRA_URL, Hosts.at("http://signup-app.example/privacy.html"));
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // this remove the underline
                ds.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));

            }
        }, 39, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Span clicks are delivered only when the TextView uses LinkMovementMethod.
        textViewTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
        textViewTermsAndCondition.setText(string);
    }

    /**
     * Dismisses any open gender popup, detaches the presenter, and unregisters from the bus to
     * pair with the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissGenderPopup();
        presenter.detachView();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Up returns to SplashAppEntry and closes this screen, instead of only going back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(activity, SplashAppEntry.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Proceeds whenever the permissions and grant arrays have equal length;
            // openBodyColorPalette checks again and asks with 3276 if anything is still missing.
            case 3276:
                if (permissions.length == grantResults.length) {
                    openBodyColorPalette();
                }
                break;
            // Re-enters openIntroVideo only when every permission was granted, so a denial does
            // not lead to the request being made again.
            case 326:
                if (PermissionUtils.hasAllPermissions(this, permissions)) {
                    openIntroVideo();
                }
                break;
        }
    }

    /**
     * Opens the routed body color palette and closes this screen when every permission is granted;
     * otherwise it asks under code 3276.
     */
    private void openBodyColorPalette() {
        if (PermissionUtils.hasAllPermissions(this, permissions)) {
            Intent intent = ActivityRouter.intentFor(this, "body_color_palette_activity");
            startActivity(intent);
            finish();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 3276);
        }
    }

    @OnClick
    public void onClick() {
        // Sends each field's raw text; the phone number gets the fixed prefix "91", and gender is
        // sent as the displayed label rather than the tag.
        presenter.signup(this, this,
                editName.getText().toString(),
                editEmail.getText().toString(),
                editPassword.getText().toString(),
                editConfPassword.getText().toString(),
                editGender.getText().toString(),
                editDOB.getText().toString(),
                "91" + editPhoneNumber.getText().toString());
    }

    @OnClick
    public void onClickFacebook() {
        presenter.loginWithFacebook(this);
    }

    @Override
    public void onFacebookLoginSuccess(LoginResult facebookProfile) {
        // Hiding and then showing leaves a single progress indicator visible while the profile is
        // requested.
        hideLoading();
        showLoading();
        presenter.requestProfile(facebookProfile.getAccessToken());
    }

    @Override
    public void showError(Exception e) {
        super.hideProgress();
        super.showErrorMessage(e.getMessage());
    }

    @Override
    public void showError(Throwable e) {
        super.hideProgress();
        super.showErrorMessage(e.getMessage());
    }

    @Override
    public void showContacts(List<ContactToSyncRequestModel> contacts) {
        this.contacts = contacts;
    }

    @OnClick
    public void onClickGender(final View anchor) {
        // Dismisses any popup still open before creating a new one, so only one exists at a time.
        dismissGenderPopup();
        genderPopup = new PopupWindow(SignupActivity.this);
        // The popup is built in a task posted to the anchor, so it runs after this click returns;
        // it takes the anchor's width and drops down directly below it.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                LayoutInflater layoutInflater = LayoutInflater.from(anchor.getContext());
                View popupView = layoutInflater.inflate(R.layout.layout_gender, null);
                TextView tvMale = (TextView) popupView.findViewById(R.id.tvMale);
                TextView tvFemale = (TextView) popupView.findViewById(R.id.tvFemale);
                tvMale.setText(getString(R.string.string_male));
                tvFemale.setText(getString(R.string.string_female));
                tvMale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each choice sets both the tag code and the label, then closes the popup.
                        editGender.setTag("1");
                        editGender.setText(getString(R.string.string_male));
                        dismissGenderPopup();
                    }
                });
                tvFemale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editGender.setTag("2");
                        editGender.setText(getString(R.string.string_female));
                        dismissGenderPopup();
                    }
                });
                genderPopup.setFocusable(true);
                genderPopup.setWidth(anchor.getWidth());
                genderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                genderPopup.setContentView(popupView);
                genderPopup.showAsDropDown(anchor, 0, 0);
            }
        });
    }

    /**
     * Does nothing when no popup has been created yet.
     */
    private void dismissGenderPopup() {
        if (genderPopup != null)
            genderPopup.dismiss();
    }

    public void fetchBlavatar(final boolean showFailureMessage) {
        // The request runs on a new thread, and its callbacks are delivered on the main thread.
        ServiceGenerator.getApiService().getBlabter()
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseGetBlavatar>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // IO failures, including an unknown host, produce no output; other errors
                        // are logged under the BlabKeyboard tag only when showFailureMessage is
                        // true.
                        if (showFailureMessage) {
                            if (e instanceof IOException) {
                                if (e instanceof UnknownHostException) {
                                }
                            } else {
                                Log.e("BlabKeyboard", String.valueOf(e.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onNext(ResponseGetBlavatar response) {
                        ResponseGetBlavatar.ResultEntity result = response.getResult();
                        // Paths are stored only for a 2xx code with a result and a non-empty open
                        // image path; otherwise earlier saved values stay in place.
                        if ((response.getResponseCode() < 300) && (response.getResponseCode() >= 200) && (result != null)) {
                            if (result.getOpenImgPath() != null) {
                                if (!result.getOpenImgPath().isEmpty()) {
                                    // Removes the final character of the Hosts.at base, the
                                    // trailing slash of the literal passed in, before appending
                                    // the open image path.
                                    Utils.saveRecord("blabUrlKey", Hosts.at("http://signup-app.example/").substring(0, Hosts.at("http://signup-app.example/").length() - 1) + result.getOpenImgPath());
                                    Utils.saveRecord("openImagePath", result.getOpenImgPathLoc());
                                    Utils.saveRecord("closeImagePath", result.getCloseImgPathLoc());
                                }
                            }
                        }
                    }
                });
    }

}
