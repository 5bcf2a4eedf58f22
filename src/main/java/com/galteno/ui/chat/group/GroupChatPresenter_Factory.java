/*
 * Supplies GroupChatPresenter instances: get builds one with the no-argument constructor, then
 * passes it to the members injector so its injected fields are filled before it is returned. Each
 * get call yields a new presenter.
 */
package com.galteno.ui.chat.group;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GroupChatPresenter_Factory implements Factory<GroupChatPresenter> {
  private final MembersInjector<GroupChatPresenter> membersInjector;

  public GroupChatPresenter_Factory(MembersInjector<GroupChatPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GroupChatPresenter get() {
    GroupChatPresenter instance = new GroupChatPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GroupChatPresenter> create(
      MembersInjector<GroupChatPresenter> membersInjector) {
    return new GroupChatPresenter_Factory(membersInjector);
  }
}
