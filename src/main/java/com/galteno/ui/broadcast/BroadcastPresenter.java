/*
 * Presents a broadcast screen: it fetches a broadcast's detail and toggles its like through
 * BlabService, running each request on subscribeScheduler and delivering results on
 * observeScheduler. Each callback checks hasView() first, so results that arrive after the view is
 * gone are dropped. A non-200 response code on the detail call is turned into a FeedsException and
 * shown as an error.
 */
package com.galteno.ui.broadcast;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.responsemodels.ResponseOfBroadcastFeedModel;
import com.galteno.apicalls.responsemodels.ResponseOfToggleLike;
import com.galteno.core.BlabApplication;
import com.galteno.mvp.ViewHolder;
import com.galteno.ui.feeds.feedslist.FeedsException;
import com.galteno.utils.NetworkUtils;

import rx.Scheduler;
import rx.Subscriber;

public class BroadcastPresenter extends ViewHolder<BroadcastView> {

    /**
     * Set by BroadcastPresenter_MembersInjector along with both schedulers, so the presenter must
     * be injected before either method runs.
     */
    BlabService apiService;
    public Scheduler observeScheduler;
    public Scheduler subscribeScheduler;

    /**
     * Shows loading, then requests the detail for broadcastId; hideLoading is called from
     * onCompleted.
     */
    public void loadBroadcastDetail(int broadcastId){
        getView().showLoading();
        apiService.getBroadcastDetail(broadcastId).observeOn(observeScheduler).subscribeOn(subscribeScheduler).subscribe(new Subscriber<ResponseOfBroadcastFeedModel>() {
            @Override
            public void onCompleted() {
                if(hasView())
                    getView().hideLoading();
            }

            @Override
            public void onNext(ResponseOfBroadcastFeedModel responseOfBroadcastFeedModel) {
                if(hasView()){
                    // Example: a response with code 200 goes to showBroadcastFeed; a response with
                    // code 404 has its message wrapped in a FeedsException and sent to showError
                    // instead.
                    if(responseOfBroadcastFeedModel.getResponseCode() == 200){
                        getView().showBroadcastFeed(responseOfBroadcastFeedModel);
                    }else
                        getView().showError(new FeedsException(responseOfBroadcastFeedModel.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if(hasView()){
                    getView().showError(throwable);
                }
            }
        });
    }

    public void toggleLike(final int broadcastId) {
        // Returns without calling the service or showing anything when the network is unavailable
        // or no view is attached.
        if(!NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) || !hasView())
            return;
        getView().showLoading();
        apiService.getToggleBroadcastLike(broadcastId).observeOn(observeScheduler).subscribeOn(subscribeScheduler).subscribe(new Subscriber<ResponseOfToggleLike>() {
            @Override
            public void onCompleted() {
                if(hasView())
                    getView().hideLoading();
            }

            @Override
            public void onNext(ResponseOfToggleLike responseOfToggleLike) {
                if(hasView())
                    getView().showToggleLike(responseOfToggleLike);
            }

            @Override
            public void onError(Throwable throwable) {
                if(hasView())
                    getView().showError(throwable);
            }
        });
    }
}
