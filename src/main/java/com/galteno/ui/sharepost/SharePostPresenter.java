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

import rx.e_2;
import rx.h;

/**
 * Presenter for contact loading, contact sync, listing contacts on Galteno and sharing a post.
 * Each request chain is given subscribeScheduler and observeScheduler.
 */
public class SharePostPresenter extends ViewHolder<ContactsView> {

    e_2 subscribeScheduler;

    e_2 observeScheduler;

    BlabService blabService;



    /**
     * The view is cast to Context, so it must be an Android Context such as an Activity.
     */
    void loadLocalContacts() {
        getView().showLoading();
        loadContacts((Context) getView())
                .b(subscribeScheduler)
                .a(observeScheduler)
                .b(new h<List<ContactToSyncRequestModel>>() {
                    @Override
                    public void A_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(List<ContactToSyncRequestModel> contactToSyncRequestModels) {
                        getView().showContactsToSync(contactToSyncRequestModels);
                    }
                });
    }

    public void loadGaltenoContacts() {
        blabService.getContactUsingGalteno()
                .b(subscribeScheduler)
                .a(observeScheduler)
                .b(new h<ResponseContactUsingGalteno>() {
                    @Override
                    public void A_() {

                    }

                    @Override
                    public void a(ResponseContactUsingGalteno responseContactUsingGalteno) {
                        getView().showGaltenoContacts(responseContactUsingGalteno);
                    }

                    @Override
                    public void a(Throwable e) {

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

            blabService.sharePost(requestSharePostModel)
                    .b(subscribeScheduler)
                    .a(observeScheduler)
                    .b(new h<ResponseBase>() {
                        @Override
                        public void A_() {
                        }

                        @Override
                        public void a(ResponseBase response) {
                            // The view may have detached before the response arrives, hence the
                            // null check in both callbacks.
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().onSharePostResponse(response);
                            }
                        }

                        @Override
                        public void a(Throwable e) {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showError(e);
                            }
                        }
                    });
        } else if (getView() instanceof GaltenoContactsActivity) {
            ((GaltenoContactsActivity) getView()).showError(((GaltenoContactsActivity) getView()).getString(R.string.internet_error));
        }
    }

    /**
     * The phone contacts are read inside call(), not when loadContacts itself runs.
     */
    rx.b_2<List<ContactToSyncRequestModel>> loadContacts(final Context context) {
        return rx.b_2.a(new rx.b.d<rx.b_2<List<ContactToSyncRequestModel>>>() {
            public rx.b_2<List<ContactToSyncRequestModel>> getContactsObservable() {
                return rx.b_2.b(AppUtils.getPhoneContacts(context));
            }

            @Override
            public rx.b_2<List<ContactToSyncRequestModel>> call() {
                return getContactsObservable();
            }
        });
    }


    @Override
    public void setView(ContactsView contactsView) {
        super.setView(contactsView);
    }


    /**
     * Sync results reach onContactsSynced only while a view is attached.
     */
    void syncContacts(List<ContactToSyncRequestModel> contactsToSync) {
        blabService.syncUserContacts(contactsToSync)
                .b(subscribeScheduler)
                .a(observeScheduler)
                .b(new h<ResponseSyncContacts>() {
                    @Override
                    public void A_() {

                    }

                    @Override
                    public void a(ResponseSyncContacts responseSyncContacts) {
                        if (getView() != null) {
                            getView().onContactsSynced(responseSyncContacts);
                            c.a.a_2.a(responseSyncContacts.toString());
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        if (getView() != null) {

                        }
                        c.a.a_2.a(e.getMessage());
                    }
                });
    }
}
