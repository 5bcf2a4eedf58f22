/*
 * Fills DashboardActivity's injected fields. It runs BaseActivity's injector first, then assigns
 * appSettings and presenter from their providers. create just calls the constructor.
 */
package com.galteno.ui.dashboard;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DashboardActivityInjector implements MembersInjector<DashboardActivity> {
  private final MembersInjector<BaseActivity> membersInjector;

  private final Provider<AppPreferences> appSettingsProvider;

  private final Provider<DashboardPresenter> presenterProvider;

  public DashboardActivityInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<AppPreferences> appSettingsProvider,
      Provider<DashboardPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later inside injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<AppPreferences> appSettingsProvider,
      Provider<DashboardPresenter> presenterProvider) {
    return new DashboardActivityInjector(membersInjector, appSettingsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members go first so BaseActivity's fields are set before this class's; each call
    // takes a fresh get() from both providers.
    membersInjector.injectMembers(instance);
    instance.appSettings = appSettingsProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
