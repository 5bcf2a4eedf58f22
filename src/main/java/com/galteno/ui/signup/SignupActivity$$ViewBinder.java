/*
 * Binds the signup screen's views into a SignupActivity and later undoes that binding. bind looks
 * up each required view id in the source, casts it to the field's type and assigns it to the
 * target. For the gender field, the signup button and the Facebook button it also installs a
 * debouncing click listener that calls back into the activity. Those three views are kept in a
 * ViewHolder, which bind returns as the Unbinder; calling unbind once nulls every bound field and
 * removes the listeners.
 */
package com.galteno.ui.signup;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SignupActivity$$ViewBinder<T extends SignupActivity> implements ViewBinder<T> {
  /**
   * Each lookup passes a description of the field, and of any click method, so a missing id fails
   * with a message naming what needed it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolder<T> viewHolder = createHolder(target);
    View view;
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.editName = finder.castView(finder.findRequiredView(source, R.id.editName, "field 'editName'"), R.id.editName, "field 'editName'");
    target.editEmail = finder.castView(finder.findRequiredView(source, R.id.editEmail, "field 'editEmail'"), R.id.editEmail, "field 'editEmail'");
    target.editPassword = finder.castView(finder.findRequiredView(source, R.id.editPassword, "field 'editPassword'"), R.id.editPassword, "field 'editPassword'");
    target.editConfPassword = finder.castView(finder.findRequiredView(source, R.id.editConfPassword, "field 'editConfPassword'"), R.id.editConfPassword, "field 'editConfPassword'");
    // The raw view is kept in a local so it can be cast into target.editGender and also stored in
    // the holder, which needs it later to detach the listener.
    view = finder.findRequiredView(source, R.id.editGender, "field 'editGender' and method 'onClickGender'");
    target.editGender = finder.castView(view, R.id.editGender, "field 'editGender'");
    viewHolder.genderView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onClickGender once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Only the gender handler receives the clicked view, because it anchors the gender popup
        // to it.
        target.onClickGender(p0);
      }
    });
    target.editDOB = finder.castView(finder.findRequiredView(source, R.id.editDOB, "field 'editDOB'"), R.id.editDOB, "field 'editDOB'");
    target.editPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.editPhoneNumber, "field 'editPhoneNumber'"), R.id.editPhoneNumber, "field 'editPhoneNumber'");
    view = finder.findRequiredView(source, R.id.buttonSignup, "field 'buttonSignup' and method 'onClick'");
    target.buttonSignup = finder.castView(view, R.id.buttonSignup, "field 'buttonSignup'");
    viewHolder.signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textOr = finder.castView(finder.findRequiredView(source, R.id.textOr, "field 'textOr'"), R.id.textOr, "field 'textOr'");
    // Both separators are plain View fields, so no cast is needed.
    target.viewSeperatorRight = finder.findRequiredView(source, R.id.viewSeperatorRight, "field 'viewSeperatorRight'");
    target.viewSeperatorLeft = finder.findRequiredView(source, R.id.viewSeperatorLeft, "field 'viewSeperatorLeft'");
    target.layOr = finder.castView(finder.findRequiredView(source, R.id.layOr, "field 'layOr'"), R.id.layOr, "field 'layOr'");
    view = finder.findRequiredView(source, R.id.btnFacebook, "field 'btnFacebook' and method 'onClickFacebook'");
    target.btnFacebook = finder.castView(view, R.id.btnFacebook, "field 'btnFacebook'");
    viewHolder.facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFacebook();
      }
    });
    target.textViewTermsAndCondition = finder.castView(finder.findRequiredView(source, R.id.textViewTermsAndCondition, "field 'textViewTermsAndCondition'"), R.id.textViewTermsAndCondition, "field 'textViewTermsAndCondition'");
    // The holder is the Unbinder and the only record of which views got listeners.
    return viewHolder;
  }

  /**
   * Protected so a subclass can supply its own holder.
   */
  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<T>(target);
  }

  protected static class ViewHolder<T extends SignupActivity> implements Unbinder {
    private T target;

    View genderView;

    View signupView;

    View facebookView;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second call finds target already null and throws, so each bind allows exactly one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.toolbar = null;
      target.editName = null;
      target.editEmail = null;
      target.editPassword = null;
      target.editConfPassword = null;
      target.editGender = null;
      // The listener is removed before the reference is dropped, so the view stops calling into
      // the activity.
      genderView.setOnClickListener(null);
      genderView = null;
      target.editDOB = null;
      target.editPhoneNumber = null;
      target.buttonSignup = null;
      signupView.setOnClickListener(null);
      signupView = null;
      target.textOr = null;
      target.viewSeperatorRight = null;
      target.viewSeperatorLeft = null;
      target.layOr = null;
      target.btnFacebook = null;
      facebookView.setOnClickListener(null);
      facebookView = null;
      target.textViewTermsAndCondition = null;
      // Clearing target last is what makes a repeated call hit the check above.
      this.target = null;
    }

  }
}
