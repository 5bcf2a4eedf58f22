/*
 * Binds IntroVideoActivity's video view and skip button for ButterKnife and sends debounced skip
 * clicks, with the clicked view, to clickHandle. bind fills both target fields and returns a
 * ViewHolder; its unbind nulls those fields, removes the listener from the skip button, and throws
 * if it is called again after clearing.
 */
package com.galteno.ui.introvideo;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class IntroVideoActivity$$ViewBinder<T extends IntroVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    IntroVideoActivity$$ViewBinder.ViewHolder<T> viewHolder = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.videoView_intro, "field 'videoView_intro'");
    target.videoView_intro = finder.castView(view, R.id.videoView_intro, "field 'videoView_intro'");
    // The skip button is looked up once and used both as the btnSkip field and as the click
    // source, so the holder's button and target.btnSkip refer to the same view.
    view = finder.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'clickHandle'");
    target.btnSkip = finder.castView(view, R.id.btnSkip, "field 'btnSkip'");
    viewHolder.button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickHandle(view);
      }
    });
    return viewHolder;
  }

  protected IntroVideoActivity$$ViewBinder.ViewHolder<T> createHolder(T target) {
    return new IntroVideoActivity$$ViewBinder.ViewHolder<T>(target);
  }

  protected static class ViewHolder<T extends IntroVideoActivity> implements Unbinder {
    private T target;

    View button;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.videoView_intro = null;
      target.btnSkip = null;
      button.setOnClickListener(null);
      button = null;
      this.target = null;
    }

  }
}
