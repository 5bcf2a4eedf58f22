/*
 * Binds the tab strip and the pager of a SearchTabFragment to their layout ids and returns an
 * unbinder that clears them. bind casts the target and delegates to bindViews, which resolves both
 * views through the Finder.
 */
package com.galteno.ui.search;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SearchTabFragment$$ViewBinder<T extends SearchTabFragment> implements ViewBinder {
    public Unbinder bindViews(Finder finder, final T target, Object source) {
        SearchTabFragment$$ViewBinder.TabFragmentUnbinder<T> unbinder = this.createUnbinder(target);
        // The quoted field name is the label the Finder uses when the required id is absent or the
        // view has the wrong type.
        target.mTabLayout = (TabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tabs, "field \'mTabLayout\'"), R.id.tabs, "field \'mTabLayout\'");
        target.mViewPager = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field \'mViewPager\'"), R.id.viewpager, "field \'mViewPager\'");
        return unbinder;
    }

    protected SearchTabFragment$$ViewBinder.TabFragmentUnbinder<T> createUnbinder(T target) {
        return new TabFragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindViews(finder, (T)target, source);
    }

    protected static class TabFragmentUnbinder<T extends SearchTabFragment> implements Unbinder {
        private T target;

        protected TabFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // After the first unbind the held target is null, so a repeat call throws instead of
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mTabLayout = null;
            target.mViewPager = null;
            this.target = null;
        }
    }
}
