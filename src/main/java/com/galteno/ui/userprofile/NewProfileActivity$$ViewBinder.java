/*
 * Binds the views of NewProfileActivity by id and wires its click handlers, then returns an
 * unbinder that later undoes that wiring. bind looks up each required view, casts it to its field
 * type and stores it on the activity. For the gender field, the back button and the save button,
 * it also attaches click listeners and keeps those views in the unbinder. unbind must run at most
 * once after bind, because a second call throws.
 */
package com.galteno.ui.userprofile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class NewProfileActivity$$ViewBinder<T extends NewProfileActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description when the id is absent from the
   * layout, so the layout must contain all eight ids.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.imageProfile, "field 'imageProfile'"), R.id.imageProfile, "field 'imageProfile'");
    target.imageProfile = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.editUsername, "field 'editUsername'"), R.id.editUsername, "field 'editUsername'");
    target.editUsername = (EditText) view;
    view = finder.castView(finder.findRequiredView(source, R.id.editname, "field 'editname'"), R.id.editname, "field 'editname'");
    target.editname = (EditText) view;
    view = finder.castView(finder.findRequiredView(source, R.id.editEmail, "field 'editEmail'"), R.id.editEmail, "field 'editEmail'");
    target.editEmail = (EditText) view;
    view = finder.castView(finder.findRequiredView(source, R.id.editContactNo, "field 'editContactNo'"), R.id.editContactNo, "field 'editContactNo'");
    target.editContactNo = (EditText) view;
    // The gender field is both a bound field and a click target, which is why its description
    // names the field and the onClick method.
    view = finder.castView(finder.findRequiredView(source, R.id.editGender, "field 'editGender' and method 'onClick'"), R.id.editGender, "field 'editGender'");
    target.editGender = (EditText) view;
    // The unbinder keeps every view that received a listener so that unbind can detach the
    // listener even after the activity's field is cleared.
    unbinder.genderView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it forwards a click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.editDob, "field 'editDob'"), R.id.editDob, "field 'editDob'");
    target.editDob = (EditText) view;
    // The back and save buttons are only click targets; they are never stored on the activity, so
    // the unbinder holds the only reference to them.
    view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'onBackButtonClick'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackButtonClick(view);
      }
    });
    // Gender and save both route to the same onClick, which switches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.saveChanges, "method 'onClick'");
    unbinder.saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Kept protected and separate so that a subclass can supply its own unbinder type.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends NewProfileActivity> implements Unbinder {
    private T activity;

    View genderView;
    View backButtonView;
    View saveButtonView;

    protected ActivityUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public void unbind() {
      // The cleared activity reference marks a finished unbind; a second call fails here instead
      // of dereferencing null views.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      activity.imageProfile = null;
      activity.editUsername = null;
      activity.editname = null;
      activity.editEmail = null;
      activity.editContactNo = null;
      activity.editGender = null;
      // The listener is removed before the reference is dropped so the clicked view no longer
      // holds the activity through the anonymous listener.
      genderView.setOnClickListener(null);
      genderView = null;
      activity.editDob = null;
      backButtonView.setOnClickListener(null);
      backButtonView = null;
      saveButtonView.setOnClickListener(null);
      saveButtonView = null;
      this.activity = null;
    }
  }
}
