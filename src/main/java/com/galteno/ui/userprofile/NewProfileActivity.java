/*
 * Edits the signed-in user's profile. onCreate attaches the presenter and asks it to load the
 * profile, and showProfile fills the fields from the loaded data. Choosing a gender opens a
 * two-item dialog that sets the numeric gender code. The date-of-birth field reformats its own
 * text as DD/MM/YYYY on every change. Saving builds a request from the fields, has the presenter
 * validate it, converts the date to year-month-day and sends it. When the save reply has code 200,
 * showSaveResult writes the same request to preferences and closes the screen.
 */
package com.galteno.ui.userprofile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.requestmodels.RequestSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;
import com.galteno.apicalls.responsemodels.UserInterestsModel;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class NewProfileActivity extends BaseActivity implements TextWatcher, ProfileView {
    @BindView(R.id.imageProfile)
    ImageView imageProfile;
    @BindView(R.id.editUsername)
    EditText editUsername;
    @BindView(R.id.editname)
    EditText editname;
    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.editContactNo)
    EditText editContactNo;
    @BindView(R.id.editGender)
    EditText editGender;
    @BindView(R.id.editDob)
    EditText editDob;

    @Inject
    UserProfilePresenter presenter;
    @Inject
    AppPreferences repository;
    /**
     * Holds the last request built on save so showSaveResult can store exactly what was sent.
     */
    private RequestSaveUserProfile request;
    /**
     * Gender code: 1 is male, 2 is female, and 0 means none chosen. It is filled from the loaded
     * profile, so saving without reopening the dialog keeps the stored value.
     */
    private int gender;
    private Calendar calendar;
    /**
     * The last text formatDobInput wrote into the date field; onTextChanged compares against it to
     * skip the change event caused by its own setText.
     */
    private String dobText = "";
    /**
     * Letters that fill the positions of digits not yet typed, so the field always shows a full
     * DD/MM/YYYY shape.
     */
    private String dobTemplate = "DDMMYYYY";


    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_profile;
    }

    @OnClick(R.id.imgBtnBack)
    public void onBackButtonClick(View view) {
        finish();
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached before loadProfile so the presenter can deliver the result to
        // showProfile.
        presenter.attachView(this);
        presenter.loadProfile();
        // Contact number and username can't be edited here, but their current text is still sent
        // with every save.
        editContactNo.setEnabled(false);
        editUsername.setEnabled(false);
        editDob.addTextChangedListener(this);
        calendar = Calendar.getInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the view stops the presenter from calling back into the destroyed activity.
        presenter.clearView();
    }

    @OnClick({R.id.editGender, R.id.saveChanges})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editGender:
                // Dialog item 0 maps to gender code 1 and item 1 to code 2, the same codes
                // showProfile reads back.
                final String items[] = new String[2];
                items[0] = getString(R.string.male);
                items[1] = getString(R.string.female);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle(R.string.ch_gender);
                alertDialog.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            gender = 1;
                            editGender.setText(R.string.male);
                        } else if (which == 1) {
                            gender = 2;
                            editGender.setText(R.string.female);
                        }

                    }
                });
                alertDialog.create().show();
                break;
            case R.id.saveChanges:
                // The request first gets the raw DD/MM/YYYY date; only if validation passes is it
                // replaced by the year-month-day form.
                request = new RequestSaveUserProfile();
                request.setBio("");
                request.setEmail(editEmail.getText().toString());
                request.setName(editname.getText().toString());
                request.setUserName(editUsername.getText().toString());
                request.setDob(editDob.getText().toString());
                ArrayList<UserInterestsModel> list = new ArrayList<>();
                request.setInterets(list);
                request.setPhone(editContactNo.getText().toString());
                request.setGender(gender);
                if (presenter.validateProfile("", editEmail.getText().toString(), editname.getText().toString(), editUsername.getText().toString(), editDob.getText().toString(), editContactNo.getText().toString(), gender, NewProfileActivity.this)) {
                    // The date is split on slashes, so "05/03/1990" becomes "1990-03-05"; this
                    // relies on validateProfile having accepted the field's text.
                    String date[] = editDob.getText().toString().split("/");
                    String day = date[0];
                    String month = date[1];
                    String year = date[2];
                    request.setDob(year + "-" + month + "-" + day);
                    presenter.saveUserProfile(request);
                }
                break;
        }
    }

    /**
     * This screen shows no loading state or error message, and these ProfileView callbacks do
     * nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(Throwable error) {

    }

    @Override
    public void showError(Exception exception) {

    }

    @Override
    public void showSaveResult(ResponseSaveUserProfile profileResult) {
        // Only a reply with code 200 updates the stored profile and closes the screen; any other
        // reply leaves the user on the form with the values they entered.
        if (profileResult != null) {
            if (profileResult.getResponseCode() == 200) {
                repository.updateProfile(request);
                finish();
            }
        }
    }

    @Override
    public void showProfile(ResponseProfileData data) {
        // Text fields are only overwritten with non-empty values, so a blank server value leaves
        // the field as it is.
        if (data.getResponseCode() == 200) {
            if (data.getResult() != null) {
                String userName = data.getResult().getUserName();
                String name = data.getResult().getName();
                String email = data.getResult().getEmail();
                String phone = data.getResult().getPhone();
                String profileUrl = data.getResult().getProfilePicture();
                String dob = data.getResult().getdob();
                gender = data.getResult().getGender();
                String genderTxt = "";
                // Any code other than 1 or 2 shows an empty gender field and keeps that code in
                // gender.
                if (gender == 1) {
                    genderTxt = getString(R.string.male);
                } else if (gender == 2) {
                    genderTxt = getString(R.string.female);
                }
                if (userName != null && !TextUtils.isEmpty(userName)) {
                    editUsername.setText(userName);
                }
                if (name != null && !TextUtils.isEmpty(name)) {
                    editname.setText(name);
                }
                if (email != null && !TextUtils.isEmpty(email)) {
                    editEmail.setText(email);
                }
                if (phone != null && !TextUtils.isEmpty(phone)) {
                    editContactNo.setText(phone);
                }
                if (dob != null && !TextUtils.isEmpty(dob)) {
                    editDob.setText(dob);
                }
                editGender.setText(genderTxt);
                if (profileUrl != null && !TextUtils.isEmpty(profileUrl)) {
                    // Glide first shows a thumbnail at half the full size while the full image
                    // loads.
                    Glide.with(context).load(profileUrl).thumbnail(0.5f).into(imageProfile);
                }
            }
        }
    }

    @Override
    public void showBroadcasts(ResponseGetBroadcasts data) {

    }

    @Override
    public void showSimpleResult(ResponseSimpleModel model) {

    }

    @Override
    public void onSimpleResponse(ResponseSimpleModel model) {

    }

    @Override
    public void showUpdateResult(ResponseSimpleModel model) {

    }

    @Override
    public void showBlavatarUploaded(ResponseUploadBlavatar responseUploadBlavatar) {

    }

    @Override
    public void showBlavatarUploadError(ResponseUploadBlavatar responseUploadBlavatar) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skipping text equal to dobText stops the setText inside formatDobInput from formatting
        // again without end.
        if (!s.toString().equals(dobText)) {
            formatDobInput(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Rebuilds the field from its digits alone, so slashes and template letters typed or deleted
     * by the user are discarded. Typing "0" into an empty field gives digits "0" and shows
     * "0D/MM/YYYY", with the cursor at 1.
     */
    private void formatDobInput(CharSequence s) {
        int selection = 0;
        try {
            String digits = s.toString().replaceAll("[^\\d]", "");
            String previousDigits = dobText.replaceAll("[^\\d]", "");
            int length = digits.length();
            int slashAt = 2;
            // The cursor starts after the last digit and moves past each slash that has been
            // reached. For "05031", length 5: slashAt goes 2→4→6 and cursor goes 5→6→7, placing it
            // after the "1" in "05/03/1YYY".
            int cursor = length;
            // move the cursor one further for each separator already passed
            while ((slashAt <= length) && (slashAt < 6)) {
                slashAt += 2;
                cursor++;
            }
            // Same digits as before means only a separator was removed; for "05/03YYYY", cursor 6
            // drops to 5, so the cursor sits before the restored slash.
            if (digits.equals(previousDigits)) cursor--;
            String dateDigits;
            if (digits.length() < 8) {
                dateDigits = digits + dobTemplate.substring(digits.length());
            } else {
                int day = Integer.parseInt(digits.substring(0, 2));
                int mon = Integer.parseInt(digits.substring(2, 4));
                int year = Integer.parseInt(digits.substring(4, 8));

                // With all eight digits typed, each part is clamped: for "31022013", month 2 and
                // year 2013 give a maximum day of 28, so the field shows "28/02/2013".
                if (mon > 12) mon = 12;
                else if (mon < 1) mon = 1;
                // Setting day 1 before the month stops the calendar's current day, such as 31,
                // from pushing the date into the next month before getActualMaximum reads it.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, mon - 1);
                year = (year < 1900) ? 1900 : (year > 2100) ? 2100 : year;
                calendar.set(Calendar.YEAR, year);
                // ^ first set year for the line below to work correctly
                //with leap years - otherwise, date e.g. 29/02/2012
                // would be automatically corrected to 28/02/2012

                day = (day > calendar.getActualMaximum(Calendar.DATE)) ? calendar.getActualMaximum(Calendar.DATE) : day;
                if (day < 1) day = 1;
                // A year in 1900..2100 always prints as four digits, so dateDigits is exactly 8
                // characters for the substrings below.
                dateDigits = String.format("%02d%02d%02d", day, mon, year);
            }
            String dateInput = String.format("%s/%s/%s", dateDigits.substring(0, 2),
                    dateDigits.substring(2, 4),
                    dateDigits.substring(4, 8));
            if (cursor >= 0) selection = cursor;
            dobText = dateInput;
            editDob.setText(dobText);
            // The selection is capped at the text length so the cursor index stays valid.
            editDob.setSelection(selection >= dobText.length() ? dobText.length() : selection);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }


}
