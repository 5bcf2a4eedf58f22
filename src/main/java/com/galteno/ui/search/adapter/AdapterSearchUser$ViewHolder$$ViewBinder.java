/*
 * Fills and clears the five view fields of an AdapterSearchUser.ViewHolder. bind finds userImage,
 * tvName, tvUserName, tvfollowUnfollow and linParent by id through the Finder and casts each into
 * the field of the same name. It returns an unbinder that nulls those fields again.
 */
package com.galteno.ui.search.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterSearchUser$ViewHolder$$ViewBinder<T extends AdapterSearchUser.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup and holds the same target that the fields below
        // are written into.
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.userImage, "field 'userImage'");
        target.userImage = finder.castView(view, R.id.userImage, "field 'userImage'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        // castView converts the view to the field's declared type. The view with id
        // tvfollowUnfollow must therefore be an ImageButton, despite its tv prefix, or binding
        // fails with the quoted field name.
        view = finder.findRequiredView(source, R.id.tvfollowUnfollow, "field 'tvfollowUnfollow'");
        target.tvfollowUnfollow = finder.castView(view, R.id.tvfollowUnfollow, "field 'tvfollowUnfollow'");
        view = finder.findRequiredView(source, R.id.linParent, "field 'linParent'");
        target.linParent = finder.castView(view, R.id.linParent, "field 'linParent'");
        return unbinder;
    }

    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<T>(target);
    }

    protected static class ViewHolderUnbinder<T extends AdapterSearchUser.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // After the first unbind the target is null, so a second call throws instead of
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.userImage = null;
            target.tvName = null;
            target.tvUserName = null;
            target.tvfollowUnfollow = null;
            target.linParent = null;

            this.target = null;
        }
    }
}
