/*
 * Butter Knife binder for SubcategoriesView. bind looks up four required views in source by id and
 * casts them into the target's fields. The returned unbinder nulls those same four fields. If a
 * view is missing, findRequiredView throws and names the field in its message.
 */
package com.galteno.ui.keyboard.ime.subcategory.core;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SubcategoriesView$$ViewBinder<T extends SubcategoriesView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.subcategoriesView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.subcategoriesView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.soundList, "field 'soundListView'");
    target.soundListView = finder.castView(view, R.id.soundList, "field 'soundListView'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'soundsCardView'");
    target.soundsCardView = finder.castView(view, R.id.card_view, "field 'soundsCardView'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can supply an unbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubcategoriesView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder works only once. A second unbind throws rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the target and marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.back = null;
      target.soundListView = null;
      target.soundsCardView = null;
    }
  }
}
