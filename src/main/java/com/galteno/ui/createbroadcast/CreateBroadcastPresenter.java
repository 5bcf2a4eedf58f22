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

import rx.e_2;
import rx.h;

/**
 * Presenter for the broadcast screens. Its service and both scheduler fields are set by
 * CreateBroadcastPresenterMembersInjector, so they are null until injection has run.
 */
public class CreateBroadcastPresenter extends ViewHolder<CreateBroadcastView> {
    BlabService blabService;
    public e_2 subscribeScheduler;
    public e_2 observeScheduler;

    @Override
    public void setView(CreateBroadcastView view) {
        super.setView(view);
    }

    @Override
    public void clearView() {
        super.clearView();
    }

    /**
     * Loads a page of the user's broadcasts. The completion and error callbacks both hide the
     * loader, and the result reaches the screen only while a view is attached.
     */
    public void getMyBroadcasts(RequestPaginationModel paginationModel) {
        blabService.getMyBroadcastsList(paginationModel).a(observeScheduler).b(subscribeScheduler)
                .b(new h<ResponseGetBroadcasts>() {
                    @Override
                    public void A_() {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void a(ResponseGetBroadcasts blabSearchGroups) {
                        if (hasView()) {
                            getView().showBroadcastsResponse(blabSearchGroups);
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

            blabService.sharePost(requestModel).b(subscribeScheduler).a(observeScheduler)
                    .b(new h<ResponseBase>() {
                        @Override
                        public void A_() {

                        }

                        @Override
                        public void a(ResponseBase responseBase) {
                            // The view may have been cleared while the request was in flight.
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showBaseResponse(responseBase);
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

        } else {
            if (getView() instanceof GaltenoContactsActivity) {
                ((GaltenoContactsActivity) getView()).showMessage(((GaltenoContactsActivity) getView()).getString(R.string.internet_error));
            }
        }
    }

    /**
     * Completion and errors are ignored here, so the view hears only about a successful response.
     */
    public void fetchContactsUsingGalteno() {
        blabService.getContactUsingGalteno().b(subscribeScheduler).a(observeScheduler)
                .b(new h<ResponseContactUsingGalteno>() {
                    @Override
                    public void A_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(ResponseContactUsingGalteno responseContactUsingGalteno) {
                        getView().showContactUsingGaltenoResponse(responseContactUsingGalteno);
                    }
                });
    }
}
