/*
 * Builds each AdapterSearchTags with its no-argument constructor, then passes it to the stored
 * MembersInjector so its injected fields are set before get returns. Every get call yields a new
 * instance, and create is a static shortcut to the constructor.
 */
package com.galteno.ui.search.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdapterSearchTagsFactory implements Factory<AdapterSearchTags> {
  private final MembersInjector<AdapterSearchTags> membersInjector;

  public AdapterSearchTagsFactory(MembersInjector<AdapterSearchTags> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AdapterSearchTags get() {
    AdapterSearchTags instance = new AdapterSearchTags();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AdapterSearchTags> create(
      MembersInjector<AdapterSearchTags> membersInjector) {
    return new AdapterSearchTagsFactory(membersInjector);
  }
}
