/*
 * Builds AdapterProfileBroadcasts objects. get constructs one with the no-argument constructor and
 * passes it through the stored members injector before returning it, so a caller of get only ever
 * receives an adapter whose fields are already filled.
 */
package com.galteno.ui.userprofile;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdapterProfileBroadcastsFactory implements Factory<AdapterProfileBroadcasts>{
  private final MembersInjector<AdapterProfileBroadcasts> membersInjector;

  public AdapterProfileBroadcastsFactory(
      MembersInjector<AdapterProfileBroadcasts> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AdapterProfileBroadcasts get() {  
    // Each get call creates a fresh instance, because nothing here caches or reuses a previous
    // result.
    AdapterProfileBroadcasts instance = new AdapterProfileBroadcasts();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AdapterProfileBroadcasts> create(
      MembersInjector<AdapterProfileBroadcasts> membersInjector) {  
    return new AdapterProfileBroadcastsFactory(membersInjector);
  }
}
