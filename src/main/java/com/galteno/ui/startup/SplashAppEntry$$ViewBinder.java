/*
 * Binds the views of a SplashAppEntry layout into the activity's fields and wires three buttons to
 * its single onClick. bindViews looks up each view by id through the Finder, casts it to the
 * field's type and stores it on the target. The three clickable views are also kept on the
 * returned unbinder so their listeners can be removed later. unbind undoes both the fields and the
 * listeners, and can run only once after binding.
 */
package com.galteno.ui.startup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SplashAppEntry$$ViewBinder<T extends SplashAppEntry> implements ViewBinder<T> {
  public Unbinder bindViews(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound.
    // Subclasses can supply a different one by overriding createUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument describes this binding in the error that is raised when a required view
    // is missing from the source.
    view = finder.findRequiredView(source, R.id.buttonSignin, "field 'buttonSignin' and method 'onClick'");
    target.buttonSignin = finder.castView(view, R.id.buttonSignin, "field 'buttonSignin'");
    unbinder.buttonSigninView = view;
    // The debouncing base calls doClick, so rapid repeat clicks can be dropped before they reach
    // the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = finder.findRequiredView(source, R.id.buttonSignup, "field 'buttonSignup' and method 'onClick'");
    target.buttonSignup = finder.castView(view, R.id.buttonSignup, "field 'buttonSignup'");
    unbinder.buttonSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = finder.findRequiredView(source, R.id.textOr, "field 'textOr'");
    target.textOr = finder.castView(view, R.id.textOr, "field 'textOr'");

    // The separators are stored as plain View, so no cast step is needed.
    target.viewSeperatorRight = finder.findRequiredView(source, R.id.viewSeperatorRight, "field 'viewSeperatorRight'");

    target.viewSeperatorLeft = finder.findRequiredView(source, R.id.viewSeperatorLeft, "field 'viewSeperatorLeft'");

    view = finder.findRequiredView(source, R.id.layOr, "field 'layOr'");
    target.layOr = finder.castView(view, R.id.layOr, "field 'layOr'");

    view = finder.findRequiredView(source, R.id.btnFacebook, "field 'btnFacebook' and method 'onClick'");
    target.btnFacebook = finder.castView(view, R.id.btnFacebook, "field 'btnFacebook'");
    unbinder.btnFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = finder.findRequiredView(source, R.id.imageViewLogo, "field 'imageViewLogo'");
    target.imageViewLogo = finder.castView(view, R.id.imageViewLogo, "field 'imageViewLogo'");

    view = finder.findRequiredView(source, R.id.layoutLogin, "field 'layoutLogin'");
    target.layoutLogin = finder.castView(view, R.id.layoutLogin, "field 'layoutLogin'");

    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder, target, source);
  }

  protected static class ViewUnbinder<T extends SplashAppEntry> implements Unbinder {
    private T target;

    View buttonSigninView;
    View buttonSignupView;
    View btnFacebookView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind finds target null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.buttonSignin = null;
      // Removing the listener drops the views' reference to the anonymous listener, which holds
      // the target.
      buttonSigninView.setOnClickListener(null);
      buttonSigninView = null;
      target.buttonSignup = null;
      buttonSignupView.setOnClickListener(null);
      buttonSignupView = null;
      target.textOr = null;
      target.viewSeperatorRight = null;
      target.viewSeperatorLeft = null;
      target.layOr = null;
      target.btnFacebook = null;
      btnFacebookView.setOnClickListener(null);
      btnFacebookView = null;
      target.imageViewLogo = null;
      target.layoutLogin = null;
      // Clearing target last marks this unbinder as already used.
      this.target = null;
    }
  }
}
