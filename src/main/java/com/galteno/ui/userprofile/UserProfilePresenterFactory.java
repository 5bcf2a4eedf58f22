/*
 * Supplies UserProfilePresenter instances for dependency injection. Each get builds a new
 * presenter with the no-argument constructor and then fills its fields through the given
 * MembersInjector, so callers never share an instance.
 */
package com.galteno.ui.userprofile;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserProfilePresenterFactory implements Factory<UserProfilePresenter> {
  private final MembersInjector<UserProfilePresenter> membersInjector;

  public UserProfilePresenterFactory(MembersInjector<UserProfilePresenter> membersInjector) {
    // The assert runs only when Java assertions are enabled; otherwise a null injector fails
    // later, in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<UserProfilePresenter> create(
      MembersInjector<UserProfilePresenter> membersInjector) {
    return new UserProfilePresenterFactory(membersInjector);
  }

  public UserProfilePresenter newInstance() {
    final UserProfilePresenter instance = new UserProfilePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  @Override
  public UserProfilePresenter get() {
    return newInstance();
  }
}
