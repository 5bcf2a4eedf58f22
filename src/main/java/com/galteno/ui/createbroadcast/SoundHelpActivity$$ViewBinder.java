/*
 * Wires SoundHelpActivity's continue button for Butter Knife. bindViews finds the required
 * btnContinue view and attaches a listener that forwards clicks to buttonClick, and the returned
 * unbinder detaches it.
 */
package com.galteno.ui.createbroadcast;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SoundHelpActivity$$ViewBinder<T extends SoundHelpActivity> implements ViewBinder {
    protected static class ButtonUnbinder<T extends SoundHelpActivity> implements Unbinder {
        View button;
        private T target;
        protected ButtonUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The button is held by the unbinder because the activity has no field for it.
            // Unbinding twice throws.
            button.setOnClickListener(null);
            button = null;
            this.target = null;
        }
    }

    public Unbinder bindViews(Finder finder, final T target, Object source) {
        ButtonUnbinder<T> viewBinding = createUnbinder(target);
        viewBinding.button = finder.findRequiredView(source, R.id.btnContinue, "method 'buttonClick'");
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap
        // calls buttonClick once.
        viewBinding.button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClick(view);
            }
        });
        return viewBinding;
    }

    protected ButtonUnbinder<T> createUnbinder(T target) {
        return new ButtonUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViews(finder, (T) target, source);
    }
}
