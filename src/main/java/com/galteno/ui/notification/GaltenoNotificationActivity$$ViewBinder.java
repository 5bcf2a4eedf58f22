/*
 * Fills GaltenoNotificationActivity's rcv field and wires its back button to onBackClick; the
 * returned unbinder clears both later. bind casts the target and delegates to bindViews, and
 * createUnbinder can be overridden to supply another unbinder.
 */
package com.galteno.ui.notification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * Connects GaltenoNotificationActivity's list and back button.
 */
public class GaltenoNotificationActivity$$ViewBinder<T extends GaltenoNotificationActivity> implements ViewBinder {
    public Unbinder bindViews(Finder finder, final T target, Object source) {
        NotificationActivityUnbinder<T> unbinder = createUnbinder(target);
        // castView casts the found view to rcv's declared type, and the id and description go into
        // the error message when it does not match.
        target.rcv = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'");
        View view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'onBackClick'");
        // Only the back button is kept on the unbinder; rcv lives on the activity and is nulled
        // there.
        unbinder.backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick(view);
            }
        });
        return unbinder;
    }

    protected NotificationActivityUnbinder<T> createUnbinder(T target) {
        return new NotificationActivityUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViews(finder, (T) target, source);
    }

    protected static class NotificationActivityUnbinder<T extends GaltenoNotificationActivity> implements Unbinder {
        View backButton;
        private T target;

        protected NotificationActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Clearing target last makes a second unbind throw instead of touching nulled views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.rcv = null;
            backButton.setOnClickListener(null);
            backButton = null;
            this.target = null;
        }
    }
}
