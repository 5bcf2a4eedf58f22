/*
 * Dagger factory that builds a PreBlavtarPresenter with its no-argument constructor and then runs
 * the members injector, so each get() returns a newly created presenter with its service,
 * schedulers and preferences set.
 */
package com.galteno.ui.preblavtar;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PreBlavtarPresenter_Factory implements Factory<PreBlavtarPresenter> {
  private final MembersInjector<PreBlavtarPresenter> membersInjector;

  public PreBlavtarPresenter_Factory(MembersInjector<PreBlavtarPresenter> membersInjector) {
    // The check runs only with assertions enabled; otherwise a null injector fails at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PreBlavtarPresenter get() {
    return createInstance();
  }

  public static Factory<PreBlavtarPresenter> create(MembersInjector<PreBlavtarPresenter> membersInjector) {
    return new PreBlavtarPresenter_Factory(membersInjector);
  }

  public PreBlavtarPresenter createInstance() {
    PreBlavtarPresenter instance = new PreBlavtarPresenter();
    // Injection follows construction, so the empty constructor must not touch injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
