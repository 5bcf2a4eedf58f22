/*
 * Runs a paged broadcast search through BlabService for an attached SearchBroadcastsView.
 * searchBroadcasts shows loading and subscribes on ioScheduler, delivering on mainScheduler: each
 * response goes to showBroadcasts, completion hides loading and a failure goes to showError. The
 * single subscription field tracks the latest request, and a new search or cancelSearch passes it
 * to RxUtils.unsubscribe.
 */
package com.galteno.ui.search.presenter;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseSearchBroadcasts;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.RxUtils;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

public class SearchBroadcastsPresenter extends ViewHolder<SearchBroadcastsView> {

    BlabService blabService;
    AppPreferences sessionManager;
    public Scheduler mainScheduler;
    public Scheduler ioScheduler;

    private Subscription subscription;

    public void searchBroadcasts(RequestPaginationModel requestModel) {
        // With no view attached the call does nothing, and no request is made.
        if (hasView()) {
            // The subscription field is overwritten just below, so this is the last point where
            // the earlier request is reachable. On the first call the field is still null.
            RxUtils.unsubscribe(subscription);
            getView().showLoading();
            // Callbacks can arrive after the view detaches, so each one checks hasView again. In
            // RxJava onError and onCompleted are exclusive, so after an error this presenter does
            // not call hideLoading.
            subscription = blabService.searchBroadasts(requestModel).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(new Subscriber<ResponseSearchBroadcasts>() {
                @Override
                public void onCompleted() {
                    if (hasView())
                        getView().hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    if (hasView())
                        getView().showError(e);
                }

                @Override
                public void onNext(ResponseSearchBroadcasts responseSearchBroadcasts) {
                    if (hasView())
                        getView().showBroadcasts(responseSearchBroadcasts);
                }
            });
        }
    }

    public void cancelSearch(){
        RxUtils.unsubscribe(subscription);
    }


}
