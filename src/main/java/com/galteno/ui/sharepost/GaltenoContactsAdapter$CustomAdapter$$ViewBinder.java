/*
 * Binds one contact row into a GaltenoContactsAdapter.CustomAdapter holder with ButterKnife. bind
 * finds the name, number, thumbnail and checkbox views by id and casts them into the holder's
 * fields. It attaches no listeners, so the returned AdapterBindingHolder's unbind only nulls those
 * four fields and then its own target. Because target is nulled last, a second unbind throws.
 */
package com.galteno.ui.sharepost;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class GaltenoContactsAdapter$CustomAdapter$$ViewBinder<T extends GaltenoContactsAdapter.CustomAdapter>
    implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    AdapterBindingHolder<T> viewBinding = createHolder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");

    view = finder.findRequiredView(source, R.id.textViewNumber, "field 'textViewNumber'");
    target.textViewNumber = finder.castView(view, R.id.textViewNumber, "field 'textViewNumber'");

    // The view with id imageView2 goes into the thumbImage field, and a missing view is reported
    // under the name thumbImage.
    view = finder.findRequiredView(source, R.id.imageView2, "field 'thumbImage'");
    target.thumbImage = finder.castView(view, R.id.imageView2, "field 'thumbImage'");

    view = finder.findRequiredView(source, R.id.chkSelectUser, "field 'chkSelectUser'");
    target.chkSelectUser = finder.castView(view, R.id.chkSelectUser, "field 'chkSelectUser'");
    return viewBinding;
  }

  /**
   * Protected so a subclass can return a different holder.
   */
  protected AdapterBindingHolder<T> createHolder(T target) {
    return new AdapterBindingHolder(target);
  }

  protected static class AdapterBindingHolder<T extends GaltenoContactsAdapter.CustomAdapter>
      implements Unbinder {
    private T target;

    protected AdapterBindingHolder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvName = null;
      target.textViewNumber = null;
      target.thumbImage = null;
      target.chkSelectUser = null;

      target = null;
    }
  }
}
