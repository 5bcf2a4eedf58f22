/*
 * Binds GalleryActivity's view fields for Butter Knife. bind() casts the target and calls
 * bindViews, which looks up five required views by id, casts each to its field's type and assigns
 * it. The returned unbinder later sets those same fields to null.
 */
package com.galteno.ui.createbroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ViewBinder {
    /**
     * Holds only the activity reference; unbind clears its view fields.
     */
    protected static class ActivityUnbinder<T extends GalleryActivity> implements Unbinder {
        private T activity;
        protected ActivityUnbinder(T activity) {
            this.activity = activity;
        }

        @Override
        public void unbind() {
            // Because the reference is cleared at the end, a second unbind() always throws.
            if (activity == null) throw new IllegalStateException("Bindings already cleared.");
            activity.recyclerViewMedia = null;
            activity.toolbar = null;
            activity.progressBar = null;
            activity.textViewTitle = null;
            activity.textProgressState = null;
            this.activity = null;
        }
    }

    public Unbinder bindViews(Finder finder, T activity, Object object) {
        ActivityUnbinder<T> viewBinding = createUnbinder(activity);
        // findRequiredView fails when the id is missing from the layout, and the string names the
        // field in that failure. castView fails when the found view doesn't match the field's
        // type.
        activity.recyclerViewMedia = finder.castView(finder.findRequiredView(object, R.id.recyclerViewMedia, "field 'recyclerViewMedia'"), R.id.recyclerViewMedia, "field 'recyclerViewMedia'");
        activity.toolbar = finder.castView(finder.findRequiredView(object, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        activity.progressBar = finder.castView(finder.findRequiredView(object, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        activity.textViewTitle = finder.castView(finder.findRequiredView(object, R.id.textTitle, "field 'textViewTitle'"), R.id.textTitle, "field 'textViewTitle'");
        activity.textProgressState = finder.castView(finder.findRequiredView(object, R.id.textProgressState, "field 'textProgressState'"), R.id.textProgressState, "field 'textProgressState'");
        return viewBinding;
    }

    /**
     * Each binding gets its own unbinder holding only the activity reference.
     */
    protected ActivityUnbinder<T> createUnbinder(T activity) {
        return new ActivityUnbinder<>(activity);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // T erases to GalleryActivity, so a target of another type fails with ClassCastException
        // before any field is set.
        return bindViews(finder, (T) target, source);
    }
}
