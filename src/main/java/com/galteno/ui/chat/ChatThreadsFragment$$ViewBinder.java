/*
 * Binds ChatThreadsFragment to its view. bind casts the tab layout and view pager into the
 * fragment's fields. It puts debouncing click listeners on the chat button, which calls
 * groupButtonClik, and on the back button, which calls backClik. The unbinder keeps those two
 * buttons so unbind can detach their listeners and null the fields.
 */
package com.galteno.ui.chat;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class ChatThreadsFragment$$ViewBinder<T extends ChatThreadsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BoundViews<T> unbinder = createUnbinder(target);
    View view;
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    // Only a method is bound to this id, so the fragment has no field for the button and the view
    // is kept on the unbinder.
    view = finder.findRequiredView(source, R.id.btnChat, "method 'groupButtonClik'");
    unbinder.groupButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View clicked) {
        target.groupButtonClik(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'backClik'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View clicked) {
        target.backClik(clicked);
      }
    });
    return unbinder;
  }

  protected BoundViews<T> createUnbinder(T target) {
    return new BoundViews<T>(target);
  }

  /**
   * Keeps the two click views. unbind() clears their listeners and the bound fields.
   */
  protected static class BoundViews<T extends ChatThreadsFragment> implements Unbinder {
    protected BoundViews(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind returns here because the first sets target to null; without this check the
      // button fields, already null, would throw.
      if (target == null) return;
      target.tabLayout = null;
      target.viewPager = null;
      groupButton.setOnClickListener(null);
      groupButton = null;
      backButton.setOnClickListener(null);
      backButton = null;
      target = null;
    }
    private T target;
    View groupButton, backButton;
  }
}
