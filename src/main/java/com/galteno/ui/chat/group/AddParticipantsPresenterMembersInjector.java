/*
 * Fills the non-private fields of an AddParticipantsPresenter once it has been constructed. The
 * base injector first sets whatever the ViewHolder superclass needs, then the observe scheduler,
 * subscribe scheduler and API service come from their own providers. The factory calls
 * injectMembers on each presenter it creates, and the static create method wires the four
 * providers into a new injector.
 */
package com.galteno.ui.chat.group;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

public final class AddParticipantsPresenterMembersInjector
    implements MembersInjector<AddParticipantsPresenter> {
  private final MembersInjector<ViewHolder<AddParticipantsView>> baseMembersInjector;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<BlabService> apiServiceProvider;

  public AddParticipantsPresenterMembersInjector(
      MembersInjector<ViewHolder<AddParticipantsView>> baseMembersInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> apiServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(AddParticipantsPresenter instance) {
    // A null instance fails at once with a clear message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are set before the subclass fields, so base state is ready when the
    // presenter's own dependencies arrive.
    baseMembersInjector.injectMembers(instance);
    // Each provider's get() is called once per injected presenter; whether it hands back a shared
    // or a new object depends on how that provider is bound.
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<AddParticipantsPresenter> create(
      MembersInjector<ViewHolder<AddParticipantsView>> baseMembersInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> apiServiceProvider) {
    return new AddParticipantsPresenterMembersInjector(baseMembersInjector, observeSchedulerProvider, subscribeSchedulerProvider, apiServiceProvider);
  }
}
