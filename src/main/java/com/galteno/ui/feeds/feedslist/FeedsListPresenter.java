/*
 * Requests one page of the feed list from BlabService and reports the result to the attached
 * FeedsListView. The call runs on subscribeScheduler and the callbacks run on observeScheduler. A
 * response with code 200 reaches onFeedsLoaded; any other code is turned into a FeedsException
 * that carries the server's message.
 */
package com.galteno.ui.feeds.feedslist;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.mvp.ViewHolder;

import rx.Scheduler;

public class FeedsListPresenter extends ViewHolder<FeedsListView> {

    BlabService service;
    public Scheduler observeScheduler;
    public Scheduler subscribeScheduler;

    @Override
    public void clearView() {
        super.clearView();
    }

    public void loadFeeds(RequestPaginationModel paginationModel) {
        // This line does not check hasView, so a view must be attached before loadFeeds is called.
        // The callbacks below, by contrast, do check it.
        getView().showLoading();
        service.getFeedsList(paginationModel)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribe(new rx.Subscriber<ResponseFeedsList>() {
                    @Override
                    public void onCompleted() {
                        // After a non-200 response, showError runs first and then hideLoading,
                        // because the stream still completes normally.
                        if (hasView())
                            getView().hideLoading();
                    }

                    @Override
                    public void onNext(ResponseFeedsList responseFeedsList) {
                        if (hasView()) {
                            // The response code is read from the body; a non-200 code still
                            // arrives through onNext, not through onError.
                            if (responseFeedsList.getResponseCode() == 200) {
                                getView().onFeedsLoaded(responseFeedsList);
                            } else {
                                getView().showError(new FeedsException(
                                        responseFeedsList.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (hasView()) {
                            getView().hideLoading();
                            getView().showError(throwable);
                        }
                    }
                });
    }


    @Override
    public void attachView(FeedsListView view) {
        super.attachView(view);
    }


}
