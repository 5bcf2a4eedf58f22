/*
 * Dagger factory that builds a new PurchaseResultPresenter on every get, filling its injected
 * fields through the supplied MembersInjector before returning it.
 */
package com.galteno.ui.blabdecore;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PurchaseResultPresenterFactory implements Factory<PurchaseResultPresenter> {
  private final MembersInjector<PurchaseResultPresenter> membersInjector;

  public PurchaseResultPresenterFactory(
      MembersInjector<PurchaseResultPresenter> membersInjector) {
    // The null check only runs when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PurchaseResultPresenter get() {
    return newInstance();
  }

  public static Factory<PurchaseResultPresenter> create(
      MembersInjector<PurchaseResultPresenter> membersInjector) {
    return new PurchaseResultPresenterFactory(membersInjector);
  }

  /**
   * Nothing is cached; each call constructs and injects a separate presenter.
   */
  public PurchaseResultPresenter newInstance() {
    PurchaseResultPresenter instance = new PurchaseResultPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
