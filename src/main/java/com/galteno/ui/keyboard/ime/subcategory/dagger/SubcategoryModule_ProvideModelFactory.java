/*
 * Builds a SubcategoryModel through SubcategoryModule.provideModel, taking the GaltenoDatabase
 * from the provider it was given, and throws NullPointerException on a null result.
 */
package com.galteno.ui.keyboard.ime.subcategory.dagger;

import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoryModel;

import dagger.internal.Factory;

public final class SubcategoryModule_ProvideModelFactory implements Factory<SubcategoryModel> {

  private final SubcategoryModule module;
  private final javax.inject.Provider<GaltenoDatabase> databaseProvider;

  public SubcategoryModule_ProvideModelFactory(
      SubcategoryModule module, javax.inject.Provider<GaltenoDatabase> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static Factory<SubcategoryModel> create(
      SubcategoryModule module, javax.inject.Provider<GaltenoDatabase> databaseProvider) {
    return new SubcategoryModule_ProvideModelFactory(module, databaseProvider);
  }

  @Override
  public SubcategoryModel get() {
    // The database provider is read on every get; the component wraps this factory in DoubleCheck,
    // so there the database is fetched only when the single model is first built.
    SubcategoryModel provided = module.provideModel(databaseProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
