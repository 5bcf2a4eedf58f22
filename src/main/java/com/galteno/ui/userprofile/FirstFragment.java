/*
 * Shows a user profile page: a name line, the profile picture and a looping avatar animation built
 * from an "open" and a "close" image, with edit controls for one's own profile and a chat button
 * for others. Profile data arrives through the constructor or an EventProfileData on the Otto bus;
 * refreshProfileViews renders it, and BlavatarAnimationTask loads the two avatar images off the
 * main thread and animates them on imgUserGif. Tapping one's own avatar starts a chain of
 * activities matched by request code: permissions (3276), outfit picker (115), mouth photos (145),
 * cropping (135), then the decor screen. Bus registration and presenter attachment made in
 * onViewCreated are undone in onDestroyView.
 */
package com.galteno.ui.userprofile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.galteno.core.BaseFragment;
import com.galteno.core.BlabApplication;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.model.OutfitBodyColorModel;
import com.galteno.ui.blabdecore.BlavatarDecoreActivity;
import com.galteno.ui.blabdecore.BlavatarDecoreEditActivity;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.outfitcolor.OutfitColorsActivity;
import com.galteno.utils.ImageUtils;
import com.galteno.utils.MediaUtils;
import com.galteno.utils.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import app.logging.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because of the two-argument constructor; an instance recreated
 * through the no-argument one has no profile data until an event supplies it.
 */
@SuppressLint("ValidFragment")
public class FirstFragment extends BaseFragment implements ProfileView {
    /**
     * These fields are filled by FirstFragment$$ViewBinder and are only usable between binding and
     * unbinding.
     */
    @BindView(R.id.imgUserProfile)
    ImageView imgUserProfile;
    @BindView(R.id.progressBarProfile)
    ProgressBar progressBarProfile;
    @BindView(R.id.progressBarBlab)
    ProgressBar progressBarBlab;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.imgUserGif)
    ImageView imgUserGif;
    @BindView(R.id.imgChat)
    ImageView imgChat;
    @BindView(R.id.tvAddBlab)
    TextView tvAddBlab;
    @BindView(R.id.edit_avatar)
    TextView edit_avatar;
    @BindView(R.id.edit_profile)
    TextView edit_profile;
    @BindView(R.id.edit_avatar_root)
    LinearLayout edit_avatar_root;
    @BindView(R.id.edit_profile_root)
    LinearLayout edit_profile_root;

    /**
     * bus, profilePresenter and userSession are supplied by inject(this) in init(), so init() must
     * run before onViewCreated uses them.
     */
    UserProfilePresenter profilePresenter;
    Bus bus;
    com.galteno.core.AppPreferences userSession;
    public static String PROFILE_IMAGES_KEY = "KEY_LIST_PROFILE_IMAGES";

    /**
     * Every one of these must be granted before the outfit picker opens; a partial grant counts as
     * not granted.
     */
    private String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
        Manifest.permission.VIBRATE};
    /**
     * Set by the constructor, replaced by eventProfileRefresh and updated in place by the avatar
     * upload handlers; every render reads it.
     */
    private ResponseProfileData profileData;
    private View rootView;
    /**
     * Shared by all instances and recreated in each onViewCreated; the background task uses it to
     * crop local images into circles.
     */
    static ImageUtils imageScaler;
    private com.sw926.imagefileselector.ImageFileSelector imageFileSelector;
public static Uri photoUri;
    /**
     * Leaves profileData null and viewMode 0, so refreshProfileViews and onResume() skip all profile
     * rendering until an EventProfileData arrives.
     */
    public FirstFragment() {

    }
    private boolean paused;
/**
 * 1 shows the edit controls on the first render; any other value hides them, and the ownership
 * check in refreshProfileViews can override either choice.
 */
