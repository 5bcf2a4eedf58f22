/*
 * Supplies ChatListPresenter instances for dependency injection: get() builds a new presenter on
 * every call and runs the stored members injector on it before handing it out.
 */
package com.galteno.ui.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ChatListPresenterFactory implements Factory<ChatListPresenter> {
  private final MembersInjector<ChatListPresenter> membersInjector;

  public ChatListPresenterFactory(MembersInjector<ChatListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ChatListPresenter get() {
    // The presenter's constructor is package-private, so this call compiles only because the
    // factory sits in the same package.
    ChatListPresenter presenter = new ChatListPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ChatListPresenter> create(MembersInjector<ChatListPresenter> membersInjector) {
    return new ChatListPresenterFactory(membersInjector);
  }
}
