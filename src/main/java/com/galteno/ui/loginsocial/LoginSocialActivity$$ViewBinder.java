/*
 * Binds LoginSocialActivity's back and Twitter buttons to its click methods and returns an
 * unbinder that detaches both. bind casts the target and delegates to bindViews; createUnbinder is
 * the hook a subclass binder can override to return its own unbinder.
 */
package com.galteno.ui.loginsocial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * Connects LoginSocialActivity's back and Twitter sign-in buttons.
 */
public class LoginSocialActivity$$ViewBinder<T extends LoginSocialActivity> implements ViewBinder {
    public Unbinder bindViews(Finder finder, final T target, Object source) {
        LoginSocialUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the layout has no view with this id, and the text names the
        // method for that error message.
        View view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'onBackClick'");
        unbinder.backButton = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so one tap starts
        // one sign-in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btnTwitterLogin, "method 'onTwitterLoginClick'");
        unbinder.twitterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTwitterLoginClick(view);
            }
        });
        return unbinder;
    }

    protected LoginSocialUnbinder<T> createUnbinder(T target) {
        return new LoginSocialUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViews(finder, (T) target, source);
    }

    protected static class LoginSocialUnbinder<T extends LoginSocialActivity> implements Unbinder {
        View backButton;
        View twitterButton;
        private T target;

        protected LoginSocialUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // The target is cleared at the end of the first unbind, so a second call throws here
            // instead of touching nulled views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            backButton.setOnClickListener(null);
            backButton = null;
            twitterButton.setOnClickListener(null);
            twitterButton = null;
            this.target = null;
        }
    }
}
