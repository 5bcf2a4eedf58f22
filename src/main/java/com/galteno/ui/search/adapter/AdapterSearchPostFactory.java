/*
 * Builds each AdapterSearchPost with its no-argument constructor, then passes it to the stored
 * MembersInjector so its injected fields are filled before get returns. Every get call yields a
 * new instance, and create is a static shortcut to the constructor.
 */
package com.galteno.ui.search.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdapterSearchPostFactory implements Factory<AdapterSearchPost> {
  private final MembersInjector<AdapterSearchPost> membersInjector;

  public AdapterSearchPostFactory(MembersInjector<AdapterSearchPost> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AdapterSearchPost get() {
    AdapterSearchPost instance = new AdapterSearchPost();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AdapterSearchPost> create(
      MembersInjector<AdapterSearchPost> membersInjector) {
    return new AdapterSearchPostFactory(membersInjector);
  }
}
