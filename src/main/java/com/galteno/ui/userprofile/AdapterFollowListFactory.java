/*
 * Dagger factory for AdapterFollowList. Because injection runs after the constructor, injected
 * fields are still unset inside it. create is a static shorthand for the constructor. The null
 * check is an assert, so it runs only when assertions are enabled; otherwise a null injector fails
 * at the first get().
 */
package com.galteno.ui.userprofile;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a new AdapterFollowList on every get() and injects its members after construction.
 */
public final class AdapterFollowListFactory implements Factory<AdapterFollowList> {
  private final MembersInjector<AdapterFollowList> membersInjector;

  public AdapterFollowListFactory(MembersInjector<AdapterFollowList> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AdapterFollowList get() {
    AdapterFollowList adapter = new AdapterFollowList();
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<AdapterFollowList> create(MembersInjector<AdapterFollowList> membersInjector) {
    return new AdapterFollowListFactory(membersInjector);
  }
}
