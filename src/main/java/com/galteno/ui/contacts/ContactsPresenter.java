/*
 * Each of the three methods runs one RxJava chain on subscribeScheduler and delivers its result on
 * observeScheduler. Every callback checks hasView, so results that arrive after the view detaches
 * are dropped. An error in any step hides the loading indicator and passes the Throwable to
 * showError, while a successful step leaves the indicator to the view. The schedulers and
 * blabService are package fields that must be set before any method runs.
 */
package com.galteno.ui.contacts;

import android.content.Context;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.ContactToSyncRequestModel;
import com.galteno.apicalls.responsemodels.ResponseContactUsingGalteno;
import com.galteno.apicalls.responsemodels.ResponseSyncContacts;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.AppUtils;

import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Reads the phone contacts, uploads them to the server, then asks which of them use Galteno.
 * Each step answers the view, which starts the next one.
 */
public class ContactsPresenter extends ViewHolder<ContactsView> {

    /**
     * Where the contacts are read and the network calls run.
     */
    Scheduler subscribeScheduler;

    /**
     * Where the callbacks, and so the view calls, run.
     */
    Scheduler observeScheduler;

    BlabService blabService;

    /**
     * The view is cast to Context, so it must be an Android Context such as an Activity. The phone
     * contacts are read on subscribeScheduler.
     */
    void loadContacts() {
        // getView() is called here without hasView, so a view must be attached when loading
        // starts; only the callbacks guard against detaching.
        getView().showLoading();
        final Context context = (Context) getView();
        // defer makes getPhoneContacts run at subscription time on subscribeScheduler. Without it,
        // just() would read the contacts on the calling thread while the chain is being built.
        rx.Observable.defer(new rx.functions.Func0<rx.Observable<List<ContactToSyncRequestModel>>>() {
            @Override
            public rx.Observable<List<ContactToSyncRequestModel>> call() {
                return rx.Observable.just(AppUtils.getPhoneContacts(context));
            }
        })
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<List<ContactToSyncRequestModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hasView()) {
                            getView().hideLoading();
                            getView().showError(e);
                        }
                    }

                    @Override
                    public void onNext(List<ContactToSyncRequestModel> contacts) {
                        if (hasView()) {
                            getView().showContacts(contacts);
                        }
                    }
                });
    }

    /**
     * Uploads the contacts; the result reaches onContactsSynced only while a view is attached.
     */
    void saveContacts(List<ContactToSyncRequestModel> contacts) {
        // Shows no loading of its own; only the onError below hides the indicator.
        blabService.syncUserContacts(contacts)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseSyncContacts>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseSyncContacts responseSyncContacts) {
                        if (hasView()) {
                            getView().onContactsSynced(responseSyncContacts);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hasView()) {
                            getView().hideLoading();
                            getView().showError(e);
                        }
                    }
                });
    }

    /**
     * Asks which of the uploaded contacts use Galteno.
     */
    void syncContacts() {
        blabService.getContactUsingGalteno()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseContactUsingGalteno>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseContactUsingGalteno responseContactUsingGalteno) {
                        if (hasView()) {
                            // The whole response goes to the view, which decides what to show from
                            // it.
                            getView().showGaltenoContacts(responseContactUsingGalteno);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hasView()) {
                            getView().hideLoading();
                            getView().showError(e);
                        }
                    }
                });
    }
}
