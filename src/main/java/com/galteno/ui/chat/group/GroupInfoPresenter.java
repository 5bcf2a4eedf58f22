/*
 * Builds the participant list for a group's info screen from locally stored chat data. setView
 * must run before loadGroupParticipants, because it casts the view to an Activity and keeps it for
 * the storage lookups. The load then shows the loading state, reads one members string and parses
 * it into GroupParticipantInfoModel objects. It hands them to the view together with a flag from
 * the cached-group check.
 */
package com.galteno.ui.chat.group;

import android.app.Activity;

import com.galteno.apicalls.BlabService;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.model.chat.GroupParticipantInfoModel;
import com.galteno.mvp.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupInfoPresenter extends ViewHolder<GroupParticipantsView> {

    /**
     * Set only by setView from the view itself and null until then, so both lookups below need
     * setView first.
     */
    Activity activity;

    @Inject
    BlabService blabService;

    @Inject
    public GroupInfoPresenter() {
    }

    private String loadParticipants(Activity activity, String groupJID) {

        // The current user's id is kept as a string in preferences and parsed to int here; a
        // non-numeric value throws NumberFormatException.
        return ChatRealmManager.getInstance(activity).getGroupMembersString("GroupJID",groupJID, Integer.parseInt(AppPreferences.getUser(activity)));
    }

    private boolean isGroupCached( Activity activity, String groupJID) {
        return ChatRealmManager.getInstance(activity).isChatUserEnabled("GroupJID",groupJID,  Integer.parseInt(AppPreferences.getUser(activity)));
    }


    @Override
    public void clearView() {
        super.clearView();

    }

    @Override
    public void setView(GroupParticipantsView view) {
        super.setView(view);
        this.activity = (Activity) view;
    }


    public void loadGroupParticipants(String groupJID) {

        getView().showLoading();

       String membersString=loadParticipants(activity,groupJID);

        timber.log.Timber.d(membersString);

        // Each member is "name;jid;photoUrl;isAdmin", members are separated by commas
        String [] members=membersString.isEmpty()?new String[0]:membersString.split(",");
        List<GroupParticipantInfoModel> result=new ArrayList<>();

        for (int i=0;i<members.length;i++){

            // Each entry needs at least four ';'-separated parts, or the index reads below throw
            // ArrayIndexOutOfBoundsException.
            String [] memberDetails= members[i].split(";");

            String  name=memberDetails[0];
            String  jid=memberDetails[1];
            String  image=memberDetails[2];
            String  admin=memberDetails[3];

            GroupParticipantInfoModel participant=new GroupParticipantInfoModel();
            participant.setName(name);
            participant.setjID(jid);
            participant.setPhotoUrl(image);
            // Only the exact lowercase text "true" marks an admin; "TRUE" or any other value gives
            // false.
            participant.setAdmin(admin.equals("true")?true:false);

            result.add(participant);

        }


        // Checked after parsing; the view gets this flag with the list even when the list is
        // empty.
        boolean groupExists=isGroupCached(activity,groupJID);

        getView().showParticipants(result,groupExists);

    }
}
