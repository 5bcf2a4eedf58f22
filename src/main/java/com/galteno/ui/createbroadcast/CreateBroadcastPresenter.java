/*
 * Runs three service calls and hands each outcome to the attached CreateBroadcastView: the user's
 * broadcasts, sharing a post, and the contacts that use the app. Each call subscribes on
 * subscribeScheduler and delivers on observeScheduler. Those schedulers and blabService are set by
 * the members injector, so the calls need injection first. Callbacks check hasView() or getView()
 * != null before calling the view.
 */
package com.galteno.ui.createbroadcast;

import com.blab.galteno.R;
import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.requestmodels.RequestSharePostModel;
import com.galteno.apicalls.responsemodels.ResponseBase;
import com.galteno.apicalls.responsemodels.ResponseContactUsingGalteno;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.mvp.ViewHolder;
import com.galteno.core.BlabApplication;
import com.galteno.ui.sharepost.GaltenoContactsActivity;
import com.galteno.utils.NetworkUtils;

import rx.Scheduler;
import rx.Subscriber;

public class CreateBroadcastPresenter extends ViewHolder<CreateBroadcastView> {
    /**
     * Package-private so the members injector can assign it. Until injection it is null, and any
     * call here throws NullPointerException.
     */
    BlabService blabService;
    public Scheduler subscribeScheduler;
    public Scheduler observeScheduler;

    @Override
    public void setView(CreateBroadcastView view) {
        super.setView(view);
    }

    @Override
    public void clearView() {
        super.clearView();
    }

    public void getMyBroadcasts(RequestPaginationModel paginationModel) {
        // Never shows the loader itself. It hides the loader in both onCompleted and onError, so
        // the loader ends either way, while onNext only passes the data on.
        blabService.getMyBroadcastsList(paginationModel).observeOn(observeScheduler).subscribeOn(subscribeScheduler)
                .subscribe(new Subscriber<ResponseGetBroadcasts>() {
                    @Override
                    public void onCompleted() {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ResponseGetBroadcasts responseGetBroadcasts) {
                        if (hasView()) {
                            getView().showBroadcastsResponse(responseGetBroadcasts);
                        }
                    }
                });
    }

    /**
     * Shows the loader first, then sends only when the network is up and a view is attached.
     * Otherwise the offline message appears only when the view is a GaltenoContactsActivity.
     */
    void sharePost(RequestSharePostModel requestModel) {
        getView().showLoading();
        if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {

            // onCompleted has no work: onNext hides the loader and shows the response, and onError
            // hides it and shows the error.
            blabService.sharePost(requestModel).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<ResponseBase>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(ResponseBase responseBase) {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showBaseResponse(responseBase);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showError(e);
                            }
                        }
                    });

        } else {
            // Offline, or no view attached: the loader is hidden only when a view is present.
            if (hasView()) {
                getView().hideLoading();
            }
            if (getView() instanceof GaltenoContactsActivity) {
                ((GaltenoContactsActivity) getView()).showMessage(((GaltenoContactsActivity) getView()).getString(R.string.internet_error));
            }
        }
    }

    public void fetchContactsUsingGalteno() {
        // No loader is involved, and both errors and completion are ignored. Only onNext reaches
        // the view, when one is attached.
        blabService.getContactUsingGalteno().subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseContactUsingGalteno>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseContactUsingGalteno responseContactUsingGalteno) {
                        if (hasView()) {
                            getView().showContactUsingGaltenoResponse(responseContactUsingGalteno);
                        }
                    }
                });
    }
}
