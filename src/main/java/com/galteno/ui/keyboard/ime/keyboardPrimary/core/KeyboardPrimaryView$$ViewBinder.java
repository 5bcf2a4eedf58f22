/*
 * Binds and clears the TabLayout and ViewPager fields of a KeyboardPrimaryView. bind looks up
 * R.id.tab_layout and R.id.pager in the source and casts each into its field, and the returned
 * unbinder later sets both back to null.
 */
package com.galteno.ui.keyboard.ime.keyboardPrimary.core;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class KeyboardPrimaryView$$ViewBinder<T extends KeyboardPrimaryView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Both views are required, so a layout lacking either id makes bind fail before the fields
        // are used.
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'viewPager'"), R.id.pager, "field 'viewPager'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends KeyboardPrimaryView> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // Unbinding twice throws, because the first call drops the target.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.tabLayout = null;
            target.viewPager = null;
        }
    }
}
