/*
 * Builds the rows and loads the data for a screen that adds chat users to a group, reporting to an
 * AddParticipantsView that is attached and detached through the inherited setView and clearView.
 * populateParticipants reads the current user's locally stored chat users from Realm, sorted by
 * DateModified, and turns the ones whose isOnline flag is false into AddParticipantsModel rows for
 * the view. loadFollowers requests a page through the service's getFollowing call and passes
 * loading, result and error to the view only while one is attached. The service and both
 * schedulers are filled in by the members injector after construction, so neither method works on
 * an instance built with new alone.
 */
package com.galteno.ui.chat.group;

import android.app.Activity;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.chat.realmdb.models.ChatUser;
import com.galteno.core.BlabApplication;
import com.galteno.model.chat.AddParticipantsModel;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.realm.RealmResults;
import app.logging.Logger;
import rx.Scheduler;
import rx.Subscriber;

public class AddParticipantsPresenter extends ViewHolder<AddParticipantsView> {


    BlabService apiService;

    public Scheduler subscribeScheduler;

    public Scheduler observeScheduler;

    @Inject
    public AddParticipantsPresenter() {

    }

    /**
     * Queries the realm database for the chat users, sorted by their modification date.
     */
    private RealmResults<ChatUser> queryModifiedChatUsers(Activity context) {
        // The current user's id from preferences is parsed as an int, so a null or non-numeric
        // stored value throws NumberFormatException before any query runs.
        return ChatRealmManager.getInstance(context).getSortedChatUsers("DateModified", Integer.parseInt(AppPreferences.getUser(context)));
    }


    @Override
    public void setView(AddParticipantsView view) {
        super.setView(view);
    }

    @Override
    public void clearView() {
        super.clearView();
    }

    public void populateParticipants(Activity context) {
        RealmResults<ChatUser> userList = queryModifiedChatUsers(context);
        List<AddParticipantsModel> participantsModelList = new ArrayList<>();
        for (int i = 0; i < userList.size(); i++) {
           // Only users whose isOnline() returns false become rows, and the Realm sort order is
           // kept in the list.
           if (!userList.get(i).isOnline()){
                AddParticipantsModel model = new AddParticipantsModel();
                model.setName(userList.get(i).getUserName());
                model.setPhotoUrl(userList.get(i).getEmail());
                model.setjID(userList.get(i).getStatus());
                // Every row starts as not yet added to the group.
                model.setAddedToGroupAlready(false);
                participantsModelList.add(model);
            }
        }
        // A view must already be attached here; if Realm returns no users, an empty list is still
        // sent.
        getView().showAddableParticipants(participantsModelList);
        Logger.log("jii");
    }

    /**
     * Used for loading users
     */
    public void loadFollowers(RequestPaginationModel model) {

        // Without a network the method returns quietly, with no loading indicator and no error
        // passed to the view.
        if (!NetworkUtils.isNetworkAvailable(BlabApplication.getInstance())) {
            return;
        }

        if (hasView()) {

            getView().showLoading();
            // The request runs on subscribeScheduler and its callbacks arrive on observeScheduler,
            // and both must have been injected first.
            apiService.getFollowing(model)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(new Subscriber<ResponseFollowers>() {
                        @Override
                        public void onCompleted() {
                            // Each callback checks hasView() again because the view may be cleared
                            // while the request is in flight.
                            if (hasView()) {
                                getView().hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (hasView()) {
                                getView().showError(e);
                            }
                        }

                        @Override
                        public void onNext(ResponseFollowers followersList) {
                            if (hasView()) {
                                getView().showFollowers(followersList);
                            }
                        }
                    });
        }
    }
}
