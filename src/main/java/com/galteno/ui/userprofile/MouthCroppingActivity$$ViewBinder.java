/*
 * Binds the views of a MouthCroppingActivity layout into its fields, wires its two buttons to its
 * click handler, and can undo all of it. The typed bind looks up each required view by id through
 * the Finder, casts it and stores it on the target. It also attaches debouncing listeners that
 * forward back and next clicks to onButtonClick. The returned ViewUnbinder keeps the two clickable
 * views so that unbind can detach their listeners and null every bound field. The untyped bind
 * overload casts and delegates to the typed one.
 */
package com.galteno.ui.userprofile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.blab.galteno.R;
import com.galteno.imgcropping.customview.BlabCustomImageView;

public class MouthCroppingActivity$$ViewBinder<T extends MouthCroppingActivity> implements ViewBinder {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.tvToolbar, "field 'tvNext'"), R.id.tvToolbar, "field 'tvNext'");
    target.tvNext = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_btn_back, "field 'imgBack' and method 'onButtonClick'");
    target.imgBack = finder.castView(view, R.id.img_btn_back, "field 'imgBack'");
    // Kept so that unbind can remove this view's click listener later.
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_btn_next, "field 'imgNext' and method 'onButtonClick'");
    target.imgNext = finder.castView(view, R.id.img_btn_next, "field 'imgNext'");
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.img_mouth0, "field 'img_mouth0'"), R.id.img_mouth0, "field 'img_mouth0'");
    target.img_mouth0 = (BlabCustomImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'");
    target.rcv = (RecyclerView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.rel_mask_overlay, "field 'maskOverlay'"), R.id.rel_mask_overlay, "field 'maskOverlay'");
    target.maskOverlay = (RelativeLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.rel_parent, "field 'parent'"), R.id.rel_parent, "field 'parent'");
    target.parent = (RelativeLayout) view;
    return unbinder;
  }

  /**
   * A protected hook, so a subclass can return its own ViewUnbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends MouthCroppingActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View nextButtonView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * {@inheritDoc}
     *
     * @throws IllegalStateException If called more than once.
     */
    @Override public void unbind() {
      // unbind nulls target as its last step, so a second call always lands here.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.tvNext = null;
      target.imgBack = null;
      target.imgNext = null;
      target.img_mouth0 = null;
      target.rcv = null;
      target.maskOverlay = null;
      target.parent = null;

      // Removing the listeners drops the anonymous listener objects, which hold the activity.
      backButtonView.setOnClickListener(null);
      backButtonView = null;
      nextButtonView.setOnClickListener(null);
      nextButtonView = null;

      target = null;
    }
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast is checked against the bound MouthCroppingActivity, so any other target fails with
    // ClassCastException here.
    return bind(finder, (T) target, source);
  }
}
