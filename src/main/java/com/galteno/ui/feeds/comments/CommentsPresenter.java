/*
 * Drives the comments screen by running BlabService calls through RxJava and pushing the results
 * into an attached CommentsView. Each load or post method first shows a progress state. It then
 * subscribes so the work runs on subscribeScheduler and results are delivered on observeScheduler.
 * Responses are routed to a view callback, and errors go to showError. Comments, followers and
 * posting go through commentsService, while the video preview goes through blabService. Most
 * callbacks check isViewAttached, so a view that has detached receives nothing from them.
 */
package com.galteno.ui.feeds.comments;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.BlabVideoRequestModel;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.requestmodels.ResponseCommentFeed;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.ResponseCommentsList;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.core.BlabApplication;
import com.galteno.mvp.ViewHolder;
import com.galteno.ui.feeds.feedslist.FeedsException;
import com.galteno.utils.NetworkUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

import rx.Scheduler;
import rx.Subscriber;

public class CommentsPresenter extends ViewHolder<CommentsView> {

    /**
     * Assigned by the members injector after construction and null until then, so calling a load
     * method on a bare new CommentsPresenter() fails.
     */
    public Scheduler subscribeScheduler;
    public BlabService blabService;
    public Scheduler observeScheduler;
    /**
     * Package-private, unlike the neighbouring fields. It backs comments, followers and posting,
     * while blabService serves only loadBlabVideo.
     */
    BlabService commentsService;

    public CommentsPresenter() {
    }

    /**
     * blabVideoId is sent as its decimal string through concatenation, for example 42 becomes
     * "42". showLoading is called before subscribing, and onCompleted hides it on success.
     */
    public void loadComments(final int blabVideoId, final RequestPaginationModel requestPaginationModel) {
        getView().showLoading();
        // subscribeOn applies to the upstream subscription wherever it sits in the chain, so this
        // observeOn-first order uses the same threads as the subscribeOn-first chains below.
        commentsService
                .getComments("" + blabVideoId, requestPaginationModel)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribe(new Subscriber<ResponseCommentsList>() {
                    @Override
                    public void onCompleted() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ResponseCommentsList responseCommentsList) {
                        if (!isViewAttached())
                            return;

                        // Only a body responseCode of 200 counts as success. Any other value, for
                        // example 500, wraps the server message in a FeedsException and takes the
                        // Throwable path of showError.
                        if (responseCommentsList.getResponseCode() == 200) {
                            getView().showComments(responseCommentsList);
                        } else {
                            getView().showError(new FeedsException(responseCommentsList.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(e);
                        }
                    }
                });
    }

    /**
     * Returns without touching the view when there is no network or no attached view, so neither a
     * loading state nor an error is shown in those cases.
     */
    public void loadFollowing(RequestPaginationModel requestPaginationModel) {
        if (!NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()))
            return;
        if (!isViewAttached()) return;

        getView().showLoading();
        commentsService.getFollowing(requestPaginationModel)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseFollowers>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached())
                            getView().hideLoading();
                    }

                    @Override
                    public void onNext(ResponseFollowers responseFollowers) {
                        if (isViewAttached())
                            getView().showFollowers(responseFollowers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(e);
                        }
                    }
                });
    }

    /**
     * Passes the video id and true to BlabVideoRequestModel. hideLoading runs in onNext or
     * onError, since onCompleted does nothing here.
     */
    void loadBlabVideo(int videoId) {
        BlabVideoRequestModel blabVideoRequestModel = new BlabVideoRequestModel(videoId, true);
        getView().showLoading();
        blabService.getBlabVideo(blabVideoRequestModel)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseGetBlavatarPreview>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseGetBlavatarPreview blabVideoResponseModel) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // A non-200 code goes to showError with the server message, not to
                            // the Throwable overload.
                            if (blabVideoResponseModel.getResponseCode() == 200)
                                getView().showBlabVideo(blabVideoResponseModel);
                            else {
                                getView().hideLoading();
                                getView().showError(blabVideoResponseModel.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(e);
                        }

                    }
                });

    }

    /**
     * params is sent as given, and no entries are added here. The post shows showPostProgress, and
     * completion clears it through hideLoading.
     */
    public void postComment(HashMap<String, RequestBody> params) {
        getView().showPostProgress();
        commentsService
                .postCommentFeeds(params)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribe(new Subscriber<ResponseCommentFeed>() {

                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ResponseCommentFeed responseCommentFeed) {
                        if (isViewAttached()) {
                            // Unlike loadComments, no responseCode check is made here, so any
                            // response body reaches showCommentPosted.
                            getView().showCommentPosted(responseCommentFeed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(e);
                        }
                    }
                });

    }
}
