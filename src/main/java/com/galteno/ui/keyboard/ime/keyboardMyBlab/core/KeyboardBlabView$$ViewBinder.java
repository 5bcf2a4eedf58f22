/*
 * Binds and clears the ImageView field of a KeyboardBlabView. bind looks up R.id.blab_Image in the
 * source, casts it and stores it in blab_Image, then returns an unbinder that holds the target.
 * Calling unbind sets the field back to null and drops the target.
 */
package com.galteno.ui.keyboard.ime.keyboardMyBlab.core;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class KeyboardBlabView$$ViewBinder<T extends KeyboardBlabView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the inflated layout has no view with this id, so the layout
        // and the field must stay in step.
        target.blab_Image = finder.castView(finder.findRequiredView(source, R.id.blab_Image, "field 'blab_Image'"), R.id.blab_Image, "field 'blab_Image'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends KeyboardBlabView> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // A second unbind call finds target null and throws, so each unbinder clears its
            // bindings exactly once.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.blab_Image = null;
        }
    }
}
