/*
 * Binds a ViewHolderText to the eleven child views of a text feed row and undoes that binding on
 * request. bind fetches every child by id from source with the Finder, casts it to the field type,
 * assigns it to the target and hands back the TextUnbinder it created first. The unbinder keeps
 * the target until unbind, which clears the same eleven fields and then the target itself; a
 * second call throws.
 */
package com.galteno.ui.feeds.feedslist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterFeedsRecyclerView$ViewHolderText$$ViewBinder<T extends AdapterFeedsRecyclerView.ViewHolderText> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made before any view is looked up, so the returned object always refers to the target
        // passed in here.
        Unbinder unbinder = createUnbinder(target);
        View view;
        // When an id is absent, findRequiredView throws, and castView throws on a type mismatch;
        // both messages quote the field description.
        view = finder.findRequiredView(source, R.id.ivFeedCenter, "field 'ivFeedCenter'");
        target.ivFeedCenter = finder.castView(view, R.id.ivFeedCenter, "field 'ivFeedCenter'");
        view = finder.findRequiredView(source, R.id.textViewComment, "field 'textViewComment'");
        target.textViewComment = finder.castView(view, R.id.textViewComment, "field 'textViewComment'");
        view = finder.findRequiredView(source, R.id.textViewCommentTwo, "field 'textViewCommentTwo'");
        target.textViewCommentTwo = finder.castView(view, R.id.textViewCommentTwo, "field 'textViewCommentTwo'");
        view = finder.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
        // Stored without a cast, as the field's type is View.
        target.viewComment = view;
        // The user photo and name fields are read from the ivAddParticipant and tvAddParticipant
        // ids.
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
        view = finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
        target.commentView = finder.castView(view, R.id.commentView, "field 'commentView'");
        return unbinder;
    }

    protected AdapterFeedsRecyclerView$ViewHolderText$$ViewBinder.TextUnbinder<T> createUnbinder(T target) {
        return new TextUnbinder(target);
    }

    /**
     * Holds the bound holder between bind and unbind; the type bound keeps it to ViewHolderText so
     * the same fields can be cleared.
     */
    protected static class TextUnbinder<T extends AdapterFeedsRecyclerView.ViewHolderText> implements Unbinder {
        private T target;

        protected TextUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target becomes null at the end of unbind, so this check rejects any second call.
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
            target.commentView = null;
            this.target = null;
        }
    }
}
