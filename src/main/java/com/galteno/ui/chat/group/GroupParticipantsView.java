/*
 * Extends LoginView with a single callback that delivers a list of group participants and the
 * isRegUser flag.
 */
package com.galteno.ui.chat.group;

import com.galteno.model.chat.GroupParticipantInfoModel;
import com.galteno.mvp.LoginView;

import java.util.List;

public interface GroupParticipantsView extends LoginView {
    void showParticipants(List<GroupParticipantInfoModel> groupMembers, boolean isRegUser);
}
