/*
 * Feeds a RecyclerView with one-to-one chat rows and routes media playback and downloads.
 * histories and playingStates are parallel lists indexed by adapter position, so every append adds
 * to both. getItemViewType picks the sent or received layout. bindChatViewHolder sets view
 * visibility for each message kind, wires click handlers that pass audio to the AudioPlayListener
 * or open the image and video screens, and asks ChatMediaDownloadService for media that has no
 * local file. The adapter registers on GlobalEvent when built; onMessageEvent stores a downloaded
 * path and rebinds that row, and unregister ends the registration.
 */
package com.galteno.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.galteno.chat.realmdb.models.SingleChatHistory;
import com.galteno.chat.service.ChatMediaDownloadService;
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
 * Adapter for a one-to-one chat. Each row is a SingleChatHistory, and a bracketed prefix on its
 * message text ("[PHOTO]:", "[BLABVIDEO]:" and so on) picks the branch in bindChatViewHolder. A
 * message with none of the six prefixes is shown as plain text.
 * Public, as the event bus calls its subscriber methods through reflection.
 */
public class ChatAdapter extends RecyclerView.Adapter {

    /**
     * Taken from the parent in the first createChatViewHolder call; bindChatViewHolder uses it to
     * start the download service.
     */
    private Context context;
    /**
     * Row data; the index of an entry is its adapter position.
     */
    private ArrayList<SingleChatHistory> histories = new ArrayList<>();
    /**
     * Set by initialize or setMessages; the click handlers call it without a null check, so one of
     * those must run before any tap.
     */
    private AudioPlayListener audioListener;
    /**
     * One play flag per history entry at the same index; true makes a rebind show the pause icon,
     * and resetPlayState sets it back to false.
     */
    private List<Boolean> playingStates = new ArrayList<>();
    /**
     * Filled from AppPreferences by initialize, setMessages, or when the first view holder is
     * created. getItemViewType compares each sender against it.
     */
    private String currentUserPrefix = "";
    /**
     * Caching proxy for BLABVIDEO and BLAVATAR rows, rebuilt with a 1 GiB (1,073,741,824 byte) cap
     * by each initialize or setMessages call, so one of those must run before such a row binds.
     */
    private HttpProxyCacheServer videoCache;

    /**
     * Registers for ChatMediaDownloadSuccess events; the registration lasts until unregister is
     * called.
     */
    ChatAdapter() {
        GlobalEvent.getDefault().register(this);
    }

