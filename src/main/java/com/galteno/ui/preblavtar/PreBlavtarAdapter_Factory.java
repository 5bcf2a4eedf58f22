/*
 * Dagger factory that builds a PreBlavtarAdapter with its no-argument constructor and then runs
 * the members injector on it, so each get() returns a newly created, injected adapter.
 */
package com.galteno.ui.preblavtar;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PreBlavtarAdapter_Factory implements Factory<PreBlavtarAdapter> {
  private final MembersInjector<PreBlavtarAdapter> membersInjector;

  public PreBlavtarAdapter_Factory(MembersInjector<PreBlavtarAdapter> membersInjector) {
    // The check runs only with assertions enabled; otherwise a null injector fails at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PreBlavtarAdapter get() {
    return createInstance();
  }

  public static Factory<PreBlavtarAdapter> create(MembersInjector<PreBlavtarAdapter> membersInjector) {
    return new PreBlavtarAdapter_Factory(membersInjector);
  }

  public PreBlavtarAdapter createInstance() {
    PreBlavtarAdapter instance = new PreBlavtarAdapter();
    // Injection happens after construction, so injected members are not yet set inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
