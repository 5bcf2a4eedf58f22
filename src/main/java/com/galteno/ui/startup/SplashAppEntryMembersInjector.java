/*
 * Fills SplashAppEntry's injected fields. The parent injector handles BaseActivity's members
 * first, then session and presenter come from their providers. Each provider is read once per
 * injectMembers call.
 */
package com.galteno.ui.startup;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashAppEntryMembersInjector implements MembersInjector<SplashAppEntry> {
  private final MembersInjector<BaseActivity> superMembersInjector;
  private final Provider<AppPreferences> sessionProvider;
  private final Provider<SplashLoginPresenter> presenterProvider;

  public SplashAppEntryMembersInjector(
      MembersInjector<BaseActivity> superMembersInjector,
      Provider<AppPreferences> sessionProvider,
      Provider<SplashLoginPresenter> presenterProvider) {    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    // A null provider is caught here only when assertions are enabled.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashAppEntry> create(
      MembersInjector<BaseActivity> superMembersInjector,
      Provider<AppPreferences> sessionProvider,
      Provider<SplashLoginPresenter> presenterProvider) {
    return new SplashAppEntryMembersInjector(superMembersInjector, sessionProvider, presenterProvider);  }

  @Override
  public void injectMembers(SplashAppEntry instance) {
    // A null activity fails fast before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are filled first, so this class's fields are written last.
    superMembersInjector.injectMembers(instance);
    instance.session = sessionProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
