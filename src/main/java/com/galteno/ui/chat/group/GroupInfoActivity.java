/*
 * Screen that shows a chat group's name, icon and participants, and lets an admin open the
 * add-participants screen. onCreate registers for global events, attaches itself to the injected
 * presenter, fills the header from the launching intent's extras, and asks the presenter to load
 * participants for the room_jid extra. showParticipants, the GroupParticipantsView callback, moves
 * the current user to the front, passes the list to the adapter, and shows the add row only when
 * fromAdmin is set. The list collected here is forwarded when the add row is clicked.
 */
package com.galteno.ui.chat.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.CircleImageView;
import com.galteno.model.chat.GroupParticipantInfoModel;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupInfoActivity extends BaseActivity implements GroupParticipantsView {
    @Inject
    GroupParticipantAdapter participantAdapter;
    @BindView(R.id.rcv)
    RecyclerView recyclerView;
    @BindView(R.id.imgUserProfile)
    CircleImageView imgUserProfile;
    @BindView(R.id.tcUserName)
    TextView tcUserName;
    @BindView(R.id.addParticipant)
    RelativeLayout rlAddParticipant;
    @Inject
    GroupInfoPresenter presenter;
    /**
     * Created in onCreate only when an intent is present. Every list given to showParticipants is
     * appended here and later sent to the add-participants screen.
     */
    private List<GroupParticipantInfoModel> participants;

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    public void injectComponent() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_info;
    }

    @Override
    public void showParticipants(List<GroupParticipantInfoModel> members, boolean fromAdmin) {
        // The current user is moved to the top of the list and shown as "You"
        int index = -1;
        // The user's JID is built as user@domain to compare with each member's JID; for example,
        // user "u1" and domain "d" give "u1@d".
        String mainUserJID = AppPreferences.getUser(this) + "@" + XmppConnectionManager.domain;
        // If several members match, the last one wins. If none match, index stays -1 and no member
        // is relabelled or moved.
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getjID().equals(mainUserJID)) {
                index = i;
            }
        }
        if (index >= 0) {
            GroupParticipantInfoModel infoModel = members.get(index);
            infoModel.setName("You");
            // The member is removed before being inserted at 0, so index still points at the same
            // element. For example, [a, b, me] with index 2 becomes [me, a, b].
            members.remove(index);
            members.add(0, infoModel);
        }
        participants.addAll(members);
        participantAdapter.addParticipants(participants);
        // fromAdmin alone decides whether the add row is shown; GONE also frees the row's layout
        // space.
        if (fromAdmin) {
            rlAddParticipant.setVisibility(View.VISIBLE);
        } else {
            rlAddParticipant.setVisibility(View.GONE);
        }
        hideLoading();
    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @OnClick(R.id.imgBack)
    public void onBackArrowClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before loading starts and is undone in onDestroy, so a
        // StopGroupInfoActivity event can close this screen at any point while it exists.
        GlobalEvent.getDefault().register(this);
        presenter.setView(this);
        if (getIntent() != null) {
            participants = new ArrayList<>();
            tcUserName.setText(getIntent().getStringExtra("room_name"));
            com.bumptech.glide.Glide.with(this)
                    .load(getIntent().getStringExtra("group_icon"))
                    .placeholder(R.drawable.userimage)
                    .into(imgUserProfile);
            recyclerView.setLayoutManager(super.getLayoutManager());
            recyclerView.setAdapter(participantAdapter);
            presenter.loadGroupParticipants(getIntent().getStringExtra("room_jid"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalEvent.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.StopGroupInfoActivity event) {
        if (event != null) {
            if (event.isToStop()) {
                finish();
            }
        }
    }

    @OnClick(R.id.addParticipant)
    public void addParticipantsToGroup(View view) {
        // The room extras are copied from this screen's own intent so the next screen opens on the
        // same group.
        Intent intent = new Intent(this, AddParticipantsToGroupActivity.class);
        intent.putExtra("room_jid", getIntent().getStringExtra("room_jid"));
        intent.putExtra("room_name", getIntent().getStringExtra("room_name"));
        intent.putExtra("group_icon", getIntent().getStringExtra("group_icon"));
        // Casting to ArrayList makes putExtra pick its Serializable overload. The list carries the
        // members in their reordered form, with the current user first and named "You".
        intent.putExtra("griup_ingo_list", (ArrayList) participants);
        startActivity(intent);
    }
}
