/*
 * Fills the injected fields of a ChatListPresenter: injectMembers first delegates to the injector
 * for the ViewHolder base type, then assigns both schedulers, the service and the preferences from
 * their providers. The providers are captured once at construction and queried on every injection,
 * so each call receives new or shared instances depending on how each provider is bound.
 */
package com.galteno.ui.chat;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class ChatListPresenterMembersInjector implements MembersInjector<ChatListPresenter> {
  private final MembersInjector<ViewHolder<ChatListView>> supertypeInjector;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;
  private final Provider<BlabService> serviceProvider;
  private final Provider<AppPreferences> dataManagerProvider;

  public ChatListPresenterMembersInjector(
      MembersInjector<ViewHolder<ChatListView>> supertypeInjector,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<BlabService> serviceProvider,
      Provider<AppPreferences> dataManagerProvider) {
    // These null checks only take effect when Java assertions are enabled; otherwise a null
    // provider is stored and fails later with a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ChatListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type injection runs first, so the ViewHolder part is populated before any presenter
    // field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
    instance.service = serviceProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<ChatListPresenter> create(
      MembersInjector<ViewHolder<ChatListView>> supertypeInjector,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<BlabService> serviceProvider,
      Provider<AppPreferences> dataManagerProvider) {
    return new ChatListPresenterMembersInjector(supertypeInjector, mainSchedulerProvider, ioSchedulerProvider, serviceProvider, dataManagerProvider);
  }
}
