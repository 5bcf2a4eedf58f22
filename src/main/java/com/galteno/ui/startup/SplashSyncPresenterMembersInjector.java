/*
 * Sets the six injected fields of SplashSyncPresenter after the parent injector fills the
 * ViewHolder<SplashView> part. Each provider is stored at construction and read once per
 * injectMembers call, so the presenter receives whatever instance that provider yields at that
 * moment.
 */
package com.galteno.ui.startup;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

public final class SplashSyncPresenterMembersInjector implements MembersInjector<SplashSyncPresenter> {
  /**
   * Typed on SplashView to match the presenter's ViewHolder type argument.
   */
  private final MembersInjector<ViewHolder<SplashView>> superMembersInjector;
  private final Provider<BlabService> serviceProvider;
  private final Provider<AppPreferences> sessionProvider;
  /**
   * Both providers have the same Scheduler type. Their order in the constructor decides which one
   * becomes mainScheduler and which ioScheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;
  private final Provider<SoundsDatabaseHelper> soundsStoreProvider;
  private final Provider<SystemUpdateDatabase> systemUpdateStoreProvider;

  public SplashSyncPresenterMembersInjector(
      MembersInjector<ViewHolder<SplashView>> superMembersInjector,
      Provider<BlabService> serviceProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<SoundsDatabaseHelper> soundsStoreProvider,
      Provider<SystemUpdateDatabase> systemUpdateStoreProvider) {    assert superMembersInjector != null;
    // Each assert checks its provider only when assertions are enabled.
    this.superMembersInjector = superMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert soundsStoreProvider != null;
    this.soundsStoreProvider = soundsStoreProvider;
    assert systemUpdateStoreProvider != null;
    this.systemUpdateStoreProvider = systemUpdateStoreProvider;
  }

  public static MembersInjector<SplashSyncPresenter> create(
      MembersInjector<ViewHolder<SplashView>> superMembersInjector,
      Provider<BlabService> serviceProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<SoundsDatabaseHelper> soundsStoreProvider,
      Provider<SystemUpdateDatabase> systemUpdateStoreProvider) {
    // Static shorthand; the arguments go to the constructor in the same order.
    return new SplashSyncPresenterMembersInjector(superMembersInjector, serviceProvider, sessionProvider, mainSchedulerProvider, ioSchedulerProvider, soundsStoreProvider, systemUpdateStoreProvider);  }

  @Override
  public void injectMembers(SplashSyncPresenter instance) {
    // A null presenter is refused before the parent injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent is filled first, then the fields in declaration order. syncUpdates and
    // seedSystemUpdate need the service, schedulers, session and both stores set before they run.
    superMembersInjector.injectMembers(instance);
    instance.service = serviceProvider.get();
    instance.session = sessionProvider.get();
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
    instance.soundsStore = soundsStoreProvider.get();
    instance.systemUpdateStore = systemUpdateStoreProvider.get();
  }
}
