/*
 * Presenter for the user profile screen. It runs network calls as Rx observables subscribed on
 * subscribeScheduler and delivered on observeScheduler, then forwards the results to the attached
 * UserProfileView. Upload, preview, recording and blavatar requests wrap their work in showLoading
 * and hideLoading, while notification and accessory requests touch the view only when data
 * arrives. The accessory path compares the server's file list with the local StickerRepository and
 * hands only uncached files to StickerDownloadService. fetchAccessories must set gender before it
 * requests, because processAccessories reads that field when the response arrives.
 */
package com.galteno.ui.userprofile;

import android.content.Context;
import android.content.Intent;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.AccessoriesRequestModel;
import com.galteno.apicalls.requestmodels.RequestCreateBlavatarVideoModel;
import com.galteno.apicalls.requestmodels.RequestNotifications;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatar;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.ResponseGetNotifications;
import com.galteno.apicalls.responsemodels.ResponseOfUploadResponseModel;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.database.PhoneContactDatabaseHelper;
import com.galteno.model.accessories.File;
import com.galteno.model.accessories.GetAccessories;
import com.galteno.model.accessories.Result;
import com.galteno.mvp.ViewHolder;
import com.galteno.services.StickerDownloadService;
import com.galteno.sticker.models.db.StickerCategory;
import com.galteno.sticker.models.db.StickerRepository;
import com.galteno.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Scheduler;

public class UserProfilePresenter2 extends ViewHolder<UserProfileView> {

    PhoneContactDatabaseHelper database;
    BlabService blabService;
    /**
     * A second service, used for the video and recording uploads; the other calls go through
     * blabService.
     */
    BlabService mediaService;
    com.galteno.core.AppPreferences sessionManager;
    public Scheduler observeScheduler;
    public Scheduler subscribeScheduler;
    /**
     * Each createPreviewSubscriber call replaces this, so it holds only the most recent preview or
     * recording subscriber.
     */
    private rx.Subscriber<ResponseGetBlavatarPreview> blavatarPreviewSubscriber;
    /**
     * Written by fetchAccessories and read later in processAccessories. A second fetch with
     * another gender, made before the first response arrives, changes the value stamped on the
     * first batch too.
     */
    private int gender;

