/*
 * Wraps SubcategoryModule.provideView as a Factory, calling it on every get and rejecting null
 * with NullPointerException; a new SubcategoriesView is made each time unless a caching provider
 * wraps this one.
 */
package com.galteno.ui.keyboard.ime.subcategory.dagger;

import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoriesView;

import dagger.internal.Factory;

public final class SubcategoryModule_ProvideViewFactory implements Factory<SubcategoriesView> {

  private final SubcategoryModule module;

  public SubcategoryModule_ProvideViewFactory(SubcategoryModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<SubcategoriesView> create(SubcategoryModule module) {
    return new SubcategoryModule_ProvideViewFactory(module);
  }

  @Override
  public SubcategoriesView get() {
    SubcategoriesView provided = module.provideView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
