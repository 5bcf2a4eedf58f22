/*
 * Sends single requests about one feed item through the injected BlabService and hands each answer
 * to the attached FeedView. The requests view a post, follow or unfollow a user, or record a
 * share. Every method builds an Observable, runs it on subscribeScheduler, receives on
 * observeScheduler and checks hasView() again in each callback, because the view may be cleared
 * while a request is in flight. fetchViewPost, followUser and unfollowUser do nothing when no
 * network is available or no view is attached; recordSocialShare always sends. The service and
 * both schedulers are used without null checks, so injection must finish before any method is
 * called.
 */
package com.galteno.ui.feeds.feedslist;

import timber.log.Timber;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.SocialShareModel;
import com.galteno.apicalls.responsemodels.RecordSocialResponseModel;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseViewPost;
import com.galteno.core.BlabApplication;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.NetworkUtils;

import rx.Scheduler;

/**
 * Runs feed-item requests on subscribeScheduler and delivers results on observeScheduler to the
 * attached FeedView: the component injects the io scheduler as subscribeScheduler and the main
 * thread as observeScheduler (DaggerBlabComponent).
 */
public class FeedPresenter extends ViewHolder<FeedView> {

    public Scheduler observeScheduler;
    public Scheduler subscribeScheduler;
    /**
     * Package-private so the injector in this package can assign it. Every request method
     * dereferences it directly.
     */
    BlabService service;

    /**
     * When offline or detached, this method does nothing at all: the view gets no loading
     * indicator and no error. onCompleted is empty, so a success reaches the view only through
     * onViewPostSuccess.
     */
    public void fetchViewPost(int broadcastId) {
        // In RxJava 1, subscribeOn affects the whole chain wherever it appears. The service call
        // therefore runs on subscribeScheduler even though subscribeOn comes after observeOn,
        // while the Subscriber runs on observeScheduler.
        if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView())
            service.getBroadcastViewPost(broadcastId)
                    .observeOn(observeScheduler).subscribeOn(subscribeScheduler)
                    .subscribe(new rx.Subscriber<ResponseViewPost>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(ResponseViewPost responseViewPost) {
                            // Checked again here because the view may be cleared between sending
                            // the request and receiving its answer.
                            if (hasView()) {
                                getView().onViewPostSuccess(responseViewPost);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Errors are dropped silently when no view is attached.
                            if (hasView()) {
                                getView().showError(throwable);
                            }
                        }
                    });
    }

    /**
     * Shows loading before the request. hideLoading is called in onCompleted and onError. The id is sent as a
     * string, so 42 becomes "42".
     */
    public void followUser(int userId, FeedFragment.Relation relation) {
        // The network and view checks come before showLoading, so an offline tap shows no loading
        // indicator and sends nothing.
        if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
            getView().showLoading();
            service.followUser(userId + "", relation)
                    .observeOn(observeScheduler).subscribeOn(subscribeScheduler)
                    .subscribe(new rx.Subscriber<ResponseSimpleModel>() {
                        @Override
                        public void onCompleted() {
                            // An Rx stream ends with either onCompleted or onError, never both.
                            // hideLoading therefore runs exactly once per request, whichever way
                            // it ends.
                            if (hasView())
                                getView().hideLoading();
                        }

                        @Override
                        public void onNext(ResponseSimpleModel model) {
                            if (hasView())
                                getView().onSimpleResponse(model);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Loading is hidden before the error is shown, so the indicator does
                            // not stay up behind the error.
                            if (hasView()) {
                                getView().hideLoading();
                                getView().showError(throwable);
                            }
                        }
                    });
        }
    }

    /**
     * Runs regardless of network state or an attached view; the answer reaches the view only
     * while one is attached. Errors are only logged.
     */
    public void recordSocialShare(SocialShareModel shareModel) {
        service.getRecordSocialShare(shareModel)
                .observeOn(observeScheduler).subscribeOn(subscribeScheduler)
                .subscribe(new rx.Subscriber<RecordSocialResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(RecordSocialResponseModel responseModel) {
                        // The view is still checked here, even though this request did not need a
                        // view in order to start.
                        if (hasView()) {
                            getView().onRecordSocialSuccess(responseModel);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d(throwable.getMessage());
                    }
                });
    }

    /**
     * Same flow as followUser, without a relation argument. Loading is shown first, the id is sent
     * as a string (42 becomes "42"), and loading is hidden on completion or on error.
     */
    public void unfollowUser(int userId) {
        if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
            getView().showLoading();
            service.unfollowUser(userId + "")
                    .observeOn(observeScheduler).subscribeOn(subscribeScheduler)
                    .subscribe(new rx.Subscriber<ResponseSimpleModel>() {
                        @Override
                        public void onCompleted() {
                            if (hasView())
                                getView().hideLoading();
                        }

                        @Override
                        public void onNext(ResponseSimpleModel model) {
                            if (hasView())
                                getView().onSimpleResponse(model);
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
    }
}
