/*
 * Creates GroupCreationAdapter instances: get calls the no-argument constructor, then runs the
 * members injector on the new adapter before returning it, so each call gives a new, injected
 * adapter. create only wraps the injector.
 */
package com.galteno.ui.chat.group;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GroupCreationAdapter_Factory implements Factory<GroupCreationAdapter> {
  private final MembersInjector<GroupCreationAdapter> membersInjector;

  public GroupCreationAdapter_Factory(MembersInjector<GroupCreationAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GroupCreationAdapter get() {
    GroupCreationAdapter adapter = new GroupCreationAdapter();
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<GroupCreationAdapter> create(
      MembersInjector<GroupCreationAdapter> membersInjector) {
    return new GroupCreationAdapter_Factory(membersInjector);
  }
}
