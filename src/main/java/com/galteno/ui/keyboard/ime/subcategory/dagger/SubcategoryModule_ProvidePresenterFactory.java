/*
 * Builds a SubcategoriesPresenter through SubcategoryModule.providePresenter from three providers
 * for schedulers, view and model, fetched afresh on each get, and throws NullPointerException if
 * the module returns null. The constructor only stores the module and providers, so nothing is
 * built until get.
 */
package com.galteno.ui.keyboard.ime.subcategory.dagger;

import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoriesPresenter;
import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoriesView;
import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoryModel;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import dagger.internal.Factory;

public final class SubcategoryModule_ProvidePresenterFactory implements Factory<SubcategoriesPresenter> {

  private final SubcategoryModule module;
  private final javax.inject.Provider<RxSchedulers> schedulersProvider;
  private final javax.inject.Provider<SubcategoriesView> viewProvider;
  private final javax.inject.Provider<SubcategoryModel> modelProvider;

  public SubcategoryModule_ProvidePresenterFactory(
      SubcategoryModule module,
      javax.inject.Provider<RxSchedulers> schedulersProvider,
      javax.inject.Provider<SubcategoriesView> viewProvider,
      javax.inject.Provider<SubcategoryModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public static Factory<SubcategoriesPresenter> create(
      SubcategoryModule module,
      javax.inject.Provider<RxSchedulers> schedulersProvider,
      javax.inject.Provider<SubcategoriesView> viewProvider,
      javax.inject.Provider<SubcategoryModel> modelProvider) {
    return new SubcategoryModule_ProvidePresenterFactory(
        module, schedulersProvider, viewProvider, modelProvider);
  }

  @Override
  public SubcategoriesPresenter get() {
    // Java evaluates the arguments left to right, so schedulers, then view, then model are
    // requested; the module then reorders view and model for the SubcategoriesPresenter
    // constructor. With the component's cached view provider, the presenter gets the same view
    // instance that inject later gives the adapter.
    SubcategoriesPresenter provided =
        module.providePresenter(schedulersProvider.get(), viewProvider.get(), modelProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
