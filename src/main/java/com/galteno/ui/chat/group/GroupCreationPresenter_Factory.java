/*
 * Produces GroupCreationPresenter instances: get builds one with the no-argument constructor and
 * passes it to the members injector, so the schedulers and the BlabService are set before it is
 * returned. Every get call makes a new presenter, and create only wraps the injector.
 */
package com.galteno.ui.chat.group;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GroupCreationPresenter_Factory implements Factory<GroupCreationPresenter> {
  private final MembersInjector<GroupCreationPresenter> membersInjector;

  public GroupCreationPresenter_Factory(MembersInjector<GroupCreationPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GroupCreationPresenter get() {
    GroupCreationPresenter presenter = new GroupCreationPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<GroupCreationPresenter> create(
      MembersInjector<GroupCreationPresenter> membersInjector) {
    return new GroupCreationPresenter_Factory(membersInjector);
  }
}
