/*
 * Builds a new NotificationAdapter on every get() by calling its no-argument constructor and then
 * running the members injector on it. Each caller therefore receives a separate, already injected
 * adapter rather than a shared one.
 */
package com.galteno.ui.notification;

import dagger.internal.Factory;

import dagger.MembersInjector;

public final class NotificationAdapterFactory implements Factory<NotificationAdapter> {
  private final MembersInjector<NotificationAdapter> membersInjector;

  public NotificationAdapterFactory(MembersInjector<NotificationAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NotificationAdapter get() {
    return createAdapter();
  }

  public static Factory<NotificationAdapter> create(
      MembersInjector<NotificationAdapter> membersInjector) {
    return new NotificationAdapterFactory(membersInjector);
  }

  public NotificationAdapter createAdapter() {
    NotificationAdapter instance = new NotificationAdapter();
    // Injection runs only after construction, so the adapter's constructor must not use any
    // injected field.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
