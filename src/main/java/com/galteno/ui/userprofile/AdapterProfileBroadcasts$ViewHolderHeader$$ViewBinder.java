/*
 * Binds the eight view fields of an AdapterProfileBroadcasts.ViewHolderHeader to views looked up
 * by id in a source. These are the profile ViewPager and its CircleIndicator, three count texts,
 * and three tappable layouts. bind casts the untyped target and hands off to bindViews. bindViews
 * creates the unbinder first, then finds and casts each view as required, in the order the fields
 * are declared. The returned unbinder holds the target until unbind nulls all eight fields; it
 * then drops the target, so calling unbind again throws.
 */
package com.galteno.ui.userprofile;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;
import com.galteno.customviews.CircleIndicator;

public class AdapterProfileBroadcasts$ViewHolderHeader$$ViewBinder<T extends AdapterProfileBroadcasts.ViewHolderHeader> implements ViewBinder {
  public Unbinder bindViews(Finder finder, final T target, Object source) {
    HeaderViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup carries a field description, so a layout missing this id fails with an error
    // naming the field, and the fields after it are not set.
    target.viewPagerProfile = finder.castView(finder.findRequiredView(source, R.id.viewPagerProfile, "field 'viewPagerProfile'"), R.id.viewPagerProfile, "field 'viewPagerProfile'");
    target.tvFollowersCount = finder.castView(finder.findRequiredView(source, R.id.tvFollowersCount, "field 'tvFollowersCount'"), R.id.tvFollowersCount, "field 'tvFollowersCount'");
    target.tvBroadcastsCount = finder.castView(finder.findRequiredView(source, R.id.tvBroadcastsCount, "field 'tvBroadcastsCount'"), R.id.tvBroadcastsCount, "field 'tvBroadcastsCount'");
    target.tvFollowingCount = finder.castView(finder.findRequiredView(source, R.id.tvFollowingCount, "field 'tvFollowingCount'"), R.id.tvFollowingCount, "field 'tvFollowingCount'");
    // The indicator is bound separately from the pager; the adapter links the two when it binds
    // the header.
    target.indicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
    target.layFollowers = finder.castView(finder.findRequiredView(source, R.id.layFollowers, "field 'layFollowers'"), R.id.layFollowers, "field 'layFollowers'");
    target.layFollowing = finder.castView(finder.findRequiredView(source, R.id.layFollowing, "field 'layFollowing'"), R.id.layFollowing, "field 'layFollowing'");
    // layBroadcasts is bound like the others, although the adapter shown sets no click handler on
    // it.
    target.layBroadcasts = finder.castView(finder.findRequiredView(source, R.id.layBroadcasts, "field 'layBroadcasts'"), R.id.layBroadcasts, "field 'layBroadcasts'");
    return unbinder;
  }

  protected HeaderViewHolderUnbinder<T> createUnbinder(T target) {
    return new HeaderViewHolderUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class HeaderViewHolderUnbinder<T extends AdapterProfileBroadcasts.ViewHolderHeader> implements Unbinder {
    private T target;

    protected HeaderViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The target field is the only record of whether bindings are still live, so it is checked
      // before anything is cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.viewPagerProfile = null;
      target.tvFollowersCount = null;
      target.tvBroadcastsCount = null;
      target.tvFollowingCount = null;
      target.indicator = null;
      target.layFollowers = null;
      target.layFollowing = null;
      target.layBroadcasts = null;
      // Dropping the target after clearing the fields makes the next unbind call hit the check
      // above.
      this.target = null;
    }
  }
}
