/*
 * Binds GaltenoContactsActivity to its layout with ButterKnife. bind finds the list and
 * empty-state views and stores them in the activity's fields, then routes clicks on the share and
 * back images to buttonClickHandle. The returned BindingHolder keeps both clickable views, so
 * unbind can detach their listeners and clear the activity's fields. Once unbind has run, a second
 * call is refused.
 */
package com.galteno.ui.sharepost;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class GaltenoContactsActivity$$ViewBinder<T extends GaltenoContactsActivity> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        BindingHolder<T> viewBinding = createHolder(target);

        View view;
        // findRequiredView fails if the id is missing from source, and the description string
        // names the field or method in that failure.
        view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
        target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
        view = finder.findRequiredView(source, R.id.tvNoFriends, "field 'tvNoFriends'");
        target.tvNoFriends = finder.castView(view, R.id.tvNoFriends, "field 'tvNoFriends'");
        view = finder.findRequiredView(source, R.id.imgShare, "method 'buttonClickHandle'");
        viewBinding.shareButton = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap on share sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.buttonClickHandle(view);
            }
        });
        view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'buttonClickHandle'");
        viewBinding.backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.buttonClickHandle(view);
            }
        });
        return viewBinding;
    }

    /**
     * Protected so a subclass can supply its own holder.
     */
    protected BindingHolder<T> createHolder(T target) {
        return new BindingHolder(target);
    }

    protected static class BindingHolder<T extends GaltenoContactsActivity> implements Unbinder {
        private T target;
        View shareButton;
        View backButton;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is nulled at the end of unbind, so a second call throws instead of touching
            // views that were already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rcv = null;
            target.tvNoFriends = null;
            shareButton.setOnClickListener(null);
            shareButton = null;
            backButton.setOnClickListener(null);
            backButton = null;
            target = null;
        }
    }
}
