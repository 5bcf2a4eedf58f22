/*
 * Lets the signed-in user edit name, contact number, date of birth, gender and bio, acting as the
 * view for a UserProfilePresenter. onCreate attaches the presenter, registers on the Otto bus and
 * fills the form from the stored sign-in details. It then asks the presenter for the profile, and
 * showProfile overwrites the fields when the reply arrives. Saving runs validateForm, which builds
 * the request held in saveProfileRequest, and the presenter sends it. On a 200 reply,
 * showSaveResult writes that same request into preferences, posts the new profile data on the bus
 * and closes the screen.
 */
package com.galteno.ui.userprofile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.EventProfileData;
import com.galteno.apicalls.eventmodels.EventProgressDialogVisibility;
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
import com.galteno.model.OutfitBodyColorModel;
import com.galteno.ui.blabdecore.BlavatarDecoreActivity;
import com.galteno.utils.ImageUtils;
import com.galteno.utils.MediaUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EditProfileActivity extends BaseActivity implements ProfileView {
    @BindView(R.id.viewPagerProfile)
    ViewPager viewPagerProfile;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.editUsername)
    EditText editUsername;

    @BindView(R.id.editname)
    EditText editname;

    @BindView(R.id.layDob)
    LinearLayout layDob;

    @BindView(R.id.editEmail)
    EditText editEmail;

    @BindView(R.id.editContactNo)
    EditText editContactNo;

    @BindView(R.id.editShortBio)
    EditText editShortBio;

    @BindView(R.id.saveChanges)
    Button saveChanges;

    @BindView(R.id.editDob)
    EditText editDob;

    @BindView(R.id.editGender)
    EditText edtGender;


    @BindView(R.id.tvToolbar)
    TextView tvToolbar;

    /**
     * userDataManager, presenter and eventBus are never assigned in this class. onCreate
     * dereferences presenter and eventBus, so they must already be set when it runs.
     */
    AppPreferences userDataManager;

    UserProfilePresenter presenter;

    Bus eventBus;

    private PopupWindow genderPopup;
    private ProfilePagerAdapter pagerAdapter;
    /**
     * This holds the request built by the last successful validateForm. showSaveResult reuses it
     * to update preferences, so it must still describe what was sent.
     */
    private RequestSaveUserProfile saveProfileRequest;
    private DatePickerDialog datePickerDialog;
    private ImageUtils imageUtils;
    /**
     * Collects the eight image paths returned with request code 135 so they can be handed to
     * BlavatarDecoreActivity. It is emptied after each hand-off and whenever a pick is cancelled.
     */
    ArrayList<String> croppedImagePaths = new ArrayList<String>();

    public EditProfileActivity() {
    }

    public static void start(Activity act) {
        Intent intent = new Intent(act, EditProfileActivity.class);
        act.startActivity(intent);
    }

    /**
     * Safe to call when no popup has been created yet, and dismissing an already closed popup has
     * no effect.
     */
    private void dismissGenderPopup() {
        if (this.genderPopup != null) {
            this.genderPopup.dismiss();
        }

    }

    private void initViews() {
        this.setSupportActionBar(this.toolbar);
        this.setTitle(null);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.back);
        // The back drawable is tinted white with SRC_ATOP, which replaces its colour while keeping
        // its shape.
        icon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        this.getSupportActionBar().setHomeAsUpIndicator(icon);
        this.pagerAdapter = new ProfilePagerAdapter(this.getSupportFragmentManager(), null);
        this.pagerAdapter.setCurrentPosition(1);
        this.viewPagerProfile.setAdapter(this.pagerAdapter);
        // These values come from the stored sign-in record and show until loadProfile's reply
        // reaches showProfile. No gender tag is set here, so until that reply or a popup choice,
        // validateForm rejects the form on gender.
        editname.setText(userDataManager.getSignin().getResult().getUserDetails().getName());
        // A stored gender of 1 shows as male, and any other value shows as female.
        String genderText = userDataManager.getSignin().getResult().getUserDetails().getGender() == 1 ? getString(R.string.string_male) : getString(R.string.string_female);
        edtGender.setText(genderText);
        editUsername.setText(userDataManager.getSignin().getResult().getUserDetails().getUserName());
        editEmail.setText(userDataManager.getSignin().getResult().getUserDetails().getEmail());
        editContactNo.setText(userDataManager.getSignin().getResult().getUserDetails().getPhone());
        // Username and email cannot be edited. Gender is shown read-only and changed only through
        // the popup opened by onClicklayGender.
        editUsername.setEnabled(false);
        editEmail.setEnabled(false);
        edtGender.setEnabled(false);
        presenter.loadProfile();
    }

    @Subscribe
    public void EventProgressDialogVisibility(EventProgressDialogVisibility event) {
        // Otto delivers an event on the thread that posted it, so both branches move the dialog
        // change onto the UI thread.
        if (event.shouldShow) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog();
                }
            });
        } else {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                }
            });
        }

    }

    @Override
    public void showBroadcasts(ResponseGetBroadcasts responseGetBroadcasts) {
    }

    @Override
    public void showProfile(ResponseProfileData responseProfileData) {
        // A reply with no result leaves the values that initViews filled in.
        if (responseProfileData.getResult() != null) {
            editname.setText(responseProfileData.getResult().getName());
            editUsername.setText(responseProfileData.getResult().getUserName());
            editEmail.setText(responseProfileData.getResult().getEmail());
            editShortBio.setText(responseProfileData.getResult().getBio());
            editContactNo.setText((responseProfileData.getResult().getPhone()));
            editDob.setText(responseProfileData.getResult().getdob());

            String genderText = responseProfileData.getResult().getGender() == 1 ? getString(R.string.string_male) : getString(R.string.string_female);
            edtGender.setText(genderText);
            // The tag records the gender as "1" for male or "2" for female. validateForm parses it
            // into the request, and the popup uses the same codes.
            if (genderText.equals(getString(R.string.string_male))) {
                edtGender.setTag("1");
            } else {
                edtGender.setTag("2");
            }
        }

    }

    @Override
    public void showSaveResult(ResponseSaveUserProfile responseSaveUserProfile) {
        // Any code other than 200, or a null response, leaves the screen open and the stored
        // profile unchanged.
        if (responseSaveUserProfile != null && responseSaveUserProfile.getResponseCode() == 200) {
            this.userDataManager.updateProfile(this.saveProfileRequest);

            // The event carries the profile read back from preferences after the update, so
            // subscribers see the saved values.
            this.eventBus.post(new EventProfileData( this.userDataManager.getProfileData()));
            finish();
        }

    }

    @Override
    public void showSimpleResult(ResponseSimpleModel responseSimpleModel) {
        this.showToast(responseSimpleModel.getMessage());
    }

    @Override
    public void showBlavatarUploaded(ResponseUploadBlavatar blavatar) {
        hideProgressDialog();
    }

    @Override
    public void showBlavatarUploadError(ResponseUploadBlavatar blavatar) {
    }

    @Override
    public void showError(Exception e) {
        this.showSnackbar(e.getMessage());
    }

    @Override
    public void showError(Throwable e) {
        this.showSnackbar(e.getMessage());
    }

    public boolean isValidPhone(String phone) {
        // A null value, or one with fewer than 6 or more than 13 characters, is rejected before
        // the pattern runs. For example, "12345" has 5 characters and is invalid, while
        // "+14155550123" has 12 characters and still has to match Patterns.PHONE.
        return phone != null && phone.length() >= 6 && phone.length() <= 13 ? Patterns.PHONE.matcher(phone).matches() : false;
    }

    @Override
    public void onSimpleResponse(ResponseSimpleModel responseSimpleModel) {

    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    public void inject() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public void showUpdateResult(ResponseSimpleModel model) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_edit_profile;
    }

    @Override
    public void showLoading() {
        this.showProgressDialog();
    }

    @Override
    public void hideLoading() {
        this.hideProgressDialog();
    }

    public boolean validateForm() {
        // The checks run in order and stop at the first failure, showing one snackbar. The order
        // is username, name, email, date of birth, gender tag, then phone. Only when all of them
        // pass is saveProfileRequest replaced and true returned.
        boolean isvalid = false;
        if (TextUtils.isEmpty(this.editUsername.getText().toString())) {
            this.showSnackbar(this.getString(R.string.string_please_enter_username));
        } else if (TextUtils.isEmpty(this.editname.getText().toString())) {
            this.showSnackbar(this.getString(R.string.string_please_enter_name));
        } else if (TextUtils.isEmpty(this.editEmail.getText().toString())) {
            this.showSnackbar(this.getString(R.string.string_please_enter_email));
        } else if (TextUtils.isEmpty(this.editDob.getText().toString())) {
            this.showSnackbar(this.getString(R.string.string_please_enter_dob));
        } else if (this.edtGender.getTag() == null) {
            this.showSnackbar(this.getString(R.string.string_please_enter_gender));
        } else {
            boolean validPhone = this.isValidPhone(this.editContactNo.getText().toString());
            // An empty number and a malformed one show the same message. The empty check runs
            // first, although isValidPhone already rejects an empty string by its length.
            if (TextUtils.isEmpty(this.editContactNo.getText().toString())) {
                this.showSnackbar(this.getString(R.string.string_invalid_number));
            } else if (!validPhone) {
                this.showSnackbar(this.getString(R.string.string_invalid_number));
            } else {
                this.saveProfileRequest = new RequestSaveUserProfile();
                this.saveProfileRequest.setBio(this.editShortBio.getText().toString());
                this.saveProfileRequest.setEmail(this.editEmail.getText().toString());
                this.saveProfileRequest.setName(this.editname.getText().toString());
                this.saveProfileRequest.setUserName(this.editUsername.getText().toString());
                this.saveProfileRequest.setDob(this.editDob.getText().toString());
                // Interests are always sent as an empty list from this screen.
                ArrayList<UserInterestsModel> list = new ArrayList<>();
                this.saveProfileRequest.setInterets(list);
                this.saveProfileRequest.setPhone(this.editContactNo.getText().toString());
                // This parse relies on the tag being "1" or "2", which are the only values that
                // showProfile and the popup set.
                this.saveProfileRequest.setGender(Integer.parseInt(this.edtGender.getTag().toString()));
                isvalid = true;
            }
        }
        return isvalid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Image picked: open the cropper on it as an oval PNG
                if (resultCode == RESULT_OK) {
                    CropImage.activity(FirstFragment.photoUri).setGuidelines(CropImageView.Guidelines.OFF).setCropShape(CropImageView.CropShape.OVAL).setOutputCompressFormat(Bitmap.CompressFormat.PNG).start(this);
                    // The static URI is cleared once the cropper has been started, so a later
                    // result cannot crop the same photo again.
                    FirstFragment.photoUri = null;
                } else {
                    croppedImagePaths.clear();
                }
                return;
            case 135:
                // Cropped images returned: pass them with the body color on to the decor screen
                if (data != null) {
                    this.showToast("Cropped Images.");
                    croppedImagePaths.clear();
                    String mMouthImagePath0 = data.getStringExtra("mMouthImagePath0");
                    String mMouthImagePath1 = data.getStringExtra("mMouthImagePath1");
                    String mMouthImagePath2 = data.getStringExtra("mMouthImagePath2");
                    String mMouthImagePath3 = data.getStringExtra("mMouthImagePath3");
                    String mMouthImagePath4 = data.getStringExtra("mMouthImagePath4");
                    String mMouthImagePath5 = data.getStringExtra("mMouthImagePath5");
                    String mMouthImagePath6 = data.getStringExtra("mMouthImagePath6");
                    String mMouthImagePath7 = data.getStringExtra("mMouthImagePath7");

                    // The paths are added in index order 0 to 7, so the receiving screen gets them
                    // in that order. A missing extra is added as null.
                    OutfitBodyColorModel bodyColorModel = (OutfitBodyColorModel) data.getExtras().getSerializable("bodyColor");
                    croppedImagePaths.add(mMouthImagePath0);
                    croppedImagePaths.add(mMouthImagePath1);
                    croppedImagePaths.add(mMouthImagePath2);
                    croppedImagePaths.add(mMouthImagePath3);
                    croppedImagePaths.add(mMouthImagePath4);
                    croppedImagePaths.add(mMouthImagePath5);
                    croppedImagePaths.add(mMouthImagePath6);
                    croppedImagePaths.add(mMouthImagePath7);
                    Intent intent = new Intent(this, BlavatarDecoreActivity.class);
                    // If attaching the extras throws, the error is printed and the activity still
                    // starts with whatever extras were attached.
                    try {
                        intent.putStringArrayListExtra("croppedimages", croppedImagePaths);
                        Bundle args = new Bundle();
                        args.putSerializable("bodyColor", bodyColorModel);
                        intent.putExtras(args);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    startActivity(intent);
                    // Clearing after the launch leaves the list empty for the next result.
                    croppedImagePaths.clear();
                }
                return;
            default:
                return;
        }

    }

    @OnClick({R.id.saveChanges})
    public void onClick() {
        // Nothing is sent unless validation passes, and validation has just rebuilt
        // saveProfileRequest from the current field values.
        if (this.validateForm()) {
            this.presenter.saveUserProfile(this.saveProfileRequest);
        }

    }

    @OnClick({R.id.layDob, R.id.editDob})
    public void onClicklayDob() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date unless the field already holds a date, which
        // MediaUtils.parseDate turns into its starting point.
        if (!TextUtils.isEmpty(this.editDob.getText().toString())) {
            calendar = MediaUtils.parseDate(this.editDob.getText().toString());
        }

        // Dates are written as MM/dd/yyyy in the US locale. For example, picking year 1990,
        // monthOfYear 4 (May, since months count from zero) and day 7 gives "05/07/1990".
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        this.datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                EditProfileActivity.this.editDob.setText(dateFormat.format(calendar.getTime()));
                // The dialog is kept in a field so that this listener and onDestroy can dismiss
                // it.
                EditProfileActivity.this.datePickerDialog.dismiss();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        this.datePickerDialog.show();
    }

    @OnClick({R.id.editGender, R.id.layGender})
    public void onClicklayGender(final View anchor) {
        // Any open popup is closed and replaced, so repeated taps never stack popups.
        this.dismissGenderPopup();
        this.genderPopup = new PopupWindow(this);
        // The content is built in a posted runnable so that anchor.getWidth(), used to size the
        // popup, reflects the anchor's laid-out width.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                View layout = LayoutInflater.from(anchor.getContext()).inflate(R.layout.layout_gender, null);
                TextView txtMale = (TextView) layout.findViewById(R.id.tvMale);
                TextView txtFeMale = (TextView) layout.findViewById(R.id.tvFemale);
                txtMale.setText(EditProfileActivity.this.getString(R.string.string_male));
                txtFeMale.setText(EditProfileActivity.this.getString(R.string.string_female));
                txtMale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditProfileActivity.this.edtGender.setTag("1");
                        EditProfileActivity.this.edtGender.setText(EditProfileActivity.this.getString(R.string.string_male));
                        EditProfileActivity.this.dismissGenderPopup();
                    }
                });
                txtFeMale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditProfileActivity.this.edtGender.setTag("2");
                        EditProfileActivity.this.edtGender.setText(EditProfileActivity.this.getString(R.string.string_female));
                        EditProfileActivity.this.dismissGenderPopup();
                    }
                });
                // Making the popup focusable lets it take touches and close when the user taps
                // outside it.
                EditProfileActivity.this.genderPopup.setFocusable(true);
                EditProfileActivity.this.genderPopup.setWidth(anchor.getWidth());
                EditProfileActivity.this.genderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                EditProfileActivity.this.genderPopup.setContentView(layout);
                EditProfileActivity.this.genderPopup.showAsDropDown(anchor, 0, 0);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before initViews, because initViews ends by calling
        // loadProfile, whose reply comes back through this view.
        this.presenter.attachView(this);
        imageUtils = new ImageUtils(this);
        // Registration must come before anything posts EventProgressDialogVisibility, or those
        // progress updates would not reach this screen.
        this.eventBus.register(this);
        this.initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed activity. The popup and date
        // dialog are closed so that no window outlives the activity.
        this.eventBus.unregister(this);
        this.dismissGenderPopup();
        if (this.datePickerDialog != null) {
            this.datePickerDialog.dismiss();
        }
        // Detaching the presenter last stops any reply still in flight from calling back into this
        // view.
        this.presenter.clearView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragmentList = this.getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                // Forwards every permission result to each fragment held by the support fragment
                // manager, such as the pager's pages.
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }
}
