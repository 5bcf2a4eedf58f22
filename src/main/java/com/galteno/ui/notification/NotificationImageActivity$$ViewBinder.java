/*
 * Binds NotificationImageActivity's views, storing the imgNoti ImageView in its field and routing
 * clicks on imgBtnBack to onBackClick. It then returns an unbinder that undoes both bindings. bind
 * is the untyped entry point and casts the target before delegating to bindViews. The unbinder
 * keeps the back-button view so it can remove the click listener later.
 */
package com.galteno.ui.notification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class NotificationImageActivity$$ViewBinder<T extends NotificationImageActivity> implements ViewBinder {
    public Unbinder bindViews(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it is returned only if every required
        // view is found.
        ImageActivityUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the layout lacks imgNoti, so a renamed or missing id fails
        // binding immediately instead of leaving the field null.
        target.imgNoti = finder.castView(finder.findRequiredView(source, R.id.imgNoti, "field 'imgNoti'"), R.id.imgNoti, "field 'imgNoti'");
        View view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'onBackClick'");
        unbinder.backButton = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onBackClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick(view);
            }
        });
        return unbinder;
    }

    protected ImageActivityUnbinder<T> createUnbinder(T target) {
        return new ImageActivityUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // This is an unchecked cast. Passing an object that is not a NotificationImageActivity
        // fails here with a ClassCastException.
        return bindViews(finder, (T) target, source);
    }

    protected static class ImageActivityUnbinder<T extends NotificationImageActivity> implements Unbinder {
        View backButton;
        private T target;

        protected ImageActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // The target is cleared at the end of unbind, so a second unbind call throws instead
            // of detaching the listener again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.imgNoti = null;
            backButton.setOnClickListener(null);
            backButton = null;
            this.target = null;
        }
    }
}
