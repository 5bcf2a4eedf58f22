/*
 * Adapts a list of notification items to RecyclerView rows. setNotifications replaces the whole
 * list and refreshes every row. onBindViewHolder fills the texts, sets the message style from the
 * read state, and loads the sender picture with Glide, cropped to a circle. Each ViewHolder
 * attaches its click listener once, at creation. At click time it looks up the item at its current
 * adapter position, so a recycled holder reports the item it shows now.
 */
package com.galteno.ui.notification;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blab.galteno.R;
import com.bumptech.glide.Glide;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.responsemodels.ResponseGetNotifications;
import com.galteno.customviews.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per notification: sender picture and name, message and time. Unread rows are bold. A
 * tap hands the row's notification to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    public interface NotificationClickListener {
        void onNotificationClicked(ResponseGetNotifications.Result.List notification);
    }

    /**
     * Never null: it starts empty, and setNotifications swaps a null list for an empty one, so
     * getItemCount and binding need no null check. The caller's list is kept by reference. Later
     * changes the caller makes to it appear only after another notifyDataSetChanged.
     */
    private List<ResponseGetNotifications.Result.List> notifications = new ArrayList<>();

    /**
     * Null until set. Clicks are ignored while it is null.
     */
    private NotificationClickListener listener;

    public NotificationAdapter() {
    }

    public void setNotificationClickListener(NotificationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows; a null list empties them.
     */
    public void setNotifications(List<ResponseGetNotifications.Result.List> notifications) {
        this.notifications = notifications != null ? notifications : new ArrayList<ResponseGetNotifications.Result.List>();
        // Every row is redrawn, because the new list may differ anywhere.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResponseGetNotifications.Result.List notification = notifications.get(position);
        holder.tvUserName.setText(notification.getUsername());
        holder.tvMessage.setText(notification.getMessage());
        holder.tvTime.setText(notification.getOrgDateTime());
        // Both branches set the style, because a recycled holder would otherwise keep the style of
        // the row it showed before.
        holder.tvMessage.setTypeface(null, notification.isHasRead() ? Typeface.NORMAL : Typeface.BOLD);

        // Relative picture paths are served by the app host, as in NotificationFragment.
        String avatarUrl = notification.getUserImage();
        // For example, "pics/u1.jpg" gets the app-host prefix. A value starting with "http" is
        // used as is. A null or empty value is passed on unchanged, and the userimage drawable
        // shows while loading and on failure.
        if (!TextUtils.isEmpty(avatarUrl) && !avatarUrl.startsWith("http")) {
            avatarUrl = Hosts.at("http://app.example/") + avatarUrl;
        }
        Glide.with(holder.itemView.getContext())
                .load(avatarUrl)
                .placeholder(R.drawable.userimage)
                .error(R.drawable.userimage)
                .bitmapTransform(new CropCircleTransformation(holder.itemView.getContext()))
                .into(holder.ivUserImage);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivUserImage;
        TextView tvUserName;
        TextView tvMessage;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivUserImage = (ImageView) itemView.findViewById(R.id.ivUserImage);
            tvUserName = (TextView) itemView.findViewById(R.id.tvUserName);
            tvMessage = (TextView) itemView.findViewById(R.id.tvMessage);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind time, so
                    // rows shifted by later changes still map to the right item. NO_POSITION,
                    // reported for example while a data change is pending, drops the click.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onNotificationClicked(notifications.get(position));
                    }
                }
            });
        }
    }
}
