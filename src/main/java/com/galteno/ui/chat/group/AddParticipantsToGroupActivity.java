/*
 * Lets the user pick followers to add to an existing group chat and writes the chosen ones into
 * the group. onCreate reads the room's current members from the intent, sets up a checkbox list of
 * candidates and a horizontal strip of picked members, then asks the presenter to
 * populateParticipants. showAddableParticipants marks users already in the group and starts paging
 * followers with fetchFollowers; each page arrives in showFollowers. The adapter calls
 * addGroupMember and removeGroupMember as boxes change, and selectedStates holds a checked flag
 * per participant index. getInviteeList writes the ticked newcomers to the chat database and
 * closes this screen together with the group info screen.
 */
package com.galteno.ui.chat.group;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.apicalls.responsemodels.ResponseFollowers.ResultEntity.ListEntity;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.CircleImageView;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.customviews.pagination.LoadingListener;
import com.galteno.model.chat.AddParticipantsModel;
import com.galteno.model.chat.GroupMembersModel;
import com.galteno.model.chat.GroupParticipantInfoModel;
import com.galteno.utils.ChatHelper;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

public class AddParticipantsToGroupActivity extends BaseActivity implements LoadingListener, AddParticipantsView {
    @BindView(R.id.imgUserProfile)

    CircleImageView imgUserProfile;
    /**
     * Used without assignment here, like the adapters and scroll listener, so injectDependencies
     * must supply them before onCreate uses them.
     */
    AddParticipantsPresenter followersPresenter;
    AddParticipantsAdapter participantsAdapter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    GroupMembersAdapter groupMembersAdapter;
    EndlessScrollListener2 scrollListener;
    @BindView(R.id.rcvGroupMembers)
    RecyclerView rcvGroupMembers;
    @BindView(R.id.rcv)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tcUserName)
    TextView tcUserName;
    /**
     * Set by fetchFollowers and showLoading and cleared by onLoadFinished; while it is true,
     * loadNextPage sends no request.
     */
    private boolean isLoading;
    private String userId;
    private List<AddParticipantsModel> participants;
    private List<Boolean> selectedStates;
    private List<GroupParticipantInfoModel> existingMembers;
    private int pageNum;
    private boolean hasMorePages;

    /**
     * Paging starts at page 1, with more pages assumed.
     */
    public AddParticipantsToGroupActivity() {
        this.pageNum = 1;
        this.hasMorePages = true;
    }

    @Override
    public void showFollowers(ResponseFollowers data) {
        // A response with no result is ignored and adds no rows.
        if (data.getResult() != null) {
            List<ListEntity> listEntities = data.getResult().getList();
            for (int i = 0; i < listEntities.size(); i++) {
                AddParticipantsModel addContactModel = new AddParticipantsModel();
                addContactModel.setName(listEntities.get(i).getName());
                addContactModel.setPhotoUrl(listEntities.get(i).getProfilePicture());
                // The jid is the user id, "@", then the XMPP domain; for example, user 42 becomes
                // "42@" followed by the domain.
                addContactModel.setjID(listEntities.get(i).getUserId() + "@" + XmppConnectionManager.domain);
                addContactModel.setAddedToGroupAlready(false);
                // Followers already in the list, by jid, are skipped, so pages that overlap each
                // other or the addable list add no duplicate rows.
                if (!hasParticipant(addContactModel.getjID())) {
                    this.participants.add(addContactModel);
                    String newUserJID = this.participants.get(this.participants.size() - 1).getjID();
                    // A jid that matches an existing member marks the row as already added, which
                    // shows the label and disables its box.
                    for (int j = 0; j < this.existingMembers.size(); j++) {
                        if (newUserJID.equals(this.existingMembers.get(j).getjID())) {
                            addContactModel.setAddedToGroupAlready(true);
                            break;
                        }
                    }
                    this.selectedStates.add(Boolean.valueOf(false));
                    this.participantsAdapter.addParticipant(addContactModel);
                }
            }
            Logger.log("HI ");
        }
    }

    /**
     * A linear scan over all participants, so every follower in a page costs one pass over the
     * list.
     */
    private boolean hasParticipant(String jid) {
        for (AddParticipantsModel participant : this.participants) {
            if (participant.getjID().equals(jid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The member strip appears with its first member and scrolls to the newly added last one; the
     * flag at viewPostion marks the row ticked.
     */
    public void addGroupMember(GroupMembersModel groupMembersModel, int viewPostion) {
        if (this.rcvGroupMembers.getVisibility() == View.GONE) {
            this.rcvGroupMembers.setVisibility(View.VISIBLE);
        }
        this.groupMembersAdapter.addMember(groupMembersModel);
        this.rcvGroupMembers.smoothScrollToPosition(this.groupMembersAdapter.getItemCount() - 1);
        this.selectedStates.set(viewPostion, Boolean.valueOf(true));
    }

    @Override
    public void onError(Exception throwable) {
    }

    /**
     * Clears the flag of the first row with this jid and rebinds the whole list; the strip is
     * hidden once the member adapter is empty.
     */
    public void uncheckParticipant(String jid) {
        for (int i = 0; i < this.participants.size(); i++) {
            if (this.participants.get(i).getjID().equals(jid)) {
                this.selectedStates.set(i, Boolean.valueOf(false));
                this.participantsAdapter.notifyDataSetChanged();
                break;
            }
        }
        if (this.groupMembersAdapter.getItemCount() == 0) {
            this.rcvGroupMembers.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the member by jid, hides the strip when none are left and clears the row's flag at
     * viewPosition in the participants list.
     */
    public void removeGroupMember(String userJID, int viewPosition) {
        this.groupMembersAdapter.removeMember(userJID);
        this.rcvGroupMembers.smoothScrollToPosition(viewPosition);
        if (this.groupMembersAdapter.getItemCount() == 0) {
            this.rcvGroupMembers.setVisibility(View.GONE);
        }
        this.selectedStates.set(viewPosition, Boolean.valueOf(false));
    }

    @Override
    public void onError(Throwable throwable) {
        // The presenter's failures (showError(Throwable)) land here; a failed later page is asked
        // again on the next scroll.
        if (this.pageNum > 1) {
            // For example, a failed page 3 sets pageNum back to 2, and the next loadNextPage
            // raises it to 3 again; page 1 never goes below 1.
            this.pageNum--;
        }
        onLoadFinished();
        showMessage("Unable to load participants");
    }

    @Override
    public void showAddableParticipants(List<AddParticipantsModel> addableParticipants) {
        // Appends the addable users and rebuilds selectedStates with one false per participant,
        // dropping any earlier flags; for example, 5 participants give 5 false entries.
        this.participants.addAll(addableParticipants);
        this.selectedStates = new ArrayList(this.participants.size());
        for (int i = 0; i < this.participants.size(); i++) {
            this.selectedStates.add(Boolean.valueOf(false));
        }
        // Each participant whose jid matches an existing member is marked already added before the
        // adapter sees the list.
        for (int i = 0; i < this.participants.size(); i++) {
            String newUserJID = this.participants.get(i).getjID();
            for (int j = 0; j < this.existingMembers.size(); j++) {
                if (newUserJID.equals(this.existingMembers.get(j).getjID())) {
                    this.participants.get(i).setAddedToGroupAlready(true);
                    break;
                }
            }
        }
        this.participantsAdapter.setParticipants(this.participants, this.selectedStates);
        // Requests the first follower page, since pageNum is still 1 here.
        fetchFollowers();
    }

    @Override
    protected boolean isHomeEnabled() {
        return false;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_participants_to_group;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return this.participantsAdapter;
    }

    @Override
    public void showLoading() {
        this.isLoading = true;
        // The first page shows the full-screen progress bar; later pages use showProgress instead
        // and hide that bar.
        if (this.pageNum == 1) {
            this.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        showProgress();
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadNextPage() {
        // Raises the page only when more pages are expected and no request is in flight, which
        // stops overlapping or duplicate page requests.
        if (this.hasMorePages && !this.isLoading) {
            this.pageNum++;
            fetchFollowers();
        }
    }

    @OnClick(R.id.btnInvite)

    public void getInviteeList(View view) {
        // The participants ticked here, who aren't in the group yet, join its members; its info
        // screen, which lists the old ones, closes with this one.
        StringBuilder invitees = new StringBuilder();
        // Only rows that are ticked and not yet members are taken. Each becomes a
        // ChatHelper.groupMember entry built from the part of the jid before "@", and entries are
        // joined with commas, so two picks give "first,second".
        for (int i = 0; i < this.participants.size(); i++) {
            AddParticipantsModel participant = this.participants.get(i);
            if (this.selectedStates.get(i) && !participant.isAddedToGroupAlready()) {
                invitees.append(invitees.length() > 0 ? "," : "").append(ChatHelper.groupMember(participant.getName(),
                        participant.getjID().split("@")[0], participant.getPhotoUrl(), false));
            }
        }
        // Nothing is written when no newcomers were picked, but the group info screen is still
        // told to stop and this screen still finishes.
        if (invitees.length() > 0) {
            // userId was built from AppPreferences.getUser in onCreate and is parsed back to an
            // int here.
            ChatRealmManager.getInstance(this).addGroupMembers(getIntent().getStringExtra("room_jid"), Integer.parseInt(this.userId),
                    invitees.toString());
        }
        GaltenoEvent.StopGroupInfoActivity stop = new GaltenoEvent.StopGroupInfoActivity();
        stop.setToStop(true);
        GlobalEvent.getDefault().post(stop);
        finish();
    }

    @Override
    public void onLoadFinished() {
        hideProgress();
        this.isLoading = false;
        this.progressBar.setVisibility(View.GONE);
        this.swipeRefreshLayout.setRefreshing(false);
    }

    public void fetchFollowers() {
        // Set before the request so a scroll during the load does not start another page.
        this.isLoading = true;
        RequestPaginationModel requestPaginationModel = new RequestPaginationModel();
        requestPaginationModel.setOffset(10);
        requestPaginationModel.setPageNum(this.pageNum);
        requestPaginationModel.setUserId(this.userId + "");
        this.followersPresenter.loadFollowers(requestPaginationModel);
    }

    @OnClick(R.id.imgBack)

    public void onBackArrowClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached first so its callbacks can reach this view during setup.
        this.followersPresenter.attachView(this);
        showProgress();
        this.userId = AppPreferences.getUser(this) + "";
        if (getIntent() != null) {
            this.participants = new ArrayList();
            this.selectedStates = new ArrayList();
            this.participantsAdapter.setContext(this);
            // Under the "griup_ingo_list" key the intent carries the group's current members; the
            // first one named "You" is removed before jids are compared.
            this.existingMembers = getIntent().getParcelableArrayListExtra("griup_ingo_list");
            for (int i = 0; i < this.existingMembers.size(); i++) {
                if (this.existingMembers.get(i).getName().equals("You")) {
                    this.existingMembers.remove(i);
                    break;
                }
            }
            this.tcUserName.setText(getIntent().getStringExtra("room_name"));
            Glide.with(this).load(getIntent().getStringExtra("group_icon")).placeholder(R.drawable.userimage).into(this.imgUserProfile);
            this.recyclerView.setLayoutManager(super.createLayoutManager());
            this.recyclerView.setAdapter(this.participantsAdapter);
            // Horizontal orientation, not reversed.
            this.rcvGroupMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            this.rcvGroupMembers.setAdapter(this.groupMembersAdapter);
            RecyclerView.ItemAnimator itemAnimator = this.rcvGroupMembers.getItemAnimator();
            // Turning off change animations makes updated items in the member strip redraw without
            // the cross-fade.
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            this.rcvGroupMembers.setItemAnimator(itemAnimator);
            // Starts loading the addable users. This activity is then registered as the scroll
            // listener's LoadingListener, whose loadNextPage requests further pages.
            this.followersPresenter.populateParticipants(this);
            this.scrollListener.setLoadingListener(this);
            this.recyclerView.addOnScrollListener(this.scrollListener);
        }
    }
}
