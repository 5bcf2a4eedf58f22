/*
 * Loads one page of followed users for a FollowersView, using the service's getFollowing call with
 * the pagination model it is given. It shows the loading state first, then hands the response,
 * completion or error to the view only while a view is still attached. The service, preferences
 * and schedulers are set by FollowersPresenterMembersInjector after the no-argument constructor
 * runs.
 */
package com.galteno.ui.chat.group;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.NetworkUtils;

import javax.inject.Inject;

import rx.Scheduler;
import rx.Subscriber;

public class FollowersPresenter extends ViewHolder<FollowersView> {


    /**
     * This field is package-private so the generated injector in the same package can assign it.
     */
    BlabService apiService;

    AppPreferences session;

    public Scheduler subscribeScheduler;

    public Scheduler observeScheduler;


    @Inject
    public FollowersPresenter() {

    }

    /**
     * Used for loading users
     */
    public void loadFollowers(RequestPaginationModel model) {

        // Without a network the call returns silently and the view gets neither a loading state
        // nor an error.
        if (!NetworkUtils.isNetworkAvailable(BlabApplication.getInstance())) {
            return;
        }

        if (hasView()) {

            // Loading is shown before the subscription starts; onCompleted is the only callback
            // that hides it.
            getView().showLoading();
            apiService.getFollowing(model)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(new Subscriber<ResponseFollowers>() {
                        @Override
                        public void onCompleted() {
                            // Each callback checks hasView() again because the view may be
                            // detached before the response arrives.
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
                        public void onNext(ResponseFollowers followersList) {
                            if (hasView()) {
                                getView().showFollowers(followersList);
                            }
                        }
                    });
        }
    }
}
