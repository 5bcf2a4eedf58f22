/*
 * Builds BodyStylePresenter instances for Dagger: get delegates to newInstance, which calls the
 * no-argument constructor and then passes the new object through the held members injector; create
 * wraps a given injector in a new factory.
 */
package com.galteno.ui.bodystyle;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyStylePresenter_Factory implements Factory<BodyStylePresenter> {
  private final MembersInjector<BodyStylePresenter> membersInjector;

  public BodyStylePresenter_Factory(MembersInjector<BodyStylePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BodyStylePresenter get() {
    return newInstance();
  }

  public static Factory<BodyStylePresenter> create(
      MembersInjector<BodyStylePresenter> membersInjector) {
    return new BodyStylePresenter_Factory(membersInjector);
  }

  public BodyStylePresenter newInstance() {
    BodyStylePresenter instance = new BodyStylePresenter();
    // Injection runs before the return, so the caller receives a presenter that has already gone
    // through the injector.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
