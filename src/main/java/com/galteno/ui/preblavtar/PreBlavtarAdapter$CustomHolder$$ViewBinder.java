/*
 * Butter Knife binder for the adapter's row holder. bind looks up five required views by id in the
 * row and casts each one into the matching holder field. The returned unbinder nulls those same
 * five fields and then its own target reference.
 */
package com.galteno.ui.preblavtar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class PreBlavtarAdapter$CustomHolder$$ViewBinder<T extends PreBlavtarAdapter.CustomHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CustomHolderUnbinder<T> unbinder = createUnbinder(target);



        View view;
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        // castView converts the view to the field's declared type, here ProgressBar. A layout view
        // of another class makes binding fail, and the quoted text names the field.
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.iv_pre_blavatar_item_image, "field 'img'");
        target.img = finder.castView(view, R.id.iv_pre_blavatar_item_image, "field 'img'");
        view = finder.findRequiredView(source, R.id.tv_pre_blavatar_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_pre_blavatar_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_purchase_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_purchase_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
        return unbinder;
    }

    protected CustomHolderUnbinder<T> createUnbinder(T target) {
        return new CustomHolderUnbinder<T>(target);
    }

    protected static class CustomHolderUnbinder<T extends PreBlavtarAdapter.CustomHolder> implements Unbinder {
        private T target;

        protected CustomHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Because target is cleared last, calling unbind twice throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.pb = null;
            target.img = null;
            target.tvName = null;
            target.tvPrice = null;
            target.root = null;

            target = null;
        }
    }
}
