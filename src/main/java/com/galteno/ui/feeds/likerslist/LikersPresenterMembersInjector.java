/*
 * Fills the injected fields of a LikersPresenter. The injector for the ViewHolder base type runs
 * first; then the API service and the main and io schedulers are each taken from their own
 * provider. The two schedulers share the Scheduler type, so they are told apart only by which
 * provider sits in which constructor slot.
 */
package com.galteno.ui.feeds.likerslist;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class LikersPresenterMembersInjector implements MembersInjector<LikersPresenter> {
  private final MembersInjector<ViewHolder<LikersView>> superInjector;

  private final Provider<BlabService> apiServiceProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public LikersPresenterMembersInjector(
      MembersInjector<ViewHolder<LikersView>> superInjector,
      Provider<BlabService> apiServiceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public void injectMembers(LikersPresenter instance) {
    // A null presenter is refused before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
    // Swapping these two providers would run the network call on the main scheduler and deliver
    // results on the io one.
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  public static MembersInjector<LikersPresenter> create(
      MembersInjector<ViewHolder<LikersView>> superInjector,
      Provider<BlabService> apiServiceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new LikersPresenterMembersInjector(
        superInjector, apiServiceProvider, mainSchedulerProvider, ioSchedulerProvider);
  }
}
