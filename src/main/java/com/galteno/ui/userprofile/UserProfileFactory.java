/*
 * Builds a LogoutPresenter for Dagger. Each get() calls newInstance, which runs the no-argument
 * constructor and then passes the object to the members injector to fill its fields, so every call
 * yields a separate, injected instance.
 */
package com.galteno.ui.userprofile;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserProfileFactory implements Factory<LogoutPresenter> {
  private final MembersInjector<LogoutPresenter> membersInjector;

  public UserProfileFactory(MembersInjector<LogoutPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LogoutPresenter get() {
    return newInstance();
  }

  public static Factory<LogoutPresenter> create(MembersInjector<LogoutPresenter> membersInjector) {
    return new UserProfileFactory(membersInjector);
  }

  public LogoutPresenter newInstance() {
    LogoutPresenter instance = new LogoutPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
