/*
 * Wires the keyboard pager's primary, search and blab groups from their modules and an
 * AppComponent. initialize builds one view, model and presenter provider per group, each wrapped
 * in DoubleCheck so a single component hands out one instance of each. Models draw on the
 * database, and presenters on the schedulers, view and model. The schedulers and database are
 * fetched from AppComponent on every get(), with no caching here. KeyboardBasePagerAdapter creates
 * a new component per instantiateItem, so this caching lasts for one page creation only.
 */
package com.galteno.ui.keyboard.ime.viewPager.dagger;

import android.support.v4.view.PagerAdapter;

import com.galteno.ui.keyboard.AppComponent;
import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabModel;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabPresenter;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabView;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.dagger.KeyboardBlabModule;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.dagger.KeyboardBlabModule_ProvideModelFactory;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.dagger.KeyboardBlabModule_ProvidePresenterFactory;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.dagger.KeyboardBlabModule_ProvideViewFactory;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryModel;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryPresenter;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryView;
import com.galteno.ui.keyboard.ime.keyboardPrimary.dagger.KeyboardPrimaryModule;
import com.galteno.ui.keyboard.ime.keyboardPrimary.dagger.KeyboardPrimaryModule_ProvideModelFactory;
import com.galteno.ui.keyboard.ime.keyboardPrimary.dagger.KeyboardPrimaryModule_ProvidePresenterFactory;
import com.galteno.ui.keyboard.ime.keyboardPrimary.dagger.KeyboardPrimaryModule_ProvideViewFactory;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchModel;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchPresenter;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchView;
import com.galteno.ui.keyboard.ime.keyboardSearch.dagger.KeyboardSearchModule;
import com.galteno.ui.keyboard.ime.keyboardSearch.dagger.KeyboardSearchModule_ProvideModelFactory;
import com.galteno.ui.keyboard.ime.keyboardSearch.dagger.KeyboardSearchModule_ProvidePresenterFactory;
import com.galteno.ui.keyboard.ime.keyboardSearch.dagger.KeyboardSearchModule_ProvideViewFactory;
import com.galteno.ui.keyboard.ime.viewPager.KeyboardBasePagerAdapter;
import com.galteno.ui.keyboard.ime.viewPager.KeyboardBasePagerAdapter_MembersInjector;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerKeyboardComponent implements KeyboardComponent {
  private Provider<RxSchedulers> getRxSchedulersProvider;
  private Provider<GaltenoDatabase> getGaltenoDatabaseProvider;
  /**
   * Unsuffixed provider fields serve the primary group, suffix 1 the search group and suffix 2 the
   * blab group, matching the module each factory is created from.
   */
  private Provider<KeyboardPrimaryModel> provideModelProvider;
  private Provider<KeyboardPrimaryPresenter> providePresenterProvider;
  private Provider<KeyboardPrimaryView> provideViewProvider;
  private Provider<KeyboardSearchModel> provideModelProvider1;
  private Provider<KeyboardSearchPresenter> providePresenterProvider1;
  private Provider<KeyboardSearchView> provideViewProvider1;
  private Provider<KeyboardBlabModel> provideModelProvider2;
  private Provider<KeyboardBlabPresenter> providePresenterProvider2;
  private Provider<KeyboardBlabView> provideViewProvider2;
  private MembersInjector<KeyboardBasePagerAdapter> keyboardBasePagerAdapterMembersInjector;

  private DaggerKeyboardComponent(Builder builder) {
    // Only the Builder calls this constructor, and build has already checked every part for null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Every provider here must be assigned before a later line passes it to a factory, because
    // create receives the field's current value. Moving this view line below the primary presenter
    // line would hand that factory null.
    this.provideViewProvider = DoubleCheck.provider(KeyboardPrimaryModule_ProvideViewFactory.create(builder.keyboardPrimaryModule));
    this.getRxSchedulersProvider = new Factory<RxSchedulers>() {
      // The AppComponent is captured once, when this factory is built. get() then calls it on each
      // request and turns a null result into a NullPointerException rather than passing it on.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxSchedulers get() {
        RxSchedulers returnValue = appComponent.getRxSchedulers();
        if (returnValue == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };
    this.getGaltenoDatabaseProvider = new Factory<GaltenoDatabase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public GaltenoDatabase get() {
        GaltenoDatabase returnValue = appComponent.getGaltenoDatabase();
        if (returnValue == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };
    // The model reads the database through the uncached factory, but DoubleCheck makes the model
    // itself get built once, on first get(), and reused for this component.
    this.provideModelProvider = DoubleCheck.provider(KeyboardPrimaryModule_ProvideModelFactory.create(builder.keyboardPrimaryModule, getGaltenoDatabaseProvider));
    // The presenter factory gets the same cached view provider that later fills primaryView, so
    // any view it obtains is that same instance.
    this.providePresenterProvider = DoubleCheck.provider(KeyboardPrimaryModule_ProvidePresenterFactory.create(builder.keyboardPrimaryModule, getRxSchedulersProvider, provideViewProvider, provideModelProvider));
    this.provideViewProvider1 = DoubleCheck.provider(KeyboardSearchModule_ProvideViewFactory.create(builder.keyboardSearchModule));
    this.provideModelProvider1 = DoubleCheck.provider(KeyboardSearchModule_ProvideModelFactory.create(builder.keyboardSearchModule, getGaltenoDatabaseProvider));
    this.providePresenterProvider1 = DoubleCheck.provider(KeyboardSearchModule_ProvidePresenterFactory.create(builder.keyboardSearchModule, getRxSchedulersProvider, provideViewProvider1, provideModelProvider1));
    this.provideViewProvider2 = DoubleCheck.provider(KeyboardBlabModule_ProvideViewFactory.create(builder.keyboardBlabModule));
    this.provideModelProvider2 = DoubleCheck.provider(KeyboardBlabModule_ProvideModelFactory.create(builder.keyboardBlabModule, getGaltenoDatabaseProvider));
    this.providePresenterProvider2 = DoubleCheck.provider(KeyboardBlabModule_ProvidePresenterFactory.create(builder.keyboardBlabModule, getRxSchedulersProvider, provideViewProvider2, provideModelProvider2));
    // The no-op injector stands for PagerAdapter. The six providers follow the injector's order:
    // primary view and presenter, search view and presenter, then blab view and presenter.
    this.keyboardBasePagerAdapterMembersInjector = KeyboardBasePagerAdapter_MembersInjector.create(MembersInjectors.<PagerAdapter>noOp(), provideViewProvider, providePresenterProvider, provideViewProvider1, providePresenterProvider1, provideViewProvider2, providePresenterProvider2);
  }

  @Override
  public void inject(KeyboardBasePagerAdapter adapter) {
    // Each call reassigns all six adapter fields from this component's cached providers; calling
    // inject twice on one component gives the same instances both times.
    keyboardBasePagerAdapterMembersInjector.injectMembers(adapter);
  }

  public static final class Builder {
    private KeyboardSearchModule keyboardSearchModule;
    private KeyboardPrimaryModule keyboardPrimaryModule;
    private KeyboardBlabModule keyboardBlabModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public KeyboardComponent build() {
      // Each missing part fails with an IllegalStateException naming it; the search module is
      // checked first, then primary, blab and AppComponent.
      if (keyboardSearchModule == null) {
        throw new IllegalStateException("keyboardSearchModule must be set");
      }
      if (keyboardPrimaryModule == null) {
        throw new IllegalStateException("keyboardPrimaryModule must be set");
      }
      if (keyboardBlabModule == null) {
        throw new IllegalStateException("keyboardBlabModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // Each build call makes a new component with its own provider graph, even when the same
      // Builder is used.
      return new DaggerKeyboardComponent(this);
    }

    public Builder keyboardSearchModule(KeyboardSearchModule keyboardSearchModule) {
      // Setters reject null at once with a NullPointerException carrying the argument name;
      // calling one again replaces the earlier value.
      if (keyboardSearchModule == null) {
        throw new NullPointerException("keyboardSearchModule");
      }
      this.keyboardSearchModule = keyboardSearchModule;
      return this;
    }

    public Builder keyboardPrimaryModule(KeyboardPrimaryModule keyboardPrimaryModule) {
      if (keyboardPrimaryModule == null) {
        throw new NullPointerException("keyboardPrimaryModule");
      }
      this.keyboardPrimaryModule = keyboardPrimaryModule;
      return this;
    }

    public Builder keyboardBlabModule(KeyboardBlabModule keyboardBlabModule) {
      if (keyboardBlabModule == null) {
        throw new NullPointerException("keyboardBlabModule");
      }
      this.keyboardBlabModule = keyboardBlabModule;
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
}
