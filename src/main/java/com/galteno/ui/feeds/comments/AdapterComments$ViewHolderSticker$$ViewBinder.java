/*
 * Binds the four view fields of a sticker comment holder by id and returns an unbinder that clears
 * them. The binding matches the sound-clip binder, minus the video container. bind has to run
 * before the holder reads its views, and each unbinder may be used only once.
 */
package com.galteno.ui.feeds.comments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterComments$ViewHolderSticker$$ViewBinder<T extends AdapterComments.ViewHolderSticker> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    // As in the other holders, ivUserProfile is looked up under the id ivAddParticipant. A missing
    // view makes findRequiredView throw with the quoted field description.
    target.ivUserProfile = finder.castView(finder.findRequiredView(source, R.id.ivAddParticipant, "field 'ivUserProfile'"), R.id.ivAddParticipant, "field 'ivUserProfile'");
    target.textViewNameComment = finder.castView(finder.findRequiredView(source, R.id.textViewNameComment, "field 'textViewNameComment'"), R.id.textViewNameComment, "field 'textViewNameComment'");
    target.textViewFeedTime = finder.castView(finder.findRequiredView(source, R.id.textViewFeedTime, "field 'textViewFeedTime'"), R.id.textViewFeedTime, "field 'textViewFeedTime'");
    target.imgViewComment = finder.castView(finder.findRequiredView(source, R.id.imgViewComment, "field 'imgViewComment'"), R.id.imgViewComment, "field 'imgViewComment'");
    return unbinder;
  }

  /** Creates a unbinder for the view. */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends AdapterComments.ViewHolderSticker> implements Unbinder {
    /**
     * Held only until unbind, so the holder's views are not reachable through this unbinder
     * afterwards.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so a second call throws rather than clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivUserProfile = null;
      target.textViewNameComment = null;
      target.textViewFeedTime = null;
      target.imgViewComment = null;
      target = null;
    }
  }
}
