/*
 * Fills IntroVideoActivity's injected fields for Dagger. The constructor, or create, stores one
 * provider for each field plus the BaseActivity injector. injectMembers first runs the base
 * injection and then assigns the two schedulers, the service and the preferences from their
 * providers. The providers are asked again on every injectMembers call, so whether instances are
 * shared depends on those providers.
 */
package com.galteno.ui.introvideo;

import com.galteno.apicalls.BlabService;
import com.galteno.core.BaseActivity;
import com.galteno.core.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class IntroVideoActivityMembersInjector implements MembersInjector<IntroVideoActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<Scheduler> uiSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;
  private final Provider<BlabService> blabServiceProvider;
  private final Provider<AppPreferences> userSessionProvider;

  public IntroVideoActivityMembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector, 
      Provider<Scheduler> uiSchedulerProvider, 
      Provider<Scheduler> ioSchedulerProvider, 
      Provider<BlabService> blabServiceProvider, 
      Provider<AppPreferences> userSessionProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later in injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<IntroVideoActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector, 
      Provider<Scheduler> uiSchedulerProvider, 
      Provider<Scheduler> ioSchedulerProvider, 
      Provider<BlabService> blabServiceProvider, 
      Provider<AppPreferences> userSessionProvider) {
    return new IntroVideoActivityMembersInjector(
        baseMembersInjector, 
        uiSchedulerProvider, 
        ioSchedulerProvider, 
        blabServiceProvider, 
        userSessionProvider);
  }

  @Override
  public void injectMembers(IntroVideoActivity instance) {
    // A null instance is rejected with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first, and the subclass fields follow.
    baseMembersInjector.injectMembers(instance);
    instance.uiScheduler = uiSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
    instance.blabService = blabServiceProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
