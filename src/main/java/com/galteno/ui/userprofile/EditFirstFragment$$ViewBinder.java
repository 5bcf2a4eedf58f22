package com.galteno.ui.userprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.blab.galteno.R;

/**
 * Binds the five views of layout_editprofile_first to the target's fields and wires the two click
 * handlers. Each description string names the field for that id, and the click method where there
 * is one.
 */
public class EditFirstFragment$$ViewBinder<T extends EditFirstFragment> implements butterknife.internal.b_2 {

  public Unbinder bindViews(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.a(source, R.id.imgUserProfile, "field 'imgUserProfile'");
    target.imgUserProfile = (ImageView) finder.a(view, R.id.imgUserProfile, "field 'imgUserProfile'");
    view = finder.a(source, R.id.progressBarProfile, "field 'progressBarProfile'");
    target.progressBarProfile = (ProgressBar) finder.a(view, R.id.progressBarProfile, "field 'progressBarProfile'");
    view = finder.a(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.a(view, R.id.tvName, "field 'tvName'");
    view = finder.a(source, R.id.imgChangePic, "field 'imgChangePic' and method 'onClickImagePicUser'");
    target.imgChangePic = (ImageView) finder.a(view, R.id.imgChangePic, "field 'imgChangePic'");
    // Each clickable view is also kept on the unbinder.
    unbinder.changePicView = view;
    view.setOnClickListener(new butterknife.internal.a_2() {
      @Override public void a(View view) {
      target.onClickImagePicUser();
      }
    });
    view = finder.a(source, R.id.imgChat, "field 'imgChat' and method 'onChatClicked'");
    target.imgChat = (ImageView) finder.a(view, R.id.imgChat, "field 'imgChat'");
    unbinder.chatView = view;
    view.setOnClickListener(new butterknife.internal.a_2() {
      @Override public void a(View view) {
      target.onChatClicked();
      }
    });
    view = finder.a(source, R.id.edit_profile_root, "field 'edit_profile_root'");
    target.edit_profile_root = (LinearLayout) finder.a(view, R.id.edit_profile_root, "field 'edit_profile_root'");

    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Unbinder bind(Finder finder, Object source, Object o1) {
    // source must be an EditFirstFragment; any other object fails the cast.
    return bindViews(finder, (T) (EditFirstFragment) source, o1);
  }

  /**
   * Holds the target and the two clickable views recorded during binding.
   */
  protected static class FragmentUnbinder<T extends EditFirstFragment> implements Unbinder {
    private T target;

    View changePicView;

    View chatView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }
  }
}
