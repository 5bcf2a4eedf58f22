/*
 * Binds fourteen views from the TakeMouthPicActivity layout into that activity's fields, and
 * clears them again later. bind looks up each id through the Finder, casts the view to the field's
 * type and assigns it, then returns a ViewUnbinder that holds the same target. That unbinder's
 * unbind nulls the same fields and then drops the target, so a second call to unbind throws
 * IllegalStateException.
 */
package com.galteno.ui.userprofile;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class TakeMouthPicActivity$$ViewBinder<T extends TakeMouthPicActivity> implements ViewBinder<T> {
  /**
   * Protected, so a binder for a subclass can override this and return its own unbinder, which
   * would also clear the subclass's extra fields.
   */
  protected TakeMouthPicActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new TakeMouthPicActivity$$ViewBinder.ViewUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned if every lookup below
    // succeeds.
    TakeMouthPicActivity$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // used in that error message; castView then checks the view against the field's declared type.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.mSurfaceView = finder.castView(finder.findRequiredView(source, R.id.surfaceView, "field 'mSurfaceView'"), R.id.surfaceView, "field 'mSurfaceView'");
    target.mPreview = finder.castView(finder.findRequiredView(source, R.id.mPreview, "field 'mPreview'"), R.id.mPreview, "field 'mPreview'");
    target.btn_mouth0 = finder.castView(finder.findRequiredView(source, R.id.mouth0, "field 'btn_mouth0'"), R.id.mouth0, "field 'btn_mouth0'");
    target.btn_mouth1 = finder.castView(finder.findRequiredView(source, R.id.mouth1, "field 'btn_mouth1'"), R.id.mouth1, "field 'btn_mouth1'");
    target.btn_mouth2 = finder.castView(finder.findRequiredView(source, R.id.mouth2, "field 'btn_mouth2'"), R.id.mouth2, "field 'btn_mouth2'");
    target.btn_mouth3 = finder.castView(finder.findRequiredView(source, R.id.mouth3, "field 'btn_mouth3'"), R.id.mouth3, "field 'btn_mouth3'");
    target.btn_mouth4 = finder.castView(finder.findRequiredView(source, R.id.mouth4, "field 'btn_mouth4'"), R.id.mouth4, "field 'btn_mouth4'");
    target.btn_mouth5 = finder.castView(finder.findRequiredView(source, R.id.mouth5, "field 'btn_mouth5'"), R.id.mouth5, "field 'btn_mouth5'");
    target.btn_mouth6 = finder.castView(finder.findRequiredView(source, R.id.mouth6, "field 'btn_mouth6'"), R.id.mouth6, "field 'btn_mouth6'");
    target.btn_mouth7 = finder.castView(finder.findRequiredView(source, R.id.mouth7, "field 'btn_mouth7'"), R.id.mouth7, "field 'btn_mouth7'");
    target.hsv = finder.castView(finder.findRequiredView(source, R.id.hsv, "field 'hsv'"), R.id.hsv, "field 'hsv'");
    target.ivMaskLayer = finder.castView(finder.findRequiredView(source, R.id.ivMaskLayer, "field 'ivMaskLayer'"), R.id.ivMaskLayer, "field 'ivMaskLayer'");
    target.tvToolbar = finder.castView(finder.findRequiredView(source, R.id.tvToolbar, "field 'tvToolbar'"), R.id.tvToolbar, "field 'tvToolbar'");
    return unbinder;
  }

  protected static class ViewUnbinder<T extends TakeMouthPicActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A cleared target marks this unbinder as used, which turns a repeated unbind into an error
      // instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.toolbar = null;
      target.mSurfaceView = null;
      target.mPreview = null;
      target.btn_mouth0 = null;
      target.btn_mouth1 = null;
      target.btn_mouth2 = null;
      target.btn_mouth3 = null;
      target.btn_mouth4 = null;
      target.btn_mouth5 = null;
      target.btn_mouth6 = null;
      target.btn_mouth7 = null;
      target.hsv = null;
      target.ivMaskLayer = null;
      target.tvToolbar = null;
      // Dropping the reference lets the activity be collected, and it arms the guard above for any
      // later call.
      this.target = null;
    }
  }
}
