/*
 * Creates a fresh NotificationUploadPresenter on every get() with the no-argument constructor and
 * then injects its services, preferences and schedulers. Each injection target, such as a video
 * player activity, therefore receives its own presenter.
 */
package com.galteno.ui.notification;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NotificationUploadPresenterFactory implements Factory<NotificationUploadPresenter> {
  private final MembersInjector<NotificationUploadPresenter> membersInjector;

  public NotificationUploadPresenterFactory(MembersInjector<NotificationUploadPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NotificationUploadPresenter get() {
    return createUploadPresenter();
  }

  public static Factory<NotificationUploadPresenter> create(
      MembersInjector<NotificationUploadPresenter> membersInjector) {
    return new NotificationUploadPresenterFactory(membersInjector);
  }

  public NotificationUploadPresenter createUploadPresenter() {
    NotificationUploadPresenter instance = new NotificationUploadPresenter();
    // Injection follows construction, so the empty constructor must not use any injected field.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
