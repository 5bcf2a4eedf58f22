/*
 * Builds a new AdapterLikers on every get call and passes it to the members injector before
 * returning it, so no instance is shared between requests.
 */
package com.galteno.ui.feeds.likerslist;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdapterLikersFactory implements Factory<AdapterLikers> {
  private final MembersInjector<AdapterLikers> membersInjector;

  public AdapterLikersFactory(MembersInjector<AdapterLikers> membersInjector) {
    // The assert only runs when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public AdapterLikers createInstance() {
    AdapterLikers instance = new AdapterLikers();
    membersInjector.injectMembers(instance);
    return instance;
  }

  @Override
  public AdapterLikers get() {
    return createInstance();
  }

  public static Factory<AdapterLikers> create(MembersInjector<AdapterLikers> membersInjector) {
    return new AdapterLikersFactory(membersInjector);
  }
}
