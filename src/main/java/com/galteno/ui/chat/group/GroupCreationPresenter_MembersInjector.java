/*
 * Injects GroupCreationPresenter's fields: injectMembers first runs the
 * ViewHolder<GroupCreationView> injector, then sets observeScheduler, subscribeScheduler and
 * blabService from their providers. The constructor and create only store the four arguments.
 */
package com.galteno.ui.chat.group;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class GroupCreationPresenter_MembersInjector
    implements MembersInjector<GroupCreationPresenter> {
  private final MembersInjector<ViewHolder<GroupCreationView>> membersInjector;

  private final Provider<Scheduler> observeSchedulerProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<BlabService> apiServiceProvider;

  public GroupCreationPresenter_MembersInjector(
      MembersInjector<ViewHolder<GroupCreationView>> membersInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> apiServiceProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is stored and fails
    // at injection time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(GroupCreationPresenter instance) {
    // A null instance throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
    // The provider named apiServiceProvider fills the field blabService.
    instance.blabService = apiServiceProvider.get();
  }

  public static MembersInjector<GroupCreationPresenter> create(
      MembersInjector<ViewHolder<GroupCreationView>> membersInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> apiServiceProvider) {
    return new GroupCreationPresenter_MembersInjector(
        membersInjector, observeSchedulerProvider, subscribeSchedulerProvider, apiServiceProvider);
  }
}
