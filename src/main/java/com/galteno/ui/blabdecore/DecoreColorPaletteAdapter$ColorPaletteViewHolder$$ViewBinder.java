/*
 * Binds a ColorPaletteViewHolder to its layout. bind finds the required R.id.vw view and stores it
 * in the holder's vw field, and it sends debounced clicks on that view to gridColorsClick. The
 * returned unbinder keeps its own reference to the view, so unbind can clear the field, detach the
 * listener, and refuse a second call.
 */
package com.galteno.ui.blabdecore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class DecoreColorPaletteAdapter$ColorPaletteViewHolder$$ViewBinder<T extends DecoreColorPaletteAdapter.ColorPaletteViewHolder> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    ColorPaletteViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this view, for the error raised
    // when the layout has no R.id.vw.
    view = finder.findRequiredView(source, R.id.vw, "field 'vw' and method 'gridColorsClick'");
    target.vw = view;
    // The unbinder holds the view itself because unbind sets target.vw to null before it detaches
    // the listener.
    unbinder.colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gridColorsClick(clickedView);
      }
    });
    return unbinder;
  }

  protected ColorPaletteViewHolderUnbinder<T> createUnbinder(T target) {
    return new ColorPaletteViewHolderUnbinder<>(target);
  }

  protected static class ColorPaletteViewHolderUnbinder<T extends DecoreColorPaletteAdapter.ColorPaletteViewHolder> implements Unbinder {
    private T target;

    View colorView;

    protected ColorPaletteViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is set to null at the end of unbind, so a repeated call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.vw = null;
      colorView.setOnClickListener(null);
      colorView = null;
      this.target = null;
    }

  }
}
