/*
 * Fetches pages of likers from the API service and passes each result or error to the attached
 * LikersView. The request runs on ioScheduler and its callbacks run on mainScheduler. The
 * subscription is kept so clearView can cancel it when the view goes away.
 */
package com.galteno.ui.feeds.likerslist;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestLikersModel;
import com.galteno.apicalls.responsemodels.ResponseLikers;
import com.galteno.mvp.ViewHolder;

import javax.inject.Inject;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

public class LikersPresenter extends ViewHolder<LikersView> {

    @Inject
    public Scheduler mainScheduler, ioScheduler;

    @Inject
    BlabService apiService;

    private Subscription likersSubscription;

    @Inject
    public LikersPresenter() {
    }

    @Override
    public void clearView() {
        // Unsubscribing first stops any callback before the base class detaches the view.
        if (likersSubscription != null) {
            likersSubscription.unsubscribe();
            likersSubscription = null;
        }
        super.clearView();
    }


    public void getLikers(RequestLikersModel requestLikersModel) {
        // Each call overwrites likersSubscription, so clearView cancels only the latest request.
        likersSubscription = apiService.getLikersList(requestLikersModel)

                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(new Subscriber<ResponseLikers>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d(e.getMessage());
                        // When no view is attached, the error is only logged.
                        if (hasView()) {
                            getView().showError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseLikers responseLikers) {
                        getView().onLikersLoaded(responseLikers);
                    }
                });
    }


    @Override
    public void setView(LikersView view) {
        super.setView(view);
    }
}
