/*
 * Binds the views and click handlers of SuiteColorSelectionActivity using Butter Knife. bind
 * assigns the part image and the colour grid, then attaches debounced click listeners to the
 * apply-all and back buttons. Both listeners forward to the same handler, OnButtonClickHandle,
 * which tells them apart by view id. The SuiteBinding it returns keeps the two buttons so that
 * unbind can remove their listeners and set the target's fields back to null.
 */
package com.galteno.ui.blabdecore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SuiteColorSelectionActivity$$ViewBinder<T extends SuiteColorSelectionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    SuiteBinding<T> unbinder = createBinding(target);
    target.imgSuitePart = finder.castView(finder.findRequiredView(source, R.id.imgSuitePart, "field 'imgSuitePart'"), R.id.imgSuitePart, "field 'imgSuitePart'");
    // The layout id is recyclerView, but the field is rcv, so the error text names the field rcv.
    target.rcv = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'rcv'"), R.id.recyclerView, "field 'rcv'");
    View view;
    // Each button is stored on the binding before its listener is set, so that unbind can remove
    // the listener later.
    view = finder.findRequiredView(source, R.id.imgBtnApplyAll, "method 'OnButtonClickHandle'");
    unbinder.applyAllButton = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives while an earlier click
    // on a debounced listener is still being handled, so a fast double tap finishes the activity
    // or posts the event only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnButtonClickHandle(view);
      }
    });
    // The back button reuses the same handler; OnButtonClickHandle finishes the activity for this
    // id.
    view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'OnButtonClickHandle'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnButtonClickHandle(view);
      }
    });
    return unbinder;
  }

  protected SuiteBinding<T> createBinding(T target) {
    return new SuiteBinding<>(target);
  }

  /**
   * Keeps the target and the two buttons that bind gave listeners, so that unbind can undo all of
   * them.
   */
  protected static class SuiteBinding<T extends SuiteColorSelectionActivity> implements Unbinder {
    private T target;

    View applyAllButton;

    View backButton;

    protected SuiteBinding(T target) {
      this.target = target;
    }

    /**
     * One call only: a second unbind finds target null and throws IllegalStateException before it
     * touches any button.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.imgSuitePart = null;
      target.rcv = null;

      // Removing the listeners stops the buttons from holding the anonymous listeners, which refer
      // to the activity.
      applyAllButton.setOnClickListener(null);
      applyAllButton = null;
      backButton.setOnClickListener(null);
      backButton = null;
      this.target = null;
    }
  }
}
