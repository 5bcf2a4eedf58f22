/*
 * Uploads a Blavatar video request through uploadService and reports the outcome to an attached
 * NotificationUploadView. The upload subscribes on subscribeScheduler and delivers callbacks on
 * observeScheduler. The view is shown loading before the request, receives the result in onNext,
 * and has loading hidden on completion or after an error is shown. All injected fields, and an
 * attached view, are required before uploadBlavatarVideo is called.
 */
package com.galteno.ui.notification;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestCreateBlavatarVideoModel;
import com.galteno.apicalls.responsemodels.ResponseOfUploadResponseModel;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.RxUtils;

import javax.inject.Inject;

import rx.Scheduler;
import rx.Subscriber;

class NotificationUploadPresenter extends ViewHolder<NotificationUploadView> {

    @Inject
    BlabService blabService;

    /**
     * This has the same type as blabService but is filled from its own provider, and it is the one
     * the upload uses.
     */
    @Inject
    BlabService uploadService;

    @Inject
    AppPreferences sessionStore;

    @Inject
    public Scheduler observeScheduler;

    @Inject
    public Scheduler subscribeScheduler;

    public NotificationUploadPresenter() {}

    public void uploadBlavatarVideo(RequestCreateBlavatarVideoModel creatBlavatar) {
        // None of the view calls in this method or its callbacks check hasView, so the view must
        // stay attached until the request finishes.
        getView().showLoading();

        uploadService.getBlavatarVideo(creatBlavatar)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseOfUploadResponseModel>() {
                    @Override
                    public void onCompleted() {
                        getView().hideLoading();
                        RxUtils.unsubscribe(this);
                    }

                    @Override
                    public void onNext(ResponseOfUploadResponseModel responseOfUploadResponseModel) {
                        // Every emitted response is passed to the view unchecked, including a null
                        // one or one with a failure code.
                        getView().showUploadResult(responseOfUploadResponseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is shown before loading is hidden, which is the reverse of
                        // NotificationPresenter's order.
                        getView().showError(e);
                        getView().hideLoading();
                    }
                });

    }

}
