/*
 * Binds ContactsActivity's rcv and toolbar fields to views looked up by resource id and returns an
 * unbinder that sets both fields back to null. The unbinder holds the activity until unbind, and a
 * second unbind throws because its target is already cleared.
 */
package com.galteno.ui.contacts;

import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class ContactsActivity$$ViewBinder<T extends ContactsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ContactsActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is missing, and
    // castView checks the found view against the field's type.
    target.rcv = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected ContactsActivityUnbinder<T> createUnbinder(T target) {
    return new ContactsActivityUnbinder<T>(target);
  }

  protected static class ContactsActivityUnbinder<T extends ContactsActivity> implements Unbinder {
    private T target;

    protected ContactsActivityUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rcv = null;
      target.toolbar = null;

      this.target = null;
    }
  }
}