int viewMode;
    @SuppressLint("ValidFragment")
    public FirstFragment(ResponseProfileData profileData,int viewMode) {
        // Both values are read by the first refreshProfileViews call in onViewCreated.
        this.profileData = profileData;
        this.viewMode = viewMode;
    }

    @Override
    public void init() {
        // inject dependencies
        BlabApplication.getInjector().inject(this);

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id the view binder requires, or binding fails.
        return R.layout.layout_profile_first;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The bus is registered before refreshProfileViews, so @Subscribe handlers may run from
        // here until onDestroyView() unregisters. They write to the bound views.
        rootView = view;
        bus.register(this);
        // Lets the presenter call back into this fragment's ProfileView methods, such as
        // showBlavatarUploaded and showSimpleResult.
        profilePresenter.attachView(this);
        // Recreated with the current context before any BlavatarAnimationTask started by the next
        // line can use it.
        imageScaler = new ImageUtils(getContext());

        // Must follow binding, since it writes to the bound views.
        refreshProfileViews();
    }

    @Override
    public void showLoading() {
        // Shows the shared progress dialog with the image-upload message; hideLoading closes it.
        showProgress(this.getString(R.string.string_uploading_image));
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Left empty, like the other presenter callbacks below with empty bodies; those results change
     * nothing on this page.
     */
    @Override
    public void onSimpleResponse(ResponseSimpleModel responseSimpleModel) {

    }

    @Override
    public void showProfile(ResponseProfileData responseProfileData) {

    }

    @Override
    public void showBroadcasts(ResponseGetBroadcasts responseGetBroadcasts) {

    }

    @Override
    public void showSimpleResult(ResponseSimpleModel responseSimpleModel) {
        // Only this result type is surfaced, as a toast with the server's message.
        this.showToast(responseSimpleModel.getMessage());
    }

    @Override
    public void showUpdateResult(ResponseSimpleModel responseSimpleModel) {

    }

    @Override
    public void showSaveResult(ResponseSaveUserProfile responseSaveUserProfile) {

    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void showError(Exception exception) {
    }

    /**
     * Renders profileData in two passes: viewMode sets the edit controls first, then, if data
     * exists, ownership overrides them. Example: viewMode 1 showing another user's profile makes
     * edit_avatar visible, then hides it and shows imgChat. With no data only the first pass runs.
     */
    private void refreshProfileViews() {


        if(viewMode == 1)
        {
            edit_avatar.setVisibility(View.VISIBLE);
            edit_profile.setVisibility(View.VISIBLE);
            edit_avatar_root.setVisibility(View.GONE);
            // Replacing edit_avatar_root's LayoutParams with RelativeLayout ones assumes its
            // parent is a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            edit_avatar_root.setLayoutParams(layoutParams);

        }
        else
        {
            edit_avatar.setVisibility(View.GONE);
            edit_profile.setVisibility(View.GONE);
        }




        // Any exception here, for example a stored user id that Integer.valueOf cannot parse,
        // stops rendering at that point and only logs the message, leaving the remaining views as
        // they were.
        try {

            if (profileData != null) {
                String gender;
                String user = AppPreferences.getUser(getActivity());
                // The stored user id is compared with the profile's id to decide between the
                // "other user" controls (chat) and the "own profile" controls (edit).
                if (profileData.getResult().getUserId() != Integer.valueOf(user)) {
                    edit_avatar.setVisibility(View.GONE);
                    edit_profile.setVisibility(View.GONE);
                    imgChat.setVisibility(View.VISIBLE);
                } else {
                    imgChat.setVisibility(View.GONE);
                    edit_avatar.setVisibility(View.VISIBLE);
                    edit_profile.setVisibility(View.VISIBLE);

                }

                // Gender 1 gives the male text; every other value, including unset ones, gives the
                // female text.
                if (profileData.getResult().getGender() == 1) {
                    gender = getString(R.string.string_male);
                } else {
                    gender = getString(R.string.string_female);
                }
                if (!TextUtils.isEmpty(profileData.getResult().getdob())) {
                    String age = MediaUtils.getAge(profileData.getResult().getdob());
                    // With a birth date the line becomes "@" + user name, a newline, then gender
                    // and age; e.g. user name ana, gender 2 and age 25 give "@ana", then the
                    // female text followed by " , 25". Without a birth date only the gender text
                    // is shown.
                    gender = ("@" + profileData.getResult().getUserName() + "\n" + gender + " , " + age);
                }
                this.tvName.setText(gender);

                // The spinner is hidden only in onResourceReady, so it keeps spinning if the load
                // never succeeds; the placeholder shows meanwhile.
                Glide.with(getContext()).load(profileData.getResult().getProfilePicture())
                    .placeholder(R.drawable.userimage)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> callback) {
                            imgUserProfile.setImageDrawable(resource);
                            progressBarProfile.setVisibility(View.GONE);
                        }
                    });

                String blavatarUrlOpen = profileData.getResult().getBlavatarOpenPic();
                String blavatarUrlClose = profileData.getResult().getBlavatarClosePic();
                // Both URLs non-empty start the animation. If either is empty the spinner is
                // hidden and the add-avatar prompt shows only on one's own profile. If either is
                // null nothing here changes.
                if (blavatarUrlOpen != null && blavatarUrlClose != null) {
                    if (!blavatarUrlOpen.isEmpty() && !blavatarUrlClose.isEmpty()) {
                        tvAddBlab.setVisibility(View.GONE);
                        (new BlavatarAnimationTask()).execute();
                    } else {
                        progressBarBlab.setVisibility(View.GONE);
                        if (profileData.getResult().getUserId() != Integer.valueOf(user)) {
                            tvAddBlab.setVisibility(View.GONE);
                        } else {
                            tvAddBlab.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    // AsyncTask to load Blavatar images and animate Gif
    class BlavatarAnimationTask extends AsyncTask<Void, Void, Void> {

        /**
         * Filled in doInBackground and read in onPostExecute, which AsyncTask runs on the main
         * thread after the background work ends.
         */
        List<Bitmap> bitmaps = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the spinner shows while the images
            // load.
            progressBarBlab.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Open image first, then close image; this order becomes the frame order of the
            // animation.
            List<String> list = new ArrayList<>();
            String blavatarUrlOpen = profileData.getResult().getBlavatarOpenPic();
            String blavatarUrlClose = profileData.getResult().getBlavatarClosePic();
            list.add(blavatarUrlOpen);
            list.add(blavatarUrlClose);
            for (String imgUrl : list) {
                // A null URL is skipped, leaving fewer frames.
                if (imgUrl == null) {
                    continue;
                }
                Bitmap bitmap = null;
                // Strings starting with http are downloaded; anything else is treated as a local
                // file path.
                if (imgUrl.startsWith("http")) {
                    try {
                        URL url = new URL(imgUrl);
                        URLConnection connection = url.openConnection();
                        InputStream input = connection.getInputStream();
                        try {
                            bitmap = BitmapFactory.decodeStream(input);
                        } finally {
                            input.close();
                            if (connection instanceof HttpURLConnection) {
                                ((HttpURLConnection) connection).disconnect();
                            }
                        }
                        bitmaps.add(bitmap);

                    } catch (IOException e) {
                        // An I/O failure drops only this image; the other can still load, giving a
                        // one-frame animation.
                        System.out.println(e);
                    }
                } else {
                    bitmap = BitmapFactory.decodeFile(imgUrl);
                    // Only local images are cropped into circles; downloaded ones are used as
                    // decoded.
                    bitmap = imageScaler.toCircularBitmap(bitmap);
                    bitmaps.add(bitmap);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressBarBlab.setVisibility(View.GONE);

            AnimationDrawable animationDrawable = new AnimationDrawable();
            if (bitmaps != null) {
                for (Bitmap bitmap : bitmaps) {
                    // Each image becomes an 800 ms frame, so the usual open and close pair cycles
                    // every 1.6 s; AnimationDrawable repeats by default.
                    animationDrawable.addFrame(new BitmapDrawable(bitmap), 800);
                }

                // With no frames the placeholder image is shown instead; starting the empty
                // animation below has no visible effect.
                if (bitmaps.size() > 0) {
                    imgUserGif.setImageDrawable(animationDrawable);
                } else {
                    imgUserGif.setImageResource(R.drawable.userimage);
                }
                imgUserGif.setScaleType(ImageView.ScaleType.FIT_CENTER);
                animationDrawable.start();
            }
        }
    }


    /**
     * Undoes the bus registration and presenter attachment made in onViewCreated. Keep these
     * calls paired with those, so events do not reach views that are gone.
     */
    @Override
    public void onDestroyView() {
        // Glide.clear cancels any pending Glide request on imgUserGif before the views go away.
        super.onDestroyView();
        Glide.clear(imgUserGif);
        bus.unregister(this);
        profilePresenter.clearView();
    }

    @Override
    public void showBlavatarUploaded(ResponseUploadBlavatar responseUploadBlavatar) {
        // Stores the uploaded open and close paths behind the Hosts.at base and re-renders;
        // refreshProfileViews then downloads the new URLs if they start with http.
        // EventBlavatarUploaded below repeats this logic, so both need to change together.
        hideProgress();
        if (responseUploadBlavatar != null && responseUploadBlavatar.getResult() != null) {
            if (profileData != null) {
                profileData.getResult().setBlavatarOpenPic(Hosts.at("http://media.example/")
                    + responseUploadBlavatar.getResult().getOpenImgPath());
                profileData.getResult().setBlavatarClosePic(Hosts.at("http://media.example/")
                    + responseUploadBlavatar.getResult().getCloseImgPath());
                refreshProfileViews();
            }
        } else {
            // A response without a result shows the server's message instead.
            this.showToast(responseUploadBlavatar.getMessage());
        }
    }

    @Override
    public void showBlavatarUploadError(ResponseUploadBlavatar responseUploadBlavatar) {

    }

    @OnClick(R.id.edit_profile)
    public void onClickEdit() {
        EditProfileActivity.start(getActivity());
    }

    @OnClick(R.id.imgUserGif)
    public void onClickImageBlab() {
        // Only the owner of the profile can start avatar creation; on another user's profile the
        // tap does nothing.
        String user = AppPreferences.getUser(getActivity());
        if (profileData != null && profileData.getResult() != null
            && profileData.getResult().getUserId() == Integer.valueOf(user)) {
            checkPermissionsAndPickOutfit();
        }
    }

    @OnClick(R.id.imgChat)
    public void onChatClicked() {
        Bundle bundle = new Bundle();
        // The chat screen receives the other user's name, id and profile picture from the current
        // profile.
        bundle.putString(ExtraKeys.EXTRA_USER_NAME, profileData.getResult().getName());
        bundle.putInt(ExtraKeys.EXTRA_USER_ID, profileData.getResult().getUserId());
        bundle.putString(ExtraKeys.EXTRA_USER_IMAGE, profileData.getResult().getProfilePicture().toString());

        Intent intent = UserChatActivity.createIntent(getContext(), bundle);
        startActivity(intent);
    }

    /**
     * Request code 115 opens the outfit picker. Permission request code 3276 is answered in
     * onRequestPermissionsResult.
     */
    private void checkPermissionsAndPickOutfit() {
        // With all permissions held the outfit picker opens at once; otherwise the request's
        // answer arrives in onRequestPermissionsResult.
        if (PermissionUtils.hasAllPermissions(getActivity(), requiredPermissions)) {
            startActivityForResult(new Intent(getActivity(), OutfitColorsActivity.class), 115);
        } else {
            requestPermissions(requiredPermissions, 3276);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each step of the avatar chain is accepted only when the result code equals its request
        // code. Step 115 passes every extra it got, bodyColor included, to the mouth-photo screen
        // under code 145.
        if (requestCode == 115 && resultCode == 115) {
            Bundle bundle = data.getExtras();
            OutfitBodyColorModel mOutfitBodyColorModel = (OutfitBodyColorModel) bundle.getSerializable("bodyColor");
            Intent intent = new Intent(getActivity(), TakeMouthPicActivity.class);
            bundle.putSerializable("bodyColor", mOutfitBodyColorModel);
            intent.putExtras(bundle);
            startActivityForResult(intent, 145);
        } else if (requestCode == 145
            && resultCode == 145) {
            // The eight mouth images keyed mMouthImagePath0 to mMouthImagePath7 pass through under
            // the same keys.
            String mMouthImagePath0 = data.getStringExtra("mMouthImagePath0");
            String mMouthImagePath1 = data.getStringExtra("mMouthImagePath1");
            String mMouthImagePath2 = data.getStringExtra("mMouthImagePath2");
            String mMouthImagePath3 = data.getStringExtra("mMouthImagePath3");
            String mMouthImagePath4 = data.getStringExtra("mMouthImagePath4");
            String mMouthImagePath5 = data.getStringExtra("mMouthImagePath5");
            String mMouthImagePath6 = data.getStringExtra("mMouthImagePath6");
            String mMouthImagePath7 = data.getStringExtra("mMouthImagePath7");
            // Unlike step 115, only bodyColor and the eight paths reach the cropping screen, not
            // the whole result bundle.
            Bundle bundle = data.getExtras();
            OutfitBodyColorModel mOutfitBodyColorModel = (OutfitBodyColorModel) bundle.getSerializable("bodyColor");
            Intent intent = new Intent(getActivity(), MouthCroppingActivity.class);

           intent.putExtra("mMouthImagePath0", mMouthImagePath0);
            intent.putExtra("mMouthImagePath1", mMouthImagePath1);
            intent.putExtra("mMouthImagePath2", mMouthImagePath2);
            intent.putExtra("mMouthImagePath3", mMouthImagePath3);
            intent.putExtra("mMouthImagePath4", mMouthImagePath4);
            intent.putExtra("mMouthImagePath5", mMouthImagePath5);
            intent.putExtra("mMouthImagePath6", mMouthImagePath6);
            intent.putExtra("mMouthImagePath7", mMouthImagePath7);

            Bundle bodyColorExtras = new Bundle();
            bodyColorExtras.putSerializable("bodyColor", mOutfitBodyColorModel);
            intent.putExtras(bodyColorExtras);
            startActivityForResult(intent, 135);


        } else if (requestCode == 135
            && resultCode == 135) {
            // Final step: the eight cropped paths are listed in index order 0 to 7 and sent with
            // bodyColor and sentiment to the decor screen, which is started without a request
            // code, so the chain ends here.
            if (data != null) {
                ArrayList<String> arrayListImages = new ArrayList<String>();
                showToast("Cropped Images.");

                arrayListImages.clear();

                String mMouthImagePath0 = data.getStringExtra("mMouthImagePath0");
                String mMouthImagePath1 = data.getStringExtra("mMouthImagePath1");
                String mMouthImagePath2 = data.getStringExtra("mMouthImagePath2");
                String mMouthImagePath3 = data.getStringExtra("mMouthImagePath3");
                String mMouthImagePath4 = data.getStringExtra("mMouthImagePath4");
                String mMouthImagePath5 = data.getStringExtra("mMouthImagePath5");
                String mMouthImagePath6 = data.getStringExtra("mMouthImagePath6");
                String mMouthImagePath7 = data.getStringExtra("mMouthImagePath7");
                Bundle bundle = data.getExtras();
                OutfitBodyColorModel mOutfitBodyColorModel = (OutfitBodyColorModel) bundle.getSerializable("bodyColor");
                String sentiment = data.getStringExtra("sentiment");


                arrayListImages.add(mMouthImagePath0);
                arrayListImages.add(mMouthImagePath1);
                arrayListImages.add(mMouthImagePath2);
                arrayListImages.add(mMouthImagePath3);
                arrayListImages.add(mMouthImagePath4);
                arrayListImages.add(mMouthImagePath5);
                arrayListImages.add(mMouthImagePath6);
                arrayListImages.add(mMouthImagePath7);

                Intent intent = new Intent(getActivity(), BlavatarDecoreActivity.class);
                try {
                    intent.putStringArrayListExtra("croppedimages", arrayListImages);
                    Bundle bodyColorExtras = new Bundle();
                    bodyColorExtras.putSerializable("bodyColor", mOutfitBodyColorModel);
                    intent.putExtras(bodyColorExtras);
                    intent.putExtra("sentiment", sentiment);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                startActivity(intent);
                arrayListImages.clear();
            }

        }
        else if (requestCode == 15
            && resultCode == 15) {
            // the result of BlavatarDecoreEditActivity needs no handling here

        } else {
            // Any other request code is handed to the image file selector, and anything it throws
            // is dropped.
            try {
                this.imageFileSelector.onActivityResult(getActivity(), requestCode, resultCode, data);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only code 3276 is handled; once every permission is granted, the next call opens the
        // outfit picker.
        switch (requestCode) {
            case 3276: {
                // The outfit picker opens only once every permission is granted; a denial is not
                // asked again.
                if (PermissionUtils.hasAllPermissions(getActivity(), requiredPermissions)) {
                    checkPermissionsAndPickOutfit();
                }
            }
        }
        try {
            // Every permission result, 3276 included, is also passed to the image file selector,
            // and its exceptions are dropped.
            this.imageFileSelector.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
        } catch (Exception e) {
        }


    }

    @OnClick(R.id.edit_avatar)
    public void onClickImagePic() {

        // Editing needs a sticker.json saved earlier under the Galteno folder on external storage.
        // Otherwise only a toast is shown. Result code 15 is ignored above.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Galteno",
            "sticker.json");
        if (file.exists()) {
            startActivityForResult(
                new Intent(getActivity(), BlavatarDecoreEditActivity.class), 15);
        } else {
            showToast(getString(R.string.blab_not_found));
        }
    }


    @Subscribe
    public void EventBlabavatarChanged(EventBlabavatarChanged eventBlabavatarChanged) {
        // Closes the progress dialog and re-renders from the current profileData, so any updated
        // avatar URLs are reloaded.
        hideLoading();

        refreshProfileViews();
    }

    @Subscribe
    public void EventBlavatarUploaded(ResponseUploadBlavatar responseUploadBlavatar) {

        hideProgress();
        // Same handling as showBlavatarUploaded, but triggered through the bus rather than the
        // presenter.
        if (responseUploadBlavatar != null && responseUploadBlavatar.getResult() != null) {
            if (profileData != null) {
                profileData.getResult().setBlavatarOpenPic(Hosts.at("http://media.example/")
                    + responseUploadBlavatar.getResult().getOpenImgPath());
                profileData.getResult().setBlavatarClosePic(Hosts.at("http://media.example/")
                    + responseUploadBlavatar.getResult().getCloseImgPath());
                refreshProfileViews();
            }
        } else {
            this.showToast(responseUploadBlavatar.getMessage());
        }
    }

    @Subscribe
    public void eventProfileRefresh(final EventProfileData event) {
        hideLoading();
        // Replaced even when the event carries null; the views then keep the old content, and
        // onResume stops restarting the animation.
        profileData = event.responseProfileData;
        if (profileData != null && profileData.getResult() != null) {
            String gender;
            if (profileData.getResult().getGender() == 1) {
                gender = getString(R.string.string_male);
            } else {
                gender = getString(R.string.string_female);
            }
            if (!TextUtils.isEmpty(profileData.getResult().getdob())) {
                String age = MediaUtils.getAge(profileData.getResult().getdob());
                // Unlike refreshProfileViews, this line has no "@" user name; e.g. gender 1 and
                // age 30 give the male text followed by " , 30". Visibility of the edit and chat
                // controls is left unchanged.
                gender = gender + " , " + age;
            }

            tvName.setText(gender);

            // The image is loaded only while getActivity() is non-null and not finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                String userProfilePicUrl = event.responseProfileData.getResult().getProfilePicture();
                Glide.with(getActivity()).load(userProfilePicUrl).placeholder(R.drawable.userimage).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        imgUserProfile.setImageDrawable(resource);
                        progressBarProfile.setVisibility(View.GONE);
                    }
                });
            }
            (new BlavatarAnimationTask()).execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

                // Each resume with known profile data restarts the animation, so imgUserGif is
                // filled again after onPause cleared it.
                if (profileData != null) {
            (new BlavatarAnimationTask()).execute();


        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any Glide request on imgUserGif and marks the fragment paused.
        Glide.clear(imgUserGif);
        paused = true;

    }
}
