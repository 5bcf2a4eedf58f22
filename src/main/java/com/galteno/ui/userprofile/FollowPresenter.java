/*
 * Fetches a user's followers or followed users and sends unfollow requests through the injected
 * service, reporting progress, results and errors to the attached view. Each public method first
 * checks that the network is available and a view is attached, shows a progress state, then runs
 * the request on ioScheduler and delivers callbacks on mainScheduler. Every callback rechecks
 * hasView, since the view may detach while a request is in flight. The service and both schedulers
 * must be injected before any method is called.
 */
package com.galteno.ui.userprofile;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.NetworkUtils;

import rx.Scheduler;
import rx.Subscriber;

public class FollowPresenter extends ViewHolder<FollowListView> {
    /**
     * Both are assigned by the members injector after construction; ioScheduler runs the request
     * and mainScheduler receives the callbacks.
     */
    public Scheduler mainScheduler, ioScheduler;

    BlabService apiService;

    AppPreferences sessionManager;

    /**
     * With no network or no attached view the call returns at once, with no progress state and no
     * error, so the caller gets no feedback.
     */
    public void loadFollowers(final RequestPaginationModel model) {
        if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
            getView().showLoading();
            // subscribeOn moves the request onto ioScheduler, while observeOn moves onNext,
            // onError and onCompleted onto mainScheduler, where the view is touched.
            apiService.getFollowers(model)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(new Subscriber<ResponseFollowers>() {
                        @Override
                        public void onCompleted() {
                            // The view may have detached while the request ran, so each callback
                            // checks for it before using it.
                            if (hasView()) {
                                getView().hideLoading();
                            }
                        }

                        @Override
                        public void onNext(ResponseFollowers users) {
                            if (hasView()) {
                                getView().showFollowers(users);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (hasView()) {
                                getView().showError(e);
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as loadFollowers but against the following endpoint; the result still goes to
     * showFollowers, so the view shows both lists through one method.
     */
    public void loadFollowing(final RequestPaginationModel model) {
        if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
            getView().showLoading();
            apiService.getFollowing(model)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(new Subscriber<ResponseFollowers>() {
                        @Override
                        public void onCompleted() {
                            if (hasView()) {
                                getView().hideLoading();
                            }
                        }

                        @Override
                        public void onNext(ResponseFollowers responseFollowers) {
                            if (hasView()) {
                                getView().showFollowers(responseFollowers);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (hasView()) {
                                getView().showError(e);
                            }
                        }
                    });
        }
    }


    /**
     * The int id is sent as a decimal string and passed back the same way to onUnfollowed, for
     * example 42 becomes "42".
     */
    public void unfollow(final int userId) {
        if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
            getView().showUnfollowProgress();
            apiService.unfollowUser("" + userId)
                    .observeOn(mainScheduler)
                    .subscribeOn(ioScheduler)
                    .subscribe(new Subscriber<ResponseSimpleModel>() {
                        @Override
                        public void onCompleted() {
                            // On success onNext runs before onCompleted, so showFollowResult is
                            // called before onUnfollowed; after onError neither runs.
                            if (hasView()) {
                                getView().onUnfollowed("" + userId);
                            }
                        }

                        @Override
                        public void onNext(ResponseSimpleModel response) {
                            if (hasView()) {
                                getView().showFollowResult(response);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (hasView()) {
                                getView().showError(e);
                            }
                        }
                    });
        }
    }
}
