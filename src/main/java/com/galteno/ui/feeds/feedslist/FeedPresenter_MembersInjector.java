/*
 * Sets the fields of a FeedPresenter. The ViewHolder base-class fields are set first, through the
 * given injector, followed by the observe scheduler, the subscribe scheduler and the BlabService.
 * Each value is read from its Provider when injectMembers runs, not when the injector is built.
 * The constructor and create take their arguments in the same order, with the observe Provider
 * before the subscribe Provider.
 */
package com.galteno.ui.feeds.feedslist;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class FeedPresenter_MembersInjector implements MembersInjector<FeedPresenter> {
  private final MembersInjector<ViewHolder<FeedView>> membersInjector;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<BlabService> serviceProvider;

  public FeedPresenter_MembersInjector(
      MembersInjector<ViewHolder<FeedView>> membersInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> serviceProvider) {
    // These asserts run only when assertions are enabled. With assertions off, a null Provider is
    // stored as is and fails later inside injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FeedPresenter> create(
      MembersInjector<ViewHolder<FeedView>> membersInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> serviceProvider) {
    return new FeedPresenter_MembersInjector(membersInjector, observeSchedulerProvider, subscribeSchedulerProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FeedPresenter instance) {
    // A null presenter is rejected before the base injector or any Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, so the presenter's view-holder state exists before its own
    // fields are assigned.
    membersInjector.injectMembers(instance);
    // Both providers have type Scheduler, so only argument order tells them apart. Swapping them swaps
    // where the request runs and where results arrive.
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
    instance.service = serviceProvider.get();
  }
}
