/*
 * Builds each AdapterSearchUser with its no-argument constructor, then hands it to the stored
 * MembersInjector, such as AdapterSearchUser_MembersInjector, to fill its fields before get
 * returns. Every get call yields a new instance, and create is a static shortcut to the
 * constructor.
 */
package com.galteno.ui.search.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdapterSearchUserFactory implements Factory<AdapterSearchUser> {
  private final MembersInjector<AdapterSearchUser> membersInjector;

  public AdapterSearchUserFactory(MembersInjector<AdapterSearchUser> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AdapterSearchUser get() {
    AdapterSearchUser instance = new AdapterSearchUser();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AdapterSearchUser> create(
      MembersInjector<AdapterSearchUser> membersInjector) {
    return new AdapterSearchUserFactory(membersInjector);
  }
}
