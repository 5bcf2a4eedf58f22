/*
 * Connects the four view fields of ChatToFollowingActivity to views found in a source by resource
 * id, and clears them again later. bind() creates a BindingHolder for the target and then fills
 * recyclerView, progressBar, swipeRefreshLayout and toolbar through the Finder. It returns that
 * holder, and calling unbind() on it later sets the same four fields back to null.
 */
package com.galteno.ui.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class ChatToFollowingActivity$$ViewBinder<T extends ChatToFollowingActivity>
    implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The holder is created before the lookups and keeps the target, so that unbind() later clears
    // the same fields that this call fills.
    BindingHolder<T> holder = createUnbinder(target);
    target.recyclerView =
        finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'recyclerView'"), R.id.rcv,
            "field 'recyclerView'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"),
        R.id.progressBar, "field 'progressBar'");
    target.swipeRefreshLayout =
        finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'"),
            R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar, "field 'toolbar'");
    return holder;
  }

  /**
   * This protected hook returns the Unbinder, so a subclass can override it and return its own
   * holder.
   */
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  protected static class BindingHolder<T extends ChatToFollowingActivity> implements Unbinder {

    private T activity;

    protected BindingHolder(T target) {
      this.activity = target;
    }

    @Override
    public void unbind() {
        // A second unbind() on the same holder throws, because the last step of the first call
        // sets activity to null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        activity.recyclerView = null;
        activity.progressBar = null;
        activity.swipeRefreshLayout = null;
        activity.toolbar = null;
        this.activity = null;
    }

  }
}
