/*
 * Binds the four row views of an AdapterLikers.ViewHolder by id and returns an unbinder that
 * clears them again. bind looks up each required view in the source, casts it to the field's type
 * and stores it on the target. The unbinder, made first by createUnbinder, later sets those same
 * fields to null.
 */
package com.galteno.ui.feeds.likerslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterLikers$ViewHolder$$ViewBinder<T extends AdapterLikers.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name only labels the error ButterKnife raises when the id is missing or has
    // the wrong type; the TextView field is filled from the tvAddParticipant id.
    view = finder.castView(finder.findRequiredView(source, R.id.tvAddParticipant, "field 'textViewFeedUser'"), R.id.tvAddParticipant, "field 'textViewFeedUser'");
    target.textViewFeedUser = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'"), R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'");
    target.layoutFeedsUserInfo = (RelativeLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.ivAddParticipant, "field 'ivUserProfile'"), R.id.ivAddParticipant, "field 'ivUserProfile'");
    target.ivUserProfile = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.rootUserInfo, "field 'rootUserInfo'"), R.id.rootUserInfo, "field 'rootUserInfo'");
    target.rootUserInfo = (RelativeLayout) view;
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends AdapterLikers.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.textViewFeedUser = null;
      target.layoutFeedsUserInfo = null;
      target.ivUserProfile = null;
      target.rootUserInfo = null;
      target = null;
    }
  }
}