    private void loadAccessories(final Context context, final StickerRepository repository) {


        // Fetches the full accessory list when the repository has no category data yet; the
        // response goes through the same processAccessories path as the incremental fetch.
        blabService.getAccessories()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new rx.Subscriber<GetAccessories>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetAccessories getAccessories) {
                        processAccessories(getAccessories, repository, context);
                    }
                });
    }

    private void loadUpdatedAccessories(final Context context, final StickerRepository repository, AccessoriesRequestModel model) {


        // The request model carries the timestamp that fetchAccessories built from the newest
        // local category.
        blabService.getUpdatedAccessories(model)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new rx.Subscriber<GetAccessories>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetAccessories getAccessories) {

                        processAccessories(getAccessories, repository, context);
                    }
                });
    }

    private void processAccessories(GetAccessories getAccessories, StickerRepository repository, Context context) {

        // The result list must be non-null. Each result adds one item per file whose URL the
        // repository has not cached. Example: a first result with file A cached and file B not,
        // and a second result with no files, yields only B, and the stored count becomes 1.
        List<Result> resultList = getAccessories.getResult();
        List<GaltenoEvent.StickerPurchaseItem> items = new ArrayList<GaltenoEvent.StickerPurchaseItem>();
        for (int i = 0; i < resultList.size(); i++) {
            Result result = resultList.get(i);
            int type = result.getType();
            List<File> fileList = result.getFiles();
            // Results whose file list is null or empty add nothing.
            if (fileList != null && fileList.size() > 0) {

                for (int j = 0; j < fileList.size(); j++) {
                    boolean isCached = repository.isServerImageCached(fileList.get(j).getFileUrl());
                    if (!isCached) {
                        GaltenoEvent.StickerPurchaseItem purchaseItem = new GaltenoEvent.StickerPurchaseItem();
                        purchaseItem.setType(type);
                        purchaseItem.setServerURL(fileList.get(j).getFileUrl());
                        // Every new item starts undownloaded, unpaid, unpurchased and active, with
                        // an empty local path and name; only the type, URL, lock state, user id
                        // and gender come from the data.
                        purchaseItem.setLocalURL("");
                        purchaseItem.setLocked(fileList.get(j).getIsLocked());
                        purchaseItem.setDownloaded(false);
                        purchaseItem.setActive(1);
                        purchaseItem.setPaid(false);
                        purchaseItem.setPurchased(false);
                        purchaseItem.setPackageID(0);
                        purchaseItem.setPackage(false);
                        purchaseItem.setName("");
                        purchaseItem.setUserID(AppPreferences.getUser(context));
                        purchaseItem.setGender(gender);
                        items.add(purchaseItem);
                    }
                }
            }
        }

        // If nothing is new, no count is stored, no service starts and no event is posted.
        // Otherwise the count is saved, the download service is started, and the sticky event
        // carrying the item list is posted last.
        if (items.size() > 0) {
            AppPreferences.setAccessoriesCount(context, items.size());
            GaltenoEvent.Sticker sticker = new GaltenoEvent.Sticker();
            sticker.setItemList(items);
            Intent stickerDownloadService = new Intent(context, StickerDownloadService.class);
            context.startService(stickerDownloadService);
            GlobalEvent.getDefault().postSticky(sticker);

        }
    }

    public void fetchAccessories(Context context, int gender) {
        this.gender = gender;
        // A new repository is created and initialised on every call, before it is queried.
        final StickerRepository repository = new StickerRepository();
        repository.init();
        final List<StickerCategory> models = repository.getLatestCategory();
        // There are three cases. A null list means no local categories, so the full list is
        // fetched. A non-empty list sends the first entry's creation date, formatted as
        // month/day/year with 12-hour time and an AM/PM marker, to the incremental endpoint. An
        // empty list sends no request.
        if (models == null) {
            loadAccessories(context, repository);
        } else {
            if (models != null && models.size() > 0) {
                AccessoriesRequestModel model = new AccessoriesRequestModel();
                model.setDateTime(AppUtils.formatDate("M/dd/yyyy h:mm:ss aa", models.get(0).getCreationDate()));
                loadUpdatedAccessories(context, repository, model);
            }
        }

    }

    public void uploadBlavatarVideo(RequestCreateBlavatarVideoModel model) {

        // The spinner shown here is hidden on completion or on error.
        getView().showLoading();
        mediaService.getBlavatarVideo(model)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new rx.Subscriber<ResponseOfUploadResponseModel>() {
                    @Override
                    public void onCompleted() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e);
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ResponseOfUploadResponseModel uploadResponseModel) {
                        getView().showUploadResult(uploadResponseModel);
                    }
                });
    }

    public void fetchNotifications(RequestNotifications requestNotification) {
        // No loading indicator is shown here. The view receives data only if it is still attached,
        // the response is non-null and its response code is 200; any other outcome leaves the view
        // unchanged.
        blabService.getNotifications(requestNotification)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribe(new rx.Subscriber<ResponseGetNotifications>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseGetNotifications responseGetNotifications) {
                        if (hasView() && responseGetNotifications != null) {
                            if (responseGetNotifications.getResponseCode() == 200) {
                                if (hasView()) {
                                    getView().showNotifications(responseGetNotifications);
                                }
                            }
                        }
                    }
                });
    }


    public void uploadBlavatarPreview(HashMap<String, okhttp3.RequestBody> params) {
        getView().showLoading();
        // Preview and recording both use createPreviewSubscriber, so their responses reach
        // showBlavatarPreview the same way. They differ only in which service sends the multipart
        // parts.
        blabService.getBlavatarPreview(params)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(createPreviewSubscriber());
    }

    public void uploadBlavatarRecording(HashMap<String, okhttp3.RequestBody> params) {
        getView().showLoading();
        mediaService.getBlavatarRecording(params)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(createPreviewSubscriber());
    }


    /**
     * Builds a fresh subscriber on each call, because a subscriber is used for one request.
     * hideLoading runs from the completion and error callbacks.
     */
    public rx.Subscriber<ResponseGetBlavatarPreview> createPreviewSubscriber() {
        // Each callback calls getView when it is delivered on observeScheduler, rather than
        // capturing the view when the subscriber is built.
        blavatarPreviewSubscriber = new rx.Subscriber<ResponseGetBlavatarPreview>() {
            @Override
            public void onCompleted() {
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                getView().showError(e);
                getView().hideLoading();
            }

            @Override
            public void onNext(ResponseGetBlavatarPreview responseGetBlavatarPreview) {
                getView().showBlavatarPreview(responseGetBlavatarPreview);
            }
        };
        return blavatarPreviewSubscriber;
    }

    public void fetchBlavatar() {
        getView().showLoading();
        // onNext hides the spinner before showing the blavatar, and onCompleted hides it again, so
        // hideLoading runs twice for one successful request.
        blabService.getBlavatar()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new rx.Subscriber<ResponseGetBlavatar>() {
                    @Override
                    public void onCompleted() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e);
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ResponseGetBlavatar responseGetBlavatar) {
                        getView().hideLoading();
                        getView().showBlavatar(responseGetBlavatar);
                    }
                });
    }
}
