/*
 * Shows followers in a RecyclerView, one row per ResponseFollowers.ResultEntity.ListEntity, each
 * with a circular profile picture, the name and a chat button. addFollowers and appendFollowers
 * fill the list and clearFollowers empties it, and each of them ends with notifyDataSetChanged so
 * every row is bound again. onBindViewHolder reads the row's entry and wires the button to open
 * UserChatActivity with that follower's name, picture and user id. When the row's context is a
 * ChatToFollowingActivity, that activity is finished right after the chat starts.
 */
package com.galteno.ui.chat.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.core.AppPreferences;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.ui.chat.ChatToFollowingActivity;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdapterChatToFollowing extends RecyclerView.Adapter<AdapterChatToFollowing.ViewHolder> {
    /**
     * The only data the adapter shows; getItemCount returns its size, and it starts empty, so a
     * new adapter has no rows.
     */
    private List<ResponseFollowers.ResultEntity.ListEntity> followers = new ArrayList<>();
    AppPreferences userSession;
    private int currentUserId;

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_to_followlist, parent, false);
        return new ViewHolder(view);
    }


    public void clearFollowers() {
        this.followers.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Glide shows the userimage drawable while loading and on error, and
        // CropCircleTransformation crops the picture to a circle.
        Glide.with(holder.itemView.getContext()).load(this.followers.get(holder.getAdapterPosition()).getProfilePicture()).placeholder(R.drawable.userimage).error(R.drawable.userimage).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(holder.itemView.getContext())}).into(holder.userImage);
        holder.tvName.setText(this.followers.get(holder.getAdapterPosition()).getName());
        holder.chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read at the position captured when the row was bound, and the
                // bundle uses the ExtraKeys names for name, picture and user id.
                Context context = holder.itemView.getContext();
                Intent intent = new Intent(context, UserChatActivity.class);
                Bundle bun = new Bundle();
                bun.putString(ExtraKeys.KEY_NAME, AdapterChatToFollowing.this.followers.get(position).getName());
                bun.putString(ExtraKeys.KEY_PROFILE_PICTURE, AdapterChatToFollowing.this.followers.get(position).getProfilePicture());
                bun.putInt(ExtraKeys.KEY_USER_ID, AdapterChatToFollowing.this.followers.get(position).getUserId());
                intent.putExtras(bun);
                holder.itemView.getContext().startActivity(intent);
                // Finishing after startActivity takes this list off the back stack, so back from
                // the chat does not return to it.
                if (holder.itemView.getContext() instanceof ChatToFollowingActivity) {
                    ((ChatToFollowingActivity) holder.itemView.getContext()).finish();
                }
            }
        });

        if (currentUserId == this.userSession.getSignin().getResult().getUserDetails().getUserId()) {
            holder.chatBtn.setVisibility(View.VISIBLE);
        } else {
            holder.chatBtn.setVisibility(View.VISIBLE);

        }

    }

    // Appends only when the list already holds items
    public void appendFollowers(List<ResponseFollowers.ResultEntity.ListEntity> newFollowers) {
        // With an empty list, a call only refreshes and the given followers are dropped;
        // addFollowers adds without this check.
        if (this.followers.size() > 0) {
            for (int i = 0; i < newFollowers.size(); i++) {
                this.followers.add(newFollowers.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public void addFollowers(List<ResponseFollowers.ResultEntity.ListEntity> newFollowers) {
        this.followers.addAll(newFollowers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.followers.size();
    }

    /**
     * The fields are package-visible so the ViewBinder class of this package can assign them;
     * ButterKnife.bind in the constructor fills them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvfollowUnfollow)

        AppCompatImageButton chatBtn;
        @BindView(R.id.tvName)

        TextView tvName;
        @BindView(R.id.tvUserName)

        TextView tvUserName;
        @BindView(R.id.userImage)

        ImageView userImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
