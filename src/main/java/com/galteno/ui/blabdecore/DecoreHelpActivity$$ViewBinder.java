/*
 * Binds DecoreHelpActivity to its layout. It casts R.id.overlay into the activity's ImageView
 * field and sends debounced clicks on R.id.btnContinue to buttonContinue. The button reference
 * lives only in the returned unbinder. unbind clears the overlay field, removes the button's
 * listener, and throws on a second call.
 */
package com.galteno.ui.blabdecore;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class DecoreHelpActivity$$ViewBinder<T extends DecoreHelpActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // castView checks that the found view fits the field's ImageView type, and it uses the same
    // description if it does not.
    target.overlay = finder.castView(finder.findRequiredView(source, R.id.overlay, "field 'overlay'"), R.id.overlay,
        "field 'overlay'");
    View continueButton;
    continueButton = finder.findRequiredView(source, R.id.btnContinue, "method 'buttonContinue'");
    // The activity has no field for this button, so the unbinder is the only place that keeps the
    // reference needed to detach the listener later.
    unbinder.continueButton = continueButton;
    continueButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonContinue(clickedView);
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends DecoreHelpActivity> implements Unbinder {
    private T target;

    View continueButton;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is set to null as the last step, so a second unbind fails here before touching any
      // view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.overlay = null;
      continueButton.setOnClickListener(null);
      continueButton = null;
      this.target = null;
    }

  }
}
