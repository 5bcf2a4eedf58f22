/*
 * Binds the views of one group chat row onto the holder's fields by resource id, then hands back
 * an Unbinder for the holder. bind looks up each view through the Finder, casts it to the field's
 * type, and assigns it; a missing required view makes the lookup fail, while tvName is looked up
 * as optional and may stay null. createUnbinder supplies the returned Unbinder, and its unbind
 * only drops the held reference, leaving the view fields assigned.
 */
package com.galteno.ui.chat.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class GroupChatAdapter$ChatViewHolder$$ViewBinder<T extends GroupChatAdapter.ChatViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChatViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // Each required lookup passes a description of the field, which the Finder puts in its error
    // when the id is absent from the row layout.
    target.txtMessage = finder.castView(finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'"),
        R.id.txtMessage, "field 'txtMessage'");
    target.txtTime = finder.castView(finder.findRequiredView(source, R.id.txtTime, "field 'txtTime'"), R.id.txtTime,
        "field 'txtTime'");
    // tvName is optional: only some layouts contain it
    target.tvName = finder.castView(finder.findOptionalView(source, R.id.tvName, null), R.id.tvName, "field 'tvName'");
    target.imgAttachment = finder.castView(finder.findRequiredView(source, R.id.imgAttachment, "field 'imgAttachment'"),
        R.id.imgAttachment, "field 'imgAttachment'");
    target.imgPlay = finder.castView(finder.findRequiredView(source, R.id.imgPlay, "field 'imgPlay'"), R.id.imgPlay,
        "field 'imgPlay'");
    target.attachmentLayout = finder.castView(finder.findRequiredView(source, R.id.attachmentLayout,
        "field 'attachmentLayout'"), R.id.attachmentLayout, "field 'attachmentLayout'");
    target.imgPlayAudio = finder.castView(finder.findRequiredView(source, R.id.imgPlayAudio, "field 'imgPlayAudio'"),
        R.id.imgPlayAudio, "field 'imgPlayAudio'");
    target.mVideoPlayer = finder.castView(finder.findRequiredView(source, R.id.videoPlayer, "field 'mVideoPlayer'"),
        R.id.videoPlayer, "field 'mVideoPlayer'");
    target.imgPlayBlabAudio = finder.castView(finder.findRequiredView(source, R.id.imgPlayBlabAudio,
        "field 'imgPlayBlabAudio'"), R.id.imgPlayBlabAudio, "field 'imgPlayBlabAudio'");
    target.txtAudioMessage = finder.castView(finder.findRequiredView(source, R.id.txtAudioMessage, "field 'txtAudioMessage'"),
        R.id.txtAudioMessage, "field 'txtAudioMessage'");
    target.blabAudioLayout = finder.castView(finder.findRequiredView(source, R.id.blabAudioLayout,
        "field 'blabAudioLayout'"), R.id.blabAudioLayout, "field 'blabAudioLayout'");
    target.thumbImageView = finder.castView(finder.findRequiredView(source, R.id.thumbImageView, "field 'thumbImageView'"),
        R.id.thumbImageView, "field 'thumbImageView'");
    // The unbinder was created before any lookup, so it exists even for a holder whose fields were
    // only partly filled.
    return unbinder;
  }

  /**
   * Overridable factory, called first in bind so a subclass can return its own Unbinder type.
   */
  protected ChatViewHolderUnbinder<T> createUnbinder(T target) {
    return new ChatViewHolderUnbinder<>(target);
  }

  protected static class ChatViewHolderUnbinder<T extends GroupChatAdapter.ChatViewHolder>
      implements Unbinder {
    private T target;

    protected ChatViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Only the reference to the holder is cleared; the holder's view fields keep the views bound
      // earlier.
      target = null;
    }
  }
}
