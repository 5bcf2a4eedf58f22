/*
 * Connects a GroupCreationAdapter row holder to its layout: bind finds the name text, the profile
 * image and the checkbox by id, casts each into the holder's field, and returns a HolderUnbinder
 * that nulls them. The checkbox comes from the id tvAdminText.
 */
package com.galteno.ui.chat.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class GroupCreationAdapter$CustomViewHolder$$ViewBinder<T extends GroupCreationAdapter.CustomViewHolder> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    target.textViewFeedUser =
        finder.castView(finder.findRequiredView(source, R.id.tvAddParticipant, "field 'textViewFeedUser'"), R.id.tvAddParticipant, "field 'textViewFeedUser'");
    target.ivUserProfile =
        finder.castView(finder.findRequiredView(source, R.id.ivAddParticipant, "field 'ivUserProfile'"), R.id.ivAddParticipant, "field 'ivUserProfile'");
    target.checkBox = finder.castView(finder.findRequiredView(source, R.id.tvAdminText, "field 'checkBox'"), R.id.tvAdminText, "field 'checkBox'");
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends GroupCreationAdapter.CustomViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws, so each bind can be undone only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.textViewFeedUser = null;
      target.ivUserProfile = null;
      target.checkBox = null;
      this.target = null;
    }

  }
}
