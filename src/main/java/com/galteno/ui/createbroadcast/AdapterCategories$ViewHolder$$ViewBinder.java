/*
 * Wires an AdapterCategories.ViewHolder's icon, label and divider by resource id and returns an
 * Unbinder that nulls the same three fields. Each lookup is required, so a missing id fails during
 * bind.
 */
package com.galteno.ui.createbroadcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterCategories$ViewHolder$$ViewBinder<T extends AdapterCategories.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    AdapterCategories$ViewHolder$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.ivCategory, "field 'ivCategory'"), R.id.ivCategory, "field 'ivCategory'");
    target.ivCategory = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'"), R.id.tvCategory, "field 'tvCategory'");
    target.tvCategory = (TextView) view;
    // No cast here, since the divider field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder holding target.
   */
  protected AdapterCategories$ViewHolder$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new AdapterCategories$ViewHolder$$ViewBinder.ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends AdapterCategories.ViewHolder> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is cleared after the first unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivCategory = null;
      target.tvCategory = null;
      target.divider = null;
      this.target = null;
    }
  }
}
