/*
 * Builds AdapterBroadcastList instances. Each get() call creates a new object with the no-argument
 * constructor, passes it to the stored members injector to fill its injected fields, and returns
 * it.
 */
package com.galteno.ui.createbroadcast;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdapterBroadcastListFactory implements Factory<AdapterBroadcastList> {
  private final MembersInjector<AdapterBroadcastList> membersInjector;

  public AdapterBroadcastListFactory(MembersInjector<AdapterBroadcastList> membersInjector) {
    // The assert only runs when JVM assertions are enabled; otherwise a null injector fails later,
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AdapterBroadcastList get() {
    AdapterBroadcastList list = new AdapterBroadcastList();
    membersInjector.injectMembers(list);
    return list;
  }

  public static Factory<AdapterBroadcastList> create(
      MembersInjector<AdapterBroadcastList> membersInjector) {
    return new AdapterBroadcastListFactory(membersInjector);
  }
}
