/*
 * Sends notification requests to BlabService and reports the results to an attached
 * NotificationListView. Each call subscribes on subscribeScheduler and delivers callbacks on
 * observeScheduler. markNotificationRead only logs the server reply. loadNotifications shows a
 * loading state, passes only successful responses to the view and clears the loading state on
 * completion or error. Both schedulers and the service must be injected before either method is
 * called.
 */
package com.galteno.ui.notification;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestNotifications;
import com.galteno.apicalls.responsemodels.ResponseGetNotifications;
import com.galteno.apicalls.responsemodels.ResponseReadNotification;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.RxUtils;

import app.logging.Logger;

import javax.inject.Inject;

import rx.Scheduler;
import rx.Subscriber;

public class NotificationPresenter extends ViewHolder<NotificationListView> {

    @Inject
    BlabService blabService;

    @Inject
    io.realm.Realm realm;

    @Inject
    Scheduler observeScheduler;

    @Inject
    Scheduler subscribeScheduler;

    private int currentPage = 0;

    public void markNotificationRead(final int notificationId) {

        // The result is only logged, so the caller gets no success or failure signal for marking a
        // notification read.
        blabService.readNotification(notificationId)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseReadNotification>() {
                    @Override
                    public void onCompleted() {
                        RxUtils.unsubscribe(this);
                    }

                    @Override
                    public void onNext(ResponseReadNotification responseReadNotification) {
                        Logger.log(responseReadNotification.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A NullPointerException raised while logging is printed here rather than
                        // propagated out of onError.
                        try {
                            Logger.log(e.toString());
                        } catch (NullPointerException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    public void loadNotifications(RequestNotifications requestNotifications) {
        // The view must already be attached here, because this call is not guarded by hasView,
        // unlike the callbacks below.
        getView().showLoading();
        // subscribeOn affects the whole upstream wherever it is placed, so this order runs the
        // request on the same scheduler as in markNotificationRead.
        blabService.getNotifications(requestNotifications)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribe(new Subscriber<ResponseGetNotifications>() {
                    @Override
                    public void onCompleted() {
                        // The view may have detached while the request was in flight, so every
                        // view call in these callbacks is guarded.
                        if (hasView()) getView().hideLoading();
                        RxUtils.unsubscribe(this);
                    }

                    @Override
                    public void onNext(ResponseGetNotifications responseGetNotifications) {
                        // A non-null response with code 200 is shown. A code of 404 or a null body
                        // is silently dropped, leaving only the loading indicator to be hidden in
                        // onCompleted.
                        if (hasView() && responseGetNotifications != null && responseGetNotifications.getResponseCode() == 200) {
                            getView().showNotifications(responseGetNotifications);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the stream ends without onCompleted, so loading is hidden here
                        // as well.
                        if (hasView()) getView().hideLoading();
                        if (hasView()) getView().showError(e);
                    }
                });
    }

    /**
     * Attach a view to this presenter
     */
    @Override
    public void attachView(NotificationListView view) {
        // Only delegates to ViewHolder. It is a hook for notification-specific setup.
        super.attachView(view);
    }

}
