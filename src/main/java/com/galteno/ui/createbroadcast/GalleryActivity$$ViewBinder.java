package com.galteno.ui.createbroadcast;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ViewBinder {
    /**
     * Holds only the activity reference; no views are cleared through it.
     */
    protected static class ActivityUnbinder<T extends GalleryActivity> implements Unbinder {
        private T activity;
        protected ActivityUnbinder(T activity2) {
            this.activity = activity2;
        }
    }

    public Unbinder bindViews(Finder finder, T activity, Object object) {
        ActivityUnbinder<T> viewBinding = createUnbinder(activity);
        activity.recyclerViewMedia = (RecyclerView) finder.a((View) finder.a(object, R.id.recyclerViewMedia, "field 'recyclerViewMedia'"), R.id.recyclerViewMedia, "field 'recyclerViewMedia'");
        activity.toolbar = (Toolbar) finder.a((View) finder.a(object, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        activity.progressBar = (ProgressBar) finder.a((View) finder.a(object, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        activity.textViewTitle = (TextView) finder.a((View) finder.a(object, R.id.textTitle, "field 'textViewTitle'"), R.id.textTitle, "field 'textViewTitle'");
        activity.textProgressState = (TextView) finder.a((View) finder.a(object, R.id.textProgressState, "field 'textProgressState'"), R.id.textProgressState, "field 'textProgressState'");
        return viewBinding;
    }

    protected ActivityUnbinder<T> createUnbinder(T activity) {
        return new ActivityUnbinder<>(activity);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The target is cast to T unchecked. A wrong type fails with ClassCastException.
        return bindViews(finder, (T) target, source);
    }
}
