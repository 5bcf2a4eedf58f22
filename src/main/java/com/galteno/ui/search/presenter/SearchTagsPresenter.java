/*
 * Runs a paged tag search through BlabService.searchTags for an attached SearchTagsView.
 * searchTags shows loading and subscribes on ioScheduler, delivering on mainScheduler: responses
 * go to showTags, completion hides loading and failure calls showError. The subscription field
 * keeps the latest request, which a new search or cancelSearch passes to RxUtils.unsubscribe.
 */
package com.galteno.ui.search.presenter;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseSearchTags;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.RxUtils;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

public class SearchTagsPresenter extends ViewHolder<SearchTagsView> {

    BlabService blabService;
    public Scheduler mainScheduler;
    public Scheduler ioScheduler;

    private Subscription subscription;

    public void searchTags(RequestPaginationModel requestModel) {
        // No attached view means no request and no UI calls.
        if (hasView()) {
            // The field is reassigned below, so the earlier request must be handed off now. It is
            // null before the first search.
            RxUtils.unsubscribe(subscription);
            getView().showLoading();
            // The callbacks recheck hasView because the view can detach mid-request. An error ends
            // the stream without onCompleted, so loading stays shown unless the view handles it in
            // showError.
            subscription = blabService.searchTags(requestModel).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(new Subscriber<ResponseSearchTags>() {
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
                public void onNext(ResponseSearchTags responseSearchTags) {
                    if (hasView())
                        getView().showTags(responseSearchTags);
                }
            });
        }
    }

    public void cancelSearch(){
        RxUtils.unsubscribe(subscription);
    }


}
