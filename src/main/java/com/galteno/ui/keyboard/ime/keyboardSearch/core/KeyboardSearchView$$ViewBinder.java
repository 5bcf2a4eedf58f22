/*
 * Connects a KeyboardSearchView to the views of its inflated layout and later releases them. bind
 * looks up twelve ids in the source and casts each one into the matching package-private field of
 * the target. It then returns an InnerUnbinder made through createUnbinder. That unbinder nulls
 * the same twelve fields once, and any later unbind call throws.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch.core;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class KeyboardSearchView$$ViewBinder<T extends KeyboardSearchView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every view is found. If
    // a lookup throws, bind exits and the target may already hold some of the fields.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each pair of calls does a required lookup and then a cast to the field's declared type. The
    // quoted text names the field in the error raised when the id is absent or the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.soundList, "field 'soundListView'");
    target.soundListView = finder.castView(view, R.id.soundList, "field 'soundListView'");
    view = finder.findRequiredView(source, R.id.keyboard, "field 'keyboardView'");
    target.keyboardView = finder.castView(view, R.id.keyboard, "field 'keyboardView'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.card_view2, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view2, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.searchTagList, "field 'searchTagList'");
    target.searchTagList = finder.castView(view, R.id.searchTagList, "field 'searchTagList'");
    view = finder.findRequiredView(source, R.id.appIcon, "field 'appIcon'");
    target.appIcon = finder.castView(view, R.id.appIcon, "field 'appIcon'");
    view = finder.findRequiredView(source, R.id.mic, "field 'mic'");
    target.mic = finder.castView(view, R.id.mic, "field 'mic'");
    view = finder.findRequiredView(source, R.id.stopRecording, "field 'stopButton'");
    target.stopButton = finder.castView(view, R.id.stopRecording, "field 'stopButton'");
    view = finder.findRequiredView(source, R.id.cancelRecording, "field 'cancelRecording'");
    target.cancelRecording = finder.castView(view, R.id.cancelRecording, "field 'cancelRecording'");
    view = finder.findRequiredView(source, R.id.topsearchBar, "field 'topSearchBar'");
    target.topSearchBar = finder.castView(view, R.id.topsearchBar, "field 'topSearchBar'");
    view = finder.findRequiredView(source, R.id.recordingView, "field 'recordingView'");
    target.recordingView = finder.castView(view, R.id.recordingView, "field 'recordingView'");
    view = finder.findRequiredView(source, R.id.video_rec_curr_timer, "field 'mRecCurrTimer'");
    target.mRecCurrTimer = finder.castView(view, R.id.video_rec_curr_timer, "field 'mRecCurrTimer'");
    return viewBinding;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KeyboardSearchView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the fields are cleared makes the unbinder single-use. The first call
     * releases the views, and any later call hits the null check and throws.
     */
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned. An override that skips this version would leave
     * these twelve views referenced.
     */
    protected void unbind(T target) {
      target.soundListView = null;
      target.keyboardView = null;
      target.header = null;
      target.cardView = null;
      target.searchTagList = null;
      target.appIcon = null;
      target.mic = null;
      target.stopButton = null;
      target.cancelRecording = null;
      target.topSearchBar = null;
      target.recordingView = null;
      target.mRecCurrTimer = null;
    }
  }
}
