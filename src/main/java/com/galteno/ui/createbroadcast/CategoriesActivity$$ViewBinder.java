/*
 * Wires CategoriesActivity's views through Butter Knife. bindViews finds the categories
 * RecyclerView, the sounds ListView and the search AutoCompleteTextView and casts each into the
 * activity's field. It then finds the back button, which has no field, and sends its clicks to
 * onBackClick through a debouncing listener. The returned CategoriesUnbinder keeps that button
 * view. unbind nulls the three fields and detaches the listener, and a second unbind throws.
 */
package com.galteno.ui.createbroadcast;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * Connects CategoriesActivity's category strip, sound list, search box and back button.
 */
public class CategoriesActivity$$ViewBinder<T extends CategoriesActivity> implements ViewBinder {
    public Unbinder bindViews(Finder finder, final T target, Object source) {
        CategoriesUnbinder<T> unbinder = createUnbinder(target);
        target.rcvCategories = finder.castView(finder.findRequiredView(source, R.id.rcvCategories, "field 'rcvCategories'"), R.id.rcvCategories, "field 'rcvCategories'");
        target.lvSounds = finder.castView(finder.findRequiredView(source, R.id.lvSounds, "field 'lvSounds'"), R.id.lvSounds, "field 'lvSounds'");
        target.etSearchCategory = finder.castView(finder.findRequiredView(source, R.id.etSearchCategory, "field 'etSearchCategory'"), R.id.etSearchCategory, "field 'etSearchCategory'");
        // The description names only the method because this view is not stored in any activity
        // field; a layout without imgBtnBack throws here.
        View view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'onBackClick'");
        // The unbinder is the only holder of the back button, so without this reference unbind
        // could not remove its listener.
        unbinder.backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder.
     */
    protected CategoriesUnbinder<T> createUnbinder(T target) {
        return new CategoriesUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast to T checks against CategoriesActivity, so a target of any other type throws
        // ClassCastException here.
        return bindViews(finder, (T) target, source);
    }

    protected static class CategoriesUnbinder<T extends CategoriesActivity> implements Unbinder {
        View backButton;
        private T target;

        protected CategoriesUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target means unbind has already run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.rcvCategories = null;
            target.lvSounds = null;
            target.etSearchCategory = null;
            // The anonymous listener captures the activity, so clearing it stops the button view
            // from keeping the activity reachable.
            backButton.setOnClickListener(null);
            backButton = null;
            this.target = null;
        }
    }
}
