/*
 * Shows group participants as rows with a circular photo, a name and an admin label.
 * addParticipants appends a batch to the adapter's own list and refreshes every row.
 * onBindViewHolder reads the entry at the row's position to load the photo through Glide and set
 * both texts.
 */
package com.galteno.ui.chat.group;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.model.chat.GroupParticipantInfoModel;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class GroupParticipantAdapter extends RecyclerView.Adapter<GroupParticipantAdapter.CustomViewHolder> {

    /**
     * Starts empty and only grows, because entries are added in batches and none are removed in
     * this class.
     */
    private List<GroupParticipantInfoModel> participants = new ArrayList<>();

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_group_participant, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        // Glide shows userimage while loading and if loading fails, and the crop transformation
        // makes the photo round.
        com.bumptech.glide.Glide.with(holder.imgProfile.getContext())
                .load(participants.get(position).getPhotoUrl())
                .placeholder(R.drawable.userimage)
                .error(R.drawable.userimage)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(holder.imgProfile.getContext())})
                .into(holder.imgProfile);
        holder.tvUserName.setText(participants.get(position).getName());
        // Non-admins get an explicit empty string, so a recycled row does not keep the "group
        // admin" label from an earlier participant.
        if (participants.get(position).isAdmin())
            holder.tvAdminText.setText("group admin");
        else
            holder.tvAdminText.setText("");


    }

    public void addParticipants(List<GroupParticipantInfoModel> participants) {
        // The entries are copied into this adapter's list, so later additions to the caller's list
        // are not shown until that list is passed in again.
        this.participants.addAll(participants);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserPic)
        ImageView imgProfile;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvAdminText)
        TextView tvAdminText;

        CustomViewHolder(View itemView) {
            super(itemView);

            // If binding throws, the stack trace is printed and the holder is still created, with
            // its fields left as they were.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
