/*
 * Injects a SettingsActivity. After the BaseActivity injector runs, injectMembers stores a
 * LogoutPresenter, AppPreferences and a Gson, with one provider call each. The base injector and
 * the three providers are fixed when create builds the injector.
 */
package com.galteno.ui.userprofile;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity>{
  private final MembersInjector<BaseActivity> membersInjector;

  /**
   * Supplies LogoutPresenter, and its result is stored in logoutPresenter.
   */
  private final Provider<LogoutPresenter> preferencesProvider;

  /**
   * Supplies AppPreferences, and its result is stored in appPreferences.
   */
  private final Provider<AppPreferences> coreProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public SettingsActivityMembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<LogoutPresenter> preferencesProvider,
      Provider<AppPreferences> coreProvider,
      Provider<com.google.gson.Gson> gsonProvider) {  
    // Null checks on the arguments apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<LogoutPresenter> preferencesProvider,
      Provider<AppPreferences> coreProvider,
      Provider<com.google.gson.Gson> gsonProvider) {  
      return new SettingsActivityMembersInjector(membersInjector, preferencesProvider, coreProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {  
    // A null activity throws before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity fields are injected before this class's three fields.
    membersInjector.injectMembers(instance);
    instance.logoutPresenter = preferencesProvider.get();
    instance.appPreferences = coreProvider.get();
    instance.gson = gsonProvider.get();
  }
}
