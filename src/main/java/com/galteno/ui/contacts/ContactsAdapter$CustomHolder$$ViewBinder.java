/*
 * Binds the five view fields of a contacts row holder to views in the row layout by id, and
 * returns an unbinder that sets them back to null. Three fields use ids with other names:
 * imageView uses imageView2, imgChat uses chkSelectUser and textViewNUmber uses textViewNumber.
 * Renaming an id therefore means editing both the lookup and its field line here. The unbinder
 * holds the holder until unbind runs.
 */
package com.galteno.ui.contacts;

import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class ContactsAdapter$CustomHolder$$ViewBinder<T extends ContactsAdapter.CustomHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CustomHolderUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws with the quoted field name when the row layout lacks the id, and castView
    // checks the type, so imgChat must be an ImageView and buttonInvite a Button.
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.imageView2, "field 'imageView'"), R.id.imageView2, "field 'imageView'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.imgChat = finder.castView(finder.findRequiredView(source, R.id.chkSelectUser, "field 'imgChat'"), R.id.chkSelectUser, "field 'imgChat'");
    target.textViewNUmber = finder.castView(finder.findRequiredView(source, R.id.textViewNumber, "field 'textViewNUmber'"), R.id.textViewNumber, "field 'textViewNUmber'");
    target.buttonInvite = finder.castView(finder.findRequiredView(source, R.id.buttonInvite, "field 'buttonInvite'"), R.id.buttonInvite, "field 'buttonInvite'");
    return unbinder;
  }

  protected CustomHolderUnbinder<T> createUnbinder(T target) {
    return new CustomHolderUnbinder<T>(target);
  }

  protected static class CustomHolderUnbinder<T extends ContactsAdapter.CustomHolder> implements Unbinder {
    private T target;

    protected CustomHolderUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public void unbind() {
      // Reads the target once, then clears every field and the reference, so a second call sees
      // null and throws IllegalStateException.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageView = null;
      target.tvName = null;
      target.imgChat = null;
      target.textViewNUmber = null;
      target.buttonInvite = null;

      this.target = null;
    }
  }
}
