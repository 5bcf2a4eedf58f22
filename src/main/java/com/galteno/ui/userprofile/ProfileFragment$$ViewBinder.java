/*
 * Binds the profile fragment's views by id into its fields and connects the settings and sentiment
 * views to the fragment's click handlers. bindViews fills the target and returns a ViewBindings
 * object that remembers the two clickable views. Its unbind clears the same fields, removes both
 * listeners and drops the target, so it can run only once.
 */
package com.galteno.ui.userprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ViewBinder {
  /**
   * Each lookup is required and carries a description naming the field, and for clickable views
   * the method too. That description is used in the error raised when the id is not found in
   * source.
   */
  public Unbinder bindViews(final Finder finder, final T target, Object source) {
    ViewBindings<T> viewBindings = createUnbinder(target);

    View view;
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvToolbar = finder.castView(finder.findRequiredView(source, R.id.tvToolbar, "field 'tvToolbar'"), R.id.tvToolbar, "field 'tvToolbar'");
    target.tvFollowUnfollow = finder.castView(finder.findRequiredView(source, R.id.tvFollowUnfollow, "field 'tvFollowUnfollow'"), R.id.tvFollowUnfollow, "field 'tvFollowUnfollow'");
    target.layProfileBottom = finder.castView(finder.findRequiredView(source, R.id.layProfileBottom, "field 'layProfileBottom'"), R.id.layProfileBottom, "field 'layProfileBottom'");
    // One lookup serves both the field and the click listener.
    view = finder.findRequiredView(source, R.id.tvSettings, "field 'tvSettings' and method 'onClickLogout'");
    target.tvSettings = finder.castView(view, R.id.tvSettings, "field 'tvSettings'");
    // Kept so unbind can remove the listener from this exact view.
    viewBindings.settingsView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickLogout();
      }
    });
    target.recyclerViewProfileBroadcasts = finder.castView(finder.findRequiredView(source, R.id.recyclerViewProfileBroadcasts, "field 'recyclerViewProfileBroadcasts'"), R.id.recyclerViewProfileBroadcasts, "field 'recyclerViewProfileBroadcasts'");
    view = finder.findRequiredView(source, R.id.tvSentiment, "field 'tvSentiment' and method 'onClickSentiment'");
    target.tvSentiment = finder.castView(view, R.id.tvSentiment, "field 'tvSentiment'");
    viewBindings.sentimentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickSentiment();
      }
    });
    return viewBindings;
  }

  protected ViewBindings<T> createUnbinder(T target) {
    return new ViewBindings<T>(target);
  }

  /**
   * The target arrives as Object and is cast unchecked to T.
   */
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class ViewBindings<T extends ProfileFragment> implements Unbinder {
    private T target;

    View settingsView;

    View sentimentView;

    protected ViewBindings(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind throws, because the target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.toolbar = null;
      target.tvToolbar = null;
      target.tvFollowUnfollow = null;
      target.layProfileBottom = null;
      target.tvSettings = null;
      settingsView.setOnClickListener(null);
      settingsView = null;
      target.recyclerViewProfileBroadcasts = null;
      target.tvSentiment = null;
      sentimentView.setOnClickListener(null);
      sentimentView = null;
      this.target = null;
    }
  }
}
