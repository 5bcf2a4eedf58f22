package com.galteno.ui.chat;

import com.galteno.chat.realmdb.models.ChatUser;
import com.galteno.mvp.LoginView;

import io.realm.RealmResults;

/**
 * View part of the chat list screen
 */

public interface ChatListView extends LoginView {

    void showChats(RealmResults<ChatUser> chats);
}
