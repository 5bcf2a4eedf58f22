/*
 * Wires ChatAudioRecorderActivity to its layout. bind looks up each required view by id in the
 * source and casts it into the activity's field. The reset, play, done and close buttons also get
 * a debouncing click listener that passes the tapped view to btnClickHandle, which tells them
 * apart by id. The record button and chronometer get a field but no listener here; the activity
 * sets its own listener on the record button in onCreate. The returned BoundViews keeps the target
 * and the four clickable views, and its unbind method does nothing.
 */
package com.galteno.ui.chat;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class ChatAudioRecorderActivity$$ViewBinder<T extends ChatAudioRecorderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BoundViews<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the field in its message, when the id is not found in the
    // source, so every id bound here must exist in the activity's layout.
    target.mShutterBtn = finder.castView(finder.findRequiredView(source, R.id.record_button, "field 'mShutterBtn'"), R.id.record_button, "field 'mShutterBtn'");
    view = finder.findRequiredView(source, R.id.imgBtnReset, "field 'mImgBtnReset' and method 'btnClickHandle'");
    target.mImgBtnReset = finder.castView(view, R.id.imgBtnReset, "field 'mImgBtnReset'");
    // The button is kept on the unbinder as well as in the activity field, so the unbinder holds
    // each view that received a click listener.
    unbinder.resetButton = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled, so a fast double tap reaches btnClickHandle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View clicked) {
        target.btnClickHandle(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.imgBtnPlay, "field 'mImgBtnPlay' and method 'btnClickHandle'");
    target.mImgBtnPlay = finder.castView(view, R.id.imgBtnPlay, "field 'mImgBtnPlay'");
    unbinder.playButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View clicked) {
        target.btnClickHandle(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.imgBtnDone, "field 'mImgBtnDone' and method 'btnClickHandle'");
    target.mImgBtnDone = finder.castView(view, R.id.imgBtnDone, "field 'mImgBtnDone'");
    unbinder.doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View clicked) {
        target.btnClickHandle(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.imgBtnClose, "field 'mImgBtnClose' and method 'btnClickHandle'");
    target.mImgBtnClose = finder.castView(view, R.id.imgBtnClose, "field 'mImgBtnClose'");
    unbinder.closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View clicked) {
        target.btnClickHandle(clicked);
      }
    });
    // The chronometer gets no listener; the activity sets its base, starts it and stops it itself.
    target.mChronometer = finder.castView(finder.findRequiredView(source, R.id.chronometer, "field 'mChronometer'"), R.id.chronometer, "field 'mChronometer'");
    return unbinder;
  }

  /**
   * Protected factory for the unbinder that bind fills in, so a subclass can return its own
   * BoundViews.
   */
  protected BoundViews<T> createUnbinder(T target) {
    return new BoundViews<T>(target);
  }

  protected static class BoundViews<T extends ChatAudioRecorderActivity> implements Unbinder {
    protected BoundViews(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {

    }
    private T target;
    View resetButton, playButton, doneButton, closeButton;
  }
}
