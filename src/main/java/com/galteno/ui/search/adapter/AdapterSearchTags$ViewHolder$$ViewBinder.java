/*
 * Fills and clears the three view fields of an AdapterSearchTags.ViewHolder. bind finds userImage,
 * tvHashTag and tvPostsCount by id in the source through the Finder and casts each into the field
 * of the same name. The unbinder it returns nulls those fields again.
 */
package com.galteno.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterSearchTags$ViewHolder$$ViewBinder<T extends AdapterSearchTags.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup throws with the quoted field name if the row has no view with that id, or if
        // the view has the wrong type.
        view = finder.findRequiredView(source, R.id.userImage, "field 'userImage'");
        target.userImage = finder.castView(view, R.id.userImage, "field 'userImage'");
        view = finder.findRequiredView(source, R.id.tvHashTag, "field 'tvHashTag'");
        target.tvHashTag = finder.castView(view, R.id.tvHashTag, "field 'tvHashTag'");
        view = finder.findRequiredView(source, R.id.tvPostsCount, "field 'tvPostsCount'");
        target.tvPostsCount = finder.castView(view, R.id.tvPostsCount, "field 'tvPostsCount'");
        return unbinder;
    }

    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<T>(target);
    }

    protected static class ViewHolderUnbinder<T extends AdapterSearchTags.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Once unbind has run the target is null, so any further call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.userImage = null;
            target.tvHashTag = null;
            target.tvPostsCount = null;

            this.target = null;
        }
    }
}