    /**
     * With a minimum resolution of 0, ages under a minute are given in seconds; an exact "0
     * seconds ago" result is shown as "1 seconds ago".
     */
    private String formatRelativeTime(long timestamp) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp);
        String time = String.valueOf(DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), 0L));
        if (time.equals("0 seconds ago")) {
            return "1 seconds ago";
        }
        return time;
    }

    /**
     * viewType 1 inflates the sent layout and 2 the received layout, matching getItemViewType; any
     * other value returns null. The first call also stores the context and reloads
     * currentUserPrefix.
     */
    public ChatViewHolder createChatViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
            currentUserPrefix = AppPreferences.getUser(context);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ChatViewHolder viewHolder = null;
        if (viewType == 1) {
            viewHolder = new ChatViewHolder(inflater.inflate(R.layout.item_chat_sender, parent, false));
        } else if (viewType == 2) {
            viewHolder = new ChatViewHolder(inflater.inflate(R.layout.item_chat_receiver, parent, false));
        }

        return viewHolder;
    }

    public void unregister() {
        GlobalEvent.getDefault().unregister(this);
    }

    /**
     * Clears the row's playing flag and rebinds it so the play icon comes back; position must be a
     * valid index, or set throws.
     */
    public void resetPlayState(int position) {
        playingStates.set(position, false);
        notifyItemChanged(position);
    }

    /**
     * Appends to both parallel lists before notifying, so the bind at the new index finds its
     * flag; with 3 rows the new one is inserted at index 3.
     */
    void addMessage(SingleChatHistory message) {
        histories.add(message);
        playingStates.add(false);
        notifyItemInserted(histories.size() - 1);
    }

    public void bindChatViewHolder(final ChatViewHolder holder, final int position) {
        // Row data comes from the holder's adapter position, while playingStates and the audio
        // callbacks below use the position argument.
        SingleChatHistory singleChatHistory = histories.get(holder.getAdapterPosition());
        holder.txtTime.setText(formatRelativeTime(singleChatHistory.getTimestamp()));
        final String s = singleChatHistory.getMessage();
        // Each branch sets only the views it names, so a view it leaves out keeps whatever this
        // recycled holder showed for its previous row.
        if (s.startsWith("[PHOTO]:") || s.startsWith("[VIDEO]:") || s.startsWith("[AUDIO]:") || s.startsWith("[BLAVATAR]:")
                || s.startsWith("[BLABAUDIO]:") || s.startsWith("[BLABVIDEO]:")) {

            if (s.startsWith("[BLABVIDEO]:")) {
                holder.blabAudioLayout.setVisibility(View.GONE);
                holder.imgPlayAudio.setVisibility(View.GONE);
                holder.imgPlay.setVisibility(View.GONE);
                holder.attachmentLayout.setVisibility(View.VISIBLE);
                holder.imgAttachment.setVisibility(View.GONE);
                holder.mVideoPlayer.setVisibility(View.VISIBLE);

                // The payload is the media URL and an optional caption separated by ";":
                // "[BLABVIDEO]:a.mp4;Hi" gives url "a.mp4" and caption "Hi".
                String[] myArray = singleChatHistory.getMessage().replace("[BLABVIDEO]:", "").split(";");
                String url = myArray[0];

                videoCache.getProxyUrl(url);

                final String localUrl = singleChatHistory.getLocalUrl();

                // Playback needs the downloaded file; without it the else branch shows the loader
                // until onMessageEvent stores a local path and the row is rebound.
                if (!TextUtils.isEmpty(localUrl)) {
                    holder.mVideoPlayer.setZOrderOnTop(true);
                    // The thumbnail comes from the local file and is first loaded at a tenth of
                    // its size; on failure the listener shows the loading_chat image, and
                    // returning false leaves Glide's own error handling in place.
                    Glide.with(holder.itemView.getContext()).load(Uri.fromFile(new File(localUrl))).listener(new RequestListener<Uri, GlideDrawable>() {
                                @Override
                                public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    holder.thumbImageView.setVisibility(View.VISIBLE);
                                    holder.thumbImageView.setImageResource(R.drawable.loading_chat);
                                    return false;
                                }
                            }
                    ).thumbnail(0.1f).placeholder(R.drawable.loader).centerCrop().crossFade()
                            .into(holder.thumbImageView);

                    // Tapping the thumbnail or the play button only sets the video source;
                    // playback starts in onPrepared, which also hides both controls.
                    holder.thumbImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.mVideoPlayer.setVisibility(View.VISIBLE);
                            holder.mVideoPlayer.setVideoURI(Uri.parse(localUrl));
                        }
                    });

                    holder.btnPlayVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.mVideoPlayer.setVisibility(View.VISIBLE);
                            holder.mVideoPlayer.setVideoURI(Uri.parse(localUrl));
                        }
                    });

                    holder.mVideoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                                  @Override
                                                                  public void onPrepared(MediaPlayer mp) {
                                                                      holder.thumbImageView.setVisibility(View.GONE);
                                                                      holder.btnPlayVideo.setVisibility(View.GONE);
                                                                      holder.mVideoPlayer.start();
                                                                  }
                                                              }
                    );

                    // An error or the end of playback puts the thumbnail and play button back and
                    // hides the player, ready for another tap.
                    holder.mVideoPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                                               @Override
                                                               public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                                                                   holder.thumbImageView.setVisibility(View.VISIBLE);
                                                                   holder.btnPlayVideo.setVisibility(View.VISIBLE);
                                                                   holder.mVideoPlayer.setVisibility(View.GONE);
                                                                   return false;
                                                               }
                                                           }
                    );

                    holder.mVideoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                    @Override
                                                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                                                        holder.thumbImageView.setVisibility(View.VISIBLE);
                                                                        holder.btnPlayVideo.setVisibility(View.VISIBLE);
                                                                        holder.mVideoPlayer.setVisibility(View.GONE);
                                                                    }
                                                                }
                    );
                } else {
                    // Clears listeners that a previous bind of this recycled holder may have set,
                    // so a tap cannot start another row's video.
                    holder.mVideoPlayer.setZOrderOnTop(true);
                    holder.thumbImageView.setOnClickListener(null);
                    holder.btnPlayVideo.setOnClickListener(null);
                    holder.mVideoPlayer.setOnPreparedListener(null);
                    // The animated loader GIF stands in for the thumbnail until the file exists.
                    Glide.with(holder.itemView.getContext()).load(R.drawable.loader)
                            .asGif()
                            .into(holder.thumbImageView);
                }

                holder.txtMessage.setVisibility(View.VISIBLE);

                // The caption is the second ";" field. A message without one throws here, and the
                // exception is caught, so txtMessage stays empty.
                holder.txtMessage.setText("");
                try {
                    holder.txtMessage.setText(singleChatHistory.getMessage().replace("[BLABVIDEO]:", "").split(";")[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (s.startsWith("[BLAVATAR]:")) {
                holder.blabAudioLayout.setVisibility(View.GONE);
                holder.imgPlayAudio.setVisibility(View.GONE);
                holder.imgPlay.setVisibility(View.GONE);
                holder.attachmentLayout.setVisibility(View.VISIBLE);
                holder.imgAttachment.setVisibility(View.GONE);
                holder.mVideoPlayer.setVisibility(View.VISIBLE);
                holder.btnPlayVideo.setVisibility(View.VISIBLE);

                // Unlike BLABVIDEO, the whole payload is the URL, with no ";" caption split.
                String url = singleChatHistory.getMessage().replace("[BLAVATAR]:", "");

                // Playback goes through the caching proxy's URL rather than the remote one.
                final String proxyUrl = videoCache.getProxyUrl(url);
                holder.thumbImageView.setOnClickListener(null);
                holder.btnPlayVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.mVideoPlayer.setVisibility(View.VISIBLE);
                        holder.mVideoPlayer.setVideoURI(Uri.parse(proxyUrl));
                    }
                });
                // Playback starts as soon as the source is prepared, and the play button is
                // hidden.
                holder.mVideoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        holder.btnPlayVideo.setVisibility(View.GONE);
                        holder.mVideoPlayer.start();
                    }
                });
            } else if (s.startsWith("[BLABAUDIO]:")) {
                holder.blabAudioLayout.setVisibility(View.VISIBLE);
                holder.imgPlayAudio.setVisibility(View.GONE);
                holder.imgPlay.setVisibility(View.GONE);
                holder.txtMessage.setVisibility(View.GONE);
                holder.attachmentLayout.setVisibility(View.GONE);
                holder.imgAttachment.setVisibility(View.GONE);
                holder.mVideoPlayer.setVisibility(View.GONE);

                // The icon follows the row's stored flag, so a rebind keeps a playing row showing
                // pause.
                if (playingStates.get(position)) {
                    holder.imgPlayBlabAudio.setImageResource(R.drawable.ic_pause_circle_outline);
                } else {
                    holder.imgPlayBlabAudio.setImageResource(R.drawable.ic_play_circle_outline);
                }

                String[] mediaURL = singleChatHistory.getMessage().replace("[BLABAUDIO]:", "").split(";");
                if (mediaURL != null && mediaURL.length > 0) {
                    // The media URL stored as the tag is what the imgPlayBlabAudio click handler
                    // plays.
                    holder.imgPlayBlabAudio.setTag(mediaURL[0]);
                }

                String[] captionAudio = singleChatHistory.getMessage().replace("[BLABAUDIO]:", "").split(";");
                // The caption is set only when a second field exists; "[BLABAUDIO]:a.m4a" has one
                // field and leaves txtAudioMessage as it was.
                if (captionAudio != null && captionAudio.length > 1) {
                    holder.txtAudioMessage.setText(captionAudio[1]);
                }
            } else if (s.startsWith("[AUDIO]:")) {
                holder.blabAudioLayout.setVisibility(View.GONE);
                holder.attachmentLayout.setVisibility(View.GONE);
                holder.imgPlayAudio.setVisibility(View.VISIBLE);

                if (playingStates.get(position)) {
                    holder.imgPlayAudio.setImageResource(R.drawable.ic_pause_circle_outline);
                } else {
                    holder.imgPlayAudio.setImageResource(R.drawable.ic_play_circle_outline);
                }

                // This path tag is replaced by the Integer position set after the branches.
                String audioFileLocation = histories.get(holder.getAdapterPosition()).getMessage().replace("[AUDIO]:", "");
                holder.imgPlayAudio.setTag(audioFileLocation);
            } else if (s.startsWith("[PHOTO]:")) {
                holder.imgPlay.setVisibility(View.GONE);
                holder.blabAudioLayout.setVisibility(View.GONE);
                holder.imgPlayAudio.setVisibility(View.GONE);
                holder.attachmentLayout.setVisibility(View.VISIBLE);
                holder.imgAttachment.setVisibility(View.VISIBLE);

                // Loads the remote URL from the message, not localUrl; the failure image shows
                // while it loads.
                Glide.with(holder.itemView.getContext()).load(singleChatHistory.getMessage().replace("[PHOTO]:", ""))
                        .placeholder(R.drawable.ic_picker_imagefail)
                        .into(holder.imgAttachment);
                holder.mVideoPlayer.setVisibility(View.GONE);
            } else if (s.startsWith("[VIDEO]:")) {
                holder.blabAudioLayout.setVisibility(View.GONE);
                holder.imgPlayAudio.setVisibility(View.GONE);
                holder.imgPlay.setVisibility(View.VISIBLE);
                holder.attachmentLayout.setVisibility(View.VISIBLE);
                holder.imgAttachment.setVisibility(View.VISIBLE);
                holder.imgAttachment.setImageResource(R.drawable.ic_picker_imagefail);
                holder.mVideoPlayer.setVisibility(View.GONE);

                // The preview comes from the downloaded file when there is one; otherwise only the
                // failure image is shown.
                String videoFileLocation = singleChatHistory.getLocalUrl();

                if (!TextUtils.isEmpty(videoFileLocation)) {
                    Glide.with(holder.itemView.getContext()).load(new File(videoFileLocation)).into(holder.imgAttachment);
                } else {
                    Glide.with(holder.itemView.getContext()).load(new File("")).placeholder(R.drawable.ic_picker_imagefail).into(holder.imgAttachment);
                }
            }
        } else {
            // Plain text: the whole message is shown unchanged.
            holder.attachmentLayout.setVisibility(View.GONE);
            holder.imgPlayAudio.setVisibility(View.GONE);
            holder.blabAudioLayout.setVisibility(View.GONE);
            holder.txtMessage.setVisibility(View.VISIBLE);
            holder.txtMessage.setText(singleChatHistory.getMessage());
        }

        // tvName is optional in the layouts, so it may be null.
        if (holder.tvName != null) {
            holder.tvName.setVisibility(View.GONE);
        }

        // The message kind comes from s, taken at bind time, but the row is read again at click
        // time through the adapter position. BLABAUDIO, BLAVATAR and BLABVIDEO rows do nothing
        // here; they use their own buttons.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (s.startsWith("[PHOTO]:") || s.startsWith("[VIDEO]:") || s.startsWith("[AUDIO]:") || s.startsWith("[BLAVATAR]:")
                        || s.startsWith("[BLABAUDIO]:") || s.startsWith("[BLABVIDEO]:")) {

                    if (histories.get(holder.getAdapterPosition()).getMessage().startsWith("[PHOTO]:")) {
                        String image;
                        boolean isDownloaded = true;
                        // A non-empty local path opens the downloaded copy; otherwise the remote
                        // URL opens with isDownloaded false. The VIDEO branch below follows the
                        // same rule.
                        if (!TextUtils.isEmpty(histories.get(holder.getAdapterPosition()).getLocalUrl())) {
                            image = histories.get(holder.getAdapterPosition()).getLocalUrl();
                        } else {
                            image = histories.get(holder.getAdapterPosition()).getMessage().replace("[PHOTO]:", "");
                            isDownloaded = false;
                        }
                        holder.itemView.getContext().startActivity(ViewImageActivity.newIntent(holder.itemView.getContext(), image, isDownloaded));
                    } else if (histories.get(holder.getAdapterPosition()).getMessage().startsWith("[VIDEO]:")) {
                        String videoLink;
                        boolean isDownloaded = true;
                        if (!TextUtils.isEmpty(histories.get(holder.getAdapterPosition()).getLocalUrl())) {
                            videoLink = histories.get(holder.getAdapterPosition()).getLocalUrl();
                        } else {
                            videoLink = histories.get(holder.getAdapterPosition()).getMessage().replace("[VIDEO]:", "");
                            isDownloaded = false;
                        }
                        holder.itemView.getContext().startActivity(PlayVideoActivity.createIntent(holder.itemView.getContext(), videoLink, isDownloaded));
                    } else if (histories.get(holder.getAdapterPosition()).getMessage().startsWith("[AUDIO]:")) {
                        // Plays the path from the message text rather than localUrl, with the
                        // position from bind time.
                        String audioFileLocation = histories.get(holder.getAdapterPosition()).getMessage().replace("[AUDIO]:", "");
                        audioListener.playAudio(audioFileLocation, position);
                    }
                }

            }
        });

        // Marks the row as playing and shows pause at once; resetPlayState turns the icon back.
        holder.imgPlayBlabAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioListener.playAudio(holder.imgPlayBlabAudio.getTag().toString(), position);
                playingStates.set(position, true);
                holder.imgPlayBlabAudio.setImageResource(R.drawable.ic_pause_circle_outline);
            }
        });

        holder.imgPlayAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the Integer position set after the branches; any other tag type would
                // throw ClassCastException here.
                int pos = (int) v.getTag();
                // A downloaded file takes priority over the message text; removing "[AUDIO]:"
                // leaves a local path that lacks it unchanged.
                String audioFileLocation = !TextUtils.isEmpty(histories.get(pos).getLocalUrl()) ? histories.get(pos).getLocalUrl() : histories.get(pos).getMessage();

                audioFileLocation = audioFileLocation.replace("[AUDIO]:", "");
                audioListener.playAudio(audioFileLocation, pos);
                playingStates.set(position, true);
                holder.imgPlayAudio.setImageResource(R.drawable.ic_pause_circle_outline);
            }
        });

        // Set after the branch logic, so it overwrites the [AUDIO] path tag; the imgPlayAudio
        // click handler relies on this Integer.
        holder.imgPlayAudio.setTag(position);

        // Media that has not been downloaded yet is fetched by the download service.
        if (TextUtils.isEmpty(singleChatHistory.getLocalUrl()) && !singleChatHistory.getMediaType().equals("TEXT")) {
            // Splitting on "]:" drops the prefix, then the first ";" field is the media URL:
            // "[BLABAUDIO]:a.m4a;Hi" gives "a.m4a". A message without "]:" yields one part, and
            // nothing is sent.
            String[] myArray = singleChatHistory.getMessage().split("]:");
            if (myArray.length > 1) {
                String intermediate = myArray[1];
                String url = intermediate.split(";")[0];

                GaltenoEvent.ChatItem chatItem = new GaltenoEvent.ChatItem();
                // The user name is the part of the sender before "@".
                chatItem.setUserName(singleChatHistory.getFrom().split("@")[0]);
                chatItem.setServerURL(url);
                chatItem.setDownloaded(false);
                chatItem.setId(singleChatHistory.getId());
                chatItem.setChatUserId(singleChatHistory.getChatUserId());
                chatItem.setMediaType(singleChatHistory.getMediaType());
                chatItem.setGroup(false);

                // This runs on every bind of a row that still has no local path, so scrolling it
                // back into view starts the service and posts the item again until onMessageEvent
                // stores the path.
                context.startService(new Intent(context, ChatMediaDownloadService.class));
                GlobalEvent.getDefault().postSticky(chatItem);
            }
        }
    }

    /**
     * Sets the listener, user value and video cache without touching the rows.
     */
    void initialize(AudioPlayListener audioPlayListener, Context context) {
        audioListener = audioPlayListener;
        currentUserPrefix = AppPreferences.getUser(context);
        videoCache = new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
    }

    /**
     * Appends rather than replaces: histories grows by the new chats and playingStates by the same
     * number of false flags, so 5 rows plus 3 chats give 8 of each.
     */
    void setMessages(List<SingleChatHistory> chats, Context context, AudioPlayListener audioPlayListener) {
        audioListener = audioPlayListener;
        currentUserPrefix = AppPreferences.getUser(context);
        histories.addAll(chats);

        for (int i = 0; i < chats.size(); i++) {
            playingStates.add(false);
        }

        // Builds a fresh cache on every call, replacing any set earlier by initialize or
        // setMessages.
        videoCache = new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    // 1 = sent by the current user, 2 = received
    @Override
    public int getItemViewType(int position) {
        // With a stored user "u1", a sender "u1@host/res" gives 1, while "u10@host" gives 2,
        // because "@" must follow the value directly.
        String from = histories.get(position).getFrom();
        // A row counts as sent when its sender JID's local part is the stored user value.
        return from.startsWith(currentUserPrefix + "@") ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createChatViewHolder makes only ChatViewHolder instances.
        bindChatViewHolder((ChatViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.ChatMediaDownloadSuccess event) {
        // Group downloads are ignored. The first row whose id and chat user id both match takes
        // the local path and is rebound, which sends it down the local-file branches; with no
        // match nothing changes.
        if (!event.isGroup()) {
            for (int i = 0; i < histories.size(); i++) {
                SingleChatHistory history = histories.get(i);
                if (history.getId() == event.getId() && history.getChatUserId() == event.getGpcuId()) {
                    histories.get(i).setLocalUrl(event.getLocalURl());
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Receives an audio source and the row position; resetPlayState with that position clears the
     * row's pause icon again.
     */
    interface AudioPlayListener {
        void playAudio(String audioSource, int position);
    }

    /**
     * The fields are package-visible so the generated binder can assign them; the constructor
     * fills them through ButterKnife.bind.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtMessage)
        TextView txtMessage;
        @BindView(R.id.txtTime)
        TextView txtTime;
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
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.thumbImageView)
        ImageView thumbImageView;
        @BindView(R.id.btnPlayVideo)
        ImageButton btnPlayVideo;

        ChatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
