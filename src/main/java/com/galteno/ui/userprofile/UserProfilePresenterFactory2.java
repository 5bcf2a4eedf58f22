/*
 * Dagger factory for UserProfilePresenter2. get() delegates to newInstance, which builds the
 * presenter with its no-argument constructor and then runs the supplied members injector on it, so
 * each call returns a freshly injected presenter and nothing is cached.
 */
package com.galteno.ui.userprofile;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserProfilePresenterFactory2 implements Factory<UserProfilePresenter2> {
  private final MembersInjector<UserProfilePresenter2> membersInjector;

  public UserProfilePresenterFactory2(MembersInjector<UserProfilePresenter2> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserProfilePresenter2 get() {
    return newInstance();
  }

  public static Factory<UserProfilePresenter2> create(MembersInjector<UserProfilePresenter2> membersInjector) {
    return new UserProfilePresenterFactory2(membersInjector);
  }

  public UserProfilePresenter2 newInstance() {
    UserProfilePresenter2 instance = new UserProfilePresenter2();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
