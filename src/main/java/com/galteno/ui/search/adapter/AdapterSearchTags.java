/*
 * Lists hashtag search results. Each row shows a fixed circular hash icon, the tag and its post
 * count, and a tap passes that row's whole list entry to a callback. RecyclerView's
 * onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder. These read the
 * tags list, which addTags extends, setTags replaces and clear empties, each with a full redraw.
 * The callback from setClickListener is called directly on a tap, so it has to be set before rows
 * can be tapped.
 */
package com.galteno.ui.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.ResponseSearchTags;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.utils.Callbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchTags extends RecyclerView.Adapter<AdapterSearchTags.ViewHolder> {
    Callbacks.ResultCallback clickListener;
    /**
     * Starts empty. setTags stores the caller's list itself rather than a copy of it.
     */
    List<ResponseSearchTags.ResultEntity.ListEntity> tags = new ArrayList<>();


    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_hashtag_list_items, parent, false);
        return new ViewHolder(view);
    }



    public void clear() {
        tags.clear();
        notifyDataSetChanged();
    }

    public void bindHolder(final ViewHolder holder, int position) {

        // Every row loads the same bundled hash drawable rather than an image taken from the tag
        // entry.
        Glide.with(holder.userImage.getContext()).load(Integer.valueOf(R.drawable.hash)).bitmapTransform(new Transformation[]{new CropCircleTransformation(holder.userImage.getContext())}).into(holder.userImage);
        holder.tvHashTag.setText(tags.get(holder.getAdapterPosition()).getHashTag());
        // String.valueOf makes the count into text whatever its type. An int passed straight to
        // setText would be read as a string resource id.
        holder.tvPostsCount.setText(String.valueOf(tags.get(holder.getAdapterPosition()).getPostsCount()));

        // Only the icon takes taps, not the rest of the row.
        holder.userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                // A holder at NO_POSITION no longer stands for a row, so the tap is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                clickListener.onResult(tags.get(adapterPosition));
            }
        });
    }



    public void setClickListener(Callbacks.ResultCallback resultCallback)
    {
        this.clickListener = resultCallback;
    }

    public void addTags(List<ResponseSearchTags.ResultEntity.ListEntity> tags) {
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    public void setTags(List<ResponseSearchTags.ResultEntity.ListEntity> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags.size();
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
        @BindView(R.id.userImage)
        ImageView userImage;
        @BindView(R.id.tvHashTag)
        TextView tvHashTag;
        @BindView(R.id.tvPostsCount)
        TextView tvPostsCount;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
