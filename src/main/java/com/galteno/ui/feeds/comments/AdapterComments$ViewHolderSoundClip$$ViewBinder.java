package com.galteno.ui.feeds.comments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterComments$ViewHolderSoundClip$$ViewBinder<T extends AdapterComments.ViewHolderSoundClip> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    target.ivUserProfile = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivAddParticipant, "field 'ivUserProfile'"), R.id.ivAddParticipant, "field 'ivUserProfile'");
    target.textViewNameComment = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.textViewNameComment, "field 'textViewNameComment'"), R.id.textViewNameComment, "field 'textViewNameComment'");
    target.textViewFeedTime = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.textViewFeedTime, "field 'textViewFeedTime'"), R.id.textViewFeedTime, "field 'textViewFeedTime'");
    target.videoContainer = (android.widget.FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.videoContainer, "field 'videoContainer'"), R.id.videoContainer, "field 'videoContainer'");
    target.imgViewComment = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgViewComment, "field 'imgViewComment'"), R.id.imgViewComment, "field 'imgViewComment'");
    return unbinder;
  }

  /** Creates a unbinder for the view. */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind, then drops it.
   */
  protected static class ViewUnbinder<T extends AdapterComments.ViewHolderSoundClip> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind throws. Clearing the fields stops the holder from keeping its views alive.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivUserProfile = null;
      target.textViewNameComment = null;
      target.textViewFeedTime = null;
      target.videoContainer = null;
      target.imgViewComment = null;
      target = null;
    }
  }
}
