/*
 * Drives the outfit color screen and keeps local accessory images current. loadBodyColors fetches
 * body colors for a type through BlabService and passes each response to the view, with a loading
 * indicator around the call. loadOutfitParts reads the newest stored sticker category. With none
 * it fetches all accessories, otherwise only those after that category's creation date. Both fetch
 * paths end in saveAccessories, which collects uncached files, stores their count, starts
 * StickerDownloadService and posts them as an event.
 */
package com.galteno.ui.outfitcolor;

import android.content.Context;
import android.content.Intent;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.AccessoriesRequestModel;
import com.galteno.apicalls.responsemodels.ResponseGetOutfits;
import com.galteno.core.AppPreferences;
import com.galteno.model.accessories.File;
import com.galteno.model.accessories.GetAccessories;
import com.galteno.model.accessories.Result;
import com.galteno.mvp.ViewHolder;
import com.galteno.services.StickerDownloadService;
import com.galteno.sticker.models.db.StickerCategory;
import com.galteno.sticker.models.db.StickerRepository;
import com.galteno.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;

public class OutfitColorsPresenter extends ViewHolder<OutfitsResponseView> {

    BlabService blabService;
    AppPreferences userSession;

    public Scheduler observeScheduler;
    public Scheduler subscribeScheduler;

    public OutfitColorsPresenter() {
    }

    public void loadBodyColors(int colorType) {
        // showLoading runs on the caller's thread before subscription. Both onCompleted and
        // onError hide the indicator, so whichever terminal event arrives closes it.
        getView().showLoading();
        blabService.getBodyColors(colorType).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
            .subscribe(new rx.Subscriber<ResponseGetOutfits>() {
                @Override
                public void onCompleted() {

                    getView().hideLoading();
                }

                @Override
                public void onError(Throwable throwable) {

                    getView().hideLoading();
                    getView().showError(throwable);
                }

                @Override
                public void onNext(ResponseGetOutfits toResponse) {

                    getView().onOutfitsLoaded(toResponse);
                }
            });
    }

    public void loadOutfitParts(Context context) {

        // A new repository is created and initialised on each call, before getLatestCategory. The
        // same instance is passed down so that the cache check in saveAccessories uses it.
        StickerRepository stickerRepository = new StickerRepository();
        stickerRepository.init();
        List<StickerCategory> categories = stickerRepository.getLatestCategory();
        // Null means no stored category, so the full accessory list is fetched. An empty, non-null
        // list takes the else branch, fails the size check there and sends no request.
        if (categories == null) {
            fetchAccessories(context, stickerRepository);
        } else {
            if (categories != null && categories.size() > 0) {
                // only ask for accessories newer than the latest stored category
                AccessoriesRequestModel requestModel = new AccessoriesRequestModel();
                // Only the first element's creation date is used. The pattern gives an unpadded
                // month, a two-digit day, a 12-hour clock and an AM/PM marker.
                requestModel.setDateTime(
                    AppUtils.formatDate("M/dd/yyyy h:mm:ss aa", categories.get(0).getCreationDate()));
                fetchUpdatedAccessories(context, stickerRepository, requestModel);
            }
        }
    }

    private void fetchUpdatedAccessories(final Context context,
        final StickerRepository stickerRepository, AccessoriesRequestModel requestModel) {
        // Unlike fetchAccessories, this path hides the loading indicator on both completion and
        // error.
        blabService.getUpdatedAccessories(requestModel).subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler).subscribe(new rx.Subscriber<GetAccessories>() {
            @Override
            public void onCompleted() {

                getView().hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {

                getView().hideLoading();
                getView().showError(throwable);
            }

            @Override
            public void onNext(GetAccessories accessories) {

                saveAccessories(accessories, stickerRepository, context);
            }
        });
    }

    private void fetchAccessories(final Context context,
        final StickerRepository stickerRepository) {
        // This path hides no loading indicator; an error only reaches showError.
        blabService.getAccessories().subscribeOn(subscribeScheduler).observeOn(observeScheduler)
            .subscribe(new rx.Subscriber<GetAccessories>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                    getView().showError(throwable);
                }

                @Override
                public void onNext(GetAccessories accessories) {

                    saveAccessories(accessories, stickerRepository, context);
                }
            });
    }

    // Queues download of every accessory file that is not cached yet
    private void saveAccessories(GetAccessories accessories, StickerRepository stickerRepository,
        Context context) {
        // getResult must not be null, because the loop calls size on it directly.
        List<Result> accesories = accessories.getResult();

        List<GaltenoEvent.StickerPurchaseItem> stickerItems = new ArrayList<>();
        for (int i = 0; i < accesories.size(); i++) {
            Result item = accesories.get(i);
            int type = item.getType();
            List<File> files = item.getFiles();
            if (files != null && files.size() > 0) {
                for (int j = 0; j < files.size(); j++) {
                    String serverUrl = files.get(j).getFileUrl();
                    // Each file URL is checked against the repository's cache, and only uncached
                    // ones produce an item. A result whose files are all cached adds nothing.
                    boolean isAlreadyCached = stickerRepository.isServerImageCached(serverUrl);
                    if (!isAlreadyCached) {
                        // Each new item starts as not downloaded, unpaid, unpurchased and active,
                        // with package id 0, with an empty local URL and an empty name. Its type
                        // comes from the enclosing Result and its lock flag from the file.
                        GaltenoEvent.StickerPurchaseItem stickerItem =
                            new GaltenoEvent.StickerPurchaseItem();
                        stickerItem.setType(type);
                        stickerItem.setServerURL(files.get(j).getFileUrl());
                        stickerItem.setLocalURL("");
                        stickerItem.setLocked(files.get(j).getIsLocked());
                        stickerItem.setDownloaded(false);
                        stickerItem.setActive(1);
                        stickerItem.setPaid(false);
                        stickerItem.setPurchased(false);
                        stickerItem.setPackageID(0);
                        stickerItem.setPackage(false);
                        stickerItem.setName("");
                        stickerItem.setUserID(com.galteno.chat.prefs.AppPreferences.getUser(context));
                        int gender;
                        // If any link of the profile chain is null, the NullPointerException is
                        // caught and gender falls back to 1. The chain is read again for every
                        // uncached file.
                        try {
                            gender = userSession.getProfileData().getResult().getGender();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            gender = 1;
                        }
                        stickerItem.setGender(gender);
                        stickerItems.add(stickerItem);
                    }
                }
            }
        }
        // When nothing is missing, no service starts and the stored count is left unchanged.
        // Otherwise the count is stored, then the download service is started, then the event
        // carrying the item list is posted.
        if (stickerItems.size() > 0) {
            com.galteno.chat.prefs.AppPreferences
                .setAccessoriesCount(context, stickerItems.size());
            GaltenoEvent.Sticker stickerEvent = new GaltenoEvent.Sticker();
            stickerEvent.setItemList(stickerItems);
            context.startService(new Intent(context, StickerDownloadService.class));
            GlobalEvent.getDefault().postSticky(stickerEvent);
        }
    }

}
