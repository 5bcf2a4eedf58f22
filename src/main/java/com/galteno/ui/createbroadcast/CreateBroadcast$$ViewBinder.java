/*
 * Binds each view of the CreateBroadcast layout to its field on the target activity and wires the
 * views that have handlers to the matching methods. bind looks up every view by resource id with
 * findRequiredView, which fails with the given description when the view is absent, then casts it
 * to the field's type with castView. Each view that gets a click listener is also recorded in a
 * ViewBindingHolder. That holder is returned as the Unbinder, and its unbind clears every field
 * and listener set here. unbind must be called only once.
 */
package com.galteno.ui.createbroadcast;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * Works on CreateBroadcast or any subclass of it, because the bounds only require T to extend
 * CreateBroadcast; all the target's bound fields and handler methods must be reachable from this
 * package.
 */
public class CreateBroadcast$$ViewBinder<T extends CreateBroadcast> implements ViewBinder<T> {
  /**
   * Binds in a fixed order and returns the holder. The description strings only feed error
   * messages, and they name both the field and the handler when one view serves both.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder exists before any listener is attached, so each clickable view can be stored in
    // it as soon as it is bound.
    ViewBindingHolder<T> _viewHolder = createHolder(target);
    // Reused for every view that needs both a field and a listener, so that the same found view is
    // cast, stored and wired.
    View view;
    // Views with no handler are found and cast in one expression; only their field is set and
    // nothing is kept in the holder.
    target.shutter = finder.castView(finder.findRequiredView(source, R.id.shutter, "field 'shutter'"), R.id.shutter, "field 'shutter'");
    target.edtBroadcastname = finder.castView(finder.findRequiredView(source, R.id.edtBroadcastname, "field 'edtBroadcastname'"), R.id.edtBroadcastname, "field 'edtBroadcastname'");
    // One lookup serves both the btnHours field and its click handler.
    view = finder.findRequiredView(source, R.id.btnHours, "field 'btnHours' and method 'onClickViews'");
    target.btnHours = finder.castView(view, R.id.btnHours, "field 'btnHours'");
    // Kept so unbind can detach this listener later.
    _viewHolder.hoursButtonView = view;
    // The debouncing listener drops rapid repeat clicks before it calls doClick, which forwards
    // the clicked view to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // btnPermanent shares onClickViews with btnHours and createMyBroadcast; that method tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.btnPermanent, "field 'btnPermanent' and method 'onClickViews'");
    target.btnPermanent = finder.castView(view, R.id.btnPermanent, "field 'btnPermanent'");
    _viewHolder.permanentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // This handler takes no argument, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.btnOrCreateNewBroadcast, "field 'btnOrCreateNewBroadcast' and method 'btnOrCreateNewBroadcast'");
    target.btnOrCreateNewBroadcast = finder.castView(view, R.id.btnOrCreateNewBroadcast, "field 'btnOrCreateNewBroadcast'");
    _viewHolder.createNewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnOrCreateNewBroadcast();
      }
    });
    // The radio buttons and their group only get fields; validateInputs compares the group's
    // checked id with radioYes.
    target.radioYes = finder.castView(finder.findRequiredView(source, R.id.radioYes, "field 'radioYes'"), R.id.radioYes, "field 'radioYes'");
    target.radioNo = finder.castView(finder.findRequiredView(source, R.id.radioNo, "field 'radioNo'"), R.id.radioNo, "field 'radioNo'");
    target.radioGroupYesNo = finder.castView(finder.findRequiredView(source, R.id.radioGroupYesNo, "field 'radioGroupYesNo'"), R.id.radioGroupYesNo, "field 'radioGroupYesNo'");
    target.edtDescription = finder.castView(finder.findRequiredView(source, R.id.edtDescription, "field 'edtDescription'"), R.id.edtDescription, "field 'edtDescription'");
    target.layAudioRecord = finder.castView(finder.findRequiredView(source, R.id.layAudioRecord, "field 'layAudioRecord'"), R.id.layAudioRecord, "field 'layAudioRecord'");
    target.layAudioLayout = finder.castView(finder.findRequiredView(source, R.id.layAudioLayout, "field 'layAudioLayout'"), R.id.layAudioLayout, "field 'layAudioLayout'");
    target.laySoundslayout = finder.castView(finder.findRequiredView(source, R.id.laySoundslayout, "field 'laySoundslayout'"), R.id.laySoundslayout, "field 'laySoundslayout'");
    // Tapping the right audio panel plays the sound chosen earlier.
    view = finder.findRequiredView(source, R.id.layAudioRight, "field 'layAudioRight' and method 'onClickAudioRecord'");
    target.layAudioRight = finder.castView(view, R.id.layAudioRight, "field 'layAudioRight'");
    _viewHolder.audioRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAudioRecord(p0);
      }
    });
    // Tapping the left audio panel plays the user's own recording.
    view = finder.findRequiredView(source, R.id.layAudioLeft, "field 'layAudioLeft' and method 'onClickLayAudio'");
    target.layAudioLeft = finder.castView(view, R.id.layAudioLeft, "field 'layAudioLeft'");
    _viewHolder.audioLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLayAudio(p0);
      }
    });
    target.swipeRefreshOldBroadcasts = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshOldBroadcasts, "field 'swipeRefreshOldBroadcasts'"), R.id.swipeRefreshOldBroadcasts, "field 'swipeRefreshOldBroadcasts'");
    // Removing the chosen sound calls a handler that takes no argument.
    view = finder.findRequiredView(source, R.id.imgRemoveAudio, "field 'imgRemoveAudio' and method 'onClickimgRemoveAudio'");
    target.imgRemoveAudio = finder.castView(view, R.id.imgRemoveAudio, "field 'imgRemoveAudio'");
    _viewHolder.removeAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickimgRemoveAudio();
      }
    });
    target.addToBroadcast = finder.castView(finder.findRequiredView(source, R.id.addToBroadcast, "field 'addToBroadcast'"), R.id.addToBroadcast, "field 'addToBroadcast'");
    target.createBroadcast = finder.castView(finder.findRequiredView(source, R.id.createBroadcast, "field 'createBroadcast'"), R.id.createBroadcast, "field 'createBroadcast'");
    target.mHolder = finder.castView(finder.findRequiredView(source, R.id.mHolder, "field 'mHolder'"), R.id.mHolder, "field 'mHolder'");
    // The field name differs from the layout id: last_photo_video_preview is bound to
    // mLastPhotoVideoPreview.
    view = finder.findRequiredView(source, R.id.last_photo_video_preview, "field 'mLastPhotoVideoPreview' and method 'showLastMediaPreview'");
    target.mLastPhotoVideoPreview = finder.castView(view, R.id.last_photo_video_preview, "field 'mLastPhotoVideoPreview'");
    _viewHolder.previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showLastMediaPreview();
      }
    });
    // The recording timer text and the progress bar that updateTimer refreshes every second.
    target.mRecCurrTimer = finder.castView(finder.findRequiredView(source, R.id.video_rec_curr_timer, "field 'mRecCurrTimer'"), R.id.video_rec_curr_timer, "field 'mRecCurrTimer'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    // Tapping this button loads a page of the user's broadcasts.
    view = finder.findRequiredView(source, R.id.btnAddBroadcast, "field 'btnAddBroadcast' and method 'btnAddBroadcast'");
    target.btnAddBroadcast = finder.castView(view, R.id.btnAddBroadcast, "field 'btnAddBroadcast'");
    _viewHolder.addBroadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnAddBroadcast();
      }
    });
    // The about image only gets its field here; CreateBroadcast.onCreate attaches its click
    // listener itself.
    target.about = finder.castView(finder.findRequiredView(source, R.id.about, "field 'about'"), R.id.about, "field 'about'");
    view = finder.findRequiredView(source, R.id.btnSelectInterests, "field 'btnSelectInterests' and method 'onClickbtnSelectInterests'");
    target.btnSelectInterests = finder.castView(view, R.id.btnSelectInterests, "field 'btnSelectInterests'");
    _viewHolder.interestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickbtnSelectInterests(p0);
      }
    });
    // Bound from the id recyclerViewBroadcasts to the field recyclerView.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerViewBroadcasts, "field 'recyclerView'"), R.id.recyclerViewBroadcasts, "field 'recyclerView'");
    // The share button forwards the clicked view to shareBlab, which posts its work onto that
    // view.
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'shareBlab'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    _viewHolder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareBlab(p0);
      }
    });
    target.tvloader = finder.castView(finder.findRequiredView(source, R.id.tvloader, "field 'tvloader'"), R.id.tvloader, "field 'tvloader'");
    // This view has no field, only a handler, so unbind merely detaches its listener.
    view = finder.findRequiredView(source, R.id.imgRemoveAudioLeft, "method 'onClickimgRemoveAudioLeft'");
    _viewHolder.removeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickimgRemoveAudioLeft();
      }
    });
    // createMyBroadcast has no field either; its tap reaches onClickViews, which starts the
    // upload.
    view = finder.findRequiredView(source, R.id.createMyBroadcast, "method 'onClickViews'");
    _viewHolder.createMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The caller must keep this holder so it can call unbind when the views go away.
    return _viewHolder;
  }

  /**
   * Subclasses can override this to supply their own holder; bind calls it exactly once.
   */
  protected ViewBindingHolder<T> createHolder(T target) {
    return new ViewBindingHolder<T>(target);
  }

