/*
 * Connects the four views of the sticker preview purchase screen to its fields, then clears them
 * later. bind casts the target and passes it to bindViews, which looks up each id in the source
 * and stores the cast view. The unbinder that createUnbinder returns sets the same fields back to
 * null.
 */
package com.galteno.ui.blabdecore;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class StickerPreviewPurchaseActivity$$ViewBinder<T extends StickerPreviewPurchaseActivity> implements ViewBinder {
  /**
   * Each lookup is required, so a layout without one of the four ids fails here instead of leaving
   * a field null.
   */
  public Unbinder bindViews(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    view = finder.findRequiredView(source, R.id.tv_sticker_name, "field 'packageNameView'");
    target.packageNameView = finder.castView(view, R.id.tv_sticker_name, "field 'packageNameView'");
    view = finder.findRequiredView(source, R.id.tv_purchase_price, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.tv_purchase_price, "field 'priceView'");
    return unbinder;
  }

  /**
   * Overridable, so a binder for a subclass can return an unbinder that clears more fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class ActivityUnbinder<T extends StickerPreviewPurchaseActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The first unbind drops the reference to the activity, so a second unbind finds target null
      // and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.toolbar = null;
      target.rcv = null;
      target.packageNameView = null;
      target.priceView = null;
      this.target = null;
    }
  }
}
