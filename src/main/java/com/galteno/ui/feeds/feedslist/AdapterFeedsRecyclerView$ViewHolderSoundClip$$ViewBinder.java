/*
 * Copies the views of one sound-clip feed row into the fields of a ViewHolderSoundClip and later
 * clears them. bind looks up each of the thirteen views by resource id in the source view, casts
 * it to its field's type and stores it on the target. It then returns a SoundClipUnbinder that was
 * made before the lookups. Calling unbind on that object nulls the same thirteen fields and drops
 * the target, so the pair must be used as one bind followed by one unbind.
 */
package com.galteno.ui.feeds.feedslist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * T is bounded to ViewHolderSoundClip so the assignments can reach that holder's package-visible
 * fields directly.
 */
public class AdapterFeedsRecyclerView$ViewHolderSoundClip$$ViewBinder<T extends AdapterFeedsRecyclerView.ViewHolderSoundClip> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built through the overridable createUnbinder hook before any lookup, and
        // it holds the same target that these lookups fill.
        Unbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is missing from the source, and castView throws when
        // the found view is not the field's type; the quoted field name goes into those error
        // messages.
        view = finder.findRequiredView(source, R.id.ivFeedCenter, "field 'ivFeedCenter'");
        target.ivFeedCenter = finder.castView(view, R.id.ivFeedCenter, "field 'ivFeedCenter'");
        view = finder.findRequiredView(source, R.id.textViewComment, "field 'textViewComment'");
        target.textViewComment = finder.castView(view, R.id.textViewComment, "field 'textViewComment'");
        view = finder.findRequiredView(source, R.id.textViewCommentTwo, "field 'textViewCommentTwo'");
        target.textViewCommentTwo = finder.castView(view, R.id.textViewCommentTwo, "field 'textViewCommentTwo'");
        view = finder.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
        // viewComment is declared as a plain View, so no cast is needed.
        target.viewComment = view;
        // The profile image and user name fields are filled from the ivAddParticipant and
        // tvAddParticipant ids, while the message still names the field.
        view = finder.findRequiredView(source, R.id.ivAddParticipant, "field 'ivUserProfile'");
        target.ivUserProfile = finder.castView(view, R.id.ivAddParticipant, "field 'ivUserProfile'");
        view = finder.findRequiredView(source, R.id.tvAddParticipant, "field 'textViewFeedUser'");
        target.textViewFeedUser = finder.castView(view, R.id.tvAddParticipant, "field 'textViewFeedUser'");
        view = finder.findRequiredView(source, R.id.textViewFeedTime, "field 'textViewFeedTime'");
        target.textViewFeedTime = finder.castView(view, R.id.textViewFeedTime, "field 'textViewFeedTime'");
        view = finder.findRequiredView(source, R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'");
        target.layoutFeedsUserInfo = finder.castView(view, R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'");
        view = finder.findRequiredView(source, R.id.textViewFollow, "field 'textViewFollow'");
        target.textViewFollow = finder.castView(view, R.id.textViewFollow, "field 'textViewFollow'");
        view = finder.findRequiredView(source, R.id.vImageRoot, "field 'vImageRoot'");
        target.vImageRoot = finder.castView(view, R.id.vImageRoot, "field 'vImageRoot'");
        view = finder.findRequiredView(source, R.id.playSound, "field 'playSound'");
        target.playSound = finder.castView(view, R.id.playSound, "field 'playSound'");
        view = finder.findRequiredView(source, R.id.videoContainer, "field 'videoContainer'");
        target.videoContainer = finder.castView(view, R.id.videoContainer, "field 'videoContainer'");
        view = finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
        target.commentView = finder.castView(view, R.id.commentView, "field 'commentView'");
        return unbinder;
    }

    protected AdapterFeedsRecyclerView$ViewHolderSoundClip$$ViewBinder.SoundClipUnbinder<T> createUnbinder(T target) {
        return new SoundClipUnbinder(target);
    }

    protected static class SoundClipUnbinder<T extends AdapterFeedsRecyclerView.ViewHolderSoundClip> implements Unbinder {
        private T target;

        protected SoundClipUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A second unbind finds target already null and throws, because the last step below
            // clears it.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.ivFeedCenter = null;
            target.textViewComment = null;
            target.textViewCommentTwo = null;
            target.viewComment = null;
            target.ivUserProfile = null;
            target.textViewFeedUser = null;
            target.textViewFeedTime = null;
            target.layoutFeedsUserInfo = null;
            target.textViewFollow = null;
            target.vImageRoot = null;
            target.playSound = null;
            target.videoContainer = null;
            target.commentView = null;
            this.target = null;
        }
    }
}
