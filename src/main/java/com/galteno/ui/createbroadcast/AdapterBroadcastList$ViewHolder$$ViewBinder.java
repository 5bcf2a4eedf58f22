/*
 * Wires the three views of an AdapterBroadcastList.ViewHolder by resource id and returns an
 * Unbinder that later nulls those same fields. bind looks each view up as required and casts it;
 * unbind may run once only.
 */
package com.galteno.ui.createbroadcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterBroadcastList$ViewHolder$$ViewBinder<T extends AdapterBroadcastList.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    AdapterBroadcastList$ViewHolder$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name appears only in the finder's error text when the id is missing or of
    // the wrong type; here ivAddParticipant fills ivUserProfile.
    view = finder.castView(finder.findRequiredView(source, R.id.ivAddParticipant, "field 'ivUserProfile'"), R.id.ivAddParticipant, "field 'ivUserProfile'");
    target.ivUserProfile = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tvAddParticipant, "field 'textViewFeedUser'"), R.id.tvAddParticipant, "field 'textViewFeedUser'");
    target.textViewFeedUser = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.textViewFeedTime, "field 'textViewFeedTime'"), R.id.textViewFeedTime, "field 'textViewFeedTime'");
    target.textViewFeedTime = (TextView) view;
    return unbinder;
  }

  /**
   * A separate method so a subclass can return its own unbinder.
   */
  protected AdapterBroadcastList$ViewHolder$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new AdapterBroadcastList$ViewHolder$$ViewBinder.ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends AdapterBroadcastList.ViewHolder> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Clearing target after the first unbind makes a second call throw instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivUserProfile = null;
      target.textViewFeedUser = null;
      target.textViewFeedTime = null;
      this.target = null;
    }
  }
}
