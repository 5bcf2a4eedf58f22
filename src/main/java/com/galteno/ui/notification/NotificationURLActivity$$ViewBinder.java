/*
 * Binds NotificationURLActivity's views, storing the webView in its field and sending clicks on
 * imgBtnBack to onBackClick. It returns an unbinder that clears the field and detaches the
 * listener. The untyped bind casts the target and delegates to bindViews. The unbinder keeps the
 * back-button view because unbind must remove that listener.
 */
package com.galteno.ui.notification;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class NotificationURLActivity$$ViewBinder<T extends NotificationURLActivity> implements ViewBinder {
    public Unbinder bindViews(Finder finder, T target, Object source) {
        UrlActivityUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the layout has no webView id, so a layout mismatch fails
        // during binding rather than later at loadUrl.
        target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        View view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'onBackClick'");
        unbinder.backButton = view;
        // The debouncing listener ignores rapid repeat taps, so onBackClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick(view);
            }
        });
        return unbinder;
    }

    protected UrlActivityUnbinder<T> createUnbinder(T target) {
        return new UrlActivityUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // This is an unchecked cast. A target of the wrong class throws a ClassCastException here.
        return bindViews(finder, (T) target, source);
    }

    protected static class UrlActivityUnbinder<T extends NotificationURLActivity> implements Unbinder {
        View backButton;
        private T target;

        protected UrlActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A second unbind call throws because the first one clears target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.webView = null;
            backButton.setOnClickListener(null);
            backButton = null;
            this.target = null;
        }
    }
}
