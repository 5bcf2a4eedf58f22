/*
 * Injects a NotificationPresenter, first through the ViewHolder injector and then by assigning the
 * service, realm and two scheduler fields. Each field comes from one get() on its provider per
 * call. The two Scheduler providers have the same type and differ only by position. The
 * constructor only keeps the providers, and nothing is resolved until injectMembers.
 */
package com.galteno.ui.notification;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class NotificationPresenterMembersInjector implements MembersInjector<NotificationPresenter> {
  private final MembersInjector<ViewHolder<NotificationListView>> membersInjector;
  private final Provider<BlabService> blabServiceProvider;
  private final Provider<io.realm.Realm> realmProvider;
  /**
   * Both scheduler providers share a type. Swapping the observe and subscribe arguments compiles
   * without error but runs network work and callbacks on each other's threads.
   */
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;

  public NotificationPresenterMembersInjector(
      MembersInjector<ViewHolder<NotificationListView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<io.realm.Realm> realmProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider) {
    // These asserts apply only when assertions are enabled. Otherwise a null provider fails at its
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
  }

  @Override
  public void injectMembers(NotificationPresenter instance) {
    // The null target is rejected before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // ViewHolder's fields are injected first, then the presenter's own.
    membersInjector.injectMembers(instance);
    instance.blabService = blabServiceProvider.get();
    instance.realm = realmProvider.get();
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
  }

  public static MembersInjector<NotificationPresenter> create(
      MembersInjector<ViewHolder<NotificationListView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<io.realm.Realm> realmProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider) {
    return new NotificationPresenterMembersInjector(membersInjector, blabServiceProvider, realmProvider, observeSchedulerProvider, subscribeSchedulerProvider);
  }
}
