/*
 * Presenter for the pre-created item screen. Each request method calls BlabService once,
 * subscribes on ioScheduler, observes on mainScheduler and forwards the result or error to the
 * attached PreBlavtarView. loadPreCreatedBlavatars is the chained flow: it shows loading, asks for
 * faces by the signed-in gender, and after showing them calls loadAccessories. That method picks a
 * full or a date-based accessory request from the newest stored category. processAccessories then
 * turns uncached files into download items that it posts as a sticky event after starting
 * StickerDownloadService. The service, both schedulers and both preference fields must be injected
 * before any call.
 */
package com.galteno.ui.preblavtar;

import android.content.Context;
import android.content.Intent;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.AccessoriesRequestModel;
import com.galteno.apicalls.requestmodels.RequestBodyStyles;
import com.galteno.apicalls.requestmodels.RequestOutFits;
import com.galteno.apicalls.responsemodels.BlavatarPreCreatedResponse;
import com.galteno.apicalls.responsemodels.PreCreatedBlavtarResponse;
import com.galteno.apicalls.responsemodels.ResponseBodyStyles;
import com.galteno.apicalls.responsemodels.ResponseGetAllBlavatars;
import com.galteno.apicalls.responsemodels.ResponseGetOutfits;
import com.galteno.mvp.ViewHolder;
import com.galteno.core.AppPreferences;
import com.galteno.model.accessories.File;
import com.galteno.model.accessories.GetAccessories;
import com.galteno.model.accessories.Result;
import com.galteno.services.StickerDownloadService;
import com.galteno.sticker.models.db.StickerCategory;
import com.galteno.sticker.models.db.StickerRepository;
import com.galteno.ui.outfitcolor.OutfitParts;
import com.galteno.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

class PreBlavtarPresenter extends ViewHolder<PreBlavtarView> {

    /**
     * Set by injection, and every request in this class goes through it.
     */
    BlabService blabService;

    /**
     * userSession supplies the sign-in gender for face requests, and userManager supplies the
     * profile gender for accessory items. Both are injected from the same provider.
     */
    AppPreferences userSession;

    /**
     * Work runs on ioScheduler and results are delivered on mainScheduler, so the view calls in
     * the callbacks happen there.
     */
    public Scheduler mainScheduler;
    public Scheduler ioScheduler;

    public AppPreferences userManager;

    public PreBlavtarPresenter() {
    }