  /**
   * Holds the bound target and the views that got click listeners.
   */
  protected static class ViewBindingHolder<T extends CreateBroadcast> implements Unbinder {
    /**
     * Set to null at the end of unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    /**
     * Each of these views is kept only so that unbind can remove its click listener.
     */
    View hoursButtonView;
    View permanentButtonView;
    View createNewButtonView;
    View audioRightView;
    View audioLeftView;
    View removeAudioView;
    View previewView;
    View addBroadcastView;
    View interestsView;
    View shareView;
    View removeLeftView;
    View createMyView;

    /**
     * Keeps the target whose fields unbind will clear.
     */
    protected ViewBindingHolder(T target) {
      this.target = target;
    }

    /**
     * Clears fields in the order bind set them. Each listener is removed before its stored view
     * reference is dropped.
     */
    @Override
    public void unbind() {
      // A second call throws instead of clearing anything again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.shutter = null;
      target.edtBroadcastname = null;
      target.btnHours = null;
      // Removing the listener stops the view from holding the target through the anonymous
      // listener.
      hoursButtonView.setOnClickListener(null);
      hoursButtonView = null;
      target.btnPermanent = null;
      permanentButtonView.setOnClickListener(null);
      permanentButtonView = null;
      target.btnOrCreateNewBroadcast = null;
      createNewButtonView.setOnClickListener(null);
      createNewButtonView = null;
      target.radioYes = null;
      target.radioNo = null;
      target.radioGroupYesNo = null;
      target.edtDescription = null;
      target.layAudioRecord = null;
      target.layAudioLayout = null;
      target.laySoundslayout = null;
      target.layAudioRight = null;
      audioRightView.setOnClickListener(null);
      audioRightView = null;
      target.layAudioLeft = null;
      audioLeftView.setOnClickListener(null);
      audioLeftView = null;
      target.swipeRefreshOldBroadcasts = null;
      target.imgRemoveAudio = null;
      removeAudioView.setOnClickListener(null);
      removeAudioView = null;
      target.addToBroadcast = null;
      target.createBroadcast = null;
      target.mHolder = null;
      target.mLastPhotoVideoPreview = null;
      previewView.setOnClickListener(null);
      previewView = null;
      target.mRecCurrTimer = null;
      target.progressBar = null;
      target.btnAddBroadcast = null;
      addBroadcastView.setOnClickListener(null);
      addBroadcastView = null;
      target.about = null;
      target.btnSelectInterests = null;
      interestsView.setOnClickListener(null);
      interestsView = null;
      target.recyclerView = null;
      target.share = null;
      shareView.setOnClickListener(null);
      shareView = null;
      target.tvloader = null;
      removeLeftView.setOnClickListener(null);
      removeLeftView = null;
      createMyView.setOnClickListener(null);
      createMyView = null;
      // Nulling the target last arms the guard above against a repeat call.
      this.target = null;
    }
  }
}
