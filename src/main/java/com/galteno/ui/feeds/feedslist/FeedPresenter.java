package com.galteno.ui.feeds.feedslist;

import c.a.a_2;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.SocialShareModel;
import com.galteno.apicalls.responsemodels.RecordSocialResponseModel;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseViewPost;
import com.galteno.core.BlabApplication;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.NetworkUtils;

import rx.e_2;

/**
 * Runs feed-item requests on subscribeScheduler and delivers results on observeScheduler to the
 * attached FeedView.
 */
public class FeedPresenter extends ViewHolder<FeedView> {

    public e_2 subscribeScheduler;
    public e_2 observeScheduler;
    BlabService service;

    /**
     * Does nothing when offline or when no view is attached. No loading indicator is shown for
     * this call.
     */
    public void fetchViewPost(int broadcastId) {
        if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView())
            service.getBroadcastViewPost(broadcastId)
                    .a(subscribeScheduler).b(observeScheduler)
                    .b(new rx.h<ResponseViewPost>() {
                        @Override
                        public void A_() {

                        }

                        @Override
                        public void a(ResponseViewPost responseViewPost) {
                            // Checked again because the view may have been cleared while the
                            // request ran.
                            if (hasView()) {
                                getView().onViewPostSuccess(responseViewPost);
                            }
                        }

                        @Override
                        public void a(Throwable throwable) {
                            if (hasView()) {
                                getView().showError(throwable);
                            }
                        }
                    });
    }

    /**
     * Shows loading before the request. hideLoading is called only in A_. The id is sent as a
     * string, so 42 becomes "42".
     */
    public void followUser(int userId, FeedFragment.Relation relation) {
        if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
            getView().showLoading();
            service.followUser(userId + "", relation)
                    .a(subscribeScheduler).b(observeScheduler)
                    .b(new rx.h<ResponseSimpleModel>() {
                        @Override
                        public void A_() {
                            if (hasView())
                                getView().hideLoading();
                        }

                        @Override
                        public void a(ResponseSimpleModel model) {
                            if (hasView())
                                getView().onSimpleResponse(model);
                        }

                        @Override
                        public void a(Throwable throwable) {
                            if (hasView())
                                getView().showError(throwable);
                        }
                    });
        }
    }

    /**
     * Runs regardless of network state or an attached view. Errors are only logged.
     */
    public void recordSocialShare(SocialShareModel shareModel) {
        service.getRecordSocialShare(shareModel)
                .a(subscribeScheduler).b(observeScheduler)
                .b(new rx.h<RecordSocialResponseModel>() {
                    @Override
                    public void A_() {

                    }

                    @Override
                    public void a(RecordSocialResponseModel responseModel) {
                        getView().onRecordSocialSuccess(responseModel);
                    }

                    @Override
                    public void a(Throwable throwable) {
                        a_2.a(throwable.getMessage());
                    }
                });
    }

    /**
     * Same flow as followUser, but without a relation argument.
     */
    public void unfollowUser(int userId) {
        if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
            getView().showLoading();
            service.unfollowUser(userId + "")
                    .a(subscribeScheduler).b(observeScheduler)
                    .b(new rx.h<ResponseSimpleModel>() {
                        @Override
                        public void A_() {
                            if (hasView())
                                getView().hideLoading();
                        }

                        @Override
                        public void a(ResponseSimpleModel model) {
                            if (hasView())
                                getView().onSimpleResponse(model);
                        }

                        @Override
                        public void a(Throwable throwable) {
                            if (hasView())
                                getView().showError(throwable);
                        }
                    });
        }
    }
}
