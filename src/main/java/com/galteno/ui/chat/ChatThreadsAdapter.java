/*
 * Feeds a RecyclerView of chat threads from two lists. allThreads holds everything added through
 * addThreads, and visibleThreads holds what is shown, so filter can rebuild the visible list from
 * the full one. Each row shows the user name, a relative time, a last-message preview and an
 * avatar that Glide loads from the email field. Tapping a row opens a group chat or a one-to-one
 * chat, depending on the entry's online flag. filter posts its refresh through the context saved
 * when the first view is created.
 */
package com.galteno.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.chat.realmdb.models.ChatUser;
import com.galteno.customviews.CircleImageView;
import com.galteno.ui.chat.group.GroupChatActivity;
import com.galteno.ui.chat.group.GroupInfoParcel;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

class ChatThreadsAdapter extends RecyclerView.Adapter<ChatThreadsAdapter.ChatHistoryHolder> {

    /**
     * Both lists are changed in place and never replaced; addThreads appends to both and
     * clearThreads empties both, so duplicate entries passed in are kept.
     */
    private List<ChatUser> allThreads = new ArrayList<>();
    private List<ChatUser> visibleThreads = new ArrayList<>();
    private Context context;

    /**
     * Returns text such as "30 seconds ago" or "5 minutes ago", measured from now; with a minimum
     * resolution of 0 ms, seconds are the smallest unit shown.
     */
    private String formatRelativeTime(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(
                time, System.currentTimeMillis(), 0L);
        return String.valueOf(relativeTime);
    }

    @Override
    public ChatHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The first parent's context is kept for filter, which casts it to Activity. If filter
        // runs before any view is created, that context is null, and the resulting exception is
        // caught and printed.
        if (context == null) {
            context = parent.getContext();
        }
        return new ChatHistoryHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_chat_history, parent, false));
    }

    public ChatThreadsAdapter() {
    }

    void clearThreads() {
        allThreads.clear();
        visibleThreads.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ChatHistoryHolder holder, final int position) {

        holder.getAdapterPosition();
        // Rows read from visibleThreads, so positions follow the filtered list, not allThreads.
        final ChatUser tEntry = visibleThreads.get(position);

        holder.tvName.setText(tEntry.getUserName());

        holder.tvTime.setText(formatRelativeTime(tEntry.getUpdatedTime()));
        String lastMessage = tEntry.getAbout();
        // Tagged media messages carry fields separated by ';', and the preview shows the second
        // field: "[PHOTO]:x;caption" shows "caption", and a tagged message without ';' is shown
        // whole.
        if (lastMessage.startsWith("[PHOTO]:") ||
                lastMessage.startsWith("[VIDEO]:")||
                lastMessage.startsWith("[AUDIO]:")||
                lastMessage.startsWith("[BLAVATAR]:")||
                lastMessage.startsWith("[BLABAUDIO]:") ||
                lastMessage.startsWith("[BLABVIDEO]:")) {

            String[] parts = lastMessage.split(";");
            if (parts != null && parts.length >= 2) {
                holder.tvLastMessage.setText(lastMessage.split(";")[1]);
            }else {
                holder.tvLastMessage.setText(lastMessage);
            }

        } else {
            holder.tvLastMessage.setText(lastMessage);
        }

        // The email field holds the avatar URL, shown here and handed on to the chat screen.
        Glide.with(holder.itemView.getContext()).load(tEntry.getEmail())
                .placeholder(R.drawable.userimage)
                .into(holder.userImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isOnline picks the route. True opens GroupChatActivity with a GroupInfoParcel
                // whose jid is the user name and whose admin flag is set. False opens
                // UserChatActivity with the name, a numeric id and the avatar URL.
                if (tEntry.isOnline()) {

                    GroupInfoParcel ip = new GroupInfoParcel();
                    ip.setJid(tEntry.getUserName());
                    ip.setAdmin(true);

                    Intent intent = new Intent(holder.itemView.getContext(), GroupChatActivity.class);
                    intent.putExtra("grp_invitation", ip);
                    holder.itemView.getContext().startActivity(intent);

                } else {
                    Bundle extras = new Bundle();
                    extras.putString(ExtraKeys.otherUserNameKey, tEntry.getUserName());
                    // Integer.valueOf expects a decimal integer in the phone field ("42" gives
                    // 42); anything else throws NumberFormatException.
                    extras.putInt(ExtraKeys.otherUserIdKey, Integer.valueOf(tEntry.getPhone()));
                    extras.putString(ExtraKeys.otherUserImageKey, tEntry.getEmail());
                    holder.itemView.getContext().startActivity(UserChatActivity.createIntent(holder.itemView.getContext(), extras));
                }
            }
        });
    }

    /**
     * Matches a case-insensitive substring of the user name or display name, so "an" keeps both
     * "Dana" and "ANNA"; null or empty text restores the whole list. A null name throws inside the
     * loop, and the catch keeps the entries matched up to that point.
     */
    public void filter(final String text) {
        visibleThreads.clear();
        if (TextUtils.isEmpty(text)) {
            visibleThreads.addAll(allThreads);
        } else {
            try {
                for (ChatUser tData : allThreads) {
                    if (tData.getUserName().toLowerCase().contains(text.toLowerCase())
                            || tData.getDisplayName().toLowerCase().contains(text.toLowerCase())) {
                        visibleThreads.add(tData);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The list is rebuilt on the calling thread, but notifyDataSetChanged is posted to the
        // main thread through the saved Activity.
        try {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends to both lists without applying the current filter text, so new entries show even
     * while a filter is active.
     */
    void addThreads(List<ChatUser> threads) {
        allThreads.addAll(threads);
        visibleThreads.addAll(threads);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (visibleThreads != null) ? visibleThreads.size() : 0;
    }

    /**
     * ButterKnife.bind fills the four fields from the row view when the holder is built, so
     * onBindViewHolder uses them directly.
     */
    class ChatHistoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userImage) CircleImageView userImage;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvLastMessage) TextView tvLastMessage;
        @BindView(R.id.tvTime) TextView tvTime;

        ChatHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
