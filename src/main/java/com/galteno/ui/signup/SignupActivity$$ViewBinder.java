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
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolder<T> viewHolder = createHolder(target);
    View view;
    target.toolbar = finder.a((View) finder.a(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.editName = finder.a((View) finder.a(source, R.id.editName, "field 'editName'"), R.id.editName, "field 'editName'");
    target.editEmail = finder.a((View) finder.a(source, R.id.editEmail, "field 'editEmail'"), R.id.editEmail, "field 'editEmail'");
    target.editPassword = finder.a((View) finder.a(source, R.id.editPassword, "field 'editPassword'"), R.id.editPassword, "field 'editPassword'");
    target.editConfPassword = finder.a((View) finder.a(source, R.id.editConfPassword, "field 'editConfPassword'"), R.id.editConfPassword, "field 'editConfPassword'");
    view = (View) finder.a(source, R.id.editGender, "field 'editGender' and method 'onClickGender'");
    target.editGender = finder.a(view, R.id.editGender, "field 'editGender'");
    viewHolder.genderView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the first one has been
    // handled, so a double tap does not open two popups or send two sign-ups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGender(p0);
      }
    });
    target.editDOB = finder.a((View) finder.a(source, R.id.editDOB, "field 'editDOB'"), R.id.editDOB, "field 'editDOB'");
    target.editPhoneNumber = finder.a((View) finder.a(source, R.id.editPhoneNumber, "field 'editPhoneNumber'"), R.id.editPhoneNumber, "field 'editPhoneNumber'");
    view = (View) finder.a(source, R.id.buttonSignup, "field 'buttonSignup' and method 'onClick'");
    target.buttonSignup = finder.a(view, R.id.buttonSignup, "field 'buttonSignup'");
    viewHolder.signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textOr = finder.a((View) finder.a(source, R.id.textOr, "field 'textOr'"), R.id.textOr, "field 'textOr'");
    target.viewSeperatorRight = finder.a(source, R.id.viewSeperatorRight, "field 'viewSeperatorRight'");
    target.viewSeperatorLeft = finder.a(source, R.id.viewSeperatorLeft, "field 'viewSeperatorLeft'");
    target.layOr = finder.a((View) finder.a(source, R.id.layOr, "field 'layOr'"), R.id.layOr, "field 'layOr'");
    view = (View) finder.a(source, R.id.btnFacebook, "field 'btnFacebook' and method 'onClickFacebook'");
    target.btnFacebook = finder.a(view, R.id.btnFacebook, "field 'btnFacebook'");
    viewHolder.facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFacebook();
      }
    });
    target.textViewTermsAndCondition = finder.a((View) finder.a(source, R.id.textViewTermsAndCondition, "field 'textViewTermsAndCondition'"), R.id.textViewTermsAndCondition, "field 'textViewTermsAndCondition'");
    return viewHolder;
  }

  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<T>(target);
  }

  /**
   * Holds the views that had click listeners set, one field per wired handler, together with the
   * bound target.
   */
  protected static class ViewHolder<T extends SignupActivity> implements Unbinder {
    private T target;

    View genderView;

    View signupView;

    View facebookView;

    protected ViewHolder(T target) {
      this.target = target;
    }

  }
}
