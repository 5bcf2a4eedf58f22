/*
 * Finds the required back button img_btn_back and attaches a debouncing click listener that calls
 * the target's onBackClick. No field is bound. The unbinder keeps the button so unbind can detach
 * that listener. A second unbind throws because the target reference is already cleared.
 */
package com.galteno.ui.outfitcolor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class OutfitColorsActivity$$ViewBinder<T extends OutfitColorsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the inflated layout has no img_btn_back, so the activity's layout
    // must contain it.
    view = finder.findRequiredView(source, R.id.img_btn_back, "method 'onBackClick'");
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onBackClick(clicked);
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends OutfitColorsActivity> implements Unbinder {
    private T target;

    View view;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      view.setOnClickListener(null);
      view = null;
      this.target = null;
    }
  }
}
