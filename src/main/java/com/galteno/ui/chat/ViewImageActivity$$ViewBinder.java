/*
 * Binds and unbinds the view fields of a ViewImageActivity for ButterKnife: bind looks up the
 * required view with id imgGallery in the source, casts it to the field's type and stores it in
 * imgZoom, and the returned unbinder clears that field.
 */
package com.galteno.ui.chat;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class ViewImageActivity$$ViewBinder<T extends ViewImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewImageUnbinder<T> unbinder = createUnbinder(target);
    target.imgZoom = finder.castView(finder.findRequiredView(source, R.id.imgGallery, "field 'imgZoom'"), R.id.imgGallery, "field 'imgZoom'");
    return unbinder;
  }

  protected ViewImageUnbinder<T> createUnbinder(T target) {
    return new ViewImageUnbinder<T>(target);
  }

  protected static class ViewImageUnbinder<T extends ViewImageActivity> implements Unbinder {
    private T target;

    protected ViewImageUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Unbinding twice throws IllegalStateException, because the first call drops the target
      // reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.imgZoom = null;

      target = null;
    }
  }
}
