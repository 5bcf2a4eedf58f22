/*
 * Binds the interests screen's views to the activity's fields and routes the skip and done buttons
 * to its onClick method. getUnbinder looks up each required view by id, casts it to the field's
 * type and stores it on the target. For the two buttons it also keeps the raw view in the unbinder
 * and installs a debouncing click listener that forwards to target.onClick. unbind later nulls
 * every field and removes both listeners, and may run only once per binding.
 */
package com.galteno.ui.userinterests;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class UserInterestsActivity$$ViewBinder<T extends UserInterestsActivity>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return getUnbinder(finder, target, source);
  }

  public Unbinder getUnbinder(Finder finder, final T target, Object source) {
    View view;
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.toolbar = finder.castView(
        finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.textViewInterestLike = finder.castView(finder.findRequiredView(source,
        R.id.textViewInterestLike, "field 'textViewInterestLike'"),
        R.id.textViewInterestLike, "field 'textViewInterestLike'");
    target.listCategorySubcategory = finder.castView(
        finder.findRequiredView(source, R.id.listCategorySubcategory,
            "field 'listCategorySubcategory'"), R.id.listCategorySubcategory,
        "field 'listCategorySubcategory'");
    // The lookup description names both the field and the method, so the failure for a missing
    // view reports both uses.
    view = finder.findRequiredView(source, R.id.buttonSkipSkip, "field 'buttonSkipSkip' and method 'onClick'");
    target.buttonSkipSkip = finder.castView(view, R.id.buttonSkipSkip,
        "field 'buttonSkipSkip'");
    // Kept so unbind can detach the listener from this exact view.
    unbinder.skipButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap is not forwarded to onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onClick'");
    target.buttonDone = finder.castView(view, R.id.buttonDone,
        "field 'buttonDone'");
    unbinder.doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.layoutInterestsBottom = finder.castView(
        finder.findRequiredView(source, R.id.layoutInterestsBottom,
            "field 'layoutInterestsBottom'"), R.id.layoutInterestsBottom,
        "field 'layoutInterestsBottom'");
    return (Unbinder) unbinder;
  }

  protected UserInterestsActivity$$ViewBinder.ActivityUnbinder<T> createUnbinder(T target) {
    return new UserInterestsActivity$$ViewBinder.ActivityUnbinder<>(target);
  }

  /**
   * Holds the target and the two button views whose listeners must be cleared on unbind.
   */
  protected static class ActivityUnbinder<T extends UserInterestsActivity> implements Unbinder {
    View skipButtonView;
    View doneButtonView;

    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.toolbar = null;
      target.textViewInterestLike = null;
      target.listCategorySubcategory = null;
      target.buttonSkipSkip = null;
      // The listener is removed before the reference is dropped, so the view no longer calls back
      // into the activity.
      skipButtonView.setOnClickListener(null);
      skipButtonView = null;
      target.buttonDone = null;
      doneButtonView.setOnClickListener(null);
      doneButtonView = null;
      target.layoutInterestsBottom = null;
      this.target = null;
    }
  }
}