    /**
     * Requests the full accessory list, used when no category is stored locally. The response goes
     * to processAccessories, and an error hides loading and is shown while a view is attached.
     */
    private void fetchAccessories(final Context context, final StickerRepository repository) {
        blabService.getAccessories()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(new Subscriber<GetAccessories>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(GetAccessories getAccessories) {
                    processAccessories(getAccessories, repository, context);
                }

                @Override
                public void onError(Throwable e) {
                    if (hasView()) {
                        getView().hideLoading();
                        getView().showError
                            (e);
                    }
                }
            });
    }

    /**
     * Asks only for accessories changed since the date in requestModel. Its results take the same
     * processAccessories path as the full fetch, and an error hides loading and is shown only
     * while a view is attached.
     */
    private void fetchUpdatedAccessories(final Context context, final StickerRepository repository,
                                         AccessoriesRequestModel requestModel) {
        blabService.getUpdatedAccessories(
            requestModel)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(new Subscriber<GetAccessories>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(GetAccessories getAccessories) {
                    processAccessories(getAccessories, repository, context);
                }

                @Override
                public void onError(Throwable e) {
                    if (hasView()) {
                        getView().hideLoading();
                        getView().showError
                            (e);
                    }
                }
            });
    }

    // Queues every accessory file that is not cached locally for download.
    private void processAccessories(GetAccessories getAccessories,
                                    StickerRepository repository, final Context context) {
        // The result list is read without a null check. Each entry's type is copied onto every
        // item made from that entry's files.
        List<Result> result = getAccessories.getResult();

        int type;
        List<GaltenoEvent.StickerPurchaseItem> itemList = new ArrayList<>();

        for (int i = 0; i < result.size(); i++) {
            Result item = result.get(i);
            type = item.getType();
            List<File> files = item.getFiles();
            // An entry with a null or empty file list adds no items.
            if (files != null && files.size() > 0) {
                for (int j = 0; j < files.size(); j++) {
                    // Cached files are skipped; for example, an entry with three files of which
                    // one is cached yields two items.
                    if (!repository.isServerImageCached(files.get(j).getFileUrl())) {
                        GaltenoEvent.StickerPurchaseItem purchaseItem = new GaltenoEvent.StickerPurchaseItem();
                        purchaseItem.setType(type);
                        purchaseItem.setServerURL(files.get(j).getFileUrl());
                        // A new item starts with an empty local URL and name, not downloaded, paid
                        // or purchased, active, and with package id 0.
                        purchaseItem.setLocalURL("");
                        purchaseItem.setLocked(files.get(j).getIsLocked());
                        purchaseItem.setDownloaded(false);
                        purchaseItem.setActive(1);
                        purchaseItem.setPaid(false);
                        purchaseItem.setPurchased(false);
                        purchaseItem.setPackageID(0);
                        purchaseItem.setPackage(false);
                        purchaseItem.setName("");
                        // The user id comes from the chat preferences class, not from the injected
                        // AppPreferences.
                        purchaseItem.setUserID(com.galteno.chat.prefs.AppPreferences.getUser(context));
                        int gender;
                        // A null anywhere along the profile chain makes the gender fall back to 1.
                        try {
                            gender = userManager.getProfileData().getResult().getGender();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            gender = 1;
                        }
                        purchaseItem.setGender(gender);
                        itemList.add(purchaseItem);
                    }
                }
            }
        }
        // Loading is hidden here only when nothing is queued. When items are queued, the count is
        // saved, the service is started and the list is posted as a sticky event, and loading
        // stays shown.
        if (itemList.size() > 0) {

            com.galteno.chat.prefs.AppPreferences.setAccessoriesCount(context, itemList.size());

            GaltenoEvent.Sticker sticker = new GaltenoEvent.Sticker();
            sticker.setItemList(itemList);
            Intent intent = new Intent(context, StickerDownloadService.class);
            context.startService(intent);
            GlobalEvent.getDefault().postSticky(sticker);
        } else {
            getView().hideLoading();
        }
    }

    /**
     * Shows the item with the given id. An error hides loading and is shown while a view is
     * attached.
     */
    void loadBlavatar(int id) {
        blabService.getBlavatarFromPreCreated(id)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(new Subscriber<BlavatarPreCreatedResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BlavatarPreCreatedResponse blavatarPreCreatedResponse) {
                    getView().showBlavatar(blavatarPreCreatedResponse);
                }

                @Override
                public void onError(Throwable e) {
                    // The message is logged before the view check, so it is recorded even when no
                    // view is attached.
                    timber.log.Timber.d(e.getMessage());
                    if (hasView()) {
                        getView().hideLoading();
                        getView().showError(e);
                    }
                }
            });
    }

    /**
     * A new repository is created and initialised on each call, then passed along so that
     * processAccessories checks the cache through it.
     */
    public void loadAccessories(Context context) {

        StickerRepository repository = new StickerRepository();
        repository.init();
        List<StickerCategory> categories = repository.getLatestCategory();
        // A null result means nothing is stored, so the full list is fetched. A non-empty list
        // asks only for updates since the first category's creation date. An empty list starts no
        // request.
        if (categories == null) {
            fetchAccessories(context, repository);
        } else if (categories != null && categories.size() > 0) {
            AccessoriesRequestModel requestModel = new AccessoriesRequestModel();
            // The pattern gives an unpadded month, a two-digit day and 12-hour time with an AM/PM
            // marker.
            String date = AppUtils.formatDate("M/dd/yyyy h:mm:ss aa", categories.get(0).getCreationDate());
            requestModel.setDateTime(date);
            fetchUpdatedAccessories(context, repository, requestModel);
        }
    }


    /**
     * blavatar and faceList are passed to showOutfits unchanged. An error reaches the view only
     * while one is attached, and this path does not hide loading.
     */
    public void loadOutfits(RequestOutFits outFits, final BlavatarPreCreatedResponse blavatar,
                            final List<String> faceList) {
        blabService.getOutfits(outFits)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(new Subscriber<ResponseGetOutfits>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ResponseGetOutfits outfits) {
                    getView().showOutfits(outfits, blavatar, faceList);
                }

                @Override
                public void onError(Throwable e) {
                    if (hasView()) {
                        getView().showError(e);
                    }
                }
            });
    }

    /**
     * The result reaches the view only while one is attached. blavatar, faceList and outfitParts
     * are passed through unchanged.
     */
    public void loadBodyStyles(String dateTime, int gender, String colorCode, final BlavatarPreCreatedResponse blavatar, final List<String> faceList, final OutfitParts outfitParts) {

        // The request is built from gender and colorCode, with the empty string as its first
        // argument.
        RequestBodyStyles styles = new RequestBodyStyles("", gender, colorCode);
        blabService.getBodyStyles(styles)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(new Subscriber<ResponseBodyStyles>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ResponseBodyStyles bodyStyles) {
                    if (hasView()) {
                        getView().showBodyStyles(bodyStyles, blavatar, faceList, outfitParts);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (hasView()) {
                        getView().showError(e);
                    }
                }
            });
    }

    /**
     * The result goes straight to showSwitchedBlavatar, and an error is only logged, so the view
     * never hears of a failure.
     */
    void switchBlavatar(boolean switchBlavatar) {
        blabService.getSwitchBlavatar(switchBlavatar)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(new Subscriber<BlavatarPreCreatedResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BlavatarPreCreatedResponse blavatar) {
                    getView().showSwitchedBlavatar(blavatar);
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.d(e.getMessage());
                }
            });
    }

    void loadPreCreatedBlavatars() {
        // This loading state is cleared by the error path below or by processAccessories when
        // nothing needs downloading.
        getView().showLoading();
        int gender;
        try {
            // A missing sign-in, result or user details falls back to gender 1, the same default
            // that processAccessories uses.
            gender = userSession.getSignin().getResult().getUserDetails().getGender();
        } catch (NullPointerException e) {
            e.printStackTrace();
            gender = 1;
        }
        blabService.getPreCreatedFace(gender)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(new Subscriber<PreCreatedBlavtarResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(PreCreatedBlavtarResponse preCreatedBlavtarResponse) {
                    timber.log.Timber.d(preCreatedBlavtarResponse.toString());
                    getView().showPreCreatedBlavatars(preCreatedBlavtarResponse);
                    // The cast requires the view to be a Context, such as an Activity. The null
                    // check skips the accessory load when getView returns null.
                    Context context = (Context) getView();
                    if (context != null) {
                        loadAccessories(context);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.d(e.getMessage());
                    if (hasView()) {
                        getView().hideLoading();
                        getView().showError(e);
                        // On failure both the generic and the pre-created error handlers are
                        // called, after loading is hidden.
                        getView().showPreCreatedError(e);
                    }
                }
            });
    }

    /**
     * The result is shown only while a view is attached, and the loading state is left unchanged
     * on both paths.
     */
    public void loadAllBlavatars() {
        blabService.getAllBlavatar()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(new Subscriber<ResponseGetAllBlavatars>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ResponseGetAllBlavatars blavatars) {
                    if (hasView()) {
                        getView().showAllBlavatars(blavatars);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (hasView()) {
                        getView().showError(e);
                    }
                }
            });
    }
}
