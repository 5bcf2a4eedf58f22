/*
 * Butter Knife view binder for PreBlavtarAdapter. bind looks up the required tv_purchase_price
 * view in the source and routes its clicks through a debouncing listener to the target's
 * purchaseClickHandle. It returns an unbinder that holds the view so that unbind can remove the
 * listener, and unbind may be called only once.
 */
package com.galteno.ui.preblavtar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class PreBlavtarAdapter$$ViewBinder<T extends PreBlavtarAdapter> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        AdapterUnbinder<T> unbinder = createUnbinder(target);



        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // binding in that failure.
        view = finder.findRequiredView(source, R.id.tv_purchase_price, "method 'purchaseClickHandle'");
        unbinder.purchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.purchaseClickHandle(p0);
            }
        });
        return unbinder;
    }

    protected AdapterUnbinder<T> createUnbinder(T target) {
        return new AdapterUnbinder<T>(target);
    }

    protected static class AdapterUnbinder<T extends PreBlavtarAdapter> implements Unbinder {
        private T target;

        View purchaseView;

        protected AdapterUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target is nulled at the end of unbind, so a second call takes this branch and
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            purchaseView.setOnClickListener(null);
            purchaseView = null;

            target = null;
        }
    }
}
