/*
 * Wraps SubcategoryModule.provideContext as a Factory: each get asks the module again and throws
 * NullPointerException if it returns null, since the binding is not marked nullable.
 */
package com.galteno.ui.keyboard.ime.subcategory.dagger;

import android.content.Context;

import dagger.internal.Factory;

public final class SubcategoryModule_ProvideContextFactory implements Factory<Context> {

  private final SubcategoryModule module;

  public SubcategoryModule_ProvideContextFactory(SubcategoryModule module) {
    // The module is only stored here and is not called until get.
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(SubcategoryModule module) {
    return new SubcategoryModule_ProvideContextFactory(module);
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
