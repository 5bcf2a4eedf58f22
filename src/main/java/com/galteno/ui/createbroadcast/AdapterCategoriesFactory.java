/*
 * Builds AdapterCategories instances. Each get() call constructs a fresh adapter, has the stored
 * members injector set its injected fields, and then returns it, so callers never see a
 * half-injected adapter.
 */
package com.galteno.ui.createbroadcast;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdapterCategoriesFactory implements Factory<AdapterCategories> {
  private final MembersInjector<AdapterCategories> membersInjector;

  public AdapterCategoriesFactory(MembersInjector<AdapterCategories> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AdapterCategories get() {
    AdapterCategories categories = new AdapterCategories();
    membersInjector.injectMembers(categories);
    return categories;
  }

  public static Factory<AdapterCategories> create(
      MembersInjector<AdapterCategories> membersInjector) {
    return new AdapterCategoriesFactory(membersInjector);
  }
}
