/*
 * Binds the tab TextView of a search-tag ViewHolder from its layout and returns an Unbinder that
 * clears the field again. unbind may succeed only once per bind.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SearchTagsRecyclerAdapter$ViewHolder$$ViewBinder<T extends SearchTagsRecyclerAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with a message naming field 'tab' if the layout has no R.id.tab,
        // and castView converts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SearchTagsRecyclerAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing target makes a second unbind() throw IllegalStateException instead of
            // clearing the fields twice.
            target = null;
        }

        protected void unbind(T target) {
            target.tab = null;
        }
    }
}
