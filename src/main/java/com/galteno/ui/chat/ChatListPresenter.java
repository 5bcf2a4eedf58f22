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

    public Scheduler mainScheduler;

    public Scheduler ioScheduler;

    public BlabService service;

    public AppPreferences dataManager;

    ChatListPresenter() {
    }

    /**
     * Returns null when no user id is stored, and throws NumberFormatException when the stored id
     * is not an integer.
     */
    private RealmResults<ChatUser> loadChatUsers(final Fragment context, final boolean loadMore) {
        String myId = com.galteno.chat.prefs.AppPreferences.getUser(context.getActivity());
        RealmResults<ChatUser> chats = null;
        if (myId != null) {
            int myIntId = Integer.parseInt(myId);
            chats = ChatRealmManager.getInstance(context).getChatUsersByType("DateModified", myIntId, loadMore);
        }
        return chats;
    }

    /**
     * The query runs synchronously, so loading is hidden before showChats, and showChats may
     * receive null.
     */
    void loadChats(final Fragment context, final boolean loadMore) {
        getView().showLoading();
        RealmResults<ChatUser> chats = loadChatUsers(context, loadMore);
        getView().hideLoading();
        getView().showChats(chats);
    }
}
