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
 * Binds FeedFragment's fields and click methods to the views of its layout by id; each description
 * string names the field or method that the lookup serves.
 */
public class FeedFragment$$ViewBinder<T extends FeedFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolder<T> viewHolder = createHolder(target);

    View view;
    view = finder.a((View) finder.a(source, R.id.ivFeedCenter, "field 'ivFeedCenter'"), R.id.ivFeedCenter, "field 'ivFeedCenter'");
    target.ivFeedCenter = (ImageView) view;
    // The id ivAddParticipant feeds the field ivUserProfile and its click method; renaming either
    // side means updating this binder.
    view = finder.a((View) finder.a(source, R.id.ivAddParticipant, "field 'ivUserProfile' and method 'ivUserProfile'"), R.id.ivAddParticipant, "field 'ivUserProfile'");
    target.ivUserProfile = (ImageView) view;
    viewHolder.userProfileView = view;

    // Clicks go through ButterKnife's debouncing listener before reaching the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void a(View v) {
        target.ivUserProfile();
      }
    });
    view = finder.a((View) finder.a(source, R.id.blurImage, "field 'blurImage'"), R.id.blurImage, "field 'blurImage'");
    target.blurImage = (ImageView) view;
    // The id tvAddParticipant feeds textViewFeedUser.
    view = finder.a((View) finder.a(source, R.id.tvAddParticipant, "field 'textViewFeedUser'"), R.id.tvAddParticipant, "field 'textViewFeedUser'");
    target.textViewFeedUser = (TextView) view;
    view = finder.a((View) finder.a(source, R.id.textViewFeedTime, "field 'textViewFeedTime'"), R.id.textViewFeedTime, "field 'textViewFeedTime'");
    target.textViewFeedTime = (TextView) view;
    view = finder.a((View) finder.a(source, R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'"), R.id.layoutFeedsUserInfo, "field 'layoutFeedsUserInfo'");
    target.layoutFeedsUserInfo = (LinearLayout) view;
    view = finder.a((View) finder.a(source, R.id.imgFollow, "field 'imgFollow' and method 'onClickimgFollow'"), R.id.imgFollow, "field 'imgFollow'");
    target.imgFollow = (ImageView) view;
    viewHolder.followView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void a(View v) {
        target.onClickimgFollow();
      }
    });
    view = finder.a((View) finder.a(source, R.id.videoContainer, "field 'videoContainer'"), R.id.videoContainer, "field 'videoContainer'");
    target.videoContainer = (EMVideoView) view;
    view = finder.a((View) finder.a(source, R.id.commentView, "field 'commentView'"), R.id.commentView, "field 'commentView'");
    target.commentView = (LinearLayout) view;
    view = finder.a((View) finder.a(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.a((View) finder.a(source, R.id.tvTravelling, "field 'tvTravelling'"), R.id.tvTravelling, "field 'tvTravelling'");
    target.tvTravelling = (TextView) view;
    view = finder.a((View) finder.a(source, R.id.textViewUserCommentName, "field 'textViewUserCommentName'"), R.id.textViewUserCommentName, "field 'textViewUserCommentName'");
    target.textViewUserCommentName = (TextView) view;
    view = finder.a((View) finder.a(source, R.id.textViewUserCommentNameTwo, "field 'textViewUserCommentNameTwo'"), R.id.textViewUserCommentNameTwo, "field 'textViewUserCommentNameTwo'");
    target.textViewUserCommentNameTwo = (TextView) view;
    view = finder.a((View) finder.a(source, R.id.tvcommentCount, "field 'tvcommentCount'"), R.id.tvcommentCount, "field 'tvcommentCount'");
    target.tvcommentCount = (TextView) view;
    view = finder.a((View) finder.a(source, R.id.imgBlab, "field 'imgBlab' and method 'onClickImgBlab'"), R.id.imgBlab, "field 'imgBlab'");
    target.imgBlab = (ImageView) view;
    viewHolder.imageBlabView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void a(View v) {
        target.onClickImgBlab(v);
      }
    });
    view = finder.a((View) finder.a(source, R.id.imgLike, "field 'imgLike' and method 'onClickImgLikes'"), R.id.imgLike, "field 'imgLike'");
    target.imgLike = (ImageView) view;
    viewHolder.likeView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void a(View v) {
        target.onClickImgLikes(v);
      }
    });
    view = finder.a((View) finder.a(source, R.id.bntLikesCount, "field 'bntLikesCount' and method 'onClickLikesCount'"), R.id.bntLikesCount, "field 'bntLikesCount'");
    target.bntLikesCount = (TextView) view;
    viewHolder.likesCountView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void a(View v) {
        target.onClickLikesCount(v);
      }
    });
    view = finder.a((View) finder.a(source, R.id.tvViewPostCount, "field 'tvViewPostCount'"), R.id.tvViewPostCount, "field 'tvViewPostCount'");
    target.tvViewPostCount = (TextView) view;
    view = finder.a((View) finder.a(source, R.id.imgQuickBlab, "field 'imgQuickBlab' and method 'onQuickImgBlab'"), R.id.imgQuickBlab, "field 'imgQuickBlab'");
    target.imgQuickBlab = (ImageView) view;
    viewHolder.quickBlabView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void a(View v) {
        target.onQuickImgBlab(v);
      }
    });
    // imgComment has no field; only its click is bound, to onClickCommentView.
    view = (View) finder.a(source, R.id.imgComment, "method 'onClickCommentView'");
    viewHolder.commentView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void a(View v) {
        target.onClickCommentView();
      }
    });
    return viewHolder;
  }

  /**
   * Subclasses can override this to supply a different holder.
   */
  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<T>(target);
  }

  /**
   * Keeps every view that received a click listener, together with the target.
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
  }
}
