/*
 * Shows the first page of a profile: a gender and age line, the profile picture, and the
 * picture-change and chat icons, whose visibility comes from the view mode and from whether the
 * profile belongs to the logged-in user. Profile data lives in static fields set by newInstance.
 * updateViews redraws it when the view is created and when an avatar bus event arrives, and
 * eventProfileRefresh replaces it from a bus event. Picking a new picture opens a popup offering
 * camera or gallery through an ImageFileSelector, previews the result and hands the file to
 * UserProfilePresenter for upload; upload results come back through both the presenter's view
 * callbacks and the bus. onActivityResult chains a body-colour screen into TakeMouthPicActivity,
 * then composes the avatar, and forwards every other result to the selector.
 */
package com.galteno.ui.userprofile;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.eventmodels.EventBlabavatarChanged;
import com.galteno.apicalls.eventmodels.EventProfileData;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.core.BaseFragment;
import com.galteno.core.BlabApplication;
import com.galteno.model.OutfitBodyColorModel;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.utils.ImageUtils;
import com.galteno.utils.MediaUtils;
import com.sw926.imagefileselector.ErrorResult;

public class EditFirstFragment extends BaseFragment implements ProfileView {

    public static String listProfileImagesKey = "KEY_LIST_PROFILE_IMAGES";
    /**
     * Static, so it is shared by every instance and outlives any one of them; newInstance and
     * eventProfileRefresh overwrite it, and the upload handlers change its result in place.
     */
    private static ResponseProfileData profileData;
    /**
     * View mode from newInstance; updateViews shows the picture-change icon first only when it is
     * 1.
     */
    private static int mode;
    /**
     * Static composer, replaced on each onViewCreated and used by onActivityResult to build the
     * avatar from the mouth images.
     */
    static ImageUtils avatarComposer;

