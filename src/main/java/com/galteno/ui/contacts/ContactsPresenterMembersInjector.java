/*
 * Fills a ContactsPresenter's injected fields. The ViewHolder part goes first through
 * supertypeInjector, then the observe scheduler, the subscribe scheduler and the BlabService. Each
 * of these three comes from its own Provider, read again on every injectMembers call, so whether
 * presenters share one instance is up to the providers.
 */
package com.galteno.ui.contacts;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Sets the presenter's two schedulers and BlabService after ViewHolder's own injection.
 */
public final class ContactsPresenterMembersInjector implements MembersInjector<ContactsPresenter> {
  private final MembersInjector<ViewHolder<ContactsView>> supertypeInjector;
  /**
   * Both scheduler providers have the same type and are told apart only by argument position in
   * the constructor and create, so swapping them there would exchange the observe and subscribe
   * schedulers without any error.
   */
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<BlabService> blabServiceProvider;

  public ContactsPresenterMembersInjector(
      MembersInjector<ViewHolder<ContactsView>> supertypeInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> blabServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
  }

  public static MembersInjector<ContactsPresenter> create(
      MembersInjector<ViewHolder<ContactsView>> supertypeInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> blabServiceProvider) {
    return new ContactsPresenterMembersInjector(
        supertypeInjector, observeSchedulerProvider, subscribeSchedulerProvider, blabServiceProvider);
  }

  @Override
  public void injectMembers(ContactsPresenter instance) {
    // An explicit check rather than an assert, so a null presenter fails even when assertions are
    // off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited ViewHolder members are set before the presenter's own fields.
    supertypeInjector.injectMembers(instance);
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
    instance.blabService = blabServiceProvider.get();
  }
}
