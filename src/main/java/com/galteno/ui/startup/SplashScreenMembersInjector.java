/*
 * Fills the injectable fields of a SplashScreen instance. A caller builds the injector through
 * create with a base injector and three providers. injectMembers first runs the BaseActivity
 * injection and then assigns the splash screen's own fields from the providers. Both session and
 * sessionStore are filled from the same AppPreferences provider, each by a separate get call.
 */
package com.galteno.ui.startup;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class SplashScreenMembersInjector implements MembersInjector<SplashScreen> {
  private final MembersInjector<BaseActivity> baseMembersInjector;

  private final Provider<AppPreferences> storeProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<SplashSyncPresenter> presenterProvider;

  public SplashScreenMembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AppPreferences> storeProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SplashSyncPresenter> presenterProvider) {
    // These assert checks run only when assertions are enabled on the JVM; otherwise a null
    // argument is stored as is and fails later, at injection time.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashScreen> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AppPreferences> storeProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SplashSyncPresenter> presenterProvider) {
    return new SplashScreenMembersInjector(
        baseMembersInjector, storeProvider, schedulerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass's own fields.
    baseMembersInjector.injectMembers(instance);
    instance.session = storeProvider.get();
    instance.mainScheduler = schedulerProvider.get();
    instance.sessionStore = storeProvider.get();
    instance.syncPresenter = presenterProvider.get();
  }
}
