/*
 * Creates ChatThreadsAdapter instances for injection: each get() call builds a new adapter via its
 * no-argument constructor and passes it to the stored members injector, so callers receive it with
 * its injected fields already assigned.
 */
package com.galteno.ui.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ChatThreadsAdapterFactory implements Factory<ChatThreadsAdapter> {
  private final MembersInjector<ChatThreadsAdapter> membersInjector;

  public ChatThreadsAdapterFactory(MembersInjector<ChatThreadsAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ChatThreadsAdapter get() {
    ChatThreadsAdapter adapter = new ChatThreadsAdapter();
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<ChatThreadsAdapter> create(MembersInjector<ChatThreadsAdapter> membersInjector) {
    return new ChatThreadsAdapterFactory(membersInjector);
  }
}
