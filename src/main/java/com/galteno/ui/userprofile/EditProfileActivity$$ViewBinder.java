/*
 * Binds the edit-profile screen's views into an EditProfileActivity. bind finds each required view
 * by id in the source, casts it into the matching target field, and adds debounced click listeners
 * that call the activity's date, save and gender handlers. It returns a BindingHolder that keeps
 * the target and the clickable views. Calling unbind on that holder releases the target once, and
 * any later call throws.
 */
package com.galteno.ui.userprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class EditProfileActivity$$ViewBinder<T extends EditProfileActivity> implements ViewBinder<T> {
    public EditProfileActivity$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The holder is created first so that each clickable view can be recorded on it as soon as
        // it is found.
        BindingHolder<T> holder = this.createUnbinder(target);
        // findRequiredView throws an exception that names the field when the id is missing from
        // the source. Every view listed here must therefore exist in the layout, and castView
        // converts it to the field's declared type.
        target.viewPagerProfile = finder.castView(finder.findRequiredView(source, R.id.viewPagerProfile, "field 'viewPagerProfile'"), R.id.viewPagerProfile, "field 'viewPagerProfile'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.editUsername = finder.castView(finder.findRequiredView(source, R.id.editUsername, "field 'editUsername'"), R.id.editUsername, "field 'editUsername'");
        target.editname = finder.castView(finder.findRequiredView(source, R.id.editname, "field 'editname'"), R.id.editname, "field 'editname'");
        // A single lookup serves both the field and the click listener. The description names
        // both, so a failure message shows which binding needed the view.
        View view = holder.layDobView = finder.findRequiredView(source, R.id.layDob, "field 'layDob' and method 'onClicklayDob'");
        target.layDob = finder.castView(view, R.id.layDob, "field 'layDob'");
        // DebouncingOnClickListener ignores a click that follows another before the listener
        // re-enables itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicklayDob();
            }
        });
        target.editEmail = finder.castView(finder.findRequiredView(source, R.id.editEmail, "field 'editEmail'"), R.id.editEmail, "field 'editEmail'");
        target.editContactNo = finder.castView(finder.findRequiredView(source, R.id.editContactNo, "field 'editContactNo'"), R.id.editContactNo, "field 'editContactNo'");
        target.editShortBio = finder.castView(finder.findRequiredView(source, R.id.editShortBio, "field 'editShortBio'"), R.id.editShortBio, "field 'editShortBio'");
        view = holder.saveChangesView = finder.findRequiredView(source, R.id.saveChanges, "field 'saveChanges' and method 'onClick'");
        target.saveChanges = finder.castView(view, R.id.saveChanges, "field 'saveChanges'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // editDob and layDob both call onClicklayDob, so tapping the field or the row around it
        // opens the same date picker.
        view = holder.editDobView = finder.findRequiredView(source, R.id.editDob, "field 'editDob' and method 'onClicklayDob'");
        target.editDob = finder.castView(view, R.id.editDob, "field 'editDob'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicklayDob();
            }
        });
        // The view id is editGender but the field is edtGender, and the description strings use
        // the field name.
        view = holder.editGenderView = finder.findRequiredView(source, R.id.editGender, "field 'edtGender' and method 'onClicklayGender'");
        target.edtGender = finder.castView(view, R.id.editGender, "field 'edtGender'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicklayGender(v);
            }
        });

        target.tvToolbar= finder.castView(finder.findRequiredView(source, R.id.tvToolbar, "field 'tvToolbar'"), R.id.tvToolbar, "field 'tvToolbar'");


        // layGender is bound only for clicks and has no field on the activity. Like editGender, it
        // passes the tapped view to onClicklayGender, which uses it as the popup's anchor.
        view = holder.layGenderView = finder.findRequiredView(source, R.id.layGender, "method \'onClicklayGender\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicklayGender(v);
            }
        });
        return holder;
    }

    protected BindingHolder<T> createUnbinder(T target) {
        return new BindingHolder<>(target);
    }

    protected static class BindingHolder<T extends EditProfileActivity> implements Unbinder {
        private T target;
        View layDobView;
        View saveChangesView;
        View editDobView;
        View editGenderView;
        View layGenderView;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target marks a holder that is already unbound, so unbind works once and any
            // second call throws IllegalStateException.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
            }
        }
    }
}
