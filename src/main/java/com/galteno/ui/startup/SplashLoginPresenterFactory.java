/*
 * Builds a new SplashLoginPresenter on each get call. It uses the no-argument constructor, then
 * runs the members injector so inherited and declared fields are set before the presenter is
 * returned. create is a static shorthand for the constructor.
 */
package com.galteno.ui.startup;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SplashLoginPresenterFactory implements Factory<SplashLoginPresenter> {
  private final MembersInjector<SplashLoginPresenter> membersInjector;

  public SplashLoginPresenterFactory(MembersInjector<SplashLoginPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SplashLoginPresenter get() {
    SplashLoginPresenter instance = new SplashLoginPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashLoginPresenter> create(MembersInjector<SplashLoginPresenter> membersInjector) {
    return new SplashLoginPresenterFactory(membersInjector);
  }
}
