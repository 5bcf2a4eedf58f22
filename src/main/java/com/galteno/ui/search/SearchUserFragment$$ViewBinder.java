/*
 * Binds the progress bar, list and search box of a SearchUserFragment to their layout ids and
 * clears them on unbind. bind casts the target and delegates to bindViews, which resolves each
 * view from the source through the Finder. The returned unbinder holds the fragment until unbind
 * is called.
 */
package com.galteno.ui.search;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SearchUserFragment$$ViewBinder<T extends SearchUserFragment> implements ViewBinder {
    public Unbinder bindViews(Finder finder, final T target, Object source) {
        SearchUserFragment$$ViewBinder.UserFragmentUnbinder<T> unbinder = this.createUnbinder(target);
        // Views are looked up one at a time in this order; a missing required id stops binding at
        // that field, and the quoted name labels it in the error.
        target.progressBar = (ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.progressBar, "field \'progressBar\'"), R.id.progressBar, "field \'progressBar\'");
        target.recyclerSearch = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerSearch, "field \'recyclerSearch\'"), R.id.recyclerSearch, "field \'recyclerSearch\'");
        target.searchView = (SearchView)finder.castView((View)finder.findRequiredView(source, R.id.search, "field \'searchView\'"), R.id.search, "field \'searchView\'");
        return unbinder;
    }

    protected SearchUserFragment$$ViewBinder.UserFragmentUnbinder<T> createUnbinder(T target) {
        return new UserFragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindViews(finder, (T)target, source);
    }

    protected static class UserFragmentUnbinder<T extends SearchUserFragment> implements Unbinder {
        private T target;

        protected UserFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Once target has been nulled, a second unbind throws here instead of touching the
            // fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.progressBar = null;
            target.recyclerSearch = null;
            target.searchView = null;
            this.target = null;
        }
    }
}
