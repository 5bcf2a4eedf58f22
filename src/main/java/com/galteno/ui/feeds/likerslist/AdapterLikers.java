/*
 * Shows a list of likers in a RecyclerView, each row with a round profile picture and a name, and
 * reports the user id of a tapped row to a listener. onCreateViewHolder and onBindViewHolder hand
 * their work to inflateViewHolder and bindLiker. addLikers and setLikers change the backing list
 * and then redraw every row.
 */
package com.galteno.ui.feeds.likerslist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.ResponseLikers;
import com.galteno.customviews.CropCircleTransformation;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdapterLikers extends RecyclerView.Adapter {


    /**
     * Backing list read by getItemCount and bindLiker; it must not be null.
     */
    List<ResponseLikers.ResultEntity.ListEntity> likers = new ArrayList<>();
    OnUserClickListener userClickListener;


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; viewType is
        // ignored, so every row uses this one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_broadcast_search, parent, false);
        return new ViewHolder(view);
    }


    public void bindLiker(final ViewHolder holder, final int position) {


        // The default user image is shown both while loading and on failure, and the loaded
        // picture is cropped to a circle.
        Glide.with(holder.ivUserProfile.getContext())


                .load(likers.get(holder.getAdapterPosition()).getProfilePicture())
                .placeholder(R.drawable.userimage)
                .error(R.drawable.userimage)
                .bitmapTransform(new CropCircleTransformation(holder.ivUserProfile.getContext()))
                .into(holder.ivUserProfile);

        holder.textViewFeedUser.setText(likers.get(holder.getAdapterPosition()).getName());


        // The listener is set again on each bind, replacing the one left from the row this holder
        // showed before; userClickListener must be set before any tap.
        holder.rootUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickListener.onUserClick(likers.get(position).getUserId());
            }
        });

    }

    public void setOnUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }


    public void addLikers(List<ResponseLikers.ResultEntity.ListEntity> likers) {
        this.likers.addAll(likers);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so later addLikers calls append into that same list.
     */
    public void setLikers(List<ResponseLikers.ResultEntity.ListEntity> likers) {
        this.likers = likers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return likers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvAddParticipant)
        TextView textViewFeedUser;

        @BindView(R.id.layoutFeedsUserInfo)
        RelativeLayout layoutFeedsUserInfo;

        @BindView(R.id.ivAddParticipant)
        ImageView ivUserProfile;

        @BindView(R.id.rootUserInfo)
        RelativeLayout rootUserInfo;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnUserClickListener {

        void onUserClick(int userId);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLiker((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
