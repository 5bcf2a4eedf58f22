/*
 * Binds the profile page's views to FirstFragment's fields, wires four of them to click handlers,
 * and returns an Unbinder that later undoes all of it. bindViews looks up each id in source
 * through the Finder, casts the view to the field's type and stores it on the target. For each
 * clickable view it also keeps the view in ViewBindings, so unbind can remove the listener.
 * Binding must come before unbind, and unbind can run only once per binding.
 */
package com.galteno.ui.userprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class FirstFragment$$ViewBinder<T extends FirstFragment>
    implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    // The unchecked cast means target must be a FirstFragment or subclass, or the call fails here
    // before any view is looked up.
    return bindViews(finder, (T) target, source);
  }

  public Unbinder bindViews(final Finder finder, final T target, final Object source) {
    // Created first so each click-bearing view can be recorded in it as soon as that view is
    // bound.
    ViewBindings<T> viewBindings = createBinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, and
    // castView fails if the view is not of the field's type, so a layout without one of these ids
    // cannot be bound.
    view = finder.castView(finder.findRequiredView(source, R.id.imgUserProfile, "field 'imgUserProfile'"), R.id.imgUserProfile, "field 'imgUserProfile'");
    target.imgUserProfile = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.progressBarProfile, "field 'progressBarProfile'"), R.id.progressBarProfile, "field 'progressBarProfile'");
    target.progressBarProfile = (ProgressBar) view;
    view = finder.castView(finder.findRequiredView(source, R.id.progressBarBlab, "field 'progressBarBlab'"), R.id.progressBarBlab, "field 'progressBarBlab'");
    target.progressBarBlab = (ProgressBar) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    // The description names both the field and the handler because this view is also given a click
    // listener below.
    view = finder.castView(finder.findRequiredView(source, R.id.imgUserGif, "field 'imgUserGif' and method 'onClickImageBlab'"), R.id.imgUserGif, "field 'imgUserGif'");
    target.imgUserGif = (ImageView) view;
    // Kept here as well as on the target, so unbind can detach the listener even after the
    // target's field is nulled.
    viewBindings.userGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the debounced click to the fragment's handler.
        target.onClickImageBlab();
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.imgChat, "field 'imgChat' and method 'onChatClicked'"), R.id.imgChat, "field 'imgChat'");
    target.imgChat = (ImageView) view;
    viewBindings.chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClicked();
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.tvAddBlab, "field 'tvAddBlab'"), R.id.tvAddBlab, "field 'tvAddBlab'");
    target.tvAddBlab = (TextView) view;
    // Here the raw view is kept in view and the cast result goes straight to the field, so the
    // listener is set on the same object the field holds.
    view = finder.findRequiredView(source, R.id.edit_avatar, "field 'edit_avatar' and method 'onClickImagePic'");
    target.edit_avatar = finder.castView(view, R.id.edit_avatar, "field 'edit_avatar'");
    viewBindings.editAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImagePic();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_profile, "field 'edit_profile' and method 'onClickEdit'");
    target.edit_profile = finder.castView(view, R.id.edit_profile, "field 'edit_profile'");
    viewBindings.editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.edit_avatar_root, "field 'edit_avatar_root'"), R.id.edit_avatar_root, "field 'edit_avatar_root'");
    target.edit_avatar_root = (LinearLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.edit_profile_root, "field 'edit_profile_root'"), R.id.edit_profile_root, "field 'edit_profile_root'");
    target.edit_profile_root = (LinearLayout) view;
    // Only this object keeps references for unbinding; losing it leaves fields and listeners in
    // place.
    return viewBindings;
  }

  protected ViewBindings<T> createBinder(T target) {
    return new ViewBindings<T>(target);
  }

  /**
   * Holds the bound target and the four views that carry click listeners, and clears them all in
   * unbind.
   */
  protected static class ViewBindings<T extends FirstFragment> implements Unbinder {
    private T target;

    View userGifView;

    View chatView;

    View editAvatarView;

    View editProfileView;

    protected ViewBindings(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
        // A null target marks bindings already cleared, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imgUserProfile = null;
        target.progressBarProfile = null;
        target.progressBarBlab = null;
        target.tvName = null;
        target.imgUserGif = null;
        // Each listener is removed before its reference is dropped, since the view may outlive
        // this fragment.
        userGifView.setOnClickListener(null);
        userGifView = null;
        target.imgChat = null;
        chatView.setOnClickListener(null);
        chatView = null;
        target.tvAddBlab = null;
        target.edit_avatar = null;
        editAvatarView.setOnClickListener(null);
        editAvatarView = null;
        target.edit_profile = null;
        editProfileView.setOnClickListener(null);
        editProfileView = null;
        target.edit_avatar_root = null;
        target.edit_profile_root = null;
        // Cleared last, so a repeated call hits the check at the top.
        this.target = null;
    }
  }
}