    @Inject
    com.squareup.otto.Bus eventBus;
    @Inject
    UserProfilePresenter profilePresenter;
    @Inject
    com.galteno.core.AppPreferences userSession;
    @BindView(R.id.imgUserProfile)
    ImageView imgUserProfile;
    @BindView(R.id.progressBarProfile)
    ProgressBar progressBarProfile;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.imgChangePic)
    ImageView imgChangePic;
    @BindView(R.id.edit_profile_root)
    LinearLayout edit_profile_root;
    @BindView(R.id.imgChat)
    ImageView imgChat;

    private boolean paused;
    private PopupWindow picturePopup;
    /**
     * Created anew for each camera or gallery choice; onActivityResult and
     * onRequestPermissionsResult forward to whichever instance was made last.
     */
    private com.sw926.imagefileselector.ImageFileSelector imageSelector;

    private View rootView;
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE};

    public EditFirstFragment() {}

    /**
     * Stores both arguments in static fields, not on the returned instance, so every instance
     * reads the values of the most recent call.
     */
    public static EditFirstFragment newInstance(ResponseProfileData data,int viewMode) {
        profileData = data;
        mode = viewMode;
        return new EditFirstFragment();
    }


    /**
     * Visibility is set in two passes: mode decides the picture-change icon first, then the owner
     * check may hide it again and show chat. Example: mode 1 on another user's profile ends with
     * the picture icon gone and chat visible, while mode 1 on one's own profile keeps the picture
     * icon and hides chat.
     */
    private void updateViews() {
        if(mode == 1) {
            imgChangePic.setVisibility(View.VISIBLE);
        }else{
            imgChangePic.setVisibility(View.GONE);
        }
        // Any exception, such as a null result or a stored user id that does not parse as an
        // integer, is only logged, leaving the views partly updated.
        try {

            if (profileData != null) {

                // Another user's profile: offer chat instead of picture editing
                String userId = AppPreferences.getUser(getActivity());
                if (profileData.getResult().getUserId() != Integer.valueOf(userId)) {
                    imgChangePic.setVisibility(View.GONE);
                    imgChat.setVisibility(View.VISIBLE);
                }
                else
                    imgChat.setVisibility(View.GONE);

                // Gender 1 selects the male string and any other value the female one. With a date
                // of birth whose MediaUtils.getAge is 34, the text becomes the male string plus "
                // , 34"; with an empty dob only the gender string shows.
                String genderAge;
                if (profileData.getResult().getGender() == 1)
                    genderAge = getString(R.string.string_male);
                else
                    genderAge = getString(R.string.string_female);

                if (!TextUtils.isEmpty(profileData.getResult().getdob()))
                    genderAge = genderAge + " , " + MediaUtils.getAge(profileData.getResult().getdob());

                tvName.setText(genderAge);

                // The image view and progress bar change only in onResourceReady, so a failed load
                // leaves the progress bar as it was.
                com.bumptech.glide.Glide.with(getContext())
                        .load(profileData.getResult().getProfilePicture())
                        .placeholder(R.drawable.userimage)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                    com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                imgUserProfile.setImageDrawable(resource);
                                progressBarProfile.setVisibility(View.GONE);
                            }
                        });
            }
        } catch (Exception ex) {
            timber.log.Timber.i(ex.getMessage());
        }
    }

    private void dismissPicturePopup() {
        // The null check covers the time before the first popup has been created.
        if (picturePopup != null)
            picturePopup.dismiss();
    }

    /**
     * Bus subscriber, live between the register call on view creation and the unregister in onDestroyView().
     */
    @SuppressWarnings("unused")
    @com.squareup.otto.Subscribe
    public void EventBlabavatarChanged(EventBlabavatarChanged evt) {
        hideLoading();
        updateViews();
    }

    @SuppressWarnings("unused")
    @com.squareup.otto.Subscribe
    public void EventBlavatarUploaded(ResponseUploadBlavatar responseUploadBlavatar) {
        hideProgress();
        if (responseUploadBlavatar != null && responseUploadBlavatar.getResult() != null) {
            if (profileData != null) {
                profileData.getResult().setBlavatarOpenPic(Hosts.at("http://media-host.example/") + responseUploadBlavatar.getResult().getOpenImgPath());
                profileData.getResult().setBlavatarClosePic(Hosts.at("http://media-host.example/") + responseUploadBlavatar.getResult().getCloseImgPath());
                updateViews();
            }
        } else {
            showToast(responseUploadBlavatar.getMessage());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115 && resultCode == 115) {
            // Body colour chosen: continue with the mouth pictures
            Bundle extras = data.getExtras();
            OutfitBodyColorModel obBodyColorModel = (OutfitBodyColorModel) extras.getSerializable("bodyColor");
            Intent takeMouthIntent = new Intent(getActivity(), TakeMouthPicActivity.class);
            // Writes the body colour back into the same extras bundle, so TakeMouthPicActivity
            // receives every extra of the returned intent, bodyColor included.
            extras.putSerializable("bodyColor", obBodyColorModel);
            takeMouthIntent.putExtras(extras);
            startActivityForResult(takeMouthIntent, 145);

        } else if (requestCode == 145 && resultCode == 145) {

            // The eight mouth image paths arrive as separately keyed string extras; a missing key
            // yields null, which is passed to composeBlavatar as is.
            String mMouthImagePath0 = data.getStringExtra("mMouthImagePath0");
            String mMouthImagePath1 = data.getStringExtra("mMouthImagePath1");
            String mMouthImagePath2 = data.getStringExtra("mMouthImagePath2");
            String mMouthImagePath3 = data.getStringExtra("mMouthImagePath3");
            String mMouthImagePath4 = data.getStringExtra("mMouthImagePath4");
            String mMouthImagePath5 = data.getStringExtra("mMouthImagePath5");
            String mMouthImagePath6 = data.getStringExtra("mMouthImagePath6");
            String mMouthImagePath7 = data.getStringExtra("mMouthImagePath7");

            Bundle extras = data.getExtras();
            OutfitBodyColorModel obBodyColorModel = (OutfitBodyColorModel) extras.getSerializable("bodyColor");

            // Relies on onViewCreated having run, since avatarComposer is assigned there.
            avatarComposer.composeBlavatar(135, getActivity(), mMouthImagePath0, mMouthImagePath1, mMouthImagePath2, mMouthImagePath3, mMouthImagePath4, mMouthImagePath5, mMouthImagePath6, mMouthImagePath7, obBodyColorModel, null);
        } else {
            // imageSelector exists only after a camera or gallery choice. If none was made, the
            // call throws and the catch shows the not-local toast, as it does for any failure
            // inside the selector.
            try {
                imageSelector.onActivityResult(getActivity(), requestCode, resultCode, data);
            } catch (Exception ex) {
                showToast(getString(R.string.string_image_is_notLocal));
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 3276:
                if (permissions.length == grantResults.length) {

                }

                break;
        }
        try {
            // Every permission result, whatever its request code, is handed to imageSelector;
            // exceptions, including the one when no selector exists yet, are swallowed.
            imageSelector.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
        } catch (Exception ex) {

        }
    }

    @Override
    public void showSaveResult(ResponseSaveUserProfile result) {

    }

    @Override
    public void showUpdateResult(ResponseSimpleModel result) {
    }

    @Override
    public void onSimpleResponse(ResponseSimpleModel result) {
    }

    @Override
    public void showProfile(ResponseProfileData result) {
    }

    @Override
    public void showBroadcasts(ResponseGetBroadcasts broadcastsResponse) {

    }

    @Override
    public void showSimpleResult(ResponseSimpleModel responseSimpleModel) {
        showToast(responseSimpleModel.getMessage());
    }

    /**
     * Repeats the steps of the bus handler EventBlavatarUploaded, so the upload result is handled
     * the same way whether it comes from the presenter or from the bus.
     */
    @Override
    public void showBlavatarUploaded(ResponseUploadBlavatar responseUploadBlavatar) {
        hideProgress();

        if (responseUploadBlavatar != null && responseUploadBlavatar.getResult() != null) {
            if (profileData != null) {
                profileData.getResult().setBlavatarOpenPic(Hosts.at("http://media-host.example/") + responseUploadBlavatar.getResult().getOpenImgPath());
                profileData.getResult().setBlavatarClosePic(Hosts.at("http://media-host.example/") + responseUploadBlavatar.getResult().getCloseImgPath());
                updateViews();
            }
        } else {
            showToast(responseUploadBlavatar.getMessage());
        }
    }

    @Override
    public void showBlavatarUploadError(ResponseUploadBlavatar responseUploadBlavatar) {
    }

    /**
     * Registers on the bus and attaches the presenter before updateViews, so results arriving
     * afterwards find a listener. onDestroyView() undoes both. avatarComposer is rebuilt here.
     */
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        rootView = root;
        eventBus.register(this);
        profilePresenter.attachView(this);
        avatarComposer = new ImageUtils(getContext());

        updateViews();

    }

    @Override
    public void showLoading() {
        // The progress text is always the uploading-image string, whatever is loading.
        showProgress(getString(R.string.string_uploading_image));
    }

    @com.squareup.otto.Subscribe
    public void eventProfileRefresh(EventProfileData evt) {
        hideLoading();
        // profileData is replaced before it is checked, so a null payload also clears the static
        // data that updateViews later reads. Unlike updateViews, this handler leaves both icons'
        // visibility untouched.
        profileData = evt.responseProfileData;

        if(profileData == null || profileData.getResult() == null)
            return;

        String genderAge;
        if (profileData.getResult().getGender() == 1)
            genderAge = getString(R.string.string_male);
        else
            genderAge = getString(R.string.string_female);

        if (!TextUtils.isEmpty(profileData.getResult().getdob()))
            genderAge = genderAge + " , " + MediaUtils.getAge(profileData.getResult().getdob());

        tvName.setText(genderAge);

        // The picture is loaded only while getActivity() is non-null and not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Read from the event again; after the assignment above it is the same object as
            // profileData.
            String url = evt.responseProfileData.getResult().getProfilePicture();
            com.bumptech.glide.Glide.with(getActivity()).load(url).placeholder(R.drawable.userimage)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                @Override
                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                        com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                    imgUserProfile.setImageDrawable(resource);
                    progressBarProfile.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Undoes the registrations made in onViewCreated, so bus events and presenter results stop
     * reaching this fragment once its views are destroyed; dismissing the popup keeps it from
     * outliving the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissPicturePopup();
        eventBus.unregister(this);
        profilePresenter.clearView();
    }

    @Override
    public void init() {
        // Fills the @Inject fields; onViewCreated dereferences eventBus and profilePresenter, so
        // this must have run before it.
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_editprofile_first;
    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Passes the viewed user's name, id and picture to UserChatActivity under the ExtraKeys names.
     * It needs profileData and its result to be non-null and a picture value to be present, since
     * toString is called on it.
     */
    @OnClick
    public void onChatClicked() {

        Bundle bundle = new Bundle();
        bundle.putString(ExtraKeys.otherUserNameKey,profileData.getResult().getName());
        bundle.putInt(ExtraKeys.otherUserIdKey,profileData.getResult().getUserId());
        bundle.putString(ExtraKeys.otherUserImageKey,profileData.getResult().getProfilePicture().toString());

        startActivity(UserChatActivity.createIntent(getContext(), bundle));
    }

    /**
     * Creates the popup at once but fills and shows it in a Runnable posted to the anchor, so that
     * work runs later on the UI thread rather than inside the click.
     */
    @OnClick
    public void onClickImagePicUser() {
        // Dismisses any earlier popup before its reference is replaced, so at most one stays open.
        dismissPicturePopup();

        picturePopup = new PopupWindow(getActivity());

        final View anchor = getActivity().findViewById(R.id.imgChangePic);
        anchor.post(new Runnable() {
            @Override
            public void run() {

                // Reuses the gender popup layout for the camera / gallery choice
                LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
                View root = inflater.inflate(R.layout.layout_gender, null);
                TextView tvMale = (TextView) root.findViewById(R.id.tvMale);
                TextView tvFemale = (TextView) root.findViewById(R.id.tvFemale);
                // The first row becomes the camera choice and the second the gallery choice.
                tvMale.setText(getString(R.string.take_pic));
                tvFemale.setText(getString(R.string.gallery));


                tvMale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Each choice creates a fresh selector, so its callback and settings
                        // belong to that choice alone; output is scaled to 600 by 600 at quality
                        // 80.
                        imageSelector = new com.sw926.imagefileselector.ImageFileSelector(getContext());
                        imageSelector.setOutPutImageSize(600, 600);
                        imageSelector.setQuality(80);
                        imageSelector.setCallback(new com.sw926.imagefileselector.ImageFileSelector.Callback() {
                            @Override
                            public void onSuccess(String image) {

                                // If getActivity() is null or finishing, the chosen image is neither
                                // previewed nor uploaded.
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    Bitmap decodeSampledFile = null;
                                    // The preview is decoded separately at a 250 by 250 target. If
                                    // decoding yields null, the progress bar stays visible, but
                                    // the upload still starts with the file path.
                                    decodeSampledFile = MediaUtils.decodeSampledFile(image, 250, 250, false);
                                    if (decodeSampledFile != null) {
                                        imgUserProfile.setImageBitmap(decodeSampledFile);
                                        progressBarProfile.setVisibility(View.GONE);
                                    }
                                    profilePresenter.uploadProfilePhoto(image);
                                }
                            }

                            @Override
                            public void onError(ErrorResult error) {
                                switch (error){
                                    default:
                                        showToast(EditFirstFragment.this.getString(R.string.string_image_is_notLocal));
                                        progressBarProfile.setVisibility(View.GONE);
                                        break;
                                }
                            }
                        });

                        // Starts capture with request code 15, whose result reaches this selector
                        // through onActivityResult's last branch. The progress bar is shown after
                        // launching and hidden by a decoded preview or by onError.
                        imageSelector.takePhoto(EditFirstFragment.this, 15);
                        dismissPicturePopup();
                        progressBarProfile.setVisibility(View.VISIBLE);

                    }
                });

                tvFemale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageSelector = new com.sw926.imagefileselector.ImageFileSelector(getContext());
                        imageSelector.setOutPutImageSize(600, 600);
                        imageSelector.setQuality(80);
                        imageSelector.setCallback(new com.sw926.imagefileselector.ImageFileSelector.Callback() {
                            @Override
                            public void onSuccess(String image) {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    Bitmap decodeSampledFile = null;
                                    decodeSampledFile = MediaUtils.decodeSampledFile(image, 250, 250, false);
                                    if (decodeSampledFile != null) {
                                        imgUserProfile.setImageBitmap(decodeSampledFile);
                                        progressBarProfile.setVisibility(View.GONE);
                                    }
                                    profilePresenter.uploadProfilePhoto(image);
                                }
                            }

                            @Override
                            public void onError(ErrorResult error) {
                                switch (error){
                                    default:
                                        showToast(EditFirstFragment.this.getString(R.string.string_image_is_notLocal));
                                        progressBarProfile.setVisibility(View.GONE);
                                        break;
                                }
                            }
                        });

                        // Same setup as the camera choice, but the gallery is opened with request
                        // code 16.
                        imageSelector.selectImage(EditFirstFragment.this, 16);
                        dismissPicturePopup();
                        progressBarProfile.setVisibility(View.VISIBLE);
                    }
                });

                // Focusable lets the popup take input focus; only the height is set, and it wraps
                // the content.
                picturePopup.setFocusable(true);
                picturePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                picturePopup.setContentView(root);
                // Shown directly under the anchor, with no offset.
                picturePopup.showAsDropDown(anchor, 0, 0);

            }
        });


    }

}
