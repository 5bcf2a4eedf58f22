/*
 * Binds FeedFragment's widget fields and click handlers to views found in a layout source, and
 * later undoes that binding. bind looks up each view by resource id through the Finder, casts it
 * to the field's type and stores it on the target. The seven views that get click listeners are
 * also kept on a ViewHolder, which bind returns as the Unbinder. unbind clears the fields and
 * listeners and may run once; a second call throws.
 */
package com.galteno.ui.feeds.feedslist;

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
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;

/**
 * Generic over any FeedFragment subtype so the same lookups serve subclasses; createHolder is the
 * hook a subclass can override to return its own holder.
 */
public class FeedFragment$$ViewBinder<T extends FeedFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the layout, and its message is built from
   * the description string; castView then checks the view's type against the field's. The single
   * local view is reused for each lookup, so each listener must be attached before the next
   * assignment replaces it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolder<T> viewHolder = createHolder(target);

    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.ivFeedCenter, "field 'ivFeedCenter'"), R.id.ivFeedCenter, "field 'ivFeedCenter'");
    target.ivFeedCenter = (ImageView) view;
    // The layout id ivAddParticipant feeds the field ivUserProfile, and the same view carries the
    // ivUserProfile click method.
    view = finder.castView(finder.findRequiredView(source, R.id.ivAddParticipant, "field 'ivUserProfile' and method 'ivUserProfile'"), R.id.ivAddParticipant, "field 'ivUserProfile'");
    target.ivUserProfile = (ImageView) view;
    viewHolder.userProfileView = view;

    // DebouncingOnClickListener forwards a click to doClick and ignores further clicks until it
    // resets, so a quick double tap does not open the profile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.ivUserProfile();
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.blurImage, "field 'blurImage'"), R.id.blurImage, "field 'blurImage'");
    target.blurImage = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tvAddParticipant, "field 'textViewFeedUser'"), R.id.tvAddParticipant, "field 'textViewFeedUser'");
    target.textViewFeedUser = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.textViewFeedTime, "field 'textViewFeedTime'"), R.id.textViewFeedTime, "field 'textViewFeedTime'");
    target.textViewFeedTime = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'"), R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'");
    target.layoutFeedsUserInfo = (LinearLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.imgFollow, "field 'imgFollow' and method 'onClickimgFollow'"), R.id.imgFollow, "field 'imgFollow'");
    target.imgFollow = (ImageView) view;
    viewHolder.followView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickimgFollow();
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.videoContainer, "field 'videoContainer'"), R.id.videoContainer, "field 'videoContainer'");
    target.videoContainer = (EMVideoView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.commentView, "field 'commentView'"), R.id.commentView, "field 'commentView'");
    target.commentView = (LinearLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tvTravelling, "field 'tvTravelling'"), R.id.tvTravelling, "field 'tvTravelling'");
    target.tvTravelling = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.textViewUserCommentName, "field 'textViewUserCommentName'"), R.id.textViewUserCommentName, "field 'textViewUserCommentName'");
    target.textViewUserCommentName = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.textViewUserCommentNameTwo, "field 'textViewUserCommentNameTwo'"), R.id.textViewUserCommentNameTwo, "field 'textViewUserCommentNameTwo'");
    target.textViewUserCommentNameTwo = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tvcommentCount, "field 'tvcommentCount'"), R.id.tvcommentCount, "field 'tvcommentCount'");
    target.tvcommentCount = (TextView) view;
    // The share button passes the clicked view on, because the target uses it as the anchor that
    // the share dialog is posted on.
    view = finder.castView(finder.findRequiredView(source, R.id.imgBlab, "field 'imgBlab' and method 'onClickImgBlab'"), R.id.imgBlab, "field 'imgBlab'");
    target.imgBlab = (ImageView) view;
    viewHolder.imageBlabView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickImgBlab(v);
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.imgLike, "field 'imgLike' and method 'onClickImgLikes'"), R.id.imgLike, "field 'imgLike'");
    target.imgLike = (ImageView) view;
    viewHolder.likeView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickImgLikes(v);
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.bntLikesCount, "field 'bntLikesCount' and method 'onClickLikesCount'"), R.id.bntLikesCount, "field 'bntLikesCount'");
    target.bntLikesCount = (TextView) view;
    viewHolder.likesCountView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickLikesCount(v);
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.tvViewPostCount, "field 'tvViewPostCount'"), R.id.tvViewPostCount, "field 'tvViewPostCount'");
    target.tvViewPostCount = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.imgQuickBlab, "field 'imgQuickBlab' and method 'onQuickImgBlab'"), R.id.imgQuickBlab, "field 'imgQuickBlab'");
    target.imgQuickBlab = (ImageView) view;
    viewHolder.quickBlabView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onQuickImgBlab(v);
      }
    });
    // imgComment has no field on the target; it is looked up only to attach onClickCommentView, so
    // no castView is needed.
    view = finder.findRequiredView(source, R.id.imgComment, "method 'onClickCommentView'");
    viewHolder.commentView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickCommentView();
      }
    });
    // The caller keeps this holder and must call unbind when the views go away, otherwise the
    // listeners keep the fragment reachable from its views.
    return viewHolder;
  }

  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<T>(target);
  }

  /**
   * Holds the target and each view that has a listener, so unbind can detach listeners from views
   * the target no longer references.
   */
  protected static class ViewHolder<T extends FeedFragment> implements Unbinder {
    private T target;

    /*package*/ View userProfileView;
    /*package*/ View followView;
    /*package*/ View imageBlabView;
    /*package*/ View likeView;
    /*package*/ View likesCountView;
    /*package*/ View quickBlabView;
    /*package*/ View commentView;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is nulled as the last step of unbind, so this check turns a second unbind into an
      // exception instead of a null dereference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivFeedCenter = null;
      target.ivUserProfile = null;
      // The listener is removed before the reference is dropped, because the anonymous listener
      // holds the final target and would keep the fragment alive through the view.
      userProfileView.setOnClickListener(null);
      userProfileView = null;
      target.blurImage = null;
      target.textViewFeedUser = null;
      target.textViewFeedTime = null;
      target.layoutFeedsUserInfo = null;
      target.imgFollow = null;
      followView.setOnClickListener(null);
      followView = null;
      target.videoContainer = null;
      target.commentView = null;
      target.progressBar = null;
      target.tvTravelling = null;
      target.textViewUserCommentName = null;
      target.textViewUserCommentNameTwo = null;
      target.tvcommentCount = null;
      target.imgBlab = null;
      imageBlabView.setOnClickListener(null);
      imageBlabView = null;
      target.imgLike = null;
      likeView.setOnClickListener(null);
      likeView = null;
      target.bntLikesCount = null;
      likesCountView.setOnClickListener(null);
      likesCountView = null;
      target.tvViewPostCount = null;
      target.imgQuickBlab = null;
      quickBlabView.setOnClickListener(null);
      quickBlabView = null;
      commentView.setOnClickListener(null);
      commentView = null;
      // Cleared after every field, which marks the holder as spent for the guard above.
      this.target = null;
    }
  }
}
