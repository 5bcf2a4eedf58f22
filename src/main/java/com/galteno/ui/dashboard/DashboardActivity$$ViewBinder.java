/*
 * Looks up the dashboard's five tab icons, its bottom bar and four divider lines in the bound
 * source, stores them in DashboardActivity's fields, and sends clicks on the five tabs to its
 * shared onClick. bind fills the target and returns a ViewHolder that keeps each clickable view.
 * Calling unbind on that holder later removes the listeners and nulls the same fields. It can be
 * called only once.
 */
package com.galteno.ui.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class DashboardActivity$$ViewBinder<T extends DashboardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookup so each tab view can be recorded as soon as it is
    // found; createViewHolder is protected, so a subclass may return its own holder type.
    DashboardActivity$$ViewBinder.ViewHolder<T> viewHolder = createViewHolder(target);
    View view;
    // The description string names the field and method that need this view; findRequiredView uses
    // it in the failure message when the id is absent from source, so a missing tab stops binding.
    view = finder.findRequiredView(source, R.id.tabHome, "field 'tabHome' and method 'onClick'");
    target.tabHome = finder.castView(view, R.id.tabHome, "field 'tabHome'");
    viewHolder.tabHomeView = view;
    // The debouncing listener filters rapid repeat clicks, then passes the tapped view to the
    // target's single onClick, which tells the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabProfile, "field 'tabProfile' and method 'onClick'");
    target.tabProfile = finder.castView(view, R.id.tabProfile, "field 'tabProfile'");
    viewHolder.tabProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabBlab, "field 'tabBlab' and method 'onClick'");
    target.tabBlab = finder.castView(view, R.id.tabBlab, "field 'tabBlab'");
    viewHolder.tabBlabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabChat, "field 'tabChat' and method 'onClick'");
    target.tabChat = finder.castView(view, R.id.tabChat, "field 'tabChat'");
    viewHolder.tabChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabSearch, "field 'tabSearch' and method 'onClick'");
    target.tabSearch = finder.castView(view, R.id.tabSearch, "field 'tabSearch'");
    viewHolder.tabSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar and lines get no listener and no holder slot, so unbind only nulls their
    // target fields.
    view = finder.findRequiredView(source, R.id.layoutFeedsBottom, "field 'layoutFeedsBottom'");
    target.layoutFeedsBottom = finder.castView(view, R.id.layoutFeedsBottom, "field 'layoutFeedsBottom'");
    // The line fields are plain View, so the found view is assigned without castView.
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line4 = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line5 = finder.findRequiredView(source, R.id.line5, "field 'line5'");
    return viewHolder;
  }

  protected DashboardActivity$$ViewBinder.ViewHolder<T> createViewHolder(T target) {
    return new ViewHolder<T>(target);
  }

  /**
   * Holds the target plus the five views that got listeners, because unbind must reach those views
   * to clear their listeners after the target's fields are nulled.
   */
  protected static class ViewHolder<T extends DashboardActivity> implements Unbinder {
    private T target;

    View tabHomeView;

    View tabProfileView;

    View tabBlabView;

    View tabChatView;

    View tabSearchView;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is nulled as the last step of unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tabHome = null;
      // Each anonymous listener captures target, so clearing it stops the view from keeping the
      // activity reachable after unbind.
      tabHomeView.setOnClickListener(null);
      tabHomeView = null;
      target.tabProfile = null;
      tabProfileView.setOnClickListener(null);
      tabProfileView = null;
      target.tabBlab = null;
      tabBlabView.setOnClickListener(null);
      tabBlabView = null;
      target.tabChat = null;
      tabChatView.setOnClickListener(null);
      tabChatView = null;
      target.tabSearch = null;
      tabSearchView.setOnClickListener(null);
      tabSearchView = null;
      target.layoutFeedsBottom = null;
      target.line1 = null;
      target.line2 = null;
      target.line4 = null;
      target.line5 = null;
      this.target = null;
    }

  }
}
