/*
 * Shows broadcast search results as rows, each with a circle-cropped image and a name, and passes
 * the tapped row's broadcast id to a callback. RecyclerView's onCreateViewHolder and
 * onBindViewHolder forward to createHolder and bindHolder. These read the posts list, which
 * addPosts extends, setPosts replaces and clear empties, each followed by a full redraw.
 * setClickListener has to be called before a row can be tapped, because the tap handler calls the
 * listener directly.
 */
package com.galteno.ui.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.ResponseSearchBroadcasts;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.utils.Callbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchPost extends
        RecyclerView.Adapter<AdapterSearchPost.ViewHolder> {
    Callbacks.ResultCallback clickListener;
    /**
     * Starts empty, so getItemCount is 0 until results arrive. setPosts stores the caller's list
     * itself, so a later clear or addPosts also changes that caller's list.
     */
    List<ResponseSearchBroadcasts.ResultEntity.ListEntity> posts = new ArrayList<>();

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_broadcast_search, parent, false);
        return new ViewHolder(view);
    }

    public void clear() {
        posts.clear();
        notifyDataSetChanged();
    }

    public void bindHolder(final ViewHolder holder, int position) {
        // The row is read at getAdapterPosition rather than at the position argument. The
        // userimage drawable shows while the image loads and also when loading fails.
        Glide.with(holder.ivUserProfile.getContext()).load(posts.get(holder.getAdapterPosition()).getBroadcastImage()).placeholder(R.drawable.userimage).error(R.drawable.userimage).bitmapTransform(new Transformation[]{new CropCircleTransformation(holder.ivUserProfile.getContext())}).into(holder.ivUserProfile);
        holder.textViewFeedUser.setText(posts.get(holder.getAdapterPosition()).getName());
        holder.rlPrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the row may have moved since it was
                // bound. NO_POSITION means the holder no longer stands for a row, so the tap is
                // dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                clickListener.onResult(posts.get(adapterPosition).getBroadcastId());
            }
        });
    }

    public void setClickListener(Callbacks.ResultCallback resultCallback) {
        this.clickListener = resultCallback;
    }

    public void addPosts(List<ResponseSearchBroadcasts.ResultEntity.ListEntity> posts) {
        this.posts.addAll(posts);
        notifyDataSetChanged();
    }

    public void setPosts(List<ResponseSearchBroadcasts.ResultEntity.ListEntity> posts) {
        this.posts = posts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindHolder(viewHolder, i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAddParticipant)
        TextView textViewFeedUser;
        @BindView(R.id.layoutFeedsUserInfo)
        RelativeLayout layoutFeedsUserInfo;
        @BindView(R.id.ivAddParticipant)
        ImageView ivUserProfile;
        @BindView(R.id.rlParent)
        LinearLayout rlPrent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
