/*
 * Shows a list of comments in a RecyclerView, picking one of four row layouts from each comment's
 * content type and filling it from the shared comments list. onCreateViewHolder and
 * onBindViewHolder forward to createHolder and bindHolder, which choose the holder class by view
 * type and call its bindData. Holders read the comment at their position, build a coloured
 * name-and-text line with buildCommentText, load images through Glide with the activity from
 * setActivity, and report avatar taps to the listener from setItemClickListener. Inside this class
 * the list changes only through clear, addComment, appendComments and replaceComments, and each of
 * them notifies the RecyclerView.
 */
package com.galteno.ui.feeds.comments;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.responsemodels.ResponseCommentsList;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.customviews.adapter.AdapterViewHolder;
import com.galteno.utils.Callbacks;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.logging.Logger;

public class AdapterComments extends RecyclerView.Adapter {

    /**
     * These four values are compared directly with getContentType() through getItemViewType. For
     * any other content type, no createHolder case matches and it returns null.
     */
    private static final int TYPE_SOUND_CLIP = 0;
    private static final int TYPE_STICKER = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_TEXT = 3;
    private Callbacks.ResultCallback itemClickListener;
    /**
     * The value -1 matches no adapter position, so the sound-clip branch that checks it is skipped
     * while this keeps its initial value.
     */
    private int playingPosition = -1;
    /**
     * Overwritten from the parent on every createHolder call. The video error handler and the
     * mention click handler act only when it is a CommentsActivity.
     */
    private Context context;
    /**
     * Passed to Glide.with for every image load, so setActivity must be called before any row is
     * bound.
     */
    private CommentsActivity activity;
    /**
     * replaceComments swaps in the caller's list object itself, so after that call this field and
     * the caller share one list.
     */
    private List<ResponseCommentsList.ResultBean.ListBean> comments = new ArrayList<>();

