/*
 * Butter Knife binder for the click handlers of SettingsActivity. bindViews looks up each button
 * in the source and records it in a SettingsUnbinder. It then gives each button a debouncing
 * listener that calls the matching method on the target. unbind later clears those listeners and
 * references. findRequiredView fails the whole binding if the layout lacks any of the three ids.
 * The string passed with it names the handler method in that error.
 */
package com.galteno.ui.userprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * Connects SettingsActivity's back, help and logout buttons.
 */
public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder {
    public Unbinder bindViews(Finder finder, final T target, Object source) {
        SettingsUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'onBackClick'");
        unbinder.backButton = view;
        // A DebouncingOnClickListener ignores repeat clicks that arrive before the first click has
        // been handled and reset. A fast double tap therefore reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btnHelp, "method 'onHelpClick'");
        unbinder.helpButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHelpClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btnLogout, "method 'onLogoutClick'");
        unbinder.logoutButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLogoutClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return a subclass unbinder.
     */
    protected SettingsUnbinder<T> createUnbinder(T target) {
        return new SettingsUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Unchecked cast: a target that is not a SettingsActivity fails here with a
        // ClassCastException.
        return bindViews(finder, (T) target, source);
    }

    protected static class SettingsUnbinder<T extends SettingsActivity> implements Unbinder {
        View backButton;
        View helpButton;
        View logoutButton;
        private T target;

        protected SettingsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A second unbind throws here instead of failing on the buttons already set to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            backButton.setOnClickListener(null);
            backButton = null;
            helpButton.setOnClickListener(null);
            helpButton = null;
            logoutButton.setOnClickListener(null);
            logoutButton = null;
            // Clearing target last is what marks this unbinder as used.
            this.target = null;
        }
    }
}
