/*
 * Loads the chat list for the view: loadChats shows loading, reads the current user's chats from
 * the local Realm store on the calling thread, hides loading and hands the results to the attached
 * view.
 */
package com.galteno.ui.chat;

import android.support.v4.app.Fragment;

import com.galteno.apicalls.BlabService;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.chat.realmdb.models.ChatUser;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import io.realm.RealmResults;

import rx.Scheduler;

public class ChatListPresenter extends ViewHolder<ChatListView> {

    /**
     * These public fields are assigned by ChatListPresenterMembersInjector after construction, so
     * they are null until injection runs.
     */
    public Scheduler mainScheduler;

    public Scheduler ioScheduler;

    public BlabService service;

    public AppPreferences dataManager;

    ChatListPresenter() {
    }

    /**
     * Returns null when no user id is stored; otherwise the id is parsed as an int, so a
     * non-numeric id throws NumberFormatException, and the manager is queried with "DateModified",
     * that id and the group flag.
     */
    private RealmResults<ChatUser> loadChatUsers(final Fragment fragment, final boolean groupMode) {
        String myId = com.galteno.chat.prefs.AppPreferences.getUser(fragment.getActivity());
        RealmResults<ChatUser> chats = null;
        if (myId != null) {
            int myIntId = Integer.parseInt(myId);
            chats = ChatRealmManager.getInstance(fragment).getChatUsersByType("DateModified", myIntId, groupMode);
        }
        return chats;
    }

    void loadChats(final Fragment fragment, final boolean groupMode) {
        getView().showLoading();
        // A null result, when no user id is stored, is passed to showChats unchanged.
        RealmResults<ChatUser> chats = loadChatUsers(fragment, groupMode);
        getView().hideLoading();
        getView().showChats(chats);
    }
}
