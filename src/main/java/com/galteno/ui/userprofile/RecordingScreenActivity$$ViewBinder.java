/*
 * Binds the recording screen's views to the activity's fields and connects their clicks to its
 * handler methods, as a ButterKnife ViewBinder. bind passes straight to bindViews. bindViews looks
 * up each required view by id in the given source and casts it into the target field. For
 * clickable views it also installs a debouncing listener that calls the target's method. Every
 * view that gets a listener is also kept in the returned BindingHolder. That holder's unbind must
 * run once: it nulls the fields, removes those listeners and drops the target.
 */
package com.galteno.ui.userprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class RecordingScreenActivity$$ViewBinder<T extends RecordingScreenActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unchecked cast only restates the type parameter; the target is passed on unchanged.
    return bindViews(finder, (T) target, source);
  }

  public Unbinder bindViews(Finder finder, final T target, Object source) {
    // The holder is created before any lookup, so each clickable view can be recorded in it as
    // soon as it is wired. createViewHolder is the hook for supplying a different holder.
    BindingHolder holder = createViewHolder(target);
    View view;
    Object viewSource = source;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every id here must exist in the activity's layout. castView then checks the view against the
    // field's declared type and fails with the same kind of message on a mismatch.
    target.imgOne = finder.castView(finder.findRequiredView(viewSource, R.id.imgOne, "field 'imgOne'"), R.id.imgOne, "field 'imgOne'");
    target.shutter = finder.castView(finder.findRequiredView(viewSource, R.id.shutter, "field 'shutter'"), R.id.shutter, "field 'shutter'");
    target.mCircularProgressBar = finder.castView(finder.findRequiredView(viewSource, R.id.circularProgressBar, "field 'mCircularProgressBar'"), R.id.circularProgressBar, "field 'mCircularProgressBar'");
    target.imgTwo = finder.castView(finder.findRequiredView(viewSource, R.id.imgTwo, "field 'imgTwo'"), R.id.imgTwo, "field 'imgTwo'");
    target.mRecCurrTimer = finder.castView(finder.findRequiredView(viewSource, R.id.video_rec_curr_timer, "field 'mRecCurrTimer'"), R.id.video_rec_curr_timer, "field 'mRecCurrTimer'");
    // A view that has both a field and a click handler is looked up once. That same view is then
    // cast into the field, stored in the holder and given its listener.
    view = finder.findRequiredView(viewSource, R.id.imgEditSticker, "field 'imgEditSticker' and method 'onClickImgEditSticker'");
    target.imgEditSticker = finder.castView(view, R.id.imgEditSticker, "field 'imgEditSticker'");
    holder.imgEditStickerView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has run the reset
    // posted by the previous accepted click, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImgEditSticker();
      }
    });
    view = finder.findRequiredView(viewSource, R.id.prefix_sounds_attach, "field 'prefix_sounds_attach' and method 'showLastMediaPreview'");
    target.prefix_sounds_attach = finder.castView(view, R.id.prefix_sounds_attach, "field 'prefix_sounds_attach'");
    holder.prefixSoundsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showLastMediaPreview();
      }
    });
    target.switch_layAudioLeft = finder.castView(finder.findRequiredView(viewSource, R.id.switch_layAudioLeft, "field 'switch_layAudioLeft'"), R.id.switch_layAudioLeft, "field 'switch_layAudioLeft'");
    target.tvLoading = finder.castView(finder.findRequiredView(viewSource, R.id.tvLoading, "field 'tvLoading'"), R.id.tvLoading, "field 'tvLoading'");
    target.toolbar = finder.castView(finder.findRequiredView(viewSource, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // menu_camera, menu_save, menu_sentiment, menu_create_blab and tvNotification all call
    // menuClickHandle with the clicked view, and that method tells them apart by id.
    view = finder.findRequiredView(viewSource, R.id.menu_camera, "field 'mImgMenuCamera' and method 'menuClickHandle'");
    target.mImgMenuCamera = finder.castView(view, R.id.menu_camera, "field 'mImgMenuCamera'");
    holder.menuCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuClickHandle(p0);
      }
    });
    view = finder.findRequiredView(viewSource, R.id.menu_save, "field 'mImgMenuSave' and method 'menuClickHandle'");
    target.mImgMenuSave = finder.castView(view, R.id.menu_save, "field 'mImgMenuSave'");
    holder.menuSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuClickHandle(p0);
      }
    });
    view = finder.findRequiredView(viewSource, R.id.menu_sentiment, "field 'mImgMenuSentiment' and method 'menuClickHandle'");
    target.mImgMenuSentiment = finder.castView(view, R.id.menu_sentiment, "field 'mImgMenuSentiment'");
    holder.menuSentimentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuClickHandle(p0);
      }
    });
    view = finder.findRequiredView(viewSource, R.id.imgQuickBlab, "field 'imgQuickBlab' and method 'quickBlab'");
    target.imgQuickBlab = finder.castView(view, R.id.imgQuickBlab, "field 'imgQuickBlab'");
    holder.quickBlabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.quickBlab(p0);
      }
    });
    target.badgeNotification = finder.castView(finder.findRequiredView(viewSource, R.id.badge_notification_1, "field 'badgeNotification'"), R.id.badge_notification_1, "field 'badgeNotification'");
    target.badgeRel = finder.castView(finder.findRequiredView(viewSource, R.id.badge_layout1, "field 'badgeRel'"), R.id.badge_layout1, "field 'badgeRel'");
    // From here on the views have no field in the activity. The holder reference is the only thing
    // that lets unbind remove their listeners later.
    view = finder.findRequiredView(viewSource, R.id.menu_create_blab, "method 'menuClickHandle'");
    holder.createBlabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuClickHandle(p0);
      }
    });
    view = finder.findRequiredView(viewSource, R.id.tvNotification, "method 'menuClickHandle'");
    holder.notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuClickHandle(p0);
      }
    });
    view = finder.findRequiredView(viewSource, R.id.imgChat, "method 'buttonClick'");
    holder.chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = finder.findRequiredView(viewSource, R.id.tvSettings, "method 'onClickLogout'");
    holder.settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    view = finder.findRequiredView(viewSource, R.id.imgRemoveAudioLeft, "method 'onClickimgRemoveAudioLeft'");
    holder.removeAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickimgRemoveAudioLeft();
      }
    });
    // The holder is returned as the Unbinder that the caller keeps for teardown.
    return holder;
  }

  protected BindingHolder<T> createViewHolder(T target) {
    return new BindingHolder<>(target);
  }

  /**
   * Holds the target and every view that received a click listener, so that unbind can reverse
   * each step of bindViews.
   */
  protected static class BindingHolder<T extends RecordingScreenActivity> implements Unbinder {
    private T target;

    View imgEditStickerView;

    View prefixSoundsView;

    View menuCameraView;

    View menuSaveView;

    View menuSentimentView;

    View quickBlabView;

    View createBlabView;

    View notificationView;

    View chatView;

    View settingsView;

    View removeAudioView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      // target is cleared only at the end of unbind. A second call therefore fails here rather
      // than calling setOnClickListener on views that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing the fields releases the activity's references to views it must no longer use
      // after teardown.
      target.imgOne = null;
      target.shutter = null;
      target.mCircularProgressBar = null;
      target.imgTwo = null;
      target.mRecCurrTimer = null;
      target.imgEditSticker = null;
      target.prefix_sounds_attach = null;
      target.switch_layAudioLeft = null;
      target.tvLoading = null;
      target.toolbar = null;
      target.mImgMenuCamera = null;
      target.mImgMenuSave = null;
      target.mImgMenuSentiment = null;
      target.imgQuickBlab = null;
      target.badgeNotification = null;
      target.badgeRel = null;

      // Removing each listener breaks the link from the view back to the anonymous listener, which
      // holds the target activity.
      imgEditStickerView.setOnClickListener(null);
      imgEditStickerView = null;

      prefixSoundsView.setOnClickListener(null);
      prefixSoundsView = null;

      menuCameraView.setOnClickListener(null);
      menuCameraView = null;

      menuSaveView.setOnClickListener(null);
      menuSaveView = null;

      menuSentimentView.setOnClickListener(null);
      menuSentimentView = null;

      quickBlabView.setOnClickListener(null);
      quickBlabView = null;

      createBlabView.setOnClickListener(null);
      createBlabView = null;

      notificationView.setOnClickListener(null);
      notificationView = null;

      chatView.setOnClickListener(null);
      chatView = null;

      settingsView.setOnClickListener(null);
      settingsView = null;

      removeAudioView.setOnClickListener(null);
      removeAudioView = null;

      this.target = null;
    }
  }
}
