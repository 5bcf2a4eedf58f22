/*
 * Copies each view the recording screen needs from the layout into the activity's fields, and
 * connects four of them to activity methods. bind looks up every view by id in source, casts it to
 * the field's type and assigns it. For the close, camera-switch, last-preview and blavatar views
 * it also installs a click listener and keeps the view in the returned ViewHolder. That ViewHolder
 * is the only way back: its unbind nulls every field bind set and removes those four listeners,
 * and it may be called once.
 */
package com.galteno.ui.createbroadcast;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class RecordingActivity$$ViewBinder<T extends com.galteno.ui.createbroadcast.RecordingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so that each view given a listener can be stored in it as soon as
    // it is bound; unbind needs those stored views to remove the listeners.
    ViewHolder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found in source, and the description string names
    // the field or method in that error. castView casts to the field's declared type, so a layout
    // element of another type fails here at bind time rather than at first use.
    target.mViewHolder = finder.castView(
        finder.findRequiredView(source, R.id.viewHolder, "field 'mViewHolder'"), R.id.viewHolder, "field 'mViewHolder'");
    view = finder.findRequiredView(source, R.id.imgViewClose, "field 'imgViewClose' and method 'imgViewClose'");
    target.imgViewClose = finder.castView(view, R.id.imgViewClose, "field 'imgViewClose'");
    unbinder.closeView = view;
    // Each listener calls straight back into target. DebouncingOnClickListener ignores further
    // clicks that arrive before the first one has finished on the main thread, so a quick double
    // tap runs imgViewClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgViewClose();
      }
    });
    view = finder.findRequiredView(source, R.id.toggle_camera, "field 'mToggleCameraBtn' and method 'toggleCamera'");
    target.mToggleCameraBtn = finder.castView(view, R.id.toggle_camera, "field 'mToggleCameraBtn'");
    unbinder.toggleCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCamera();
      }
    });
    target.mShutterBtn = finder.castView(
        finder.findRequiredView(source, R.id.shutter, "field 'mShutterBtn'"), R.id.shutter, "field 'mShutterBtn'");
    target.mRecCurrTimer = finder.castView(
        finder.findRequiredView(source, R.id.video_rec_curr_timer, "field 'mRecCurrTimer'"), R.id.video_rec_curr_timer, "field 'mRecCurrTimer'");
    view = finder.findRequiredView(source, R.id.last_photo_video_preview, "field 'mLastPhotoVideoPreview' and method 'showLastMediaPreview'");
    target.mLastPhotoVideoPreview = finder.castView(view, R.id.last_photo_video_preview, "field 'mLastPhotoVideoPreview'");
    unbinder.lastPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLastMediaPreview();
      }
    });
    target.toggle_flash = finder.castView(
        finder.findRequiredView(source, R.id.toggle_flash, "field 'toggle_flash'"), R.id.toggle_flash, "field 'toggle_flash'");
    target.imgCenter = finder.castView(
        finder.findRequiredView(source, R.id.imgCenter, "field 'imgCenter'"), R.id.imgCenter, "field 'imgCenter'");
    target.graphicOverlay = finder.castView(
        finder.findRequiredView(source, R.id.faceOverlay, "field 'graphicOverlay'"), R.id.faceOverlay, "field 'graphicOverlay'");
    target.mPreview = finder.castView(
        finder.findRequiredView(source, R.id.mPreview, "field 'mPreview'"), R.id.mPreview, "field 'mPreview'");
    target.textOpenMouth = finder.castView(
        finder.findRequiredView(source, R.id.textOpenMouth, "field 'textOpenMouth'"), R.id.textOpenMouth, "field 'textOpenMouth'");
    view = finder.findRequiredView(source, R.id.img_blavatar, "field 'imgUseBlavatar' and method 'onClicktextUseBlavatar'");
    target.imgUseBlavatar = finder.castView(view, R.id.img_blavatar, "field 'imgUseBlavatar'");
    unbinder.blavatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicktextUseBlavatar();
      }
    });
    target.mSurfaceView = finder.castView(
        finder.findRequiredView(source, R.id.surfaceView, "field 'mSurfaceView'"), R.id.surfaceView, "field 'mSurfaceView'");
    target.mCircularProgressBar = finder.castView(
        finder.findRequiredView(source, R.id.circularProgressBar, "field 'mCircularProgressBar'"), R.id.circularProgressBar, "field 'mCircularProgressBar'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own ViewHolder subclass; bind fills in
   * and returns whatever this gives.
   */
  protected ViewHolder<T> createUnbinder(T target) {
    return new ViewHolder<>(target);
  }

  /**
   * Keeps the target and the four views that received click listeners, so unbind undoes exactly
   * what bind set up.
   */
  protected static class ViewHolder<T extends com.galteno.ui.createbroadcast.RecordingActivity>
      implements Unbinder {
    private T target;

    View closeView;

    View toggleCameraView;

    View lastPreviewView;

    View blavatarView;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is set to null at the end of unbind, so a second call throws here instead of
      // failing on views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mViewHolder = null;
      target.imgViewClose = null;
      // The anonymous listeners capture target, so removing them from the views drops the views'
      // last links to the activity set up by bind.
      closeView.setOnClickListener(null);
      closeView = null;
      target.mToggleCameraBtn = null;
      toggleCameraView.setOnClickListener(null);
      toggleCameraView = null;
      target.mShutterBtn = null;
      target.mRecCurrTimer = null;
      target.mLastPhotoVideoPreview = null;
      lastPreviewView.setOnClickListener(null);
      lastPreviewView = null;
      target.toggle_flash = null;
      target.imgCenter = null;
      target.graphicOverlay = null;
      target.mPreview = null;
      target.textOpenMouth = null;
      target.imgUseBlavatar = null;
      blavatarView.setOnClickListener(null);
      blavatarView = null;
      target.mSurfaceView = null;
      target.mCircularProgressBar = null;
      this.target = null;
    }
  }
}
