/*
 * Dagger members injector that fills a StickerPackagesPresenter. It first runs the ViewHolder base
 * injector, then assigns the two schedulers, the BlabService and the AppPreferences session from
 * their providers. The presenter's loadStickerPackages depends on all of these being set, so this
 * must run before that call.
 */
package com.galteno.ui.blabdecore;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class StickerPackagesPresenterMembersInjector
    implements MembersInjector<StickerPackagesPresenter> {
  /**
   * Handles any fields declared on the ViewHolder superclass.
   */
  private final MembersInjector<ViewHolder<StickerPackagesView>> baseMembersInjector;

  /**
   * Both scheduler providers have the same type and are told apart only by argument position. The
   * constructor takes the observe provider before the subscribe provider, so swapping the
   * arguments would swap the threads the request runs and reports on.
   */
  private final Provider<Scheduler> observeScheduler;

  private final Provider<Scheduler> subscribeScheduler;

  private final Provider<BlabService> blabService;

  private final Provider<AppPreferences> session;

  public StickerPackagesPresenterMembersInjector(
      MembersInjector<ViewHolder<StickerPackagesView>> baseMembersInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> blabServiceProvider,
      Provider<AppPreferences> sessionProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert observeSchedulerProvider != null;
    this.observeScheduler = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeScheduler = subscribeSchedulerProvider;
    assert blabServiceProvider != null;
    this.blabService = blabServiceProvider;
    assert sessionProvider != null;
    this.session = sessionProvider;
  }

  @Override
  public void injectMembers(StickerPackagesPresenter instance) {
    // A null presenter is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled first, then each provider is asked once for its value.
    baseMembersInjector.injectMembers(instance);
    instance.observeScheduler = observeScheduler.get();
    instance.subscribeScheduler = subscribeScheduler.get();
    instance.blabService = blabService.get();
    instance.session = session.get();
  }

  /**
   * Takes its arguments in the same order as the constructor and simply forwards them.
   */
  public static MembersInjector<StickerPackagesPresenter> create(
      MembersInjector<ViewHolder<StickerPackagesView>> baseMembersInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> blabServiceProvider,
      Provider<AppPreferences> sessionProvider) {
    return new StickerPackagesPresenterMembersInjector(
        baseMembersInjector,
        observeSchedulerProvider,
        subscribeSchedulerProvider,
        blabServiceProvider,
        sessionProvider);
  }
}
