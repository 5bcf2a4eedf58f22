/*
 * Turns a feed list into RecyclerView rows of four kinds picked by each item's content type: 0
 * sound clip, 1 sticker, 2 video, 3 text. onCreateViewHolder inflates one of two layouts and
 * builds the matching holder. onBindViewHolder routes it through bindFeedViewHolder to bindData,
 * which fills photo, centre image, name, time and comment lines from the item at the holder's
 * adapter position. One EMVideoView owned by the adapter is moved into the row at playingPosition,
 * and onPrepared starts it when its source is ready. Tapping a row's comment area asks the
 * fragment to open that item's comments.
 */
package com.galteno.ui.feeds.feedslist;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.responsemodels.ResponseFeedsList.ResultBean.ListBean;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.customviews.SquaredFrameLayout;
import com.galteno.customviews.adapter.AdapterViewHolder;
import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;

import java.util.List;

/**
 * Listens for the shared player's prepared event itself, as set up in the constructor, so playback
 * needs no separate start call from the rows.
 */
public class AdapterFeedsRecyclerView extends RecyclerView.Adapter implements com.devbrackets.android.exomedia.listener.OnPreparedListener {
    private FeedsListFragment fragment;
    /**
     * Adapter position of the row that should host videoView; the SoundClip and Video holders
     * compare it with their own position on every bind.
     */
    private int playingPosition;
    /**
     * Kept by reference as given; every count, type lookup and bind reads it directly.
     */
    private List<ListBean> items;
    /**
     * The one player shared by all rows; a view has a single parent, so it is detached from its
     * old row before each insert.
     */
    EMVideoView videoView;
    /**
     * Overwritten with the parent's context on every createFeedViewHolder call.
     */
    private Context context;

    /**
     * Builds the player from the fragment's context and registers this adapter as its prepared
     * listener, so the fragment needs a context when the adapter is created.
     */
    public AdapterFeedsRecyclerView(FeedsListFragment fragment, List<ListBean> items) {
        this.fragment = fragment;
        this.items = items;
        videoView = new EMVideoView(fragment.getContext());
        videoView.setOnPreparedListener(this);
    }

