/*
 * Fills a chat thread row holder: bind finds the avatar, name, last-message and time views by id
 * in the row view and casts each into the holder's field. It sets no click listeners; the adapter
 * attaches the row click itself. The returned BoundHolder keeps only the target, and its unbind
 * does nothing.
 */
package com.galteno.ui.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;
import com.galteno.customviews.CircleImageView;

public class ChatThreadsAdapter$ChatHistoryHolder$$ViewBinder<T extends ChatThreadsAdapter.ChatHistoryHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    // A missing id makes findRequiredView fail, naming the field in its message, so the item
    // layout must contain all four ids.
    target.userImage = finder.castView(finder.findRequiredView(source, R.id.userImage, "field 'userImage'"), R.id.userImage, "field 'userImage'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvLastMessage = finder.castView(finder.findRequiredView(source, R.id.tvLastMessage, "field 'tvLastMessage'"), R.id.tvLastMessage, "field 'tvLastMessage'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    return unbinder;
  }

  protected BoundHolder<T> createUnbinder(T target) {
    return new BoundHolder<T>(target);
  }

  protected static class BoundHolder<T extends ChatThreadsAdapter.ChatHistoryHolder> implements Unbinder {
    protected BoundHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {

    }
    private T target;
  }
}
