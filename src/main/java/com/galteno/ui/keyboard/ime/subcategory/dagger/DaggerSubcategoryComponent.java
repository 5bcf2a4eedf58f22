/*
 * Wires the subcategory view, model and presenter for a KeyboardViewPagerAdapter. A Builder
 * collects a SubcategoryModule and an AppComponent, build checks both, and initialize chains
 * providers so the module's factories receive their inputs through them. The view, model and
 * presenter providers are wrapped in DoubleCheck, so each object is made at most once per
 * component and shared by every later get. RxSchedulers and GaltenoDatabase come from the
 * AppComponent through two bridge classes that refuse null, and inject fills an adapter from the
 * cached providers.
 */
package com.galteno.ui.keyboard.ime.subcategory.dagger;

import com.galteno.ui.keyboard.AppComponent;
import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoriesPresenter;
import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoriesView;
import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoryModel;
import com.galteno.ui.keyboard.ime.viewPager.KeyboardViewPagerAdapter;
import com.galteno.ui.keyboard.ime.viewPager.KeyboardViewPagerAdapter_MembersInjector;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerSubcategoryComponent implements SubcategoryComponent {

  /**
   * Bridges to AppComponent without caching: every get calls into it again.
   */
  private Provider<RxSchedulers> getRxSchedulersProvider;

  private Provider<GaltenoDatabase> getGaltenoDatabaseProvider;

  /**
   * The view, model and presenter providers cache their first result, so one component yields one
   * instance of each.
   */
  private Provider<SubcategoryModel> provideModelProvider;

  private Provider<SubcategoriesView> provideViewProvider;

  private Provider<SubcategoriesPresenter> providePresenterProvider;

  private MembersInjector<KeyboardViewPagerAdapter> keyboardViewPagerAdapterMembersInjector;

  private DaggerSubcategoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the presenter factory and the adapter's injector below both capture
    // this field's current value when they are created; a later assignment would leave them
    // holding null.
    this.provideViewProvider =
        DoubleCheck.provider(SubcategoryModule_ProvideViewFactory.create(builder.subcategoryModule));
    this.getRxSchedulersProvider =
        new getRxSchedulersProvider__appComponent_getRxSchedulers(builder.appComponent);

    this.getGaltenoDatabaseProvider =
        new getGaltenoDatabaseProvider__appComponent_getGaltenoDatabase(builder.appComponent);

    // Caching the model means the database bridge is asked only once, when the model is first
    // needed.
    this.provideModelProvider =
        DoubleCheck.provider(
            SubcategoryModule_ProvideModelFactory.create(
                builder.subcategoryModule, getGaltenoDatabaseProvider));

    // The schedulers, view and model providers are all set by now, and the presenter factory keeps
    // them for its get.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SubcategoryModule_ProvidePresenterFactory.create(
                builder.subcategoryModule,
                getRxSchedulersProvider,
                provideViewProvider,
                provideModelProvider));

    // The injector receives the cached view and presenter providers, so every adapter injected by
    // this component shares the same view and presenter.
    this.keyboardViewPagerAdapterMembersInjector =
        KeyboardViewPagerAdapter_MembersInjector.create(
            MembersInjectors.noOp(),
            provideViewProvider,
            providePresenterProvider);
  }

  @Override
  public void inject(KeyboardViewPagerAdapter adapter) {
    keyboardViewPagerAdapterMembersInjector.injectMembers(adapter);
  }

  public static final class Builder {
    private SubcategoryModule subcategoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and component must be set before build, otherwise IllegalStateException; each
     * setter rejects null at once with NullPointerException, and a later call overwrites the
     * earlier value.
     */
    public SubcategoryComponent build() {
      if (subcategoryModule == null) {
        throw new IllegalStateException("subcategoryModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerSubcategoryComponent(this);
    }

    public Builder subcategoryModule(SubcategoryModule subcategoryModule) {
      if (subcategoryModule == null) {
        throw new NullPointerException("subcategoryModule");
      }
      this.subcategoryModule = subcategoryModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }

  private static class getRxSchedulersProvider__appComponent_getRxSchedulers
      implements Factory<RxSchedulers> {
    private final AppComponent appComponent;

    getRxSchedulersProvider__appComponent_getRxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      RxSchedulers provided = appComponent.getRxSchedulers();
      if (provided == null) {
        // A null from the component method is refused here so it cannot reach the model or
        // presenter.
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * The same bridge for getGaltenoDatabase, with the same rule that null throws on get.
   */
  private static class getGaltenoDatabaseProvider__appComponent_getGaltenoDatabase
      implements Factory<GaltenoDatabase> {
    private final AppComponent appComponent;

    getGaltenoDatabaseProvider__appComponent_getGaltenoDatabase(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GaltenoDatabase get() {
      GaltenoDatabase provided = appComponent.getGaltenoDatabase();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
