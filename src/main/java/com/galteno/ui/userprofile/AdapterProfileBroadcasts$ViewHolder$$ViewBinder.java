/*
 * Binds the four view fields of an AdapterProfileBroadcasts.ViewHolder, the broadcast image, name,
 * progress bar and delete button, to views looked up by id in a source. bind casts the untyped
 * target and hands off to bindViews, which creates the unbinder before looking up and casting each
 * required view. The returned unbinder nulls those fields and then drops its target, so a second
 * unbind throws.
 */
package com.galteno.ui.userprofile;

import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterProfileBroadcasts$ViewHolder$$ViewBinder<T extends AdapterProfileBroadcasts.ViewHolder> implements ViewBinder {
  public Unbinder bindViews(Finder finder, final T target, Object source) {
    BroadcastViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // A missing id stops binding at that field, with an error that names it; the fields after it
    // stay unbound.
    target.imgProfileBroadcasts = finder.castView(finder.findRequiredView(source, R.id.imgProfileBroadcasts, "field 'imgProfileBroadcasts'"), R.id.imgProfileBroadcasts, "field 'imgProfileBroadcasts'");
    target.tvBroadcastName = finder.castView(finder.findRequiredView(source, R.id.tvBroadcastName, "field 'tvBroadcastName'"), R.id.tvBroadcastName, "field 'tvBroadcastName'");
    target.pb = finder.castView(finder.findRequiredView(source, R.id.pb, "field 'pb'"), R.id.pb, "field 'pb'");
    target.btnDeleteBroadcast = finder.castView(finder.findRequiredView(source, R.id.btnDeleteBroadcast, "field 'btnDeleteBroadcast'"), R.id.btnDeleteBroadcast, "field 'btnDeleteBroadcast'");
    return unbinder;
  }

  protected BroadcastViewHolderUnbinder<T> createUnbinder(T target) {
    return new BroadcastViewHolderUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class BroadcastViewHolderUnbinder<T extends AdapterProfileBroadcasts.ViewHolder> implements Unbinder {
    private T target;

    protected BroadcastViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran for this binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.imgProfileBroadcasts = null;
      target.tvBroadcastName = null;
      target.pb = null;
      target.btnDeleteBroadcast = null;
      this.target = null;
    }
  }
}
