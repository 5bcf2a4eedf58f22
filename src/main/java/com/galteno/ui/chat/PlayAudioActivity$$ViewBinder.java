/*
 * Binds the jcPlayer field of PlayAudioActivity to the view with id jcPlayer and unbinds it again.
 * bind() fills the field through the Finder and returns a holder whose unbind() sets the field
 * back to null.
 */
package com.galteno.ui.chat;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;
import com.example.jean.jcplayer.JcPlayerView;

public class PlayAudioActivity$$ViewBinder<T extends PlayAudioActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The holder keeps the target, so that unbind() clears the same field.
    BindingHolder<T> holder = createUnbinder(target);
    target.jcPlayer = finder.castView(finder.findRequiredView(source, R.id.jcPlayer, "field 'jcPlayer'"),
        R.id.jcPlayer, "field 'jcPlayer'");
    return holder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  protected static class BindingHolder<T extends PlayAudioActivity> implements Unbinder {

    private T activity;

    protected BindingHolder(T target) {
      this.activity = target;
    }

    @Override
    public void unbind() {
      // A second unbind() throws, because the first call sets activity to null.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      activity.jcPlayer = null;
      this.activity = null;
    }

  }
}