    private static SpannableStringBuilder buildCommentText(String name, String commentText) {
        SpannableStringBuilder spanCommentText = new SpannableStringBuilder(name);

        spanCommentText.setSpan(new ForegroundColorSpan(Color.rgb(101, 133, 60)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanCommentText.append(" ");

        if (!TextUtils.isEmpty(commentText)) {
            String[] split = commentText.split("\\s+");
            for (int i = 0; i < split.length; i++) {
                if (split[i].startsWith("@")) {
                    spanCommentText.append(split[i]);
                    // The span start is computed after the append, so length minus the word length
                    // covers exactly the word just added. For example, "ann, hi @bob" is 12
                    // characters long, which gives the span 8 to 12.
                    spanCommentText.setSpan(new ForegroundColorSpan(Color.rgb(101, 133, 60)), spanCommentText.length() - split[i].length(), spanCommentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanCommentText.append(" ");
                } else {
                    spanCommentText.append(split[i]);
                    spanCommentText.append(" ");
                }
            }
        }

        return spanCommentText;
    }

    /**
     * Inflates the layout that matches the view type and wraps it in the matching holder. Each
     * holder binds its views and sets its avatar click listener in its constructor.
     */
    public AdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        // Kept for the video error and mention handlers, which check it with instanceof before
        // casting.
        context = parent.getContext();
        AdapterViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_SOUND_CLIP: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comment_sound_item, parent, false);
                viewHolder = new ViewHolderSoundClip(view);
                break;
            }
            case TYPE_STICKER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comment_sticker_item, parent, false);
                viewHolder = new ViewHolderSticker(view);
                break;
            }
            case TYPE_VIDEO: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comment_item, parent, false);
                viewHolder = new ViewHolderVideo(view);
                break;
            }
            case TYPE_TEXT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comment_textitem, parent, false);
                viewHolder = new ViewHolderText(view);
                break;
            }
        }
        return viewHolder;
    }

    public void clear() {
        this.comments.clear();
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 so the new comment appears at the top. notifyItemInserted(0) shifts the
     * positions of all existing rows down by one.
     */
    public void addComment(ResponseCommentsList.ResultBean.ListBean comment) {
        comments.add(0, comment);
        notifyItemInserted(0);
    }

    /**
     * Tags each row's itemView with its holder. Only the video holder is given the position
     * explicitly; the other holders look it up themselves with getAdapterPosition.
     */
    public void bindHolder(AdapterViewHolder viewHolder, int position) {

        if (viewHolder instanceof ViewHolderSoundClip) {
            ViewHolderSoundClip holderSoundClip = (ViewHolderSoundClip) viewHolder;
            holderSoundClip.itemView.setTag(holderSoundClip);
            holderSoundClip.bindData();

        } else if (viewHolder instanceof ViewHolderSticker) {
            ViewHolderSticker viewHolderSticker = (ViewHolderSticker) viewHolder;
            viewHolderSticker.itemView.setTag(viewHolderSticker);
            viewHolderSticker.bindData();
        } else if (viewHolder instanceof ViewHolderVideo) {
            ViewHolderVideo viewHolderVideo = (ViewHolderVideo) viewHolder;
            viewHolderVideo.itemView.setTag(viewHolderVideo);
            viewHolderVideo.bindData(position);
        } else if (viewHolder instanceof ViewHolderText) {
            ViewHolderText viewHolderText = (ViewHolderText) viewHolder;
            viewHolderText.itemView.setTag(viewHolderText);
            viewHolderText.bindData();
        }
    }

    public void setActivity(CommentsActivity activity) {
        this.activity = activity;
    }

    public void setItemClickListener(Callbacks.ResultCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The inserted range starts at the old size. For example, 10 existing comments plus 5 new ones
     * gives notifyItemRangeInserted(10, 5). An empty body adds nothing and notifies a range of
     * zero items.
     */
    public void appendComments(List<ResponseCommentsList.ResultBean.ListBean> body) {
        int currentSize = comments.size();
        comments.addAll(body);
        notifyItemRangeInserted(currentSize, body.size());
    }

    public void replaceComments(List<ResponseCommentsList.ResultBean.ListBean> body) {
        comments = body;
        // Reverses the caller's list in place, so the caller's list is reversed too, and its last
        // item becomes row 0.
        Collections.reverse(comments);
        // new Handler() binds to the calling thread's Looper and throws if there is none.
        // RecyclerView is told at once, and again on a later message.
        notifyDataSetChanged();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so addComment's insert at index 0 gives every older row a new id.
        return position;
    }

    // The view type is the comment's content type.
    @Override
    public int getItemViewType(int position) {
        return comments.get(position).getContentType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns only AdapterViewHolder subclasses.
        bindHolder((AdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Row for sound-clip comments. It shows the avatar, name line, time and an image, and keeps a
     * container view that bindData checks for the playing row.
     */
    class ViewHolderSoundClip extends AdapterViewHolder {

        @BindView(R.id.ivAddParticipant)
        ImageView ivUserProfile;
        @BindView(R.id.textViewNameComment)
        TextView textViewNameComment;
        @BindView(R.id.textViewFeedTime)
        TextView textViewFeedTime;
        @BindView(R.id.videoContainer)
        FrameLayout videoContainer;
        @BindView(R.id.imgViewComment)
        ImageView imgViewComment;

        public ViewHolderSoundClip(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Sends the comment at the current adapter position to itemClickListener, so
            // setItemClickListener must have been called before the first avatar tap.
            ivUserProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onResult(comments.get(getAdapterPosition()));
                }
            });
        }

        /**
         * Prefixes the username of the comment at this holder's adapter position, followed by a
         * comma, before passing it to buildCommentText.
         */
        private SpannableStringBuilder buildCommentSpan(String commentText) {
            String name = comments.get(getAdapterPosition()).getUsername() + ",";
            return buildCommentText(name, commentText);
        }

        public void bindData() {

            // An empty image URL is replaced by a fixed fallback string before it is given to
            // Glide.
            String imgUrl = !TextUtils.isEmpty(comments.get(getAdapterPosition()).getImageUrl()) ?
                    comments.get(getAdapterPosition()).getImageUrl() :
                    "hjjh";
            Glide.with(activity).load(imgUrl).into(imgViewComment);

            String userImage = comments.get(getAdapterPosition()).getUserImage();
            // An empty or absolute (http…) avatar path is used as is. Any other path is appended
            // to Hosts.at(...), so "u/1.jpg" becomes that host string followed by "u/1.jpg".
            String imgprofileUrl = (TextUtils.isEmpty(userImage) || userImage.startsWith("http")) ? userImage : Hosts.at("http://media-server.example/") + userImage;
            Glide.with(activity).load(imgprofileUrl)
                    .placeholder(R.drawable.userimage)
                    .error(R.drawable.userimage)
                    .bitmapTransform(new CropCircleTransformation(ivUserProfile.getContext()))
                    .into(ivUserProfile);

            // Relative time from the comment's timestamp to now, with seconds as the smallest unit
            // and all parts abbreviated.
            textViewFeedTime.setText(DateUtils.getRelativeTimeSpanString(comments.get(getAdapterPosition()).getDateTime(),
                    System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL));

            textViewNameComment.setText(
                    buildCommentSpan(comments.get(getAdapterPosition()).getComment()),
                    TextView.BufferType.SPANNABLE);

            // The switch replaces the text set just above. Only TYPE_TEXT keeps the comment text;
            // the other three types show the name alone.
            switch (comments.get(getAdapterPosition()).getContentType()) {
                case TYPE_SOUND_CLIP:
                    textViewNameComment.setText(
                            buildCommentSpan(""),
                            TextView.BufferType.SPANNABLE);
                    break;
                case TYPE_STICKER:
                    textViewNameComment.setText(
                            buildCommentSpan(""),
                            TextView.BufferType.SPANNABLE);
                    break;
                case TYPE_TEXT:
                    textViewNameComment.setText(
                            buildCommentSpan(comments.get(getAdapterPosition()).getComment()),
                            TextView.BufferType.SPANNABLE);
                    break;
                case TYPE_VIDEO:
                    textViewNameComment.setText(
                            buildCommentSpan(""),
                            TextView.BufferType.SPANNABLE);
                    break;
            }

            // Runs only for the row whose position equals playingPosition while its container has
            // no children. It resolves a relative clip path against the media host into a local
            // variable.
            if (playingPosition == getAdapterPosition() && videoContainer.getChildCount() == 0) {

                String soundClipURL = comments.get(getAdapterPosition()).getSoundClipURL();

                if (!TextUtils.isEmpty(soundClipURL) && !soundClipURL.startsWith("http")) {
                    soundClipURL = Hosts.at("http://media-server.example/") + soundClipURL;
                }
            }
        }
    }

    /**
     * Row for video comments. It shows a preview image that starts playback in the VideoView when
     * tapped, with a loading indicator until the video is prepared.
     */
    class ViewHolderVideo extends AdapterViewHolder {

        @BindView(R.id.ivAddParticipant)
        ImageView ivUserProfile;
        @BindView(R.id.textViewNameComment)
        TextView textViewNameComment;
        @BindView(R.id.textViewFeedTime)
        TextView textViewFeedTime;
        @BindView(R.id.imgViewComment)
        ImageView imgViewComment;
        /**
         * A field rather than a local, so the click and touch listeners read the URL from the most
         * recent bindData on this recycled holder.
         */
        String videoUrl;
        @BindView(R.id.emVideView)
        VideoView emVideView;
        @BindView(R.id.pbLoading)
        ProgressBar pbLoading;

        public ViewHolderVideo(View view) {
            super(view);
            ButterKnife.bind(this, view);

            ivUserProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onResult(comments.get(getAdapterPosition()));
                }
            });
        }

        private SpannableStringBuilder buildCommentSpan(String commentText) {
            String name = comments.get(getAdapterPosition()).getUsername() + ",";
            return buildCommentText(name, commentText);
        }

        /**
         * Takes the position from bindHolder for its lookups, while buildCommentSpan still reads
         * the username at getAdapterPosition().
         */
        public void bindData(int position) {

            // An empty preview URL is replaced by a fixed fallback URL passed through Hosts.at.
            String imgUrl = !TextUtils.isEmpty(comments.get(position).getImageUrl()) ?
                    comments.get(position).getImageUrl() :
                    Hosts.at("http://farm4.static.flickr.com/3114/2524849923_1c191ef42e.jpg");
            Glide.with(activity).load(imgUrl).into(imgViewComment);

            String userImage = comments.get(position).getUserImage();
            String imgprofileUrl = (TextUtils.isEmpty(userImage) || userImage.startsWith("http")) ? userImage : Hosts.at("http://media-server.example/") + userImage;
            Glide.with(activity).load(imgprofileUrl)
                    .placeholder(R.drawable.userimage)
                    .error(R.drawable.userimage)
                    .bitmapTransform(new CropCircleTransformation(ivUserProfile.getContext()))
                    .into(ivUserProfile);

            textViewFeedTime.setText(DateUtils.getRelativeTimeSpanString(comments.get(position).getDateTime(),
                    System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL));

            // For TYPE_VIDEO and TYPE_TEXT the comment text follows the name; sound-clip and
            // sticker types show the name alone.
            switch (comments.get(position).getContentType()) {
                case TYPE_SOUND_CLIP:
                    textViewNameComment.setText(
                            buildCommentSpan(""),
                            TextView.BufferType.SPANNABLE);
                    break;
                case TYPE_STICKER:
                    textViewNameComment.setText(
                            buildCommentSpan(""),
                            TextView.BufferType.SPANNABLE);
                    break;
                case TYPE_TEXT:
                    textViewNameComment.setText(
                            buildCommentSpan(comments.get(position).getComment()),
                            TextView.BufferType.SPANNABLE);
                    break;
                case TYPE_VIDEO:
                    textViewNameComment.setText(
                            buildCommentSpan(comments.get(position).getComment()),
                            TextView.BufferType.SPANNABLE);
                    break;
            }

            // Holders are recycled, so every bind resets the row to preview-only before deciding
            // whether it is playable. Without this reset a row could keep the video view or
            // spinner left by another comment.
            imgViewComment.setVisibility(View.VISIBLE);
            emVideView.setVisibility(View.GONE);
            pbLoading.setVisibility(View.GONE);
            videoUrl = comments.get(position).getVideoClipUrl();
            if (!TextUtils.isEmpty(videoUrl)) {
                // A VideoView draws on its own surface, and this puts that surface above the
                // window so the video is not hidden behind the row.
                emVideView.setZOrderOnTop(true);

                // Relative clip paths are joined to the media host in the same way as avatar
                // paths.
                if (!videoUrl.startsWith("http")) {
                    videoUrl = Hosts.at("http://media-server.example/") + videoUrl;
                }

                // Tapping the preview shows the spinner and the video view and sets the URI.
                // Playback itself starts in onPrepared once the media is ready.
                imgViewComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pbLoading.setVisibility(View.VISIBLE);
                        emVideView.setVisibility(View.VISIBLE);
                        emVideView.setVideoURI(Uri.parse(videoUrl));
                    }
                });

                // Once the media is ready, hides the preview and spinner and starts playback.
                emVideView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        imgViewComment.setVisibility(View.GONE);
                        pbLoading.setVisibility(View.GONE);
                        mp.start();
                    }
                });

                // After playback ends, the preview image returns and the video view is hidden, so
                // another tap can play it again.
                emVideView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        imgViewComment.setVisibility(View.VISIBLE);
                        emVideView.setVisibility(View.GONE);
                    }

                });

                // Shows an error message only when context is a CommentsActivity, then restores
                // the preview. Returning false leaves the error unhandled, so VideoView continues
                // its own error handling.
                emVideView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

                        if (context instanceof CommentsActivity) {
                            ((CommentsActivity) context).showError("Playing error occurred.");
                        }
                        emVideView.setVisibility(View.GONE);
                        imgViewComment.setVisibility(View.VISIBLE);
                        return false;
                    }
                });

                // Runs for each touch event. It reloads the URI only on a press while nothing is
                // playing or loading, and returning false leaves the event unconsumed.
                emVideView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !emVideView.isPlaying()
                                && pbLoading.getVisibility() != View.VISIBLE) {
                            pbLoading.setVisibility(View.VISIBLE);
                            emVideView.setVideoURI(Uri.parse(videoUrl));
                        }
                        return false;
                    }
                });
            } else {
                // With no video URL, removes the tap handlers so a recycled row cannot replay a
                // previous comment's video.
                imgViewComment.setOnClickListener(null);
                emVideView.setOnTouchListener(null);
            }
        }
    }

    /**
     * Row for text comments with mentions. Tapping the name line opens the profile of the last @
     * word found in the text stored in the view's tag.
     */
    class ViewHolderText extends AdapterViewHolder {

        @BindView(R.id.ivAddParticipant)
        ImageView ivUserProfile;
        @BindView(R.id.textViewNameComment)
        TextView textViewNameComment;
        @BindView(R.id.textViewFeedTime)
        TextView textViewFeedTime;

        public ViewHolderText(View view) {
            super(view);
            ButterKnife.bind(this, view);

            ivUserProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onResult(comments.get(getAdapterPosition()));
                }
            });
        }

        private SpannableStringBuilder buildCommentSpan(String commentText) {
            String name = comments.get(getAdapterPosition()).getUsername() + ",";
            return buildCommentText(name, commentText);
        }

        @OnClick(R.id.textViewNameComment)
        public void onclickTvComment(View v) {
            String txt = v.getTag().toString();
            String[] split = txt.split("\\s+");
            String mention = null;
            for (int i = 1; i < split.length; i++) {
                if (split[i].startsWith("@")) {
                    mention = split[i];
                }
            }

            Logger.log(txt);

            // The profile opens only when the row was created under a CommentsActivity context.
            if (context instanceof CommentsActivity) {
                ((CommentsActivity) context).openProfile(mention);
            }
        }

        public void bindData() {

            String userImage = comments.get(getAdapterPosition()).getUserImage();
            String imgprofileUrl = (TextUtils.isEmpty(userImage) || userImage.startsWith("http")) ? userImage : Hosts.at("http://media-server.example/") + userImage;
            Glide.with(activity).load(imgprofileUrl)
                    .placeholder(R.drawable.userimage)
                    .error(R.drawable.userimage)
                    .bitmapTransform(new CropCircleTransformation(ivUserProfile.getContext()))
                    .into(ivUserProfile);

            textViewFeedTime.setText(DateUtils.getRelativeTimeSpanString(comments.get(getAdapterPosition()).getDateTime(),
                    System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL));


            // Unlike the other holders, the comment text is shown for both TYPE_TEXT and
            // TYPE_VIDEO. Those two cases also copy the text into the tag that onclickTvComment
            // reads.
            switch (comments.get(getAdapterPosition()).getContentType()) {
                case TYPE_SOUND_CLIP:
                    textViewNameComment.setText(
                            buildCommentSpan(""),
                            TextView.BufferType.SPANNABLE);
                    break;
                case TYPE_STICKER:
                    textViewNameComment.setText(
                            buildCommentSpan(""),
                            TextView.BufferType.SPANNABLE);
                    break;
                case TYPE_TEXT:
                    textViewNameComment.setText(
                            buildCommentSpan(comments.get(getAdapterPosition()).getComment()),
                            TextView.BufferType.SPANNABLE);
                    // Stores the rendered name-and-comment text so the click handler can search it
                    // for mentions.
                    textViewNameComment.setTag(textViewNameComment.getText());
                    break;
                case TYPE_VIDEO:
                    textViewNameComment.setText(
                            buildCommentSpan(comments.get(getAdapterPosition()).getComment()),
                            TextView.BufferType.SPANNABLE);
                    textViewNameComment.setTag(textViewNameComment.getText());
                    break;
            }
        }
    }

    /**
     * Row for sticker comments. It shows the avatar, name line, time and the sticker image loaded
     * from the comment's image URL.
     */
    class ViewHolderSticker extends AdapterViewHolder {

        @BindView(R.id.ivAddParticipant)
        ImageView ivUserProfile;
        @BindView(R.id.textViewNameComment)
        TextView textViewNameComment;
        @BindView(R.id.textViewFeedTime)
        TextView textViewFeedTime;
        @BindView(R.id.imgViewComment)
        ImageView imgViewComment;

        public ViewHolderSticker(View view) {
            super(view);
            ButterKnife.bind(this, view);

            ivUserProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onResult(comments.get(getAdapterPosition()));
                }
            });
        }

        private SpannableStringBuilder buildCommentSpan(String commentText) {
            String name = comments.get(getAdapterPosition()).getUsername() + ",";
            return buildCommentText(name, commentText);
        }

        public void bindData() {

            // Like the video row, it falls back to a fixed URL passed through Hosts.at when the
            // image URL is empty.
            String imgUrl = !TextUtils.isEmpty(comments.get(getAdapterPosition()).getImageUrl()) ?
                    comments.get(getAdapterPosition()).getImageUrl() :
                    Hosts.at("http://farm4.static.flickr.com/3114/2524849923_1c191ef42e.jpg");
            Glide.with(activity).load(imgUrl).into(imgViewComment);

            String userImage = comments.get(getAdapterPosition()).getUserImage();
            String imgprofileUrl = (TextUtils.isEmpty(userImage) || userImage.startsWith("http")) ? userImage : Hosts.at("http://media-server.example/") + userImage;
            Glide.with(activity).load(imgprofileUrl)
                    .placeholder(R.drawable.userimage)
                    .error(R.drawable.userimage)
                    .bitmapTransform(new CropCircleTransformation(ivUserProfile.getContext()))
                    .into(ivUserProfile);

            // Same relative-time text as the other rows, but set with a spannable buffer.
            textViewFeedTime.setText(DateUtils.getRelativeTimeSpanString(comments.get(getAdapterPosition()).getDateTime(),
                    System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL), TextView.BufferType.SPANNABLE);


            // Text and video types include the comment text after the name, while sound-clip and
            // sticker types show only the name.
            switch (comments.get(getAdapterPosition()).getContentType()) {
                case TYPE_SOUND_CLIP:
                    textViewNameComment.setText(
                            buildCommentSpan(""),
                            TextView.BufferType.SPANNABLE);
                    break;
                case TYPE_STICKER:
                    textViewNameComment.setText(
                            buildCommentSpan(""),
                            TextView.BufferType.SPANNABLE);
                    break;
                case TYPE_TEXT:
                    textViewNameComment.setText(
                            buildCommentSpan(comments.get(getAdapterPosition()).getComment()),
                            TextView.BufferType.SPANNABLE);
                    break;
                case TYPE_VIDEO:
                    textViewNameComment.setText(
                            buildCommentSpan(comments.get(getAdapterPosition()).getComment()),
                            TextView.BufferType.SPANNABLE);
                    break;
            }


        }
    }
}
