/*
 * Injects BroadcastPresenter's dependencies with Dagger. injectMembers first lets the
 * ViewHolder<BroadcastView> injector fill the superclass, then assigns apiService,
 * observeScheduler and subscribeScheduler from their providers. create() is the static entry that
 * wires the four dependencies together.
 */
package com.galteno.ui.broadcast;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

import rx.Scheduler;

public final class BroadcastPresenter_MembersInjector
    implements MembersInjector<BroadcastPresenter> {
  private final MembersInjector<ViewHolder<BroadcastView>> membersInjector;

  private final Provider<BlabService> apiServiceProvider;

  private final Provider<Scheduler> observeSchedulerProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  public BroadcastPresenter_MembersInjector(
      MembersInjector<ViewHolder<BroadcastView>> membersInjector,
      Provider<BlabService> apiServiceProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and fails later when injectMembers uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
  }

  @Override
  public void injectMembers(BroadcastPresenter instance) {
    // A null instance is rejected up front with a NullPointerException carrying this message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's fields, following the class hierarchy.
    membersInjector.injectMembers(instance);
    // Each provider's get() is called once per injected instance; whether two presenters share a
    // service or scheduler depends on the provider.
    instance.apiService = apiServiceProvider.get();
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
  }

  public static MembersInjector<BroadcastPresenter> create(
      MembersInjector<ViewHolder<BroadcastView>> membersInjector,
      Provider<BlabService> apiServiceProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider) {
    return new BroadcastPresenter_MembersInjector(
        membersInjector,
        apiServiceProvider,
        observeSchedulerProvider,
        subscribeSchedulerProvider);
  }
}
