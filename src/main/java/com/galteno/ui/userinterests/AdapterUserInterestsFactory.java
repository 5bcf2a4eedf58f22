/*
 * Supplies AdapterUserInterests instances. Each get builds a new adapter with its no-argument
 * constructor and runs the members injector on it before returning it. create is a static
 * shorthand for the constructor.
 */
package com.galteno.ui.userinterests;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdapterUserInterestsFactory implements Factory<AdapterUserInterests> {
  private final MembersInjector<AdapterUserInterests> adapterMembersInjector;

  public AdapterUserInterestsFactory(MembersInjector<AdapterUserInterests> adapterMembersInjector) {
    assert adapterMembersInjector != null;
    this.adapterMembersInjector = adapterMembersInjector;
  }

  @Override
  public AdapterUserInterests get() {
    AdapterUserInterests instance = new AdapterUserInterests();
    adapterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AdapterUserInterests> create(MembersInjector<AdapterUserInterests> adapterMembersInjector) {
    return new AdapterUserInterestsFactory(adapterMembersInjector);
  }
}
