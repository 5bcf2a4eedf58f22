/*
 * Builds ChatAdapter instances for dependency injection: each get() call creates a new adapter
 * with its no-argument constructor, then runs the stored members injector on it before returning
 * it.
 */
package com.galteno.ui.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ChatAdapterFactory implements Factory<ChatAdapter> {
  private final MembersInjector<ChatAdapter> membersInjector;

  public ChatAdapterFactory(MembersInjector<ChatAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ChatAdapter get() {
    ChatAdapter adapter = new ChatAdapter();
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<ChatAdapter> create(MembersInjector<ChatAdapter> membersInjector) {
    return new ChatAdapterFactory(membersInjector);
  }
}
