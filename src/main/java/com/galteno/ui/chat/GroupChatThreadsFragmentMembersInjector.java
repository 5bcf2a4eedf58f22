/*
 * Fills the injected fields of a GroupChatThreadsFragment: after the BaseFragment injector runs, a
 * ChatListPresenter and a ChatThreadsAdapter are taken from providers held since construction and
 * assigned.
 */
package com.galteno.ui.chat;

import com.galteno.core.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupChatThreadsFragmentMembersInjector implements MembersInjector<GroupChatThreadsFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<ChatListPresenter> presenterProvider;
  private final Provider<ChatThreadsAdapter> adapterProvider;

  public GroupChatThreadsFragmentMembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<ChatListPresenter> presenterProvider,
      Provider<ChatThreadsAdapter> adapterProvider) {
    // These asserts only run with assertions enabled, so a null provider is not guaranteed to be
    // caught here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(GroupChatThreadsFragment instance) {
    // A null fragment throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // presenter and adapter come from separate providers, and this injector does not connect them
    // to each other.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<GroupChatThreadsFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<ChatListPresenter> presenterProvider,
      Provider<ChatThreadsAdapter> adapterProvider) {
    return new GroupChatThreadsFragmentMembersInjector(membersInjector, presenterProvider, adapterProvider);
  }
}
