/*
 * Supplies UserInterestsPresenter instances. Each get constructs a new presenter and runs the
 * members injector on it, so every call returns a distinct, fully injected object. create is a
 * static shorthand for the constructor.
 */
package com.galteno.ui.userinterests;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserInterestsPresenterFactory implements Factory<UserInterestsPresenter> {
  private final MembersInjector<UserInterestsPresenter> presenterMembersInjector;

  public UserInterestsPresenterFactory(MembersInjector<UserInterestsPresenter> presenterMembersInjector) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
  }

  @Override
  public UserInterestsPresenter get() {
    UserInterestsPresenter instance = new UserInterestsPresenter();
    presenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserInterestsPresenter> create(MembersInjector<UserInterestsPresenter> presenterMembersInjector) {
    return new UserInterestsPresenterFactory(presenterMembersInjector);
  }
}
