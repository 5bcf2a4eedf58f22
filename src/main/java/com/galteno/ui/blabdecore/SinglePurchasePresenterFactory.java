/*
 * Dagger factory that creates a fresh SinglePurchasePresenter on each get and runs the members
 * injector on it before returning it.
 */
package com.galteno.ui.blabdecore;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SinglePurchasePresenterFactory implements Factory<SinglePurchasePresenter> {
  private final MembersInjector<SinglePurchasePresenter> membersInjector;

  public SinglePurchasePresenterFactory(
      MembersInjector<SinglePurchasePresenter> membersInjector) {
    // The null check only runs when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SinglePurchasePresenter get() {
    return newInstance();
  }

  public static Factory<SinglePurchasePresenter> create(
      MembersInjector<SinglePurchasePresenter> membersInjector) {
    return new SinglePurchasePresenterFactory(membersInjector);
  }

  /**
   * Each call constructs and injects a new presenter; nothing is reused.
   */
  public SinglePurchasePresenter newInstance() {
    SinglePurchasePresenter instance = new SinglePurchasePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
