/*
 * Connects BroadcastDetailActivity's view fields and click handlers to the inflated layout, and
 * undoes that connection on request. bind casts the untyped target and passes it to bindViews.
 * bindViews looks up each required view through the Finder by resource id and casts it into the
 * matching activity field. For views that take clicks, it also attaches a
 * DebouncingOnClickListener that calls the activity's handler. Every clickable view is recorded on
 * the ViewBinderUnbinder that bindViews returns. Calling unbind on it nulls the activity's fields,
 * removes those listeners and drops the target, so a second unbind throws.
 */
package com.galteno.ui.userprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * The binder is parameterized on T so that bindViews can assign the activity's package-visible
 * fields and call its handler methods directly, with no reflection.
 */
public class BroadcastDetailActivity$$ViewBinder<T extends BroadcastDetailActivity> implements ViewBinder
{

    /**
     * Holds the target together with every view that received a click listener. The activity keeps
     * no field for the btnBack and imgCommentCast views, so this object is the only place unbind
     * can reach them to remove their listeners.
     */
    protected static class ViewBinderUnbinder<T extends BroadcastDetailActivity> implements Unbinder
    {
        /**
         * Non-null from construction until the end of unbind; a null target is how unbind
         * recognises that the bindings were already cleared.
         */
        private T target;

        /**
         * Each of these View fields holds the exact object a listener was set on. For views that
         * also have an activity field, it is the same instance as that field, kept here before the
         * cast.
         */
        View ivUserProfileView;

        View imgFollowView;

        View imgBlabView;

        View imgLikeView;

        View likesCountView;

        View quickBlabView;

        View backView;

        View commentView;

