/*
 * Creates a new NotificationPresenter on every get() with the no-argument constructor and then
 * injects its service, realm and schedulers. No instance is cached, so each consumer gets its own
 * presenter.
 */
package com.galteno.ui.notification;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NotificationPresenterFactory implements Factory<NotificationPresenter> {
  private final MembersInjector<NotificationPresenter> membersInjector;

  public NotificationPresenterFactory(MembersInjector<NotificationPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NotificationPresenter get() {
    return createPresenter();
  }

  public static Factory<NotificationPresenter> create(
      MembersInjector<NotificationPresenter> membersInjector) {
    return new NotificationPresenterFactory(membersInjector);
  }

  public NotificationPresenter createPresenter() {
    NotificationPresenter instance = new NotificationPresenter();
    // Fields are assigned only after construction, so the presenter's constructor cannot use
    // blabService or the schedulers.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
