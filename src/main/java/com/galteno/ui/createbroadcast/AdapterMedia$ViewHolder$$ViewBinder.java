/*
 * Binds the one thumbnail view of an AdapterMedia.ViewHolder by resource id and returns an
 * Unbinder that nulls it again.
 */
package com.galteno.ui.createbroadcast;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterMedia$ViewHolder$$ViewBinder<T extends AdapterMedia.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    AdapterMedia$ViewHolder$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The finder fails with the quoted field name if imgThumbnail is absent or not an ImageView.
    view = finder.castView(finder.findRequiredView(source, R.id.imgThumbnail, "field 'imgThumbnail'"), R.id.imgThumbnail, "field 'imgThumbnail'");
    target.imgThumbnail = (ImageView) view;
    return unbinder;
  }

  protected AdapterMedia$ViewHolder$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new AdapterMedia$ViewHolder$$ViewBinder.ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends AdapterMedia.ViewHolder> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Once cleared, target is null, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.imgThumbnail = null;
      this.target = null;
    }
  }
}
