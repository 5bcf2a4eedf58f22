/*
 * Fills the injectable fields of UserInterestsPresenter. injectMembers rejects a null instance,
 * runs the base ViewHolder injector first, and then sets the preferences store, both schedulers
 * and the service from their providers. The UI and IO schedulers come from two separate providers
 * of the same Scheduler type, so the caller of create must pass them in that order. Swapping them
 * would swap which thread does the network work and which one delivers results.
 */
package com.galteno.ui.userinterests;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class UserInterestsPresenterMembersInjector implements MembersInjector<UserInterestsPresenter> {
  private final MembersInjector<ViewHolder<UserInterestsView>> baseMembersInjector;

  private final Provider<AppPreferences> storeProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<BlabService> serviceProvider;

  public UserInterestsPresenterMembersInjector(
      MembersInjector<ViewHolder<UserInterestsView>> baseMembersInjector,
      Provider<AppPreferences> storeProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<BlabService> serviceProvider) {
    // These assert checks run only when assertions are enabled on the JVM.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<UserInterestsPresenter> create(
      MembersInjector<ViewHolder<UserInterestsView>> baseMembersInjector,
      Provider<AppPreferences> storeProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<BlabService> serviceProvider) {
    return new UserInterestsPresenterMembersInjector(
        baseMembersInjector, storeProvider, uiSchedulerProvider, ioSchedulerProvider, serviceProvider);
  }

  @Override
  public void injectMembers(UserInterestsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before the presenter's own fields are set.
    baseMembersInjector.injectMembers(instance);
    instance.interestsStore = storeProvider.get();
    instance.uiScheduler = uiSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
    instance.service = serviceProvider.get();
  }
}
