/*
 * Wires GroupCreationActivity's views to its layout and sends clicks on the group icon, the create
 * button and the cancel button to buttonClicks. bind looks up each required view by id in the
 * source, casts it into the target's field, and stores the three clickable views in an
 * ActivityUnbinder, which it returns. That unbinder's unbind later nulls the fields and detaches
 * the click listeners, and it can run only once for each bind.
 */
package com.galteno.ui.chat.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class GroupCreationActivity$$ViewBinder<T extends GroupCreationActivity> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so that each clickable view can be stored on it right after its
    // listener is set; createUnbinder is the overridable factory for it.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mRcv = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'mRcv'"), R.id.rcv, "field 'mRcv'");
    target.mRcvGroupMembers =
        finder.castView(finder.findRequiredView(source, R.id.rcvGroupMembers, "field 'mRcvGroupMembers'"), R.id.rcvGroupMembers,
            "field 'mRcvGroupMembers'");
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.grp_icon, "field 'mGrpIcon' and method 'buttonClicks'");
    target.mGrpIcon =
        finder.castView(view, R.id.grp_icon, "field 'mGrpIcon'");
    unbinder.iconView = view;
    // All three listeners call the same buttonClicks, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClicks(clickedView);
      }
    });
    target.mEdtGroupName =
        finder.castView(finder.findRequiredView(source, R.id.edtGrpName, "field 'mEdtGroupName'"), R.id.edtGrpName, "field 'mEdtGroupName'");
    target.mProgressBar =
        finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'");
    target.mSwipeRefreshLayout =
        finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'"), R.id.swipeRefresh,
            "field 'mSwipeRefreshLayout'");
    target.mPb = finder.castView(finder.findRequiredView(source, R.id.pb, "field 'mPb'"), R.id.pb, "field 'mPb'");
    // btnCreate and btnCancel get no field on the target, so the unbinder's reference is the only
    // way to clear their listeners later.
    view = finder.findRequiredView(source, R.id.btnCreate, "method 'buttonClicks'");
    unbinder.createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClicks(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'buttonClicks'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClicks(clickedView);
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends GroupCreationActivity> implements Unbinder {
    private T target;

    View iconView;

    View createView;

    View cancelView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws here instead of calling into views
      // that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mRcv = null;
      target.mRcvGroupMembers = null;
      target.mGrpIcon = null;
      iconView.setOnClickListener(null);
      iconView = null;
      target.mEdtGroupName = null;
      target.mProgressBar = null;
      target.mSwipeRefreshLayout = null;
      target.mPb = null;
      createView.setOnClickListener(null);
      createView = null;
      cancelView.setOnClickListener(null);
      cancelView = null;
      // Nulling target last is what makes any later unbind call fail the check above.
      this.target = null;
    }

  }
}
