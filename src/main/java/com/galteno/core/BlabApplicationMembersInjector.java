/*
 * Dagger members injector that fills the four injected fields of BlabApplication. The
 * application's onCreate reaches it through the component's inject call. It first runs the
 * injector for the Application supertype, then sets each field from its provider in declaration
 * order. Whether two gets of a provider return the same object depends on the provider's scope.
 */
package com.galteno.core;

import android.app.Application;

import com.galteno.apicalls.BlabService;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.Scheduler;

/**
 * Dagger members injector for BlabApplication. Each provider's get() is called once per injection.
 */
public final class BlabApplicationMembersInjector implements MembersInjector<BlabApplication> {

  private final MembersInjector<Application> supertypeInjector;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<BlabService> apiServiceProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;

  public BlabApplicationMembersInjector(MembersInjector<Application> supertypeInjector, Provider<AppPreferences> appPreferencesProvider, Provider<BlabService> apiServiceProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Scheduler> subscribeSchedulerProvider) {
    // These asserts only run when the VM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
  }

  public static MembersInjector<BlabApplication> create(MembersInjector<Application> supertypeInjector, Provider<AppPreferences> appPreferencesProvider, Provider<BlabService> apiServiceProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Scheduler> subscribeSchedulerProvider) {
    return new BlabApplicationMembersInjector(supertypeInjector, appPreferencesProvider, apiServiceProvider, observeSchedulerProvider, subscribeSchedulerProvider);
  }

  @Override
  public void injectMembers(BlabApplication instance) {
    // A null target fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each field gets one get() call per injection; observeScheduler and subscribeScheduler come
    // from different providers even though they share a type.
    instance.appPreferences = appPreferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
  }
}
