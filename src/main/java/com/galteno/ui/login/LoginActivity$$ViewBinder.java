/*
 * Connects the login screen's views to the fields of a LoginActivity and sends taps on four of
 * them to its onClick. bind looks up each view by resource id and fails if one is absent. It casts
 * the view to the field's type and, for each clickable view, attaches a debouncing listener and
 * records the view in a ViewHolder. The returned ViewHolder is the only handle that undoes the
 * binding: its unbind clears the fields and listeners and may be called only once.
 */
package com.galteno.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be stored in it as soon as that view
    // is bound.
    ViewHolder<T> unbinder = createUnbinder(target);
    View view;
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.editUsername = finder.castView(finder.findRequiredView(source, R.id.editUsername, "field 'editUsername'"), R.id.editUsername, "field 'editUsername'");
    target.editPassword = finder.castView(finder.findRequiredView(source, R.id.editPassword, "field 'editPassword'"), R.id.editPassword, "field 'editPassword'");
    // The view is kept in a local because it is needed three times: for the field, for the holder
    // and for the listener.
    view = finder.findRequiredView(source, R.id.buttonSignin, "field 'buttonSignin' and method 'onClick'");
    target.buttonSignin = finder.castView(view, R.id.buttonSignin, "field 'buttonSignin'");
    unbinder.signinButtonView=view;
    // Every listener forwards to the same onClick on the activity, which tells the four views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textOr = finder.castView(finder.findRequiredView(source, R.id.textOr, "field 'textOr'"), R.id.textOr, "field 'textOr'");
    target.viewSeperatorRight = finder.findRequiredView(source, R.id.viewSeperatorRight, "field 'viewSeperatorRight'");
    target.viewSeperatorLeft = finder.findRequiredView(source, R.id.viewSeperatorLeft, "field 'viewSeperatorLeft'");
    target.layOr = finder.castView(finder.findRequiredView(source, R.id.layOr, "field 'layOr'"), R.id.layOr, "field 'layOr'");
    view = finder.findRequiredView(source, R.id.btnFacebook, "field 'btnFacebook' and method 'onClick'");
    target.btnFacebook = finder.castView(view, R.id.btnFacebook, "field 'btnFacebook'");
    unbinder.facebookButtonView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSignup, "field 'tvSignup' and method 'onClick'");
    target.tvSignup = finder.castView(view, R.id.tvSignup, "field 'tvSignup'");
    unbinder.signupTextView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.textViewForgot, "field 'textViewForgot' and method 'onClick'");
    target.textViewForgot = finder.castView(view, R.id.textViewForgot, "field 'textViewForgot'");
    unbinder.forgotTextView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own holder type.
   */
  protected ViewHolder<T> createUnbinder(T target) {
    return new ViewHolder<>(target);
  }

  /**
   * Keeps the target and the four clickable views so that their listeners can be removed later.
   */
  protected static class ViewHolder<T extends LoginActivity> implements Unbinder {
    private T target;
    View signinButtonView;
    View facebookButtonView;
    View signupTextView;
    View forgotTextView;
    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is set to null at the end of this method, so a second unbind call fails here
      // instead of touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.toolbar = null;
      target.editUsername = null;
      target.editPassword = null;
      target.buttonSignin = null;
      // The anonymous listener holds the activity, so removing it means the view no longer keeps
      // the activity reachable.
      signinButtonView.setOnClickListener(null);
      signinButtonView = null;
      target.textOr = null;
      target.viewSeperatorRight = null;
      target.viewSeperatorLeft = null;
      target.layOr = null;
      target.btnFacebook = null;
      facebookButtonView.setOnClickListener(null);
      facebookButtonView = null;
      target.tvSignup = null;
      signupTextView.setOnClickListener(null);
      signupTextView = null;
      target.textViewForgot = null;
      forgotTextView.setOnClickListener(null);
      forgotTextView = null;
      this.target = null;
    }

  }
}
