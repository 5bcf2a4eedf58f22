/*
 * Loads sticker packages from BlabService and delivers them to the attached StickerPackagesView.
 * The request runs on subscribeScheduler and results arrive on observeScheduler. All four fields
 * stay null until StickerPackagesPresenterMembersInjector fills them, so loadStickerPackages must
 * not be called before injection.
 */
package com.galteno.ui.blabdecore;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.model.AccessoriesPackages;
import com.galteno.mvp.ViewHolder;

import rx.Scheduler;
import rx.Subscriber;

public class StickerPackagesPresenter extends ViewHolder<StickerPackagesView> {
    BlabService blabService;
    AppPreferences session;
    public Scheduler subscribeScheduler, observeScheduler;

    /**
     * This never calls showLoading, but hides it on completion and on error. Each callback uses
     * getView without a hasView check, so a view must stay attached until the request finishes.
     */
    public void loadStickerPackages() {
        blabService.getStickerPackages()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<AccessoriesPackages>() {
                    @Override
                    public void onCompleted() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(AccessoriesPackages accessoriesPackages) {
                        getView().showStickerPackages(accessoriesPackages);
                        timber.log.Timber.d("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        getView().showError(e);
                    }
                });
    }
}
