/*
 * Runs a paged user search through BlabService.searchUsers for an attached SearchPeopleView.
 * searchPeople shows loading and subscribes on ioScheduler, delivering on mainScheduler: responses
 * go to showPeople, completion hides loading and a failure goes to showError. The one subscription
 * field tracks the latest request, which a new search or cancelSearch passes to
 * RxUtils.unsubscribe.
 */
package com.galteno.ui.search.presenter;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseSearchPeople;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.RxUtils;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

public class SearchPeoplePresenter extends ViewHolder<SearchPeopleView> {

    BlabService blabService;
    AppPreferences sessionManager;
    public Scheduler mainScheduler;
    public Scheduler ioScheduler;

    private Subscription subscription;

    public void searchPeople(RequestPaginationModel requestModel) {
        // Without an attached view nothing happens and no request starts.
        if (hasView()) {
            // The field is replaced just below, so the previous request is handed off here. On the
            // first search it is still null.
            RxUtils.unsubscribe(subscription);
            getView().showLoading();
            // Each callback rechecks hasView because the view may detach while the request runs.
            // After onError, onCompleted does not follow, so loading is not hidden by this
            // presenter.
            subscription = blabService.searchUsers(requestModel).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(new Subscriber<ResponseSearchPeople>() {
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
                public void onNext(ResponseSearchPeople responseSearchPeople) {
                    if (hasView())
                        getView().showPeople(responseSearchPeople);
                }
            });
        }
    }

    public void cancelSearch(){
        RxUtils.unsubscribe(subscription);
    }


}
