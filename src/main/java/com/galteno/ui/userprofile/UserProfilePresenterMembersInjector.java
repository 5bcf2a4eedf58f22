/*
 * Fills a UserProfilePresenter's package-visible and public fields from providers. It sets the
 * ViewHolder members first through the parent injector, then the two schedulers, the API service,
 * the preference store and the event bus. Each injection asks every provider again, so whether
 * presenters share a scheduler, service or bus depends on the providers, not on this class.
 */
package com.galteno.ui.userprofile;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

public final class UserProfilePresenterMembersInjector implements MembersInjector<UserProfilePresenter> {
  private final MembersInjector<ViewHolder<ProfileView>> membersInjector;
  private final Provider<Scheduler> observeSchedulerProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<BlabService> apiServiceProvider;

  /**
   * Supplies the AppPreferences that injectMembers stores in the presenter's profileStore field.
   */
  private final Provider<AppPreferences> sessionProvider;

  private final Provider<Bus> eventBusProvider;

  public UserProfilePresenterMembersInjector(
      MembersInjector<ViewHolder<ProfileView>> membersInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> apiServiceProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<Bus> eventBusProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider may only show up
    // at injection time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<UserProfilePresenter> create(
      MembersInjector<ViewHolder<ProfileView>> membersInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> apiServiceProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<Bus> eventBusProvider) {
    return new UserProfilePresenterMembersInjector(
        membersInjector,
        observeSchedulerProvider,
        subscribeSchedulerProvider,
        apiServiceProvider,
        sessionProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(UserProfilePresenter instance) {
    // A null instance raises an explicit NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ViewHolder part is injected before the presenter's own fields, so the base-class members
    // are always set first.
    membersInjector.injectMembers(instance);
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.profileStore = sessionProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
