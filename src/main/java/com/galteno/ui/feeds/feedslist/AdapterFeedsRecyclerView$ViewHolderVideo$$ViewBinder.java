package com.galteno.ui.feeds.feedslist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;
import com.galteno.customviews.SquaredFrameLayout;

public class AdapterFeedsRecyclerView$ViewHolderVideo$$ViewBinder<T extends AdapterFeedsRecyclerView.ViewHolderVideo> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        View view;
        view = finder.a(source, R.id.ivFeedCenter, "field 'ivFeedCenter'");
        target.ivFeedCenter = (ImageView) finder.a(view, R.id.ivFeedCenter, "field 'ivFeedCenter'");
        view = finder.a(source, R.id.textViewComment, "field 'textViewComment'");
        target.textViewComment = (TextView) finder.a(view, R.id.textViewComment, "field 'textViewComment'");
        view = finder.a(source, R.id.textViewCommentTwo, "field 'textViewCommentTwo'");
        target.textViewCommentTwo = (TextView) finder.a(view, R.id.textViewCommentTwo, "field 'textViewCommentTwo'");
        view = finder.a(source, R.id.viewComment, "field 'viewComment'");
        // viewComment is a plain View and needs no cast.
        target.viewComment = view;
        // Id ivAddParticipant fills the field ivUserProfile. The quoted text names the field, not
        // the id.
        view = finder.a(source, R.id.ivAddParticipant, "field 'ivUserProfile'");
        target.ivUserProfile = (ImageView) finder.a(view, R.id.ivAddParticipant, "field 'ivUserProfile'");
        view = finder.a(source, R.id.tvAddParticipant, "field 'textViewFeedUser'");
        target.textViewFeedUser = (TextView) finder.a(view, R.id.tvAddParticipant, "field 'textViewFeedUser'");
        view = finder.a(source, R.id.textViewFeedTime, "field 'textViewFeedTime'");
        target.textViewFeedTime = (TextView) finder.a(view, R.id.textViewFeedTime, "field 'textViewFeedTime'");
        view = finder.a(source, R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'");
        target.layoutFeedsUserInfo = (LinearLayout) finder.a(view, R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'");
        view = finder.a(source, R.id.textViewFollow, "field 'textViewFollow'");
        target.textViewFollow = (TextView) finder.a(view, R.id.textViewFollow, "field 'textViewFollow'");
        view = finder.a(source, R.id.vImageRoot, "field 'vImageRoot'");
        target.vImageRoot = (SquaredFrameLayout) finder.a(view, R.id.vImageRoot, "field 'vImageRoot'");
        // videoContainer is bound so the shared player can be placed in this row. playSound is not
        // bound, although the layout is the same one the sound clip row uses.
        view = finder.a(source, R.id.videoContainer, "field 'videoContainer'");
        target.videoContainer = (FrameLayout) finder.a(view, R.id.videoContainer, "field 'videoContainer'");
        view = finder.a(source, R.id.commentView, "field 'commentView'");
        target.commentView = (LinearLayout) finder.a(view, R.id.commentView, "field 'commentView'");
        return unbinder;
    }

    protected AdapterFeedsRecyclerView$ViewHolderVideo$$ViewBinder.VideoUnbinder<T> createUnbinder(T target) {
        return new VideoUnbinder(target);
    }

    /**
     * Keeps only the target holder it was made for.
     */
    protected static class VideoUnbinder<T extends AdapterFeedsRecyclerView.ViewHolderVideo> implements Unbinder {
        private T target;

        protected VideoUnbinder(T target) {
            this.target = target;
        }
    }
}
