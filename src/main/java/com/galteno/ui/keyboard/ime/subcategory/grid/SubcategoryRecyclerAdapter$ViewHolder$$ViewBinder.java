/*
 * Binds a SubcategoryRecyclerAdapter.ViewHolder's subcategory image and name fields to their views
 * by id, failing if either id is missing, and returns an unbinder that sets both fields back to
 * null.
 */
package com.galteno.ui.keyboard.ime.subcategory.grid;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SubcategoryRecyclerAdapter$ViewHolder$$ViewBinder<T extends SubcategoryRecyclerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The subcategory field is filled from the view with id subcategoryImage; the quoted text only
    // names the field in error messages.
    target.subcategory = finder.castView(finder.findRequiredView(source, R.id.subcategoryImage, "field 'subcategory'"), R.id.subcategoryImage, "field 'subcategory'");
    target.subCategoryName = finder.castView(finder.findRequiredView(source, R.id.subCategoryName, "field 'subCategoryName'"), R.id.subCategoryName, "field 'subCategoryName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubcategoryRecyclerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.subcategory = null;
      target.subCategoryName = null;
    }
  }
}
