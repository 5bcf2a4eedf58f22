/*
 * Lists users who can be added to a group chat; each row has a picture, a name, a checkbox and an
 * "already added" label. A separate selectedStates list holds one Boolean per participant, read by
 * the same index. Ticking or unticking a box updates that flag and schedules a full refresh. When
 * the context is an AddParticipantsToGroupActivity and the user is not yet in the group, it also
 * asks that activity to add or remove the member. setContext has to run before boxes change for
 * those calls to happen. Rows arrive one at a time through addParticipant or in bulk through
 * setParticipants.
 */
package com.galteno.ui.chat.group;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.model.chat.AddParticipantsModel;
import com.galteno.model.chat.GroupMembersModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AddParticipantsAdapter extends RecyclerView.Adapter<AddParticipantsAdapter.CustomViewHolder> {
    private Context context;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The row index comes from the tag set in onBindViewHolder, which lets one listener
            // serve every row.
            int viewPosition = ((Integer) buttonView.getTag()).intValue();
            if (isChecked) {
                AddParticipantsAdapter.this.selectedStates.set(viewPosition, Boolean.valueOf(true));
                AddParticipantsAdapter.this.refreshDeferred();
                if ((AddParticipantsAdapter.this.context instanceof AddParticipantsToGroupActivity) && !AddParticipantsAdapter.this.participants.get(viewPosition).isAddedToGroupAlready()) {
                    AddParticipantsAdapter.this.addParticipantToGroup(viewPosition);
                }
            } else {
                AddParticipantsAdapter.this.selectedStates.set(viewPosition, Boolean.valueOf(false));
                AddParticipantsAdapter.this.refreshDeferred();
                if ((AddParticipantsAdapter.this.context instanceof AddParticipantsToGroupActivity) && !AddParticipantsAdapter.this.participants.get(viewPosition).isAddedToGroupAlready()) {
                    ((AddParticipantsToGroupActivity) AddParticipantsAdapter.this.context).removeGroupMember(AddParticipantsAdapter.this.participants.get(viewPosition).getjID(), viewPosition);
                }
            }
        }
    };
    private List<AddParticipantsModel> participants = new ArrayList();
    private List<Boolean> selectedStates = new ArrayList();

    /**
     * notifyDataSetChanged is posted instead of called directly, because the checked-change
     * callback can fire from setChecked while the RecyclerView is binding rows, where a direct
     * call is not allowed.
     */
    private void refreshDeferred() {
        // A Handler built without a Looper uses the calling thread's looper, so the refresh runs
        // after the current callback returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AddParticipantsAdapter.this.notifyDataSetChanged();
            }
        });
    }

    private void addParticipantToGroup(int viewPosition) {
        // Copies the participant's name, photo URL and jid into a new GroupMembersModel, with the
        // jid used as the member's server id; the cast below requires the context to be that
        // activity, which the listener checks first.
        GroupMembersModel groupMembersModel = new GroupMembersModel();
        groupMembersModel.setName(this.participants.get(viewPosition).getName());
        groupMembersModel.setPhotoUrl(this.participants.get(viewPosition).getPhotoUrl());
        groupMembersModel.setUserServerId(this.participants.get(viewPosition).getjID());
        ((AddParticipantsToGroupActivity) this.context).addGroupMember(groupMembersModel, viewPosition);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_participant_add, parent, false);
        CustomViewHolder customViewHolder = new CustomViewHolder(rootView);
        return customViewHolder;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    AddParticipantsAdapter() {
    }

    public void addParticipant(AddParticipantsModel participantsModel) {
        this.participants.add(participantsModel);
        this.selectedStates.add(Boolean.valueOf(false));
        // Only the new last row is announced; for example, a third participant gives
        // notifyItemInserted(2).
        notifyItemInserted(this.participants.size() - 1);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        Glide.with(holder.ivUserProfile.getContext()).load(this.participants.get(holder.getAdapterPosition()).getPhotoUrl()).placeholder(R.drawable.userimage).error(R.drawable.userimage).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(holder.ivUserProfile.getContext())}).into(holder.ivUserProfile);
        holder.textViewFeedUser.setText(this.participants.get(holder.getAdapterPosition()).getName());
        // The listener is detached before restoring the stored state, so setChecked on a recycled
        // row does not fire it and change the selection or the group members.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (this.selectedStates.get(position).booleanValue()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnCheckedChangeListener(this.checkedChangeListener);
        // The tag is the position the shared listener reads back when this box is toggled.
        holder.checkBox.setTag(Integer.valueOf(position));
        // Existing members get a checked, disabled box. This setChecked runs with the listener
        // attached, so if it changes the box, the row is marked selected and refreshed.
        // addParticipantToGroup is skipped because isAddedToGroupAlready is true.
        if (this.participants.get(position).isAddedToGroupAlready()) {
            holder.tvAddedAlready.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(true);
            holder.checkBox.setEnabled(false);
            return;
        }
        // INVISIBLE rather than GONE, so the label keeps its space in the row.
        holder.tvAddedAlready.setVisibility(View.INVISIBLE);
        holder.checkBox.setEnabled(true);
    }

    /**
     * Participants are appended, but selectedStates is replaced by the caller's list and kept by
     * reference. That list needs one entry per participant, and later changes the caller makes to
     * it show up here.
     */
    public void setParticipants(List<AddParticipantsModel> newParticipants, List<Boolean> selectedState) {
        this.participants.addAll(newParticipants);
        this.selectedStates = selectedState;
        refreshDeferred();
    }

    @Override
    public int getItemCount() {
        return this.participants.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAdminText)
        CheckBox checkBox;
        @BindView(R.id.ivAddParticipant)
        ImageView ivUserProfile;
        @BindView(R.id.rootUserInfo)
        RelativeLayout rlView;
        @BindView(R.id.tvAddParticipant)
        TextView textViewFeedUser;
        @BindView(R.id.tvAlreadyAddedToGroup)
        TextView tvAddedAlready;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
