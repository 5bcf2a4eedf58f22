/*
 * Supplies SignupPresenter instances for dependency injection: each get() constructs a new
 * presenter with its no-argument constructor and then runs the members injector, so every call
 * returns a distinct, fully injected presenter.
 */
package com.galteno.ui.signup;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SignupPresenterFactory implements Factory {

  private final MembersInjector<SignupPresenter> membersInjector;

  public SignupPresenterFactory(MembersInjector<SignupPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<SignupPresenter> create(MembersInjector<SignupPresenter> membersInjector) {
    return new SignupPresenterFactory(membersInjector);
  }

  public SignupPresenter createPresenter() {
    SignupPresenter instance = new SignupPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  @Override
  public SignupPresenter get() {
    return createPresenter();
  }
}
