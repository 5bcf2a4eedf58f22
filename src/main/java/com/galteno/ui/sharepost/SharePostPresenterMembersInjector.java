/*
 * Dagger members injector for SharePostPresenter. It runs the ViewHolder supertype injector first,
 * then sets the two schedulers and blabService from their providers. get is called on each
 * provider once per injected instance. The constructor and the static create take the providers in
 * the same order and only store them.
 */
package com.galteno.ui.sharepost;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class SharePostPresenterMembersInjector implements MembersInjector<SharePostPresenter> {
  private final MembersInjector<ViewHolder<ContactsView>> supertypeInjector;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<BlabService> blabServiceProvider;

  public SharePostPresenterMembersInjector(
      MembersInjector<ViewHolder<ContactsView>> supertypeInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> blabServiceProvider) {
    // These asserts only run when Java assertions are enabled. When they are disabled, a null
    // provider is stored and fails on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
  }

  public static MembersInjector<SharePostPresenter> create(
      MembersInjector<ViewHolder<ContactsView>> supertypeInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> blabServiceProvider) {
    return new SharePostPresenterMembersInjector(
        supertypeInjector, observeSchedulerProvider, subscribeSchedulerProvider, blabServiceProvider);
  }

  @Override
  public void injectMembers(SharePostPresenter instance) {
    // A null instance fails before the supertype injector or any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so ViewHolder's injected state is in place before the
    // presenter's own fields are set.
    supertypeInjector.injectMembers(instance);
    // Both scheduler providers share the type Scheduler. The argument order in create alone decides
    // which fills observeScheduler and which fills subscribeScheduler, so swapping them swaps the
    // two fields.
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
    // blabService is set last. It is needed by every request method except loadLocalContacts.
    instance.blabService = blabServiceProvider.get();
  }
}
