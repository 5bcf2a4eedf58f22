/*
 * Builds a fresh BroadcastPresenter with Dagger on every get() and fills its injected fields
 * through the supplied MembersInjector.
 */
package com.galteno.ui.broadcast;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BroadcastPresenter_Factory implements Factory<BroadcastPresenter> {
  private final MembersInjector<BroadcastPresenter> membersInjector;

  public BroadcastPresenter_Factory(MembersInjector<BroadcastPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BroadcastPresenter get() {
    // No instance is cached: the constructor runs, then the members injector fills its fields
    // before the presenter is returned.
    BroadcastPresenter instance = new BroadcastPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BroadcastPresenter> create(
      MembersInjector<BroadcastPresenter> membersInjector) {
    return new BroadcastPresenter_Factory(membersInjector);
  }
}
