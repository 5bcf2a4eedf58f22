/*
 * Binds a GroupMembersAdapter.CustomViewHolder to its item view. bindViews finds the required
 * imgProfile, imgCross and tvName views, casts them into the holder's fields, and gives imgCross a
 * debouncing click listener that calls btnCroosClick. The returned MembersUnbinder keeps the cross
 * view so it can drop that listener and clear the fields.
 */
package com.galteno.ui.chat.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class GroupMembersAdapter$CustomViewHolder$$ViewBinder<T extends GroupMembersAdapter.CustomViewHolder> implements ViewBinder<T> {
    public Unbinder bindViews(Finder finder, final T target, Object source) {
        MembersUnbinder<T> unbinder = createUnbinder(target);
        View view_imgProfile, imgCross, tvName;

        view_imgProfile = finder.findRequiredView(source, R.id.imgProfile, "field 'imgProfile'");
        target.imgProfile = finder.castView(view_imgProfile, R.id.imgProfile, "field 'imgProfile'");
        // One view serves as both field and click target, so the description names both; this text
        // is what gets reported if the id is missing.
        imgCross = finder.findRequiredView(source, R.id.imgCross, "field 'imgCross' and method 'btnCroosClick'");
        target.imgCross = finder.castView(imgCross, R.id.imgCross, "field 'imgCross'");
        unbinder.crossView = imgCross;
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a quick double tap does not run the removal twice.
        imgCross.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnCroosClick(clickedView);
            }
        });
        tvName = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(tvName, R.id.tvName, "field 'tvName'");

        return unbinder;
    }

    protected MembersUnbinder<T> createUnbinder(T viewHolder) {
        return new MembersUnbinder<>(viewHolder);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }

    protected static class MembersUnbinder<T extends GroupMembersAdapter.CustomViewHolder> implements Unbinder {
        private T target;
        View crossView;

        protected MembersUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A second unbind throws, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.imgProfile = null;
            target.imgCross = null;
            crossView.setOnClickListener(null);
            crossView = null;
            target.tvName = null;
            this.target = null;
        }

    }
}
