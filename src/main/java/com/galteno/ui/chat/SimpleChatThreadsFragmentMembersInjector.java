/*
 * Injects a SimpleChatThreadsFragment the same way as its group counterpart: BaseFragment fields
 * first, then a ChatListPresenter and a ChatThreadsAdapter drawn from providers stored at
 * construction.
 */
package com.galteno.ui.chat;

import com.galteno.core.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleChatThreadsFragmentMembersInjector implements MembersInjector<SimpleChatThreadsFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<ChatListPresenter> presenterProvider;
  private final Provider<ChatThreadsAdapter> adapterProvider;

  public SimpleChatThreadsFragmentMembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<ChatListPresenter> presenterProvider,
      Provider<ChatThreadsAdapter> adapterProvider) {
    // With assertions disabled, null providers pass these checks and fail only when injectMembers
    // calls get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(SimpleChatThreadsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection precedes the fragment's own fields, so BaseFragment state is set before
    // presenter and adapter.
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // A fresh get() call per injection means each fragment receives whatever instances its
    // providers hand out, shared or not.
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<SimpleChatThreadsFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<ChatListPresenter> presenterProvider,
      Provider<ChatThreadsAdapter> adapterProvider) {
    return new SimpleChatThreadsFragmentMembersInjector(membersInjector, presenterProvider, adapterProvider);
  }
}
