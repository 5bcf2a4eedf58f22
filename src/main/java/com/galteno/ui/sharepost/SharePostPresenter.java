/*
 * Presenter that runs four jobs for a ContactsView: read the phone contacts, upload them for
 * syncing, fetch which contacts use Galteno, and share a post. Each job is an Rx chain whose work
 * runs on subscribeScheduler and whose results and errors are delivered on observeScheduler back
 * to the attached view. The schedulers and BlabService are set by
 * SharePostPresenterMembersInjector, so injection must happen before any method is called. No
 * Subscription is kept, so nothing here cancels a request once it has started.
 */
package com.galteno.ui.sharepost;

import android.content.Context;

import com.blab.galteno.R;
import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.ContactToSyncRequestModel;
import com.galteno.apicalls.requestmodels.RequestSharePostModel;
import com.galteno.apicalls.responsemodels.ResponseBase;
import com.galteno.apicalls.responsemodels.ResponseContactUsingGalteno;
import com.galteno.apicalls.responsemodels.ResponseSyncContacts;
import com.galteno.core.BlabApplication;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.AppUtils;
import com.galteno.utils.NetworkUtils;

import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Presenter for contact loading, contact sync, listing contacts on Galteno and sharing a post.
 * Each request chain is given subscribeScheduler and observeScheduler.
 */
public class SharePostPresenter extends ViewHolder<ContactsView> {

    /**
     * Where the work of each request runs.
     */
    Scheduler subscribeScheduler;

    /**
     * Where results and errors are delivered to the subscribers and from there to the view.
     */
    Scheduler observeScheduler;

    BlabService blabService;



    void loadLocalContacts() {
        // showLoading is called here, but only the error path below calls hideLoading. On success,
        // the loading state is left to the view.
        getView().showLoading();
        // The view is cast to Context, so the ContactsView must also be a Context such as an
        // Activity. Otherwise a ClassCastException is thrown before anything is subscribed.
        loadContacts((Context) getView())
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<List<ContactToSyncRequestModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(e);
                        }
                    }

                    @Override
                    public void onNext(List<ContactToSyncRequestModel> contactToSyncRequestModels) {
                        // Assumes a view is still attached when the contacts arrive.
                        getView().showContactsToSync(contactToSyncRequestModels);
                    }
                });
    }

    public void loadGaltenoContacts() {
        blabService.getContactUsingGalteno()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseContactUsingGalteno>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseContactUsingGalteno responseContactUsingGalteno) {
                        // Like the contacts onNext above, this assumes a view is still attached
                        // when the response arrives.
                        getView().showGaltenoContacts(responseContactUsingGalteno);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(e);
                        }
                    }
                });
    }

    /**
     * Sends only when the network is up and a view is attached. Offline with a
     * GaltenoContactsActivity view, the internet error string is shown; any other view gets
     * nothing.
     */
    void sharePost(RequestSharePostModel requestSharePostModel) {
        if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {

            // This job never calls showLoading, yet both onNext and onError call hideLoading.
            blabService.sharePost(requestSharePostModel)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(new Subscriber<ResponseBase>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(ResponseBase response) {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().onSharePostResponse(response);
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
        } else if (getView() instanceof GaltenoContactsActivity) {
            ((GaltenoContactsActivity) getView()).showMessage(((GaltenoContactsActivity) getView()).getString(R.string.internet_error));
        }
    }

    /**
     * defer postpones reading the phone contacts until subscription, so the read runs on
     * subscribeScheduler. With a plain just, the list would be read at once on the calling thread.
     */
    rx.Observable<List<ContactToSyncRequestModel>> loadContacts(final Context context) {
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<List<ContactToSyncRequestModel>>>() {
            public rx.Observable<List<ContactToSyncRequestModel>> getContactsObservable() {
                // The whole contact list is emitted as a single item, after which the stream
                // completes.
                return rx.Observable.just(AppUtils.getPhoneContacts(context));
            }

            @Override
            public rx.Observable<List<ContactToSyncRequestModel>> call() {
                return getContactsObservable();
            }
        });
    }


    @Override
    public void setView(ContactsView contactsView) {
        // Only delegates to ViewHolder. Nothing extra happens when a view is attached.
        super.setView(contactsView);
    }


    void syncContacts(List<ContactToSyncRequestModel> contactsToSync) {
        blabService.syncUserContacts(contactsToSync)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseSyncContacts>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseSyncContacts responseSyncContacts) {
                        if (getView() != null) {
                            getView().onContactsSynced(responseSyncContacts);
                            // The response is logged only when a view is attached, because the log
                            // call sits inside the null check.
                            timber.log.Timber.d(responseSyncContacts.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(e);
                        }
                        // The error message is logged whether or not a view is attached.
                        timber.log.Timber.d(e.getMessage());
                    }
                });
    }
}
