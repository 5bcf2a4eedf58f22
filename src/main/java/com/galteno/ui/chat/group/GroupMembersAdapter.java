/*
 * Lists the chosen group members with a photo, a name and a remove button. addMember and
 * removeMember change the backing list and refresh the whole list. When the remove button is
 * clicked, the position tag set during binding leads to the member's server id; the member is
 * removed here and the id is passed to the hosting screen if it is a GroupCreationActivity or an
 * AddParticipantsToGroupActivity.
 */
package com.galteno.ui.chat.group;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.model.chat.GroupMembersModel;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersAdapter extends RecyclerView.Adapter<GroupMembersAdapter.CustomViewHolder> {
    private List<GroupMembersModel> members = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created. The click handler uses it to reach the hosting screen.
     */
    private Context context;

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_group_members, parent, false);

        return new CustomViewHolder(view);
    }

    public void addMember(GroupMembersModel member) {
        members.add(member);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        com.bumptech.glide.Glide.with(holder.imgProfile.getContext())
                .load(members.get(position).getPhotoUrl())
                .placeholder(R.drawable.userimage)
                .error(R.drawable.userimage)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(holder.imgProfile.getContext())})
                .into(holder.imgProfile);
        holder.tvName.setText(members.get(position).getName());
        // read back when the remove button is clicked
        holder.imgCross.setTag(position);
    }

    public void removeMember(String id) {

        // Removes only the first member whose server id matches, then stops. With no match nothing
        // changes and no refresh is posted. Each member's getUserServerId must be non-null for the
        // equals call.
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getUserServerId().equals(id)) {
                members.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProfile)
        ImageView imgProfile;
        @BindView(R.id.imgCross)
        AppCompatImageButton imgCross;
        @BindView(R.id.tvName)
        TextView tvName;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.imgCross)
        public void btnCroosClick(View view) {
            // The tag holds the adapter position at bind time; for example, a tap on the third row
            // reads 2 and looks up members.get(2).
            int position = (int) view.getTag();
            String id = members.get(position).getUserServerId();
            removeMember(id);
            // For any other context type, only the local removal happens.
            if (context instanceof GroupCreationActivity) {
                ((GroupCreationActivity) context).removeMember(id);
            } else if (context instanceof AddParticipantsToGroupActivity) {
                ((AddParticipantsToGroupActivity) context).uncheckParticipant(id);
            }
        }
    }
}
