/*
 * Injects a NotificationUploadPresenter by running the ViewHolder injector and then assigning five
 * fields. Each field gets one get() from its provider per call. Two BlabService providers and two
 * Scheduler providers share types and are told apart only by their position in the constructor.
 * The constructor only stores providers, and all resolution happens in injectMembers.
 */
package com.galteno.ui.notification;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class NotificationUploadPresenterMembersInjector implements MembersInjector<NotificationUploadPresenter> {
  private final MembersInjector<ViewHolder<NotificationUploadView>> membersInjector;
  private final Provider<BlabService> blabServiceProvider;
  /**
   * This is a second BlabService provider. It is the one the presenter uses for uploads, so it
   * must not be swapped with blabServiceProvider.
   */
  private final Provider<BlabService> uploadServiceProvider;
  private final Provider<AppPreferences> sessionStoreProvider;
  /**
   * The observe and subscribe providers have the same type. Their order in create and the
   * constructor decides which thread runs the upload and which delivers results.
   */
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;

  public NotificationUploadPresenterMembersInjector(
      MembersInjector<ViewHolder<NotificationUploadView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<BlabService> uploadServiceProvider,
      Provider<AppPreferences> sessionStoreProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider fails
    // with a NullPointerException during injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
  }

  @Override
  public void injectMembers(NotificationUploadPresenter instance) {
    // A null target is rejected before any provider is resolved, so no services are created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ViewHolder base is injected before the presenter's own fields.
    membersInjector.injectMembers(instance);
    instance.blabService = blabServiceProvider.get();
    instance.uploadService = uploadServiceProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
  }

  public static MembersInjector<NotificationUploadPresenter> create(
      MembersInjector<ViewHolder<NotificationUploadView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<BlabService> uploadServiceProvider,
      Provider<AppPreferences> sessionStoreProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider) {
    // The argument order matches the constructor exactly. Because of the repeated types, a
    // reordering here would not be caught at compile time.
    return new NotificationUploadPresenterMembersInjector(membersInjector, blabServiceProvider, uploadServiceProvider, sessionStoreProvider, observeSchedulerProvider, subscribeSchedulerProvider);
  }
}
