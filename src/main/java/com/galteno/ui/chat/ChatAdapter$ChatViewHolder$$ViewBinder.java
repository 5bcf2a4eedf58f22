/*
 * Binds the chat row's views to the fields of ChatAdapter.ChatViewHolder and clears them again.
 * bind finds each view by its resource id in the source, casts it to the field's type and assigns
 * it, then returns an InnerUnbinder holding the same target. Calling unbind on that object sets
 * every bound field back to null and forgets the target, so it can run only once for each bind.
 */
package com.galteno.ui.chat;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class ChatAdapter$ChatViewHolder$$ViewBinder<T extends ChatAdapter.ChatViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup but is returned only after every required view is
    // found; a required id that is absent makes findRequiredView throw, and then bind returns
    // nothing.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.txtMessage = finder.castView(finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'"), R.id.txtMessage, "field 'txtMessage'");
    target.txtTime = finder.castView(finder.findRequiredView(source, R.id.txtTime, "field 'txtTime'"), R.id.txtTime, "field 'txtTime'");
    target.imgAttachment = finder.castView(finder.findRequiredView(source, R.id.imgAttachment, "field 'imgAttachment'"), R.id.imgAttachment, "field 'imgAttachment'");
    target.imgPlay = finder.castView(finder.findRequiredView(source, R.id.imgPlay, "field 'imgPlay'"), R.id.imgPlay, "field 'imgPlay'");
    target.attachmentLayout = finder.castView(finder.findRequiredView(source, R.id.attachmentLayout, "field 'attachmentLayout'"), R.id.attachmentLayout, "field 'attachmentLayout'");
    target.imgPlayAudio = finder.castView(finder.findRequiredView(source, R.id.imgPlayAudio, "field 'imgPlayAudio'"), R.id.imgPlayAudio, "field 'imgPlayAudio'");
    target.mVideoPlayer = finder.castView(finder.findRequiredView(source, R.id.videoPlayer, "field 'mVideoPlayer'"), R.id.videoPlayer, "field 'mVideoPlayer'");
    target.imgPlayBlabAudio = finder.castView(finder.findRequiredView(source, R.id.imgPlayBlabAudio, "field 'imgPlayBlabAudio'"), R.id.imgPlayBlabAudio, "field 'imgPlayBlabAudio'");
    target.txtAudioMessage = finder.castView(finder.findRequiredView(source, R.id.txtAudioMessage, "field 'txtAudioMessage'"), R.id.txtAudioMessage, "field 'txtAudioMessage'");
    target.blabAudioLayout = finder.castView(finder.findRequiredView(source, R.id.blabAudioLayout, "field 'blabAudioLayout'"), R.id.blabAudioLayout, "field 'blabAudioLayout'");
    // tvName is the one optional view: findOptionalView yields null when the layout lacks the id,
    // so the field can be null, and ChatAdapter checks it before use.
    target.tvName = finder.castView(finder.findOptionalView(source, R.id.tvName, null), R.id.tvName, "field 'tvName'");
    target.thumbImageView = finder.castView(finder.findRequiredView(source, R.id.thumbImageView, "field 'thumbImageView'"), R.id.thumbImageView, "field 'thumbImageView'");
    target.btnPlayVideo = finder.castView(finder.findRequiredView(source, R.id.btnPlayVideo, "field 'btnPlayVideo'"), R.id.btnPlayVideo, "field 'btnPlayVideo'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatAdapter.ChatViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated call finds the target already cleared by the last step below and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtMessage = null;
      target.txtTime = null;
      target.imgAttachment = null;
      target.imgPlay = null;
      target.attachmentLayout = null;
      target.imgPlayAudio = null;
      target.mVideoPlayer = null;
      target.imgPlayBlabAudio = null;
      target.txtAudioMessage = null;
      target.blabAudioLayout = null;
      target.tvName = null;
      target.thumbImageView = null;
      target.btnPlayVideo = null;

      // Dropping the target marks this unbinder as used and releases the holder.
      this.target = null;
    }
  }
}
