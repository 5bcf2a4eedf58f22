/*
 * Shows group chat messages in a RecyclerView, choosing a sender or receiver row layout per
 * message and filling each row from a bracketed type prefix on the message's server URL, or as
 * plain text when no known prefix is present. Three parallel lists of messages, play flags and
 * sender names are extended together by addMessage and appendMessages and read by the same index
 * when a row is bound. setup or appendMessages has to run before video rows with the [BLABVIDEO]:
 * or [BLAVATAR]: prefix are bound, because they build the proxy cache those rows call. Binding a
 * row with no local file starts ChatMediaDownloadService and posts a sticky request on the event
 * bus; onMessageEvent later stores the downloaded path and rebinds that row.
 */
package com.galteno.ui.chat.group;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.chat.realmdb.models.GroupChatHistory;
import com.galteno.chat.service.ChatMediaDownloadService;
import com.galteno.ui.chat.PlayVideoActivity;
import com.galteno.ui.chat.ViewImageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.danikula.videocache.HttpProxyCacheServer;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for a group chat. messages, playingStates and senderNames are parallel lists: index i in
 * each describes the same row, so every add must append to all three. Public, as the event bus
 * calls its subscriber methods through reflection.
 */
public class GroupChatAdapter extends RecyclerView.Adapter {

    /**
     * Codes returned by getItemViewType and mapped to the two row layouts in createChatViewHolder.
     */
    private int viewTypeSender = 1;
    private int viewTypeReceiver = 2;
    /**
     * Empty until setup or the first createChatViewHolder reads it from AppPreferences, so before
     * then only content starting with '@' counts as sent by the current user.
     */
    private String currentUserPrefix = "";
    /**
     * Taken from the first parent seen in createChatViewHolder; bindMessage uses it to start the
     * download service.
     */
    private Context context;
    private ArrayList<GroupChatHistory> messages = new ArrayList<>();
    /**
     * One flag per row; when true the row's audio button is drawn with the pause icon instead of
     * the play icon.
     */
    private List<Boolean> playingStates = new ArrayList<>();
    /**
     * Receives audio play requests from row clicks; null until setup or appendMessages stores it.
     */
    private ChatActionListener listener;
    /**
     * Display name per row, shown only in layouts that contain tvName.
     */
    private List<String> senderNames = new ArrayList<>();
    /**
     * Video proxy cache limited to 1024 * 1024 * 1024 bytes; appendMessages shuts down any
     * existing one before building a new one.
     */
    private HttpProxyCacheServer proxyCache;

    /**
     * Gets the URL to play and the row it came from; resetPlayState is the matching call that
     * returns the row to the play icon.
     */
    interface ChatActionListener {
        void playAudio(String url, int position);
    }


    /**
     * Registering here is what lets onMessageEvent receive download results; unregister undoes it.
     */
    GroupChatAdapter() {
        GlobalEvent.getDefault().register(this);
    }


    /**
     * Formats the timestamp relative to the current time with DateUtils and a minimum resolution
     * of 0 ms; the check below matches only that exact English text.
     */
    private String formatRelativeTime(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        String relativeDate = String.valueOf(DateUtils.getRelativeTimeSpanString(time,
                System.currentTimeMillis(), 0L));
        // A message sent just now is shown as one second old
        if (relativeDate.equals("0 seconds ago")) {
            return "1 seconds ago";
        }
        return relativeDate;
    }

