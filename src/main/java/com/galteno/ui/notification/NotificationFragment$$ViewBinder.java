/*
 * Connects a NotificationFragment's layout views to its fields and click handlers, and later
 * undoes that. bind looks up each required view in source through the Finder and casts it into the
 * matching field on the target. For four of those views it also installs a
 * DebouncingOnClickListener that forwards to a fragment method, and it keeps those views in a
 * ViewHolder. That ViewHolder is returned as the Unbinder: unbind nulls every field bind set,
 * detaches the four listeners and drops the target, so a second unbind throws.
 */
package com.galteno.ui.notification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * Every id is looked up with findRequiredView, so each bound view must exist in the layout; the
 * description string names the field and, where there is one, the method that the view serves.
 */
public class NotificationFragment$$ViewBinder<T extends com.galteno.ui.notification.NotificationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookup so each click-wired view can be stored in it as soon
    // as it is found; createHolder is protected, so a subclass can supply its own holder.
    ViewHolder<T> viewHolder = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivFeedCenter, "field 'ivFeedCenter'");
    target.ivFeedCenter = finder.castView(view, R.id.ivFeedCenter, "field 'ivFeedCenter'");
    // The ivUserProfile field is bound from the ivAddParticipant id, and that one View serves as
    // the field, the holder slot and the click source.
    view = finder.findRequiredView(source, R.id.ivAddParticipant, "field 'ivUserProfile' and method 'ivUserProfile'");
    target.ivUserProfile = finder.castView(view, R.id.ivAddParticipant, "field 'ivUserProfile'");
    viewHolder.userProfileView = view;
    // DebouncingOnClickListener sends taps to doClick and drops rapid repeat taps; here a tap
    // calls the fragment's no-argument ivUserProfile, which opens the profile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ivUserProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.blurImage, "field 'blurImage'");
    target.blurImage = finder.castView(view, R.id.blurImage, "field 'blurImage'");
    // textViewFeedUser is bound from the tvAddParticipant id, not from an id of its own name.
    view = finder.findRequiredView(source, R.id.tvAddParticipant, "field 'textViewFeedUser'");
    target.textViewFeedUser = finder.castView(view, R.id.tvAddParticipant, "field 'textViewFeedUser'");
    view = finder.findRequiredView(source, R.id.textViewFeedTime, "field 'textViewFeedTime'");
    target.textViewFeedTime = finder.castView(view, R.id.textViewFeedTime, "field 'textViewFeedTime'");
    view = finder.findRequiredView(source, R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'");
    target.layoutFeedsUserInfo = finder.castView(view, R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'");
    view = finder.findRequiredView(source, R.id.imgFollow, "field 'imgFollow'");
    target.imgFollow = finder.castView(view, R.id.imgFollow, "field 'imgFollow'");
    view = finder.findRequiredView(source, R.id.videoContainer, "field 'videoContainer'");
    target.videoContainer = finder.castView(view, R.id.videoContainer, "field 'videoContainer'");
    view = finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.commentView, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tvTravelling, "field 'tvTravelling'");
    target.tvTravelling = finder.castView(view, R.id.tvTravelling, "field 'tvTravelling'");
    view = finder.findRequiredView(source, R.id.textViewUserCommentName, "field 'textViewUserCommentName'");
    target.textViewUserCommentName = finder.castView(view, R.id.textViewUserCommentName, "field 'textViewUserCommentName'");
    view = finder.findRequiredView(source, R.id.textViewUserCommentNameTwo, "field 'textViewUserCommentNameTwo'");
    target.textViewUserCommentNameTwo = finder.castView(view, R.id.textViewUserCommentNameTwo, "field 'textViewUserCommentNameTwo'");
    view = finder.findRequiredView(source, R.id.tvcommentCount, "field 'tvcommentCount'");
    target.tvcommentCount = finder.castView(view, R.id.tvcommentCount, "field 'tvcommentCount'");
    // imgBlab and imgLike pass the tapped view on to their handlers, while the profile and comment
    // handlers take no argument.
    view = finder.findRequiredView(source, R.id.imgBlab, "field 'imgBlab' and method 'onClickImgBlab'");
    target.imgBlab = finder.castView(view, R.id.imgBlab, "field 'imgBlab'");
    viewHolder.blabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickImgBlab(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imgLike, "field 'imgLike' and method 'onClickImgLikes'");
    target.imgLike = finder.castView(view, R.id.imgLike, "field 'imgLike'");
    viewHolder.likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickImgLikes(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bntLikesCount, "field 'bntLikesCount'");
    target.bntLikesCount = finder.castView(view, R.id.bntLikesCount, "field 'bntLikesCount'");
    view = finder.findRequiredView(source, R.id.tvViewPostCount, "field 'tvViewPostCount'");
    target.tvViewPostCount = finder.castView(view, R.id.tvViewPostCount, "field 'tvViewPostCount'");
    view = finder.findRequiredView(source, R.id.imgQuickBlab, "field 'imgQuickBlab'");
    target.imgQuickBlab = finder.castView(view, R.id.imgQuickBlab, "field 'imgQuickBlab'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.tv_page_url, "field 'tv_page_url'");
    target.tv_page_url = finder.castView(view, R.id.tv_page_url, "field 'tv_page_url'");
    // imgComment has no field on the fragment; it is looked up only to attach the click handler,
    // so the holder's commentButton is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.imgComment, "method 'onClickCommentView'");
    viewHolder.commentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCommentView();
      }
    });
    return viewHolder;
  }

  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<>(target);
  }

  /**
   * Keeps the target and the four views that carry click listeners, so unbind can clear both the
   * fragment's fields and those listeners.
   */
  protected static class ViewHolder<T extends NotificationFragment> implements Unbinder {
    private T target;

    View userProfileView;

    View blabView;

    View likeView;

    View commentButton;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // unbind nulls target as its last step, so a null target means the bindings were already
      // cleared; a repeat call fails here before it touches any null holder view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivFeedCenter = null;
      target.ivUserProfile = null;
      // Each anonymous listener captures target, so it is removed from its view; otherwise a view
      // that outlives the fragment would keep the fragment reachable.
      userProfileView.setOnClickListener(null);
      userProfileView = null;
      target.blurImage = null;
      target.textViewFeedUser = null;
      target.textViewFeedTime = null;
      target.layoutFeedsUserInfo = null;
      target.imgFollow = null;
      target.videoContainer = null;
      target.commentView = null;
      target.progressBar = null;
      target.tvTravelling = null;
      target.textViewUserCommentName = null;
      target.textViewUserCommentNameTwo = null;
      target.tvcommentCount = null;
      target.imgBlab = null;
      blabView.setOnClickListener(null);
      blabView = null;
      target.imgLike = null;
      likeView.setOnClickListener(null);
      likeView = null;
      target.bntLikesCount = null;
      target.tvViewPostCount = null;
      target.imgQuickBlab = null;
      target.tv_message = null;
      target.tv_page_url = null;
      commentButton.setOnClickListener(null);
      commentButton = null;
      target = null;
    }
  }
}
