/*
 * Wires HelpActivity's views through Butter Knife. bindViews looks up the pager, the page
 * indicator and the continue button in source and casts each into the activity's field. It sends
 * clicks on the button to onContinueClick through a debouncing listener. It returns a HelpUnbinder
 * holding the button view, so that unbind can null the three fields and detach the listener; a
 * second unbind throws.
 */
package com.galteno.ui.coverpage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * Connects HelpActivity's pager, page dots and continue button.
 */
public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ViewBinder {
    public Unbinder bindViews(Finder finder, final T target, Object source) {
        // The unbinder is made first so the button view can be stored in it as soon as it is
        // found.
        HelpUnbinder<T> unbinder = createUnbinder(target);
        target.pager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
        target.indicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
        // findRequiredView throws when the layout lacks btnContinue; the description names both
        // the field and the click method, so the message tells which binding failed.
        View view = finder.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onContinueClick'");
        target.btnContinue = finder.castView(view, R.id.btnContinue, "field 'btnContinue'");
        // The unbinder keeps its own reference because unbind nulls target.btnContinue before it
        // clears the listener.
        unbinder.continueButton = view;
        // The debouncing listener ignores a click that follows the previous one too closely, so a
        // quick double tap runs onContinueClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContinueClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder type.
     */
    protected HelpUnbinder<T> createUnbinder(T target) {
        return new HelpUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast to T checks against HelpActivity, so any other target throws ClassCastException
        // here.
        return bindViews(finder, (T) target, source);
    }

    protected static class HelpUnbinder<T extends HelpActivity> implements Unbinder {
        View continueButton;
        private T target;

        protected HelpUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target marks bindings that are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.pager = null;
            target.indicator = null;
            target.btnContinue = null;
            // Detaching the listener drops the anonymous listener's reference to the activity,
            // which would otherwise stay reachable through the view.
            continueButton.setOnClickListener(null);
            continueButton = null;
            this.target = null;
        }
    }
}