    // The first comment goes to textViewComment, every later one to textViewCommentTwo
    private void bindComments(List<ListBean.CommentsBean> items, TextView textViewComment, TextView textViewCommentTwo, View viewComment) {
        // All three views are shown first, and the size check after the loop hides the divider and
        // second line again for a single comment; an empty list hides all three.
        if (!items.isEmpty()) {
            viewComment.setVisibility(View.VISIBLE);
            textViewComment.setVisibility(View.VISIBLE);
            textViewCommentTwo.setVisibility(View.VISIBLE);
            // Because every index above 0 writes the same view, the last comment wins: with three
            // comments, index 1 is written and then replaced by index 2.
            for (int i = 0; i < items.size(); i++) {
                // Only content types 0 to 3 have a case; any other value leaves the target view
                // with whatever text and icon it held from an earlier bind.
                if (i == 0)
                    switch (items.get(i).getContentType()) {
                        // Media comments show just the author and a colon, with a type icon placed
                        // at the end through the third drawable slot.
                        case 0://sound
                            textViewComment.setText(items.get(i).getUsername() + ": ");
                            textViewComment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.audio, 0);
                            textViewComment.setCompoundDrawablePadding(5);
                            break;
                        case 1://image
                            textViewComment.setText(items.get(i).getUsername() + ": ");
                            textViewComment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.image, 0);
                            textViewComment.setCompoundDrawablePadding(5);
                            break;
                        case 2://video
                            textViewComment.setText(items.get(i).getUsername() + ": ");
                            textViewComment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.video, 0);
                            textViewComment.setCompoundDrawablePadding(5);
                            break;
                        // Text comments clear the drawables, since a recycled row may still carry
                        // an icon from a media comment.
                        case 3://text
                            textViewComment.setText(items.get(i).getUsername() + ": " + items.get(i).getComment());
                            textViewComment.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            textViewComment.setCompoundDrawablePadding(5);
                            break;
                    }
                else
                    switch (items.get(i).getContentType()) {
                        case 0://sound
                            textViewCommentTwo.setText(items.get(i).getUsername() + ": ");
                            textViewCommentTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.audio, 0);
                            textViewCommentTwo.setCompoundDrawablePadding(5);
                            break;
                        case 1://image
                            textViewCommentTwo.setText(items.get(i).getUsername() + ": ");
                            textViewCommentTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.image, 0);
                            textViewCommentTwo.setCompoundDrawablePadding(5);
                            break;
                        case 2://video
                            textViewCommentTwo.setText(items.get(i).getUsername() + ": ");
                            textViewCommentTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.video, 0);
                            textViewCommentTwo.setCompoundDrawablePadding(5);
                            break;
                        case 3://text
                            textViewCommentTwo.setText(items.get(i).getUsername() + ": " + items.get(i).getComment());
                            textViewCommentTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            textViewCommentTwo.setCompoundDrawablePadding(5);
                            break;
                    }

            }
            // With one comment the loop never touched textViewCommentTwo, so it may still hold a
            // recycled row's text; hiding it keeps that from showing.
            if (items.size() == 1) {
                viewComment.setVisibility(View.GONE);
                textViewCommentTwo.setVisibility(View.GONE);
            }
        } else {
            viewComment.setVisibility(View.GONE);
            textViewComment.setVisibility(View.GONE);
            textViewCommentTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Row for content type 0, inflated from the video-clip layout; its clip is played through the
     * shared video view.
     */
    public class ViewHolderSoundClip extends AdapterViewHolder {
        @BindView(R.id.vImageRoot)
        SquaredFrameLayout vImageRoot;
        @BindView(R.id.ivAddParticipant)
        ImageView ivUserProfile;
        @BindView(R.id.tvAddParticipant)
        TextView textViewFeedUser;
        @BindView(R.id.textViewFeedTime)
        TextView textViewFeedTime;
        @BindView(R.id.layoutFeedsUserInfo)
        LinearLayout layoutFeedsUserInfo;
        @BindView(R.id.textViewFollow)
        TextView textViewFollow;
        @BindView(R.id.ivFeedCenter)
        ImageView ivFeedCenter;
        @BindView(R.id.textViewComment)
        TextView textViewComment;
        @BindView(R.id.textViewCommentTwo)
        TextView textViewCommentTwo;
        @BindView(R.id.viewComment)
        View viewComment;
        @BindView(R.id.playSound)
        ImageView playSound;
        @BindView(R.id.videoContainer)
        FrameLayout videoContainer;
        @BindView(R.id.commentView)
        LinearLayout commentView;

        /**
         * ButterKnife.bind has to run before the listener is set, as commentView is null until
         * then.
         */
        public ViewHolderSoundClip(View view) {
            super(view);
            ButterKnife.bind(this, view);

            commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up at click time, so the click follows the row's current
                    // position rather than the one it had when created.
                    fragment.openComments(items.get(getAdapterPosition()));
                }
            });
        }

        /**
         * Reads every value from items at getAdapterPosition(), not from the position RecyclerView
         * passed to onBindViewHolder.
         */
        public void bindData() {
            String path = items.get(getAdapterPosition()).getUserImage();
            // An empty or null path skips the photo load entirely.
            if (!TextUtils.isEmpty(path)) {

                // A relative path gets the Hosts.at value prefixed, and any value starting with
                // "http", including https, is used as is; for example, "u/7.png" becomes that
                // value plus "u/7.png".
                if (path.startsWith("http") == false) {
                    path = Hosts.at("http://app-server.example/") + path;
                }
                // Glide applies CropCircleTransformation, so the author photo is drawn as a
                // circle.
                Glide.with(fragment.getContext()).load(path).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(ivUserProfile.getContext())}).into(ivUserProfile);
            }

            if (playingPosition == getAdapterPosition()) {

                // An empty container means the player is not here yet; when it already is,
                // rebinding the row does not reset the source and restart playback.
                if (videoContainer.getChildCount() == 0) {
                    String videoPath = items.get(getAdapterPosition()).getSoundClipURL();
                    if (!TextUtils.isEmpty(videoPath)) {
                        // Pulls the player out of whatever row held it, because addView throws if
                        // the child already has a parent.
                        detachVideoView();

                        videoContainer.addView(videoView);
                        if (videoPath.startsWith("http") == false) {
                            // Relative media paths get the media Hosts.at value prefixed; after
                            // setVideoURI, onPrepared starts playback.
                            videoPath = Hosts.at("http://media-server.example/") + videoPath;
                        }
                        videoView.setVideoURI(Uri.parse(videoPath));
                    }
                }
            } else if (videoContainer.indexOfChild(videoView) >= 0) {
                // A recycled holder that still contains the player gives it up when bound to a
                // different position.
                detachVideoView();
            }


            // Falls back to a fixed image address from Hosts.at when the item has no image URL.
            String imageUrl = (!TextUtils.isEmpty(items.get(getAdapterPosition()).getImageUrl()) ? items.get(getAdapterPosition()).getImageUrl() : Hosts.at("http://farm4.static.flickr.com/3114/2524849923_1c191ef42e.jpg"));

            // thumbnail(0.1f) shows a tenth-size version of the same image while the full one
            // loads.
            Glide.with(fragment.getContext()).load(imageUrl).thumbnail(0.1f).into(ivFeedCenter);
            textViewFeedUser.setText(items.get(getAdapterPosition()).getUsername());
            // getDateTime is taken as epoch milliseconds and shown relative to now, with seconds
            // as the smallest unit and abbreviated words.
            textViewFeedTime.setText(DateUtils.getRelativeTimeSpanString(items.get(getAdapterPosition()).getDateTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL));
            List<ListBean.CommentsBean> commentsBeanList = items.get(getAdapterPosition()).getComments();
            // Shares bindComments with the other three holders, so comment lines look the same in
            // every row kind.
            bindComments(commentsBeanList, textViewComment, textViewCommentTwo, viewComment);
        }
    }


    /**
     * Row for content type 2, using the same layout and player logic as ViewHolderSoundClip but
     * with no playSound field.
     */
    public class ViewHolderVideo extends AdapterViewHolder {
        @BindView(R.id.vImageRoot)
        SquaredFrameLayout vImageRoot;
        @BindView(R.id.ivAddParticipant)
        ImageView ivUserProfile;
        @BindView(R.id.tvAddParticipant)
        TextView textViewFeedUser;
        @BindView(R.id.textViewFeedTime)
        TextView textViewFeedTime;
        @BindView(R.id.layoutFeedsUserInfo)
        LinearLayout layoutFeedsUserInfo;
        @BindView(R.id.textViewFollow)
        TextView textViewFollow;
        @BindView(R.id.ivFeedCenter)
        ImageView ivFeedCenter;
        @BindView(R.id.textViewComment)
        TextView textViewComment;
        @BindView(R.id.textViewCommentTwo)
        TextView textViewCommentTwo;
        @BindView(R.id.viewComment)
        View viewComment;
        @BindView(R.id.videoContainer)
        FrameLayout videoContainer;
        @BindView(R.id.commentView)
        LinearLayout commentView;

        public ViewHolderVideo(View view) {
            super(view);
            ButterKnife.bind(this, view);

            commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.openComments(items.get(getAdapterPosition()));
                }
            });
        }

        public void bindData() {
            String path = items.get(getAdapterPosition()).getUserImage();
            if (!TextUtils.isEmpty(path)) {

                if (path.startsWith("http") == false) {
                    path = Hosts.at("http://app-server.example/") + path;
                }
                Glide.with(fragment.getContext()).load(path).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(ivUserProfile.getContext())}).into(ivUserProfile);
            }

            // Same hosting rule as the sound-clip row, but the source comes from getVideoClipUrl.
            if (playingPosition == getAdapterPosition()) {

                if (videoContainer.getChildCount() == 0) {
                    String videoPath = items.get(getAdapterPosition()).getVideoClipUrl();
                    if (!TextUtils.isEmpty(videoPath)) {
                        detachVideoView();

                        videoContainer.addView(videoView);
                        if (videoPath.startsWith("http") == false) {
                            videoPath = Hosts.at("http://media-server.example/") + videoPath;
                        }
                        videoView.setVideoURI(Uri.parse(videoPath));
                    }
                }

            } else if (videoContainer.indexOfChild(videoView) >= 0) {
                // Gives the player up once this holder is rebound to a row that should not play.
                detachVideoView();
            }

            // The centre image is the broadcast image with no fallback, unlike the sound-clip row.
            Glide.with(fragment.getContext()).load(items.get(getAdapterPosition()).getBroadcastImage()).thumbnail(0.1f).into(ivFeedCenter);
            textViewFeedUser.setText(items.get(getAdapterPosition()).getUsername());
            textViewFeedTime.setText(DateUtils.getRelativeTimeSpanString(items.get(getAdapterPosition()).getDateTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL));
            List<ListBean.CommentsBean> commentsBeanList = items.get(getAdapterPosition()).getComments();
            bindComments(commentsBeanList, textViewComment, textViewCommentTwo, viewComment);
        }

    }

    /**
     * Row for content type 3, inflated from item_layout_feeds; it has no video container and never
     * touches the player.
     */
    public class ViewHolderText extends AdapterViewHolder {
        @BindView(R.id.vImageRoot)
        SquaredFrameLayout vImageRoot;
        @BindView(R.id.ivAddParticipant)
        ImageView ivUserProfile;
        @BindView(R.id.tvAddParticipant)
        TextView textViewFeedUser;
        @BindView(R.id.textViewFeedTime)
        TextView textViewFeedTime;
        @BindView(R.id.layoutFeedsUserInfo)
        LinearLayout layoutFeedsUserInfo;
        @BindView(R.id.textViewFollow)
        TextView textViewFollow;
        @BindView(R.id.ivFeedCenter)
        ImageView ivFeedCenter;
        @BindView(R.id.textViewComment)
        TextView textViewComment;
        @BindView(R.id.textViewCommentTwo)
        TextView textViewCommentTwo;
        @BindView(R.id.viewComment)
        View viewComment;
        @BindView(R.id.commentView)
        LinearLayout commentView;

        public ViewHolderText(View view) {
            super(view);
            ButterKnife.bind(this, view);

            commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.openComments(items.get(getAdapterPosition()));
                }
            });
        }

        public void bindData() {

            // Builds the same author, image, time and comment content as the video rows, without
            // any player handling.
            String path = items.get(getAdapterPosition()).getUserImage();
            if (!TextUtils.isEmpty(path)) {

                if (path.startsWith("http") == false) {
                    path = Hosts.at("http://app-server.example/") + path;
                }
                Glide.with(fragment.getContext()).load(path).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(ivUserProfile.getContext())}).into(ivUserProfile);
            }

            Glide.with(fragment.getContext()).load(items.get(getAdapterPosition()).getBroadcastImage()).thumbnail(0.1f).into(ivFeedCenter);
            textViewFeedUser.setText(items.get(getAdapterPosition()).getUsername());
            textViewFeedTime.setText(DateUtils.getRelativeTimeSpanString(items.get(getAdapterPosition()).getDateTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL));
            List<ListBean.CommentsBean> commentsBeanList = items.get(getAdapterPosition()).getComments();
            bindComments(commentsBeanList, textViewComment, textViewCommentTwo, viewComment);
        }

    }


    /**
     * Row for content type 1, sharing item_layout_feeds and the bindData steps of ViewHolderText.
     */
    public class ViewHolderSticker extends AdapterViewHolder {
        @BindView(R.id.vImageRoot)
        SquaredFrameLayout vImageRoot;
        @BindView(R.id.ivAddParticipant)
        ImageView ivUserProfile;
        @BindView(R.id.tvAddParticipant)
        TextView textViewFeedUser;
        @BindView(R.id.textViewFeedTime)
        TextView textViewFeedTime;
        @BindView(R.id.layoutFeedsUserInfo)
        LinearLayout layoutFeedsUserInfo;
        @BindView(R.id.textViewFollow)
        TextView textViewFollow;
        @BindView(R.id.ivFeedCenter)
        ImageView ivFeedCenter;
        @BindView(R.id.textViewComment)
        TextView textViewComment;
        @BindView(R.id.textViewCommentTwo)
        TextView textViewCommentTwo;
        @BindView(R.id.viewComment)
        View viewComment;
        @BindView(R.id.commentView)
        LinearLayout commentView;

        public ViewHolderSticker(View view) {
            super(view);
            ButterKnife.bind(this, view);

            commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens comments for the item now at this position, resolved when the tap
                    // happens.
                    fragment.openComments(items.get(getAdapterPosition()));
                }
            });
        }

        public void bindData() {
            String path = items.get(getAdapterPosition()).getUserImage();
            if (!TextUtils.isEmpty(path)) {

                if (path.startsWith("http") == false) {
                    path = Hosts.at("http://app-server.example/") + path;
                }
                Glide.with(fragment.getContext()).load(path).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(ivUserProfile.getContext())}).into(ivUserProfile);
            }

            Glide.with(fragment.getContext()).load(items.get(getAdapterPosition()).getBroadcastImage()).thumbnail(0.1f).into(ivFeedCenter);
            textViewFeedUser.setText(items.get(getAdapterPosition()).getUsername());
            textViewFeedTime.setText(DateUtils.getRelativeTimeSpanString(items.get(getAdapterPosition()).getDateTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL));
            List<ListBean.CommentsBean> commentsBeanList = items.get(getAdapterPosition()).getComments();
            bindComments(commentsBeanList, textViewComment, textViewCommentTwo, viewComment);
        }


    }

    /**
     * The item's content type is used directly as the view type, so RecyclerView reuses holders
     * only between items of the same kind.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getContentType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Maps view types 0 to 3 onto the four holders; types 0 and 2 share the video-clip layout, 1
     * and 3 share item_layout_feeds, and any other type returns null.
     */
    public AdapterViewHolder createFeedViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        AdapterViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                View soundClip = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_feeds_videoclip, viewGroup, false);
                viewHolder = new ViewHolderSoundClip(soundClip);
                break;
            case 1:
                View sticker = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_feeds, viewGroup, false);
                viewHolder = new ViewHolderSticker(sticker);
                break;
            case 2:
                View video = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_feeds_videoclip, viewGroup, false);
                viewHolder = new ViewHolderVideo(video);
                break;
            case 3:
                View text = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_feeds, viewGroup, false);
                viewHolder = new ViewHolderText(text);
                break;
        }

        return viewHolder;
    }

    /**
     * Tags each row view with its holder so code given only the view can reach the holder, then
     * lets the holder fill itself; i is not forwarded because bindData uses getAdapterPosition().
     */
    public void bindFeedViewHolder(AdapterViewHolder adapterViewHolder, int i) {
        if (adapterViewHolder instanceof ViewHolderSoundClip) {
            ViewHolderSoundClip holder = (ViewHolderSoundClip) adapterViewHolder;
            holder.itemView.setTag(holder);

            holder.bindData();
        } else if (adapterViewHolder instanceof ViewHolderSticker) {
            ViewHolderSticker holder = (ViewHolderSticker) adapterViewHolder;
            holder.itemView.setTag(holder);

            holder.bindData();
        } else if (adapterViewHolder instanceof ViewHolderVideo) {
            ViewHolderVideo holder = (ViewHolderVideo) adapterViewHolder;
            holder.itemView.setTag(holder);

            holder.bindData();
        } else if (adapterViewHolder instanceof ViewHolderText) {
            ViewHolderText holder = (ViewHolderText) adapterViewHolder;
            holder.itemView.setTag(holder);

            holder.bindData();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns holders from
        // createFeedViewHolder.
        bindFeedViewHolder((AdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createFeedViewHolder(viewGroup, viewType);
    }

    /**
     * Removes the player from its current parent if it has one; with no parent the call does
     * nothing, so rows can call it before every insert.
     */
    private void detachVideoView() {
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(videoView);
            if (index >= 0) {
                parent.removeViewAt(index);
            }
        }
    }

    /**
     * Called by the player once the URI set during a bind is ready; starting here makes the
     * hosting row play without a tap.
     */
    @Override
    public void onPrepared() {
        videoView.start();
    }


}
