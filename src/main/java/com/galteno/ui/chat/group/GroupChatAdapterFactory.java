/*
 * Dagger factory for GroupChatAdapter: each get() creates a new adapter with the no-argument
 * constructor and then has the members injector fill its fields before returning it.
 */
package com.galteno.ui.chat.group;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GroupChatAdapterFactory implements Factory<GroupChatAdapter> {
  private final MembersInjector<GroupChatAdapter> adapterMembersInjector;

  public GroupChatAdapterFactory(
      MembersInjector<GroupChatAdapter> adapterMembersInjector) {
    assert adapterMembersInjector != null;
    this.adapterMembersInjector = adapterMembersInjector;
  }

  @Override
  public GroupChatAdapter get() {
    GroupChatAdapter adapter = new GroupChatAdapter();
    // Injection happens after construction, so the adapter's injected fields are still unset
    // inside its constructor.
    adapterMembersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<GroupChatAdapter> create(
      MembersInjector<GroupChatAdapter> adapterMembersInjector) {
    return new GroupChatAdapterFactory(adapterMembersInjector);
  }
}
