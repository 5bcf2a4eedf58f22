/*
 * Finds the three views FeedsListFragment binds in the given source, casts each one and stores it
 * on the fragment, then returns an Unbinder that clears those same fields. findRequiredView fails
 * when the layout lacks one of the ids, so each of the three ids must be present in any layout
 * this binder is used with.
 */
package com.galteno.ui.feeds.feedslist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class FeedsListFragment$$ViewBinder<T extends FeedsListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> viewBinderUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPagerFeeds, "field 'viewPagerFeeds'");
    target.viewPagerFeeds = finder.castView(view, R.id.viewPagerFeeds, "field 'viewPagerFeeds'");
    view = finder.findRequiredView(source, R.id.swipeRefreshFeeds, "field 'swipeRefreshFeeds'");
    target.swipeRefreshFeeds = finder.castView(view, R.id.swipeRefreshFeeds, "field 'swipeRefreshFeeds'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    return viewBinderUnbinder;
  }

  /**
   * Protected, so a subclass binder can return its own Unbinder that also clears its extra fields.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends FeedsListFragment> implements Unbinder {
    private T fragment;

    protected ViewBinderUnbinder(T target) {
      this.fragment = target;
    }

    @Override
    public void unbind() {
      // A second unbind call throws, because the first call clears the fragment reference.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      fragment.viewPagerFeeds = null;
      fragment.swipeRefreshFeeds = null;
      fragment.progressBar = null;
      // Dropping the reference here keeps the Unbinder from holding on to the fragment after
      // unbinding.
      this.fragment = null;
    }
  }
}
