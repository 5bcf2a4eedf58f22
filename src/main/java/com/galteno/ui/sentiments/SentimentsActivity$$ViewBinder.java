/*
 * Binds SentimentsActivity's toolbar field to the view with id R.id.toolbar, failing through
 * findRequiredView when that view is absent, and returns an Unbinder holding the target. Unbind
 * nulls the toolbar field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.galteno.ui.sentiments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SentimentsActivity$$ViewBinder<T extends SentimentsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    TargetUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own TargetUnbinder subtype.
   */
  protected TargetUnbinder<T> createUnbinder(T target) {
    return new TargetUnbinder<>(target);
  }

  protected static class TargetUnbinder<T extends SentimentsActivity> implements Unbinder {
    private T target;

    protected TargetUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.toolbar = null;
      target = null;
    }
  }
}
