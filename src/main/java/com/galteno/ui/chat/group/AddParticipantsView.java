/*
 * Callbacks for the add-participants screen: a presenter pushes a followers response and the list
 * of participants that can be added, on top of the LoginView contract.
 */
package com.galteno.ui.chat.group;

import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.model.chat.AddParticipantsModel;
import com.galteno.mvp.LoginView;

import java.util.List;

interface AddParticipantsView extends LoginView{
    void showFollowers(ResponseFollowers response);
    void showAddableParticipants(List<AddParticipantsModel> participants);
}
