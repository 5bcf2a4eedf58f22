/*
 * Binds EditFirstFragment's views to its fields by looking each id up through the Finder, and
 * wires the picture-change and chat icons to the fragment's click methods. bind casts the target
 * and hands off to bindViews, which returns a FragmentUnbinder holding the target and the two
 * clickable views. Calling unbind on it nulls the fields and removes the listeners, and a second
 * call throws.
 */
package com.galteno.ui.userprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.blab.galteno.R;

public class EditFirstFragment$$ViewBinder<T extends EditFirstFragment> implements butterknife.internal.ViewBinder {

  /**
   * Every lookup uses findRequiredView, so a layout lacking any of the six ids fails binding; the
   * description string names the field in that error.
   */
  public Unbinder bindViews(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.imgUserProfile, "field 'imgUserProfile'");
    target.imgUserProfile = finder.castView(view, R.id.imgUserProfile, "field 'imgUserProfile'");
    view = finder.findRequiredView(source, R.id.progressBarProfile, "field 'progressBarProfile'");
    target.progressBarProfile = finder.castView(view, R.id.progressBarProfile, "field 'progressBarProfile'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.imgChangePic, "field 'imgChangePic' and method 'onClickImagePicUser'");
    target.imgChangePic = finder.castView(view, R.id.imgChangePic, "field 'imgChangePic'");
    // The unbinder keeps the clicked view so that unbind can clear its listener after the target's
    // fields are nulled.
    unbinder.changePicView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
      target.onClickImagePicUser();
      }
    });
    view = finder.findRequiredView(source, R.id.imgChat, "field 'imgChat' and method 'onChatClicked'");
    target.imgChat = finder.castView(view, R.id.imgChat, "field 'imgChat'");
    unbinder.chatView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
      target.onChatClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_profile_root, "field 'edit_profile_root'");
    target.edit_profile_root = finder.castView(view, R.id.edit_profile_root, "field 'edit_profile_root'");

    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder that bindViews fills in.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // target must be an EditFirstFragment; any other object fails the cast.
    return bindViews(finder, (T) target, source);
  }

  protected static class FragmentUnbinder<T extends EditFirstFragment> implements Unbinder {
    private T target;

    View changePicView;

    View chatView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Once unbind has run, target is null, so a second call throws instead of touching fields
      // that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.imgUserProfile = null;
      target.progressBarProfile = null;
      target.tvName = null;
      target.imgChangePic = null;
      changePicView.setOnClickListener(null);
      changePicView = null;
      target.imgChat = null;
      chatView.setOnClickListener(null);
      chatView = null;
      target.edit_profile_root = null;
      this.target = null;
    }
  }
}
