/*
 * Wires ForgotPasswordActivity's views for ButterKnife. bind finds the required username field and
 * sign-in button in source, stores the field on the target, and sends debounced button clicks to
 * target.onClick. The returned ViewHolder keeps the target and the button so that unbind can clear
 * the field and detach the listener; bind must run before unbind.
 */
package com.galteno.ui.forgotpassword;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ForgotPasswordActivity$$ViewBinder.ViewHolder<T> viewHolder = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.editUsername, "field 'editUsername'");
    target.editUsername = finder.castView(view, R.id.editUsername, "field 'editUsername'");
    // The button is not stored on the activity; only the holder keeps it, so unbind can still
    // remove the click listener.
    view = finder.findRequiredView(source, R.id.buttonSignin, "method 'onClick'");
    viewHolder.button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    return viewHolder;
  }

  protected ForgotPasswordActivity$$ViewBinder.ViewHolder<T> createHolder(T target) {
    return new ForgotPasswordActivity$$ViewBinder.ViewHolder<T>(target);
  }

  protected static class ViewHolder<T extends ForgotPasswordActivity> implements Unbinder {
    private T target;

    View button;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.editUsername = null;
      button.setOnClickListener(null);
      button = null;
      this.target = null;
    }

  }
}
