/*
 * Supplies a group-creation screen with candidate members and followers through GroupCreationView.
 * Candidates are read synchronously from the Realm chat users of the logged-in user, sorted by
 * DateModified. Followers come from a paginated BlabService request, subscribed on
 * subscribeScheduler and observed on observeScheduler. Notifications are sent without reporting
 * back, and the ViewHolder base attaches and clears the view.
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
import com.galteno.model.chat.GroupMembersModel;
import com.galteno.mvp.ViewHolder;
import com.galteno.ui.chat.ChatConstants;
import com.galteno.ui.chat.ChatDetails;
import com.galteno.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Scheduler;
import rx.Subscriber;

public class GroupCreationPresenter extends ViewHolder<GroupCreationView> {

    @Inject
    @Named(value = "ObserveScheduler")
    public Scheduler observeScheduler;
    @Inject
    BlabService blabService;
    @Inject
    @Named(value = "SubscribeScheduler")
    public Scheduler subscribeScheduler;

    /**
     * Each ChatUser whose isOnline is false becomes a GroupMembersModel, and the others are
     * skipped; when none qualify, showGroupMembers still receives an empty list.
     */
    public void loadGroupCandidates(Activity activity) {
        //Load users that have been involved in chat
        io.realm.RealmResults<ChatUser> chatUsers = queryChatUsers(activity);
        List<GroupMembersModel> chatParticipants = new ArrayList<GroupMembersModel>();
        for (int idx = 0; idx < chatUsers.size(); idx++) {
            if (!chatUsers.get(idx).isOnline()) {
                GroupMembersModel chatParticipant = new GroupMembersModel();
                chatParticipant.setName(chatUsers.get(idx).getUserName());
                chatParticipant.setPhotoUrl(chatUsers.get(idx).getEmail());
                chatParticipant.setUserServerId(chatUsers.get(idx).getPhone());
                chatParticipants.add(chatParticipant);
            }
        }
        getView().showGroupMembers(chatParticipants);
    }

    /**
     * Does nothing unless the network is available and a view is attached. Each result goes to
     * showFollowers and an error goes to showError, and loading is hidden only in onCompleted.
     * Every callback checks hasView, because the response arrives after this method returns.
     */
    public void loadFollowers(RequestPaginationModel requestPaginationModel) {
        if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
            getView().showLoading();
            blabService.getFollowing(requestPaginationModel)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(new Subscriber<ResponseFollowers>() {
                        @Override
                        public void onCompleted() {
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
                        public void onNext(ResponseFollowers responseFollowers) {
                            if (hasView()) {
                                getView().showFollowers(responseFollowers);
                            }
                        }
                    });
        }
    }

    /**
     * AppPreferences.getUser must hold a decimal integer, or parseInt throws
     * NumberFormatException.
     */
    private io.realm.RealmResults<ChatUser> queryChatUsers(Activity activity) {

        return ChatRealmManager.getInstance(activity).getSortedChatUsers("DateModified", Integer.parseInt(AppPreferences.getUser(activity)));
    }

    /**
     * The subscriber's callbacks are all empty, so both results and errors are dropped.
     */
    void sendChatNotification(ChatDetails chatRequestModel) {
        blabService.sendChatNotification(chatRequestModel)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ChatConstants>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ChatConstants response) {

                    }
                });
    }

    /**
     * Both overrides only delegate to ViewHolder.
     */
    @Override
    public void clearView() {
        super.clearView();
    }

    @Override
    public void setView(GroupCreationView view) {
        super.setView(view);
    }
}
