/*
 * Binds the five view fields of an AdapterFollowList.ViewHolder to views looked up by id in a
 * source, and returns an Unbinder that clears them again. bind casts the untyped target and hands
 * off to bindViews. bindViews creates the unbinder first, then finds each view as required and
 * casts it to the field's type. The unbinder holds the target until unbind runs; a second unbind
 * throws because the target has been cleared.
 */
package com.galteno.ui.userprofile;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterFollowList$ViewHolder$$ViewBinder<T extends AdapterFollowList.ViewHolder> implements ViewBinder {
  public Unbinder bindViews(Finder finder, final T target, Object source) {
    FollowListViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes a field description so that a missing id produces an error naming the
    // field; one missing view stops the remaining fields from binding.
    target.userImage = finder.castView(finder.findRequiredView(source, R.id.userImage, "field 'userImage'"), R.id.userImage, "field 'userImage'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
    target.tvfollowUnfollow = finder.castView(finder.findRequiredView(source, R.id.tvfollowUnfollow, "field 'tvfollowUnfollow'"), R.id.tvfollowUnfollow, "field 'tvfollowUnfollow'");
    target.linParent = finder.castView(finder.findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    return unbinder;
  }

  protected FollowListViewHolderUnbinder<T> createUnbinder(T target) {
    return new FollowListViewHolderUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class FollowListViewHolderUnbinder<T extends AdapterFollowList.ViewHolder> implements Unbinder {
    private T target;

    protected FollowListViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The null target is the only sign that bindings were cleared, so unbind can run once per
      // binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.userImage = null;
      target.tvName = null;
      target.tvUserName = null;
      target.tvfollowUnfollow = null;
      target.linParent = null;
      this.target = null;
    }
  }
}
