/*
 * Lists broadcasts in a RecyclerView with a circular image and a name per row, and keeps at most
 * one row selected. The selected flag lives on each ListEntity, so onBindViewHolder only reflects
 * it; the ViewHolder's click listener changes it across the whole list and reports the choice to
 * the listener set by setListener. Rows arrive through setItems, addItems or clear, each followed
 * by the matching notify call.
 */
package com.galteno.ui.createbroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.customviews.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

public class AdapterBroadcastList extends RecyclerView.Adapter<AdapterBroadcastList.ViewHolder> {

    private List<ResponseGetBroadcasts.ResultEntity.ListEntity> items;

    /**
     * Must be set before any row is clicked; the click handler calls it without a null check.
     */
    private CreateBroadcast.BroadcastSelectListener listener;

    public AdapterBroadcastList() {
        this.items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_broadcast_list, parent, false);

        return new ViewHolder(view);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Reads the item at getAdapterPosition rather than the bound position argument.
        com.bumptech.glide.Glide.with(holder.ivUserProfile.getContext())
                .load(items.get(holder.getAdapterPosition()).getBroadcastImage())
                .placeholder(R.drawable.userimage)
                .error(R.drawable.userimage)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(holder.ivUserProfile.getContext())})
                .into(holder.ivUserProfile);

        holder.textViewFeedUser.setText(items.get(holder.getAdapterPosition()).getName());

        if (items.get(holder.getAdapterPosition()).isSelected()) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
    }

    public void setListener(CreateBroadcast.BroadcastSelectListener listener) {
        this.listener = listener;
    }

    public void addItems(List<ResponseGetBroadcasts.ResultEntity.ListEntity> items) {
        // Size is taken before appending so the inserted range starts at the old end, e.g. 5
        // existing and 3 new items notify positions 5 to 7.
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setItems(List<ResponseGetBroadcasts.ResultEntity.ListEntity> items) {
        // The given list itself becomes the backing list, so later addItems and clear calls change
        // it too.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAddParticipant)
        ImageView ivUserProfile;

        @BindView(R.id.tvAddParticipant)
        TextView textViewFeedUser;

        @BindView(R.id.textViewFeedTime)
        TextView textViewFeedTime;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // Single selection: clicking the selected item clears the selection
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row was removed or is pending layout, so there is no
                    // item to toggle.
                    int i = getAdapterPosition();
                    if (i == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Selecting a new row first clears every flag, keeping a single selection;
                    // tapping the selected row clears all and reports an empty name with id 0.
                    if (!items.get(i).isSelected()) {
                        for (int j = 0; j < items.size(); j++) {
                            items.get(j).setSelected(false);
                        }
                        items.get(i).setSelected(true);
                        listener.onBroadcastChosen(items.get(i).getName(), items.get(i).getBroadcastId());
                    } else {
                        for (int j = 0; j < items.size(); j++) {
                            items.get(j).setSelected(false);
                        }
                        listener.onBroadcastChosen("", 0);
                    }
                    // A full refresh, since both the previously selected and the newly selected
                    // rows need rebinding.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
