/*
 * Connects a CommentsActivity to its layout. bindViews looks up each required view by resource id
 * in source through the Finder, casts it, and stores it in the matching activity field. For three
 * of the views it also installs click listeners that forward to the activity's handlers. bind only
 * delegates to bindViews. The BindingHolder from createHolder is returned as the Unbinder, and it
 * keeps the target and the three clickable views until unbind is called, which may happen only
 * once.
 */
package com.galteno.ui.feeds.comments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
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

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CommentsActivity$$ViewBinder<T extends CommentsActivity> implements ViewBinder<T> {
    /**
     * Entry point for binding. All of the work happens in bindViews, so a subclass that overrides
     * bindViews changes what bind does.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return bindViews(finder, target, source);
    }

    /**
     * bindViews takes its holder from here, so an override can supply a different BindingHolder.
     */
    protected BindingHolder<T> createHolder(T target) {
        return new BindingHolder<T>(target);
    }

    /**
     * Simple Holder for the view associations made in bindViews().
     */
    protected static class BindingHolder<T extends CommentsActivity> implements Unbinder {
        /**
         * The three views that received click listeners in bindViews. No other bound view is kept
         * here.
         */
        View writeCommentView;
        View imgCameraView;
        View imgCommentBtnView;

        private T target;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // unbind only drops the target reference. A second call finds it already null and
            // throws, so each holder can be unbound exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target = null;
        }
    }

    public Unbinder bindViews(final Finder finder, final T target, Object source) {
        BindingHolder<T> holder = createHolder(target);
        View view;

        // findRequiredView fails, with a message naming the field, if the layout lacks the id;
        // castView then checks that the view has the field's type.
        view = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) view;

        view = finder.castView(finder.findRequiredView(source, R.id.commentsRecyclerView, "field 'commentsRecyclerView'"), R.id.commentsRecyclerView, "field 'commentsRecyclerView'");
        target.commentsRecyclerView = (RecyclerView) view;


        // For each view that also has a click handler, the uncast view is kept in view, so the
        // listener below and the holder field both use it.
        view = finder.findRequiredView(source, R.id.imgCamera, "field 'imgCamera' and method 'onClick'");
        target.imgCamera = finder.castView(view, R.id.imgCamera, "field 'imgCamera'");
        holder.imgCameraView = view;


        // DebouncingOnClickListener drops rapid repeat clicks before handing one to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // imgCamera and imgCommentBtn both forward to the same onClick, which tells them
                // apart by view id.
                target.onClick(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.writeComment, "field 'writeComment' and method 'setEdtMessageOnClick'");
        target.writeComment = finder.castView(view, R.id.writeComment, "field 'writeComment'");
        holder.writeCommentView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Taps on the text field forward to setEdtMessageOnClick.
                target.setEdtMessageOnClick(clickedView);
            }
        });


        view = finder.findRequiredView(source, R.id.imgCommentBtn, "field 'imgCommentBtn' and method 'onClick'");
        target.imgCommentBtn = finder.castView(view, R.id.imgCommentBtn, "field 'imgCommentBtn'");
        holder.imgCommentBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });



        // From here on the views only fill fields, with no listeners and no holder entry.
        view = finder.castView(finder.findRequiredView(source, R.id.imgAudioBtn, "field 'imgAudioBtn'"), R.id.imgAudioBtn, "field 'imgAudioBtn'");
        target.imgAudioBtn = (ImageView) view;

        // The field name differs from the id here (comment_section into commentSection), as it
        // also does for switchBlavatar and tvTitle below.
        view = finder.castView(finder.findRequiredView(source, R.id.comment_section, "field 'commentSection'"), R.id.comment_section, "field 'commentSection'");
        target.commentSection = (LinearLayout) view;

        view = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshComments, "field 'swipeRefreshComments'"), R.id.swipeRefreshComments, "field 'swipeRefreshComments'");
        target.swipeRefreshComments = (SwipeRefreshLayout) view;

        view = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar) view;

        view = finder.castView(finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'"), R.id.progressBarCenter, "field 'progressBarCenter'");
        target.progressBarCenter = (ProgressBar) view;

        view = finder.castView(finder.findRequiredView(source, R.id.switchBlavatar, "field 'switchCompat'"), R.id.switchBlavatar, "field 'switchCompat'");
        target.switchCompat = (SwitchCompat) view;

        view = finder.castView(finder.findRequiredView(source, R.id.mRecCurrTimer, "field 'mRecCurrTimer'"), R.id.mRecCurrTimer, "field 'mRecCurrTimer'");
        target.mRecCurrTimer = (TextView) view;

        view = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'"), R.id.tvTitle, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;

        // The caller keeps this holder to call unbind later.
        return holder;
    }
}
