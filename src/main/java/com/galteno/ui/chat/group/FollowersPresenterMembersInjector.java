/*
 * Fills a FollowersPresenter's fields after construction. The base injector runs first for the
 * ViewHolder superclass, and then the API service, AppPreferences session, observe scheduler and
 * subscribe scheduler come from their providers. The factory calls injectMembers on each new
 * presenter, and create builds the injector from its five dependencies.
 */
package com.galteno.ui.chat.group;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

public final class FollowersPresenterMembersInjector
    implements MembersInjector<FollowersPresenter> {
  private final MembersInjector<ViewHolder<FollowersView>> baseMembersInjector;
  private final Provider<BlabService> apiServiceProvider;
  private final Provider<AppPreferences> sessionProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;

  public FollowersPresenterMembersInjector(
      MembersInjector<ViewHolder<FollowersView>> baseMembersInjector,
      Provider<BlabService> apiServiceProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider) {
    // The asserts guard the providers only when Java assertions are enabled; otherwise a null
    // provider fails later, when injectMembers calls it.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
  }

  @Override
  public void injectMembers(FollowersPresenter instance) {
    // A null target is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the presenter's own fields.
    baseMembersInjector.injectMembers(instance);
    // Each of the four providers is called once per injected presenter, and each result is written
    // straight into the matching field.
    instance.apiService = apiServiceProvider.get();
    instance.session = sessionProvider.get();
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
  }

  /**
   * The parameter order here must match the constructor, because the providers are passed on in
   * that order.
   */
  public static MembersInjector<FollowersPresenter> create(
      MembersInjector<ViewHolder<FollowersView>> baseMembersInjector,
      Provider<BlabService> apiServiceProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider) {
    return new FollowersPresenterMembersInjector(baseMembersInjector, apiServiceProvider, sessionProvider, observeSchedulerProvider, subscribeSchedulerProvider);
  }
}
