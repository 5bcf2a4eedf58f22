/*
 * Connects the activity's layout to its fields and click handler. bindViews looks up each required
 * view by id in source, casts it into a field of the target, and gives six views a click listener
 * that forwards every tap to the target's buttonClickHandle. It stores those six views in a
 * ViewBindings, which is returned as the Unbinder. Calling unbind clears the listeners and the
 * fields, and it works only once per bind.
 */
package com.galteno.ui.notification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * ButterKnife finds this class by the target's name and calls bind with the activity as both
 * target and source.
 */
public class NotificationVideoPlayer$$ViewBinder<T extends NotificationVideoPlayer> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }

    /**
     * Each findRequiredView fails with its description string when the layout has no view with
     * that id. The fields and listeners are therefore all set or the bind does not finish.
     */
    public Unbinder bindViews(Finder finder, final T target, Object source) {
        // The bindings object is created before any lookup so that each clickable view can be
        // recorded as soon as it is found.
        ViewBindings<T> unbinder = createBindings(target);
        target.videoPlayer = finder.castView(finder.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayer'"),
                R.id.videoPlayer, "field 'videoPlayer'");
        View view;
        view = finder.findRequiredView(source, R.id.imgQuickBlab, "field 'imgQuickBlab' and method 'buttonClickHandle'");
        target.imgQuickBlab = finder.castView(view, R.id.imgQuickBlab, "field 'imgQuickBlab'");
        // The view is kept apart from the target field so that unbind can remove its listener
        // after the field has been nulled.
        unbinder.quickBlabView = view;
        // DebouncingOnClickListener merges rapid repeat taps into one doClick, so
        // buttonClickHandle is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickHandle(view);
            }
        });
        view = finder.findRequiredView(source, R.id.shutter, "field 'shutter' and method 'buttonClickHandle'");
        target.shutter = finder.castView(view, R.id.shutter, "field 'shutter'");
        unbinder.shutterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickHandle(view);
            }
        });
        target.imgOne = finder.castView(finder.findRequiredView(source, R.id.imgOne, "field 'imgOne'"), R.id.imgOne, "field 'imgOne'");
        target.imgTwo = finder.castView(finder.findRequiredView(source, R.id.imgTwo, "field 'imgTwo'"), R.id.imgTwo, "field 'imgTwo'");
        target.mRecCurrTimer = finder.castView(finder.findRequiredView(source, R.id.video_rec_curr_timer, "field 'mRecCurrTimer'"),
                R.id.video_rec_curr_timer, "field 'mRecCurrTimer'");
        target.mCircularProgressBar = finder.castView(finder.findRequiredView(source, R.id.circularProgressBar, "field 'mCircularProgressBar'"), R.id.circularProgressBar, "field 'mCircularProgressBar'");
        view = finder.findRequiredView(source, R.id.menu_sentiment, "field 'mImgMenuSentiment' and method 'buttonClickHandle'");
        target.mImgMenuSentiment = finder.castView(view, R.id.menu_sentiment, "field 'mImgMenuSentiment'");
        unbinder.sentimentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickHandle(view);
            }
        });
        view = finder.findRequiredView(source, R.id.menu_next, "field 'mImgMenuSave' and method 'buttonClickHandle'");
        target.mImgMenuSave = finder.castView(view, R.id.menu_next, "field 'mImgMenuSave'");
        unbinder.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickHandle(view);
            }
        });
        target.tvLoading = finder.castView(finder.findRequiredView(source, R.id.tvLoading, "field 'tvLoading'"), R.id.tvLoading, "field 'tvLoading'");
        target.btn_holder = finder.castView(finder.findRequiredView(source, R.id.btn_holder, "field 'btn_holder'"), R.id.btn_holder, "field 'btn_holder'");
        // imgChat has a click handler but no field, so only the view reference in the bindings
        // keeps it reachable for unbind.
        view = finder.findRequiredView(source, R.id.imgChat, "method 'buttonClickHandle'");
        unbinder.chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickHandle(view);
            }
        });
        // imgBlabSound is bound the same way as imgChat: it has a listener and a stored view, but
        // no target field.
        view = finder.findRequiredView(source, R.id.imgBlabSound, "method 'buttonClickHandle'");
        unbinder.blabSoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buttonClickHandle(view);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this hook to supply their own ViewBindings subtype.
     */
    protected ViewBindings<T> createBindings(T target) {
        return new ViewBindings<>(target);
    }

    /**
     * Holds the target and the six clickable views until unbind releases them.
     */
    protected static class ViewBindings<T extends NotificationVideoPlayer> implements Unbinder {
        View quickBlabView;
        View shutterView;
        View sentimentView;
        View nextView;
        View chatView;
        View blabSoundView;
        private T target;

        protected ViewBindings(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target means unbind has already run, so a second call throws instead of
            // touching views that were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.videoPlayer = null;
            target.imgQuickBlab = null;
            quickBlabView.setOnClickListener(null);
            quickBlabView = null;
            target.shutter = null;
            shutterView.setOnClickListener(null);
            shutterView = null;
            target.imgOne = null;
            target.imgTwo = null;
            target.mRecCurrTimer = null;
            target.mCircularProgressBar = null;
            target.mImgMenuSentiment = null;
            sentimentView.setOnClickListener(null);
            sentimentView = null;
            target.mImgMenuSave = null;
            nextView.setOnClickListener(null);
            nextView = null;
            target.tvLoading = null;
            target.btn_holder = null;
            chatView.setOnClickListener(null);
            chatView = null;
            blabSoundView.setOnClickListener(null);
            blabSoundView = null;
            // Clearing the target last marks these bindings as used up for the check above.
            this.target = null;
        }
    }
}
