/*
 * Sets a FeedsListPresenter's ViewHolder fields first, then its service and both schedulers. Each
 * value is read from its Provider when injectMembers runs.
 */
package com.galteno.ui.feeds.feedslist;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class FeedsListPresenter_MembersInjector
    implements MembersInjector<FeedsListPresenter> {
  private final MembersInjector<ViewHolder<FeedsListView>> membersInjector;
  private final Provider<BlabService> serviceProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;

  public FeedsListPresenter_MembersInjector(
      MembersInjector<ViewHolder<FeedsListView>> membersInjector,
      Provider<BlabService> serviceProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider) {
    // These asserts run only with assertions enabled. Otherwise, a null Provider is kept until
    // injectMembers calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
  }

  public static MembersInjector<FeedsListPresenter> create(
      MembersInjector<ViewHolder<FeedsListView>> membersInjector,
      Provider<BlabService> serviceProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider) {
    // The service comes before the schedulers here, while FeedPresenter_MembersInjector takes it
    // last. Both schedulers have type Scheduler, so mixing up the order is not caught by the compiler.
    return new FeedsListPresenter_MembersInjector(
        membersInjector, serviceProvider, observeSchedulerProvider, subscribeSchedulerProvider);
  }

  @Override
  public void injectMembers(FeedsListPresenter instance) {
    // A null presenter is rejected before any Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // observeScheduler receives the second Provider argument and subscribeScheduler the third,
    // matching the order in which create passes them on.
    instance.service = serviceProvider.get();
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
  }
}
