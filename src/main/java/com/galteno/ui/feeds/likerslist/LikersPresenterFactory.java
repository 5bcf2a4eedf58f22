/*
 * Builds a new LikersPresenter on each get call and runs the members injector on it, which sets
 * the API service and both schedulers before the presenter is returned.
 */
package com.galteno.ui.feeds.likerslist;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LikersPresenterFactory implements Factory<LikersPresenter> {
  private final MembersInjector<LikersPresenter> membersInjector;

  public LikersPresenterFactory(MembersInjector<LikersPresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public LikersPresenter createInstance() {
    LikersPresenter instance = new LikersPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  @Override
  public LikersPresenter get() {
    return createInstance();
  }

  public static Factory<LikersPresenter> create(MembersInjector<LikersPresenter> membersInjector) {
    return new LikersPresenterFactory(membersInjector);
  }
}
