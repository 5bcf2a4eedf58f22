/*
 * Fills the injected fields of a CategoriesActivity. injectMembers first runs the BaseActivity
 * injector on the instance, then assigns each subclass field from its own Provider, calling get()
 * at injection time. The constructor only stores the five dependencies, and the static create
 * method forwards the same arguments to it.
 */
package com.galteno.ui.createbroadcast;

import com.galteno.core.BaseActivity;
import com.galteno.core.AppPreferences;
import com.galteno.database.SoundsDatabaseHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoriesActivityMembersInjector implements MembersInjector<CategoriesActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<AppPreferences> presenterProvider;
  private final Provider<AdapterCategories> adapterProvider;
  private final Provider<SoundsDatabaseHelper> databaseProvider;
  private final Provider<Bus> busProvider;

  public CategoriesActivityMembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AppPreferences> presenterProvider,
      Provider<AdapterCategories> adapterProvider,
      Provider<SoundsDatabaseHelper> databaseProvider,
      Provider<Bus> busProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(CategoriesActivity instance) {
    // A null target fails at once with an explicit message, instead of at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, so the fields BaseActivity declares are set before the
    // subclass ones.
    baseMembersInjector.injectMembers(instance);
    // userSession and userProfile each call get() separately. Whether both receive the same
    // AppPreferences depends on the provider's scope.
    instance.userSession = presenterProvider.get();
    instance.userProfile = presenterProvider.get();
    // Each provider is asked again on every injection. Injecting the same activity twice replaces
    // every field with whatever the providers return at that moment.
    instance.categoriesAdapter = adapterProvider.get();
    instance.soundDatabase = databaseProvider.get();
    instance.eventBus = busProvider.get();
  }

  /**
   * Static entry point equivalent to the constructor, taking the dependencies in the same order.
   */
  public static MembersInjector<CategoriesActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AppPreferences> presenterProvider,
      Provider<AdapterCategories> adapterProvider,
      Provider<SoundsDatabaseHelper> databaseProvider,
      Provider<Bus> busProvider) {
    return new CategoriesActivityMembersInjector(
        baseMembersInjector, presenterProvider, adapterProvider, databaseProvider, busProvider);
  }
}
