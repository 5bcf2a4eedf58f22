/*
 * Loads the selectable interests from the service and saves the user's choices, reporting back to
 * an attached UserInterestsView. Both calls show loading first, run the request on ioScheduler and
 * deliver results on uiScheduler. onNext passes the response to the view, onError shows the error,
 * and onCompleted hides loading. Every view call is guarded by hasView, so a response arriving
 * after clearView is dropped rather than sent to a detached view.
 */
package com.galteno.ui.userinterests;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUserInterests;
import com.galteno.apicalls.responsemodels.UserInterestsModel;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

public class UserInterestsPresenter extends ViewHolder<UserInterestsView> {
    public BlabService service;
    public Scheduler uiScheduler;
    public Scheduler ioScheduler;
    public AppPreferences interestsStore;

    public UserInterestsPresenter() {
    }

    public void saveInterests(List<UserInterestsModel> interests) {
        if (hasView()) {
            getView().showLoading();
        }
        // In RxJava, observeOn placed before subscribeOn still moves the subscription to
        // ioScheduler and delivery to uiScheduler; the order of these two operators here does not
        // change which thread does which.
        service.saveInterests(interests)
                .observeOn(uiScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(new Subscriber<ResponseSimpleModel>() {
                    @Override
                    public void onCompleted() {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted is not called after an error, so loading is hidden only by
                        // the activity's showError, which calls hideLoading itself.
                        if (hasView()) {
                            getView().showError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseSimpleModel model) {
                        if (hasView()) {
                            getView().onSaveInterestsResult(model);
                        }
                    }
                });
    }

    public void loadInterests() {
        if (hasView()) {
            getView().showLoading();
        }
        service.userInterests()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(new Subscriber<ResponseUserInterests>() {
                    @Override
                    public void onCompleted() {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hasView()) {
                            getView().showError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseUserInterests interests) {
                        // The response is saved to the store before the view check, so it is
                        // stored even when no view is attached.
                        interestsStore.saveUserInterests(interests);
                        if (hasView()) {
                            getView().onInterestsLoaded(interests);
                        }
                    }
                });
    }

}