    /**
     * Records the context and current user value on the first call, then inflates the sender or
     * receiver layout; any other view type returns null, though getItemViewType only yields the
     * two known codes.
     */
    public ChatViewHolder createChatViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
            currentUserPrefix = AppPreferences.getUser(context);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ChatViewHolder viewHolder = null;
        if (viewType == viewTypeSender) {
            viewHolder = new ChatViewHolder(inflater.inflate(R.layout.item_chat_sender, parent, false));
        } else if (viewType == viewTypeReceiver) {
            viewHolder = new ChatViewHolder(inflater.inflate(R.layout.item_chat_receiver, parent, false));
        }
        return viewHolder;
    }

    /**
     * Call when the adapter is discarded, as the constructor registered it on the event bus.
     */
    public void unregister() {
        GlobalEvent.getDefault().unregister(this);
    }

    /**
     * Clears one row's playing flag and rebinds it so the play icon returns; a position outside
     * the list makes set throw.
     */
    public void resetPlayState(int position) {
        playingStates.set(position, false);
        notifyItemChanged(position);
    }

    /**
     * Appends to all three lists so they stay the same length, then notifies only the new last
     * row, e.g. with 4 rows the new one is index 4.
     */
    void addMessage(GroupChatHistory history, String name) {
        messages.add(history);
        playingStates.add(false);
        senderNames.add(name);
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * Stores the listener and current user value and builds the proxy cache that [BLABVIDEO]: and
     * [BLAVATAR]: rows call when bound.
     */
    void setup(ChatActionListener listener, Context context) {
        this.listener = listener;
        currentUserPrefix = AppPreferences.getUser(context);
        proxyCache = new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
    }

    /**
     * Adds a batch after the existing rows; names must hold one entry per message in the same
     * order, since bindMessage reads senderNames by row index. The context argument only feeds the
     * new proxy cache, and all rows are redrawn.
     */
    void appendMessages(List<GroupChatHistory> messages, Context context, ChatActionListener listener,
                        List<String> names) {
        this.listener = listener;
        this.messages.addAll(messages);
        // One false flag per new message keeps playingStates aligned with messages.
        for (int i = 0; i < messages.size(); i++) {
            playingStates.add(false);
        }
        senderNames.addAll(names);
        if (proxyCache != null) {
            proxyCache.shutdown();
        }
        proxyCache = new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A message counts as sent by the current user when its content starts with the stored
        // user value and "@". That value is read in setup and createChatViewHolder.
        if (messages.get(position).getContent().startsWith(currentUserPrefix + "@")) {
            return viewTypeSender;
        } else {
            return viewTypeReceiver;
        }
    }

    /**
     * Reads the message by the holder's adapter position, while the passed position indexes
     * playingStates, senderNames and the click callbacks. The server URL's prefix selects which
     * views are shown; the name, click handlers and any download request are set afterwards.
     */
    public void bindMessage(final ChatViewHolder holder, final int position) {
        final GroupChatHistory history = messages.get(holder.getAdapterPosition());
        String formatedDate = formatRelativeTime(history.getTimestamp());
        holder.txtTime.setText(formatedDate);
        // The server URL, not getContent, decides the row kind; a string without one of the six
        // prefixes is shown as plain text.
        final String content = history.getServerURL();
        if (content.startsWith("[PHOTO]:") || content.startsWith("[VIDEO]:") ||
                content.startsWith("[AUDIO]:") || content.startsWith("[BLAVATAR]:") ||
                content.startsWith("[BLABAUDIO]:") || content.startsWith("[BLABVIDEO]:")) {
            // Each branch sets visibility for every view it relies on, because a recycled holder
            // may still show the views of another message kind.
            holder.txtMessage.setVisibility(View.GONE);
            if (history.getServerURL().startsWith("[PHOTO]:")) {
                holder.imgPlay.setVisibility(View.GONE);
                holder.blabAudioLayout.setVisibility(View.GONE);
                holder.imgPlayAudio.setVisibility(View.GONE);
                holder.attachmentLayout.setVisibility(View.VISIBLE);
                holder.imgAttachment.setVisibility(View.VISIBLE);
                // The image URL is the server URL without its prefix, e.g. "[PHOTO]:x.jpg" loads
                // "x.jpg".
                Glide.with(holder.itemView.getContext()).load(history.getServerURL().replace("[PHOTO]:", ""))
                        .placeholder(R.drawable.ic_picker_imagefail).into(holder.imgAttachment);
                holder.mVideoPlayer.setVisibility(View.GONE);
            } else if (history.getServerURL().startsWith("[VIDEO]:")) {
                holder.blabAudioLayout.setVisibility(View.GONE);
                holder.imgPlayAudio.setVisibility(View.GONE);
                holder.imgPlay.setVisibility(View.VISIBLE);
                holder.attachmentLayout.setVisibility(View.VISIBLE);
                holder.imgAttachment.setVisibility(View.VISIBLE);
                // The placeholder stays until a local file exists; after a download onMessageEvent
                // rebinds the row with the local path.
                holder.imgAttachment.setImageResource(R.drawable.ic_picker_imagefail);
                holder.mVideoPlayer.setVisibility(View.GONE);
                final String localPath = history.getLocalURL();
                if (!TextUtils.isEmpty(localPath)) {
                    Glide.with(holder.itemView.getContext()).load(new File(localPath))
                            .into(holder.imgAttachment);
                } else {
                    Glide.with(holder.itemView.getContext()).load(new File(""))
                            .placeholder(R.drawable.ic_picker_imagefail).into(holder.imgAttachment);
                }
            } else if (history.getServerURL().startsWith("[AUDIO]:")) {
                holder.blabAudioLayout.setVisibility(View.GONE);
                holder.attachmentLayout.setVisibility(View.GONE);
                holder.imgPlayAudio.setVisibility(View.VISIBLE);
                // The icon follows the stored flag, so a row scrolled back into view keeps its
                // pause icon while marked playing.
                if (playingStates.get(position)) {
                    holder.imgPlayAudio.setImageResource(R.drawable.ic_pause_circle_outline);
                } else {
                    holder.imgPlayAudio.setImageResource(R.drawable.ic_play_circle_outline);
                }
                final String url = messages.get(holder.getAdapterPosition()).getServerURL().replace(
                        "[AUDIO]:", "");
                holder.imgPlayAudio.setTag(url);
            } else if (history.getServerURL().startsWith("[BLABAUDIO]:")) {
                holder.blabAudioLayout.setVisibility(View.VISIBLE);
                holder.imgPlayAudio.setVisibility(View.GONE);
                holder.imgPlay.setVisibility(View.GONE);
                holder.txtMessage.setVisibility(View.GONE);
                holder.attachmentLayout.setVisibility(View.GONE);
                holder.imgAttachment.setVisibility(View.GONE);
                holder.mVideoPlayer.setVisibility(View.GONE);
                if (playingStates.get(position)) {
                    holder.imgPlayBlabAudio.setImageResource(R.drawable.ic_pause_circle_outline);
                } else {
                    holder.imgPlayBlabAudio.setImageResource(R.drawable.ic_play_circle_outline);
                }
                // The payload after the prefix is "audioUrl;caption", e.g. "[BLABAUDIO]:a.mp3;Hi"
                // tags the button with "a.mp3" and shows "Hi". Without a ';' the caption text is
                // left unchanged.
                final String[] audioParts = history.getServerURL().replace("[BLABAUDIO]:", "").split(";");
                if (audioParts != null && audioParts.length > 0) {
                    holder.imgPlayBlabAudio.setTag(audioParts[0]);
                }
                final String[] captionParts = history.getServerURL().replace("[BLABAUDIO]:", "").split(";");
                if (captionParts != null && captionParts.length > 1) {
                    holder.txtAudioMessage.setText(captionParts[1]);
                }
            } else if (history.getServerURL().startsWith("[BLABVIDEO]:")) {
                holder.blabAudioLayout.setVisibility(View.GONE);
                holder.imgPlayAudio.setVisibility(View.GONE);
                holder.imgPlay.setVisibility(View.GONE);
                holder.attachmentLayout.setVisibility(View.VISIBLE);
                holder.imgAttachment.setVisibility(View.GONE);
                holder.mVideoPlayer.setVisibility(View.VISIBLE);
                // The part before the first ';' is the video URL; the caption after it is shown in
                // txtMessage below.
                final String[] videoParts = history.getServerURL().replace("[BLABVIDEO]:", "").split(";");
                String videoUrl = videoParts[0];
                proxyCache.getProxyUrl(videoUrl);
                final String localPath = history.getLocalURL();
                // With a local file the thumbnail is loaded from it and playback waits for a tap;
                // without one a loading GIF is shown until the download finishes and the row is
                // rebound.
                if (!TextUtils.isEmpty(localPath)) {
                    holder.mVideoPlayer.setZOrderOnTop(true);
                    // The tag gates onPrepared: null here means the URI set next only prepares,
                    // and only the tap handler sets TRUE so playback starts.
                    holder.mVideoPlayer.setTag(null);
                    holder.mVideoPlayer.setVideoURI(Uri.parse(localPath));
                    Glide.with(holder.itemView.getContext())
                            .load(Uri.fromFile(new File(localPath)))
                            .thumbnail(0.5f)
                            .listener(new RequestListener<Uri, GlideDrawable>() {
                                @Override
                                public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    // On a thumbnail load failure a loading image is shown
                                    // instead; returning false leaves Glide's own failure handling
                                    // in place.
                                    holder.thumbImageView.setVisibility(View.VISIBLE);
                                    holder.thumbImageView.setImageResource(R.drawable.loading_chat);
                                    return false;
                                }
                            })
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.loader)
                            .centerCrop()
                            .crossFade()
                            .into(holder.thumbImageView);

                    // Sets the tag to TRUE before setting the URI again, so the next prepare hides
                    // the thumbnail and starts playback.
                    holder.thumbImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.mVideoPlayer.setVisibility(View.VISIBLE);
                            holder.mVideoPlayer.setTag(Boolean.TRUE);
                            holder.mVideoPlayer.setVideoURI(Uri.parse(localPath));
                        }
                    });
                    holder.mVideoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            if (!Boolean.TRUE.equals(holder.mVideoPlayer.getTag())) {
                                return;
                            }
                            holder.thumbImageView.setVisibility(View.GONE);
                            holder.mVideoPlayer.start();
                        }
                    });

                    holder.mVideoPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            // After an error or completion the thumbnail returns and the player
                            // hides, so another tap is needed to play again.
                            holder.thumbImageView.setVisibility(View.VISIBLE);
                            holder.mVideoPlayer.setVisibility(View.GONE);
                            return false;
                        }
                    });

                    holder.mVideoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            holder.thumbImageView.setVisibility(View.VISIBLE);
                            holder.mVideoPlayer.setVisibility(View.GONE);
                        }
                    });
                } else {
                    holder.mVideoPlayer.setZOrderOnTop(true);
                    // No local file yet, so only a loading GIF is shown and no video URI is set.
                    Glide.with(holder.itemView.getContext())
                            .load(Integer.valueOf(R.drawable.loader))
                            .asGif()
                            .into(holder.thumbImageView);
                }
                // The caption follows the first ';' in the payload, e.g. "[BLABVIDEO]:v.mp4;Look"
                // shows "Look".
                holder.txtMessage.setVisibility(View.VISIBLE);
                try {
                    final String textMessage = history.getServerURL().replace("[BLABVIDEO]:", "");
                    if (textMessage != null) {
                        // A payload without ';' has no caption, so the text is cleared in that
                        // case.
                        final String[] textParts = textMessage.split(";");
                        if (textParts != null) {
                            holder.txtMessage.setText(textParts.length > 1 ? textParts[1] : "");
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                // Only the [BLAVATAR]: prefix reaches here, since the outer test admits six
                // prefixes and the other five have branches above. A tap sets the proxy cache URL
                // on the player, and playback starts once it is prepared.
                holder.blabAudioLayout.setVisibility(View.GONE);
                holder.imgPlayAudio.setVisibility(View.GONE);
                holder.imgPlay.setVisibility(View.GONE);
                holder.attachmentLayout.setVisibility(View.VISIBLE);
                holder.imgAttachment.setVisibility(View.GONE);
                holder.mVideoPlayer.setVisibility(View.VISIBLE);
                final String videoUrl = history.getServerURL().replace("[BLAVATAR]:", "");
                final String proxyUrl = proxyCache.getProxyUrl(videoUrl);
                holder.thumbImageView.setVisibility(View.VISIBLE);
                holder.thumbImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.mVideoPlayer.setVideoURI(Uri.parse(proxyUrl));
                    }
                });
                holder.mVideoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        holder.thumbImageView.setVisibility(View.GONE);
                        holder.mVideoPlayer.start();
                    }
                });
            }
        } else {
            holder.attachmentLayout.setVisibility(View.GONE);
            holder.imgPlayAudio.setVisibility(View.GONE);
            holder.blabAudioLayout.setVisibility(View.GONE);
            holder.txtMessage.setVisibility(View.VISIBLE);
            holder.txtMessage.setText(history.getServerURL());
        }

        // tvName exists only in some layouts, so the sender name is set only there.
        if (holder.tvName != null) {
            holder.tvName.setText(senderNames.get(position));
        }

        // The handler re-reads the message by adapter position at click time. A photo or video
        // opens its full-screen screen with the local path when one exists, flagged as downloaded,
        // else with the server URL minus its prefix.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.startsWith("[PHOTO]:") || content.startsWith("[VIDEO]:") ||
                        content.startsWith("[AUDIO]:")
                        || content.startsWith("[BLAVATAR]:") || content.startsWith("[BLABAUDIO]:")
                        || content.startsWith("[BLABVIDEO]:")) {
                    if (messages.get(holder.getAdapterPosition()).getServerURL().startsWith("[PHOTO]:")) {
                        String url;
                        final boolean isDownloaded;
                        final String localPath = messages.get(holder.getAdapterPosition()).getLocalURL();
                        if (!TextUtils.isEmpty(localPath)) {
                            url = messages.get(holder.getAdapterPosition()).getLocalURL();
                            isDownloaded = true;
                        } else {
                            url = messages.get(holder.getAdapterPosition()).getServerURL().replace("[PHOTO]:", "");
                            isDownloaded = false;
                        }
                        holder.itemView.getContext().startActivity(ViewImageActivity.newIntent(
                                holder.itemView.getContext(), url, isDownloaded));
                        return;
                    }
                    if (messages.get(holder.getAdapterPosition()).getServerURL().startsWith("[VIDEO]:")) {
                        String url;
                        final boolean isDownloaded;
                        final String localPath = messages.get(holder.getAdapterPosition()).getLocalURL();
                        if (!TextUtils.isEmpty(localPath)) {
                            url = messages.get(holder.getAdapterPosition()).getLocalURL();
                            isDownloaded = true;
                        } else {
                            url = messages.get(holder.getAdapterPosition()).getServerURL().replace("[VIDEO]:","");
                            isDownloaded = false;
                        }
                        holder.itemView.getContext().startActivity(PlayVideoActivity.createIntent(
                                holder.itemView.getContext(), url, isDownloaded));
                        return;
                    }

                    if (messages.get(holder.getAdapterPosition()).getServerURL().startsWith("[AUDIO]:")) {
                        final String url = messages.get(holder.getAdapterPosition()).getServerURL().
                                replace("[AUDIO]:", "");
                        // A row tap streams audio from the server URL, while the play button below
                        // prefers the local file.
                        listener.playAudio(url, position);
                    }
                }
            }
        });

        // Marks the row as playing and shows the pause icon; the flag stays set until
        // resetPlayState is called for that row.
        holder.imgPlayBlabAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.playAudio(holder.imgPlayBlabAudio.getTag().toString(), position);
                playingStates.set(position, true);
                holder.imgPlayBlabAudio.setImageResource(R.drawable.ic_pause_circle_outline);
            }
        });

        holder.imgPlayAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag read here is the Integer position set further down, which replaces the
                // URL tag from the [AUDIO]: branch. It picks the message whose local file, or else
                // server URL, is played.
                int index = (int) v.getTag();
                final String url;
                if (!TextUtils.isEmpty(messages.get(index).getLocalURL())) {
                    url = messages.get(index).getLocalURL();
                } else {
                    url = messages.get(index).getServerURL();
                }
                String newUrl = url.replace("[AUDIO]:", "");
                listener.playAudio(newUrl, index);
                playingStates.set(position, true);
                holder.imgPlayAudio.setImageResource(R.drawable.ic_pause_circle_outline);
            }
        });
        // Set after all branches, so every row's play button carries the bound position that the
        // click handler casts to int.
        holder.imgPlayAudio.setTag(position);

        // Media that is not stored locally yet is handed to the download service
        if (TextUtils.isEmpty(history.getLocalURL()) && !history.getMediaType().equals("TEXT")) {
            // Splitting on "]:" drops the prefix, and the part before the first ';' is the media
            // URL, e.g. "[BLABVIDEO]:v.mp4;Hi" gives "v.mp4"; without "]:" there is one part and
            // nothing is requested.
            final String[] serverUrlArr = history.getServerURL().split("]:");
            if (serverUrlArr.length > 1) {
                final String serverUrl = serverUrlArr[1].split(";")[0];
                GaltenoEvent.ChatItem chatItem = new GaltenoEvent.ChatItem();
                // The user name is the content before its first '@'.
                chatItem.setUserName(history.getContent().split("@")[0]);
                chatItem.setServerURL(serverUrl);
                chatItem.setDownloaded(false);
                chatItem.setId(history.getId());
                chatItem.setChatUserId(history.getSenderId());
                chatItem.setMediaType(history.getMediaType());
                chatItem.setGroup(true);
                // The item is posted sticky, so the service still receives it if it registers
                // after this post; each bind of a row without a local file posts again.
                context.startService(new Intent(context, ChatMediaDownloadService.class));
                GlobalEvent.getDefault().postSticky(chatItem);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createChatViewHolder, so the cast to ChatViewHolder holds.
        bindMessage((ChatViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }

    /**
     * Updates only the first group message whose id and sender id both match the event, storing
     * its local path and rebinding that row. Non-group events and unmatched ids change nothing.
     */
    @Subscribe
    public void onMessageEvent(GaltenoEvent.ChatMediaDownloadSuccess event) {
        if (event.isGroup()) {
            for (int i = 0; i < messages.size(); i++) {
                final GroupChatHistory history = messages.get(i);
                if (history.getId() == event.getId() && history.getSenderId() == event.getGpcuId()
                        ) {
                    messages.get(i).updateLocalURL(event.getLocalURl());
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Holds one row's views; the generated ViewBinder fills the fields in the constructor, leaving
     * tvName null in layouts without it.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtMessage)
        TextView txtMessage;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.tvName)
        @Nullable
        TextView tvName;
        @BindView(R.id.imgAttachment)
        ImageView imgAttachment;
        @BindView(R.id.imgPlay)
        ImageView imgPlay;
        @BindView(R.id.attachmentLayout)
        RelativeLayout attachmentLayout;
        @BindView(R.id.imgPlayAudio)
        ImageView imgPlayAudio;
        @BindView(R.id.videoPlayer)
        VideoView mVideoPlayer;
        @BindView(R.id.imgPlayBlabAudio)
        ImageView imgPlayBlabAudio;
        @BindView(R.id.txtAudioMessage)
        TextView txtAudioMessage;
        @BindView(R.id.blabAudioLayout)
        RelativeLayout blabAudioLayout;
        @BindView(R.id.thumbImageView)
        ImageView thumbImageView;

        ChatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
