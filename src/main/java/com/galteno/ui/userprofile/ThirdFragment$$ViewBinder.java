/*
 * Butter Knife binder for the two text fields of ThirdFragment. bind looks up each id in the
 * source view, casts the view to the field's type and writes it straight into the fragment. The
 * returned FragmentUnbinder keeps only the fragment and, on unbind, sets both fields back to null.
 * A layout missing either id fails the binding.
 */
package com.galteno.ui.userprofile;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * Binds tvEmail and tvPhone. No click listeners are attached.
 */
public class ThirdFragment$$ViewBinder<T extends ThirdFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.tvEmail = finder.castView(finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'"), R.id.tvEmail, "field 'tvEmail'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends ThirdFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The first call clears target, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvEmail = null;
      target.tvPhone = null;
      this.target = null;
    }
  }
}
