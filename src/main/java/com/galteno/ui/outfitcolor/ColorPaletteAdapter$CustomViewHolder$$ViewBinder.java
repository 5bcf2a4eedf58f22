/*
 * Finds the holder's required swatch view, stores it on the holder and routes its clicks through a
 * debouncing listener to gridColorsClick. The unbinder keeps that view so unbind can remove the
 * listener and null the holder's field. A second unbind throws because the target is already
 * cleared.
 */
package com.galteno.ui.outfitcolor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class ColorPaletteAdapter$CustomViewHolder$$ViewBinder<T extends ColorPaletteAdapter.CustomViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vw, "field 'vw' and method 'gridColorsClick'");
    target.colorView = view;
    unbinder.view = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so one tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.gridColorsClick(clicked);
      }
    });
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends ColorPaletteAdapter.CustomViewHolder> implements Unbinder {
    private T target;

    View view;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.colorView = null;
      view.setOnClickListener(null);
      view = null;
      this.target = null;
    }
  }
}
