/*
 * Looks up the toolbar and recycler view of a SinglePurchaseStickerActivity through a Butter Knife
 * Finder and assigns them to its fields. It returns an unbinder that later clears those same
 * fields.
 */
package com.galteno.ui.blabdecore;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SinglePurchaseStickerActivity$$ViewBinder<T extends SinglePurchaseStickerActivity> implements ViewBinder {
  public Unbinder bindViews(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so a layout without R.id.toolbar stops binding here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The untyped entry point; the unchecked cast assumes the caller passes the activity type this
    // binder belongs to.
    return bindViews(finder, (T) target, source);
  }

  protected static class ActivityUnbinder<T extends SinglePurchaseStickerActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.toolbar = null;
      target.rcv = null;
      this.target = null;
    }
  }
}
