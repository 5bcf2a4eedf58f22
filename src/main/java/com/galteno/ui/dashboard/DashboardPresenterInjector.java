/*
 * Sets DashboardPresenter's injected fields. It calls the parent injector for the
 * ViewHolder<DashboardView> part, then takes one value from each of six providers, one per field.
 * injectMembers follows that order on each call, so every injection gets fresh provider results.
 */
package com.galteno.ui.dashboard;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

import rx.Scheduler;

public final class DashboardPresenterInjector implements MembersInjector<DashboardPresenter> {
  /**
   * Typed on ViewHolder<DashboardView>, the presenter's superclass, so it sets the fields declared
   * there.
   */
  private final MembersInjector<ViewHolder<DashboardView>> membersInjector;

  private final Provider<BlabService> blabServiceProvider;

  private final Provider<AppPreferences> appSettingsProvider;

  /**
   * The two Scheduler providers differ only by position: the fourth argument becomes mainScheduler
   * and the fifth ioScheduler, so swapping them would run the network call on the main scheduler
   * and the callbacks on the IO one.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<SoundsDatabaseHelper> cacheDatabaseProvider;

  private final Provider<SystemUpdateDatabase> systemUpdateStoreProvider;

  public DashboardPresenterInjector(
      MembersInjector<ViewHolder<DashboardView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<AppPreferences> appSettingsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<SoundsDatabaseHelper> cacheDatabaseProvider,
      Provider<SystemUpdateDatabase> systemUpdateStoreProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails on its first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert cacheDatabaseProvider != null;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    assert systemUpdateStoreProvider != null;
    this.systemUpdateStoreProvider = systemUpdateStoreProvider;
  }

  public static MembersInjector<DashboardPresenter> create(
      MembersInjector<ViewHolder<DashboardView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<AppPreferences> appSettingsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<SoundsDatabaseHelper> cacheDatabaseProvider,
      Provider<SystemUpdateDatabase> systemUpdateStoreProvider) {
    return new DashboardPresenterInjector(
        membersInjector,
        blabServiceProvider,
        appSettingsProvider,
        mainSchedulerProvider,
        ioSchedulerProvider,
        cacheDatabaseProvider,
        systemUpdateStoreProvider);
  }

  @Override
  public void injectMembers(DashboardPresenter instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields first, then the presenter's own six in declaration order.
    membersInjector.injectMembers(instance);
    instance.blabService = blabServiceProvider.get();
    instance.appSettings = appSettingsProvider.get();
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
    instance.cacheDatabase = cacheDatabaseProvider.get();
    instance.systemUpdateStore = systemUpdateStoreProvider.get();
  }
}
