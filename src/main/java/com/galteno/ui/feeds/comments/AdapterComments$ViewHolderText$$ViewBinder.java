/*
 * Binds the three view fields of a text comment holder and wires the name-and-comment text view to
 * the holder's onclickTvComment method. The unbinder keeps that one view so it can detach the
 * click listener as well as null the fields. bind must come first, and unbind works only once.
 */
package com.galteno.ui.feeds.comments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterComments$ViewHolderText$$ViewBinder<T extends AdapterComments.ViewHolderText> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.ivUserProfile = finder.castView(finder.findRequiredView(source, R.id.ivAddParticipant, "field 'ivUserProfile'"), R.id.ivAddParticipant, "field 'ivUserProfile'");
    // The description names both the field and the click method, so a missing view reports that
    // both bindings failed.
    view = finder.findRequiredView(source, R.id.textViewNameComment, "field 'textViewNameComment' and method 'onclickTvComment'");
    target.textViewNameComment = finder.castView(view, R.id.textViewNameComment, "field 'textViewNameComment'");
    // Stored on the unbinder because unbind needs this view to remove the click listener after the
    // holder's own field is nulled.
    unbinder.view = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // runs onclickTvComment at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onclickTvComment(clickedView);
      }
    });
    target.textViewFeedTime = finder.castView(finder.findRequiredView(source, R.id.textViewFeedTime, "field 'textViewFeedTime'"), R.id.textViewFeedTime, "field 'textViewFeedTime'");
    return unbinder;
  }

  /** Creates a unbinder for the view. */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends AdapterComments.ViewHolderText> implements Unbinder {
    private T target;

    /**
     * Only bind sets this field, so unbind relies on bind having completed for the same unbinder.
     */
    View view;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivUserProfile = null;
      target.textViewNameComment = null;
      target.textViewFeedTime = null;

      // Detaching the listener drops the anonymous listener that captures the target, so the view
      // no longer reaches the holder.
      view.setOnClickListener(null);
      view = null;
      target = null;
    }
  }
}
