/*
 * Finds the five views the followers screen needs in a source, casts each to its field's type and
 * stores it in the activity, returning an unbinder that later clears those same fields. bind only
 * forwards to injectViews, which creates the unbinder first and then fills the fields one view at
 * a time. An unbinder can be used once: after unbind has run, a second call throws.
 */
package com.galteno.ui.userprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class FollowersListActivity$$ViewBinder<T extends FollowersListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return injectViews(finder, target, source);
    }

    public Unbinder injectViews(Finder finder, final T target, Object source) {
        FollowersViewUnbinder<T> viewUnbinder = createUnbinder(target);
        View view;
        // The description string names the field in the error raised when the id is absent or the
        // view has the wrong type.
        view = finder.findRequiredView(source, R.id.tvToolbar, "field 'tvToolbar'");
        target.tvToolbar = finder.castView(view, R.id.tvToolbar, "field 'tvToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        return viewUnbinder;
    }

    /**
     * Protected factory, so a subclass can supply its own unbinder type.
     */
    protected FollowersViewUnbinder<T> createUnbinder(T target) {
        return new FollowersViewUnbinder<T>(target);
    }

    protected static class FollowersViewUnbinder<T extends FollowersListActivity> implements Unbinder {
        /**
         * The held reference also records whether unbinding has already happened.
         */
        private T target;

        protected FollowersViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A repeated unbind throws instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.tvToolbar = null;
            target.toolbar = null;
            target.recyclerView = null;
            target.progressBar = null;
            target.swipeRefreshLayout = null;
            // Dropping the reference releases the activity and makes any later call fail at the
            // check above.
            this.target = null;
        }
    }
}
