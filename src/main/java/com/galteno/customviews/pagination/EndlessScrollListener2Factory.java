/*
 * Dagger factory that builds a new EndlessScrollListener2 on every get() and runs its members
 * injector on it, so screens never share a listener or its loading listener.
 */
package com.galteno.customviews.pagination;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Creates EndlessScrollListener2 instances for injection, a new one for every screen.
 */
public final class EndlessScrollListener2Factory implements Factory<EndlessScrollListener2> {
  private final MembersInjector<EndlessScrollListener2> membersInjector;

  public EndlessScrollListener2Factory(MembersInjector<EndlessScrollListener2> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<EndlessScrollListener2> create(MembersInjector<EndlessScrollListener2> membersInjector) {
    return new EndlessScrollListener2Factory(membersInjector);
  }

  @Override
  public EndlessScrollListener2 get() {
    // The listener is created with its no-argument @Inject constructor.
    EndlessScrollListener2 instance = new EndlessScrollListener2();
    // Members injection runs before the instance is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
