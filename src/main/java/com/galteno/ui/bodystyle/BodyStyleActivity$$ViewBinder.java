/*
 * Binds the toolbar of a BodyStyleActivity through the butterknife ViewBinder contract. bind looks
 * up the required view with id tb in the source, casts it into the target's toolbar field, and
 * returns an unbinder that holds the target. The first unbind clears the held target, so a second
 * call throws IllegalStateException.
 */
package com.galteno.ui.bodystyle;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class BodyStyleActivity$$ViewBinder<T extends BodyStyleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BodyStyleActivity$$ViewBinder.ViewBinderUnbinder<T> viewBinderUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tb, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.tb, "field 'toolbar'");
    return viewBinderUnbinder;
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }

  protected static class ViewBinderUnbinder<T extends BodyStyleActivity> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target = null;
    }
  }
}
