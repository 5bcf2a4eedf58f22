/*
 * Fills GroupChatPresenter's injected fields from providers. injectMembers first runs the
 * ViewHolder<ChatView> injector for the base class, then sets the two schedulers, the two
 * BlabService fields, the user session and the FFmpeg runner, each from its own provider's get.
 * The constructor and create only store the providers.
 */
package com.galteno.ui.chat.group;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;
import com.galteno.ui.chat.ChatView;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class GroupChatPresenter_MembersInjector
    implements MembersInjector<GroupChatPresenter> {
  private final MembersInjector<ViewHolder<ChatView>> membersInjector;

  private final Provider<Scheduler> observeSchedulerProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<BlabService> apiService2Provider;

  private final Provider<BlabService> uploadServiceProvider;

  private final Provider<AppPreferences> userSessionProvider;

  private final Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegRunnerProvider;

  public GroupChatPresenter_MembersInjector(
      MembersInjector<ViewHolder<ChatView>> membersInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> apiService2Provider,
      Provider<BlabService> uploadServiceProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegRunnerProvider) {
    // Each assert checks its argument only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later, inside injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert apiService2Provider != null;
    this.apiService2Provider = apiService2Provider;
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert ffmpegRunnerProvider != null;
    this.ffmpegRunnerProvider = ffmpegRunnerProvider;
  }

  @Override
  public void injectMembers(GroupChatPresenter instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields.
    membersInjector.injectMembers(instance);
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
    // apiService2 and uploadService share the BlabService type but come from separate providers,
    // so whether they are the same object depends on how those providers are bound.
    instance.apiService2 = apiService2Provider.get();
    instance.uploadService = uploadServiceProvider.get();
    // userSession takes com.galteno.core.AppPreferences, matching the field's declared type rather
    // than the chat prefs class that the presenter also imports.
    instance.userSession = userSessionProvider.get();
    instance.ffmpegRunner = ffmpegRunnerProvider.get();
  }

  public static MembersInjector<GroupChatPresenter> create(
      MembersInjector<ViewHolder<ChatView>> membersInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> apiService2Provider,
      Provider<BlabService> uploadServiceProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegRunnerProvider) {
    return new GroupChatPresenter_MembersInjector(
        membersInjector,
        observeSchedulerProvider,
        subscribeSchedulerProvider,
        apiService2Provider,
        uploadServiceProvider,
        userSessionProvider,
        ffmpegRunnerProvider);
  }
}
