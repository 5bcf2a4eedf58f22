/*
 * Fills the injectable fields of a LogoutPresenter from five Dagger providers. injectMembers first
 * runs the ViewHolder-level injector, then asks each provider for one value per call. It writes
 * the service, the AppPreferences store and both schedulers directly into the presenter's fields.
 * UserProfileFactory takes a MembersInjector of this type and runs it right after construction.
 */
package com.galteno.ui.userprofile;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class UserProfileMembersInjector implements MembersInjector<LogoutPresenter> {
  private final MembersInjector<ViewHolder<SimpleResponseView>> baseMembersInjector;
  private final Provider<BlabService> blabServiceProvider;
  private final Provider<AppPreferences> sessionManagerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;

  public UserProfileMembersInjector(MembersInjector<ViewHolder<SimpleResponseView>> baseMembersInjector, Provider<BlabService> blabServiceProvider, Provider<AppPreferences> sessionManagerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Scheduler> subscribeSchedulerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and throws later, when injectMembers calls get() on it.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
  }

  @Override
  public void injectMembers(LogoutPresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so the assignments below come last. Whether each get()
    // returns a new or a shared object depends on the provider's scope.
    baseMembersInjector.injectMembers(instance);
    instance.apiService = blabServiceProvider.get();
    // The profileStore field receives its value from the provider named sessionManagerProvider.
    instance.profileStore = sessionManagerProvider.get();
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
  }

  public static MembersInjector<LogoutPresenter> create(MembersInjector<ViewHolder<SimpleResponseView>> baseMembersInjector, Provider<BlabService> blabServiceProvider, Provider<AppPreferences> sessionManagerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Scheduler> subscribeSchedulerProvider) {  
      return new UserProfileMembersInjector(baseMembersInjector, blabServiceProvider, sessionManagerProvider, observeSchedulerProvider, subscribeSchedulerProvider);
  }
}