        protected ViewBinderUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A second unbind on the same object fails here with a clear message, instead of
            // hitting the view references that the first call already nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.ivFeedCenter = null;
            target.ivUserProfile = null;
            // The listener is removed before the reference is dropped because each anonymous
            // listener captures the target activity. A listener left attached would keep the
            // activity reachable through the view.
            ivUserProfileView.setOnClickListener(null);
            ivUserProfileView = null;
            target.blurImage = null;
            target.textViewFeedUser = null;
            target.textViewFeedTime = null;
            target.layoutFeedsUserInfo = null;
            target.imgFollow = null;
            imgFollowView.setOnClickListener(null);
            imgFollowView = null;
            target.videoContainer = null;
            target.commentView = null;
            target.progressBar = null;
            target.tvTravelling = null;
            target.textViewUserCommentName = null;
            target.textViewUserCommentNameTwo = null;
            target.tvcommentCount = null;
            target.imgBlab = null;
            imgBlabView.setOnClickListener(null);
            imgBlabView = null;
            target.imgLikeCast = null;
            imgLikeView.setOnClickListener(null);
            imgLikeView = null;
            target.tvLikeCountCast = null;
            target.bntLikesCountCast = null;
            likesCountView.setOnClickListener(null);
            likesCountView = null;
            target.toolbar = null;
            target.tvTitle = null;
            target.tvViewPostCountCast = null;
            target.imgQuickBlabCast = null;
            quickBlabView.setOnClickListener(null);
            quickBlabView = null;
            // btnBack and imgCommentCast have no activity field, so only their listener and the
            // reference stored here are cleared.
            backView.setOnClickListener(null);
            backView = null;
            commentView.setOnClickListener(null);
            commentView = null;
            // Cleared last, so any earlier line that still uses target sees it set.
            this.target = null;
        }


    }

    /**
     * bindViews obtains its unbinder only through this method, so overriding it changes which
     * object collects the clickable views and clears them later.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target)
    {
        return new ViewBinderUnbinder<>(target);
    }

    /**
     * Each lookup uses findRequiredView, so the Finder treats an absent id as an error. The
     * description string names the field or method that needed the view, so the failure points at
     * it. target is final so the anonymous listeners below can capture it.
     */
    public Unbinder bindViews(Finder finder, final T target, Object source)
    {
        ViewBinderUnbinder<T> viewBinderUnbinder = createUnbinder(target);


        // A plain field needs one lookup and one cast. castView receives the id and the
        // description again so that a view of the wrong type can be reported against the right
        // field.
        target.ivFeedCenter = finder.castView(finder.findRequiredView(source, R.id.ivFeedCenterCast, "field 'ivFeedCenter'"), R.id.ivFeedCenterCast, "field 'ivFeedCenter'");

        // A view that is both a field and a click target is looked up once and kept in a local.
        // That one instance is then cast for the field, stored on the unbinder and given the
        // listener.
        View imgUserProfile = finder.findRequiredView(source, R.id.ivUserProfileCast, "field 'ivUserProfile' and method 'ivUserProfile'");

        target.ivUserProfile = finder.castView(imgUserProfile, R.id.ivUserProfileCast, "field 'ivUserProfile'");

        viewBinderUnbinder.ivUserProfileView = imgUserProfile;


        // DebouncingOnClickListener routes clicks to doClick and suppresses rapid repeat clicks. A
        // quick double tap therefore does not run the activity handler twice.
        imgUserProfile.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.ivUserProfile();
            }
        });


        target.blurImage = finder.castView(finder.findRequiredView(source, R.id.blurImageCast, "field 'blurImage'"), R.id.blurImageCast, "field 'blurImage'");


        target.textViewFeedUser = finder.castView(finder.findRequiredView(source, R.id.textViewFeedUserCast, "field 'textViewFeedUser'"), R.id.textViewFeedUserCast, "field 'textViewFeedUser'");


        target.textViewFeedTime = finder.castView(finder.findRequiredView(source, R.id.textViewFeedTimeCast, "field 'textViewFeedTime'"), R.id.textViewFeedTimeCast, "field 'textViewFeedTime'");


        target.layoutFeedsUserInfo = finder.castView(finder.findRequiredView(source, R.id.layoutFeedsUserInfoCast, "field 'layoutFeedsUserInfo'"), R.id.layoutFeedsUserInfoCast, "field 'layoutFeedsUserInfo'");

        View imgFollow = finder.findRequiredView(source, R.id.imgFollowCast, "field 'imgFollow' and method 'onClickimgFollow'");

        target.imgFollow = finder.castView(imgFollow, R.id.imgFollowCast, "field 'imgFollow'");

        viewBinderUnbinder.imgFollowView = imgFollow;


        imgFollow.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickimgFollow();
            }
        });


        target.videoContainer = finder.castView(finder.findRequiredView(source, R.id.videoContainerCast, "field 'videoContainer'"), R.id.videoContainerCast, "field 'videoContainer'");


        target.commentView = finder.castView(finder.findRequiredView(source, R.id.commentViewCast, "field 'commentView'"), R.id.commentViewCast, "field 'commentView'");


        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBarCast, "field 'progressBar'"), R.id.progressBarCast, "field 'progressBar'");


        target.tvTravelling = finder.castView(finder.findRequiredView(source, R.id.tvTravellingCast, "field 'tvTravelling'"), R.id.tvTravellingCast, "field 'tvTravelling'");


        target.textViewUserCommentName = finder.castView(finder.findRequiredView(source, R.id.textViewUserCommentNameCast, "field 'textViewUserCommentName'"), R.id.textViewUserCommentNameCast, "field 'textViewUserCommentName'");


        target.textViewUserCommentNameTwo = finder.castView(finder.findRequiredView(source, R.id.textViewUserCommentNameTwoCast, "field 'textViewUserCommentNameTwo'"), R.id.textViewUserCommentNameTwoCast, "field 'textViewUserCommentNameTwo'");


        target.tvcommentCount = finder.castView(finder.findRequiredView(source, R.id.tvcommentCountCast, "field 'tvcommentCount'"), R.id.tvcommentCountCast, "field 'tvcommentCount'");

        View imgBlab = finder.findRequiredView(source, R.id.imgBlabCast, "field 'imgBlab' and method 'onClickImgBlab'");

        target.imgBlab = finder.castView(imgBlab, R.id.imgBlabCast, "field 'imgBlab'");

        viewBinderUnbinder.imgBlabView = imgBlab;


        imgBlab.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                // The clicked view is passed along because onClickImgBlab uses it as the anchor on
                // which it posts the share dialog.
                target.onClickImgBlab(view);
            }
        });

        View imgLike = finder.findRequiredView(source, R.id.imgLikeCast, "field 'imgLikeCast' and method 'onClickLike'");

        target.imgLikeCast = finder.castView(imgLike, R.id.imgLikeCast, "field 'imgLikeCast'");

        viewBinderUnbinder.imgLikeView = imgLike;


        imgLike.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickLike();
            }
        });


        target.tvLikeCountCast = finder.castView(finder.findRequiredView(source, R.id.tvLikeCountCast, "field 'tvLikeCountCast'"), R.id.tvLikeCountCast, "field 'tvLikeCountCast'");

        View bntLikesCount = finder.findRequiredView(source, R.id.bntLikesCountCast, "field 'bntLikesCountCast' and method 'onClickLikesCount'");

        target.bntLikesCountCast = finder.castView(bntLikesCount, R.id.bntLikesCountCast, "field 'bntLikesCountCast'");

        viewBinderUnbinder.likesCountView = bntLikesCount;


        bntLikesCount.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickLikesCount(view);
            }
        });

        // toolbar and tvTitle are looked up by ids without the Cast suffix that the other views in
        // this layout carry.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");


        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");


        target.tvViewPostCountCast = finder.castView(finder.findRequiredView(source, R.id.tvViewPostCountCast, "field 'tvViewPostCountCast'"), R.id.tvViewPostCountCast, "field 'tvViewPostCountCast'");

        View quickBlab = finder.findRequiredView(source, R.id.imgQuickBlabCast, "field 'imgQuickBlabCast' and method 'onQuickImgBlab'");

        target.imgQuickBlabCast = finder.castView(quickBlab, R.id.imgQuickBlabCast, "field 'imgQuickBlabCast'");

        viewBinderUnbinder.quickBlabView = quickBlab;


        quickBlab.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onQuickImgBlab(view);
            }
        });

        // btnBack is only a click target. It gets no cast and no activity field, and its
        // description mentions the method alone.
        View back = finder.findRequiredView(source, R.id.btnBack, "method 'backClickHandle'");

        viewBinderUnbinder.backView = back;


        back.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.backClickHandle(view);
            }
        });

        View commentView = finder.findRequiredView(source, R.id.imgCommentCast, "method 'onClickCommentView'");

        viewBinderUnbinder.commentView = commentView;


        commentView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickCommentView();
            }
        });
        // The caller has to keep this object to call unbind later, because it is the only holder
        // of the btnBack and imgCommentCast view references.
        return viewBinderUnbinder;
    }


    @Override
    public Unbinder bind(Finder finder, Object target, Object source)
    {
        // The cast is unchecked. A target that is not a BroadcastDetailActivity fails with a
        // ClassCastException as soon as bindViews is entered.
        return bindViews(finder, (T) target, source);
    }
}
