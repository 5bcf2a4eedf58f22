/*
 * Supplies a new SplashSyncPresenter on each get call. It constructs the presenter and runs its
 * members injector so the service, session, schedulers and both stores are set before return.
 * create wraps the constructor.
 */
package com.galteno.ui.startup;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SplashSyncPresenterFactory implements Factory<SplashSyncPresenter> {
  private final MembersInjector<SplashSyncPresenter> membersInjector;

  public SplashSyncPresenterFactory(MembersInjector<SplashSyncPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SplashSyncPresenter get() {
    SplashSyncPresenter instance = new SplashSyncPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashSyncPresenter> create(MembersInjector<SplashSyncPresenter> membersInjector) {
    return new SplashSyncPresenterFactory(membersInjector);
  }
}
