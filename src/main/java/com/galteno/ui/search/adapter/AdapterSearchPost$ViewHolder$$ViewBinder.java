/*
 * Fills the four view fields of an AdapterSearchPost.ViewHolder from an inflated row and clears
 * them again. bind looks up each id through the Finder, casts the view into its field and returns
 * an unbinder that keeps the same target, and calling unbind on that unbinder nulls those fields.
 */
package com.galteno.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterSearchPost$ViewHolder$$ViewBinder<T extends AdapterSearchPost.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The ids do not match the field names: tvAddParticipant goes into textViewFeedUser and
        // ivAddParticipant goes into ivUserProfile. The quoted text names the field in the error
        // raised when an id is missing or has the wrong view type.
        view = finder.findRequiredView(source, R.id.tvAddParticipant, "field 'textViewFeedUser'");
        target.textViewFeedUser = finder.castView(view, R.id.tvAddParticipant, "field 'textViewFeedUser'");
        view = finder.findRequiredView(source, R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'");
        target.layoutFeedsUserInfo = finder.castView(view, R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'");
        view = finder.findRequiredView(source, R.id.ivAddParticipant, "field 'ivUserProfile'");
        target.ivUserProfile = finder.castView(view, R.id.ivAddParticipant, "field 'ivUserProfile'");
        view = finder.findRequiredView(source, R.id.rlParent, "field 'rlPrent'");
        target.rlPrent = finder.castView(view, R.id.rlParent, "field 'rlPrent'");
        return unbinder;
    }

    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<T>(target);
    }

    protected static class ViewHolderUnbinder<T extends AdapterSearchPost.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // After the first unbind the target is null, so a second call on the same unbinder
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.textViewFeedUser = null;
            target.layoutFeedsUserInfo = null;
            target.ivUserProfile = null;
            target.rlPrent = null;

            // Dropping the reference is what the check above reads as cleared.
            this.target = null;
        }
    }
}
