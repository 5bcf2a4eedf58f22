/*
 * Plays an intro video while queuing accessory downloads for the signed-in user's gender. onCreate
 * starts playback and calls setGenderAndLoadAccessories, which asks StickerRepository for the
 * latest categories and then fetches either all accessories or the updated ones;
 * queueStickerDownloads turns uncached files into items for StickersDownloadService. Pressing skip
 * and reaching the end of the video both go through proceedAfterPermissions, which opens the
 * pre_created_blavtar_preview route once every listed permission is held, and otherwise requests
 * the permissions with code 34. The injected fields must be set before onCreate, which reads
 * userSession.
 */
package com.galteno.ui.introvideo;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.requestmodels.AccessoriesRequestModel;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.core.AppPreferences;
import com.galteno.download.StickersDownloadService;
import com.galteno.model.accessories.File;
import com.galteno.model.accessories.GetAccessories;
import com.galteno.model.accessories.Result;
import com.galteno.navigation.ActivityRouter;
import com.galteno.sticker.models.db.StickerCategory;
import com.galteno.sticker.models.db.StickerRepository;
import com.galteno.utils.AppUtils;
import com.galteno.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

public class IntroVideoActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    @BindView(R.id.videoView_intro)
    VideoView videoView_intro;
    @BindView(R.id.btnSkip)
    Button btnSkip;
    MediaController mediaController;
    /**
     * Set by IntroVideoActivityMembersInjector; ioScheduler runs the network calls and uiScheduler
     * delivers their results.
     */
    public Scheduler uiScheduler;
    public Scheduler ioScheduler;
    BlabService blabService;
    AppPreferences userSession;

    /**
     * Every entry must be granted before navigation, and the same array is passed to
     * requestPermissions.
     */
    private String[] permissions={ android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA,android.Manifest.permission.VIBRATE};
    /**
     * Overwritten in onCreate from the sign-in details and copied onto each queued download item.
     */
    private int gender=1;

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    /**
     * Only btnSkip is bound here; playback is paused before the permission check so the video does
     * not keep running behind a dialog or the next screen.
     */
    @OnClick(R.id.btnSkip)
    public void clickHandle(View view){

        switch (view.getId()){

            case R.id.btnSkip:
                if(videoView_intro!=null)
                videoView_intro.pause();
                proceedAfterPermissions();
                break;

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro_video;
    }

    /**
     * Back presses are ignored, so the intro is left only through skip or the end of the video.
     */
    @Override
    public void onBackPressed(){

        return;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        proceedAfterPermissions();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Non-null prev/next listeners make MediaController show its previous and next buttons;
        // with these empty listeners those buttons do nothing.
        mediaController = new MediaController(this);
        mediaController.setEnabled( true);
        mediaController.setPrevNextListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        },  new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // videoView_intro is dereferenced here, so it must already be bound when super.onCreate
        // returns; registering this activity as the completion listener is what makes onCompletion
        // run.
        videoView_intro.setMediaController(mediaController);
        videoView_intro.setOnCompletionListener(this);
        // intro video bundled as a raw resource of this package
        String path = "android.resource://" + getPackageName() + java.io.File.separator + "2131230724";
        videoView_intro.setVideoURI(Uri.parse(path));
        videoView_intro.start();

        // Reads gender through the stored sign-in result; getSignin and each nested getter must
        // return non-null here.
        gender = userSession.getSignin().getResult().getUserDetails().getGender();
        setGenderAndLoadAccessories(activityContext, gender);
    }

    /**
     * Either navigates at once or requests every permission with code 34; the answer arrives later
     * in onRequestPermissionsResult.
     */
    private void proceedAfterPermissions() {
        if ( PermissionUtils.hasAllPermissions(this,permissions)) {

            navigateToBlavtarPreview(activityContext);
        } else {

            ActivityCompat.requestPermissions(this, permissions,34);
        }
    }

    /**
     * Starts the preview with bundle_from_signup set to true, disables the transition animation
     * with (0, 0), and finishes this activity.
     */
    private void navigateToBlavtarPreview(Context context) {
        prepareForNavigation();
        Intent intent = ActivityRouter.intentFor(context,"pre_created_blavtar_preview");
        intent.putExtra("bundle_from_signup",true);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 34 matches the request made in proceedAfterPermissions and goes to
        // onPermissionsRequestCompleted; code 36 calls proceedAfterPermissions again, which checks
        // every permission itself; other codes are ignored.
        switch (requestCode) {
            case 34:
                onPermissionsRequestCompleted();
                break;

            case 36:
                if(permissions.length == grantResults.length) {

                    proceedAfterPermissions();
                }
                break;
        }

    }

    /**
     * Three outcomes: a null list fetches every accessory; a non-empty list sends the creation
     * date of element 0 to getUpdatedAccessories; an empty list fetches nothing. The gender is
     * kept for queueStickerDownloads, which runs later when the response arrives.
     */
    public void setGenderAndLoadAccessories(Context context, int gender) {


        this.gender = gender;
        StickerRepository stickerRepository=   new StickerRepository();
        stickerRepository.init();
        List<StickerCategory> stickerCategoryList = stickerRepository.getLatestCategory();
        if (stickerCategoryList == null) {
            fetchAccessories(context, stickerRepository);
        } else if (stickerCategoryList != null && stickerCategoryList.size() > 0){
            AccessoriesRequestModel accesoriesmodel = new AccessoriesRequestModel();
            // AppUtils.formatDate formats the date with a month-first, 12-hour pattern that ends
            // in an AM/PM marker.
            accesoriesmodel.setDateTime(AppUtils.formatDate("M/dd/yyyy h:mm:ss aa",stickerCategoryList.get(0).getCreationDate()));
            fetchUpdatedAccessories(context,stickerRepository, accesoriesmodel);
        }
    }

    /**
     * Failures are only logged, so nothing is queued and nothing is retried; onNext runs on
     * uiScheduler.
     */
    private void fetchAccessories(final Context context, final StickerRepository stickerRepository) {
        blabService.getAccessories()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(new Subscriber<GetAccessories>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("IntroVideoActivity", "Fetching accessories failed", e);
                    }

                    @Override
                    public void onNext(GetAccessories getAccessories) {

                        queueStickerDownloads(getAccessories, stickerRepository, context);
                    }
                });
    }

    /**
     * Same handling as fetchAccessories, but the request carries the date set in
     * setGenderAndLoadAccessories.
     */
    private void fetchUpdatedAccessories(final Context context, final StickerRepository stickerRepository, final AccessoriesRequestModel accessoriesRequestModel) {
        blabService.getUpdatedAccessories(accessoriesRequestModel)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(new Subscriber<GetAccessories>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("IntroVideoActivity", "Fetching updated accessories failed", e);
                    }

                    @Override
                    public void onNext(GetAccessories getAccessories) {

                        queueStickerDownloads(getAccessories,stickerRepository, context);
                    }
                });
    }

    /**
     * Builds one item for each file whose URL the repository does not report as cached. Example:
     * categories with 3 files and with 0 files, one of the 3 already cached, give 2 items; the
     * empty category is skipped, the count 2 is saved, and a single service start carries both
     * items. If every file is cached, no count is saved and no service starts.
     */
    private void queueStickerDownloads(GetAccessories getAccessories, StickerRepository stickerRepository, Context context) {
        List<Result> categoryList = getAccessories.getResult();

        List<GaltenoEvent.StickerPurchaseItem> stickerList = new ArrayList<>();
        for (int i = 0; i < categoryList.size(); i++) {
            Result category = categoryList.get(i);
            int categoryId = category.getType();
            List<File> accessories = category.getFiles();
            if (accessories != null && accessories.size() > 0) {
                for (int j = 0; j < accessories.size(); j++) {
                    if(!stickerRepository.isServerImageCached(accessories.get(j).getFileUrl())) {

                        // Each item starts inactive for download, unpaid, unpurchased and active,
                        // with an empty name and local URL; only the type, server URL, lock flag,
                        // user and gender come from data.
                        GaltenoEvent.StickerPurchaseItem item = new GaltenoEvent.StickerPurchaseItem();

                        item.setType(categoryId);
                        item.setServerURL(accessories.get(j).getFileUrl());
                        item.setLocalURL("");
                        item.setLocked(accessories.get(j).getIsLocked());
                        item.setDownloaded(false);
                        item.setActive(1);
                        item.setPaid(false);
                        item.setPurchased(false);
                        item.setPackageID(0);
                        item.setPackage(false);
                        item.setName("");

                        item.setUserID(com.galteno.chat.prefs.AppPreferences.getUser(context));
                        item.setGender(gender);

                        stickerList.add(item);
                    }
                }
            }
        }

        if(stickerList.size()>0) {

            com.galteno.chat.prefs.AppPreferences.setAccessoriesCount(context,stickerList.size());

            Intent intent = new Intent(context, StickersDownloadService.class);

            // The list is copied into an ArrayList because putParcelableArrayListExtra takes that
            // type.
            intent.putParcelableArrayListExtra("bundle_extra_sticker", new ArrayList<>(stickerList));
            context.startService(intent);
        }
    }


}
