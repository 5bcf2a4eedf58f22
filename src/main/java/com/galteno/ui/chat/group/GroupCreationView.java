/*
 * View contract for creating a group: it receives the followers response and the current list of
 * chosen members, in addition to what LoginView requires.
 */
package com.galteno.ui.chat.group;

import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.model.chat.GroupMembersModel;
import com.galteno.mvp.LoginView;

import java.util.List;

public interface GroupCreationView extends LoginView {
    void showFollowers(ResponseFollowers response);

    void showGroupMembers(List<GroupMembersModel> members);
}
