/*
 * Fills the injected fields of a ChatToFollowingActivity: the BaseActivity injector runs first,
 * then presenter, scroll listener and adapter are taken from providers captured at construction
 * and assigned in that order.
 */
package com.galteno.ui.chat;

import com.galteno.core.BaseActivity;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.ui.chat.group.AdapterChatToFollowing;
import com.galteno.ui.chat.group.FollowersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatToFollowingActivityMembersInjector implements MembersInjector<ChatToFollowingActivity> {
  private final MembersInjector<BaseActivity> membersInjector;
  private final Provider<FollowersPresenter> presenterProvider;
  /**
   * scrollListenerProvider supplies the EndlessScrollListener2 that is assigned to scrollListener.
   */
  private final Provider<EndlessScrollListener2> scrollListenerProvider;
  private final Provider<AdapterChatToFollowing> adapterProvider;

  public ChatToFollowingActivityMembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<FollowersPresenter> presenterProvider,
      Provider<EndlessScrollListener2> scrollListenerProvider,
      Provider<AdapterChatToFollowing> adapterProvider) {
    // Null checks here apply only when Java assertions are enabled; without them a null provider
    // is stored and fails on the first injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert scrollListenerProvider != null;
    this.scrollListenerProvider = scrollListenerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ChatToFollowingActivity instance) {
    // A null activity is rejected before any provider is queried, so no instances are created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the base-type injector first populates the BaseActivity fields before the subclass
    // fields below.
    membersInjector.injectMembers(instance);
    // Each get() call may return a new or a shared instance, depending on how that provider is
    // bound.
    instance.presenter = presenterProvider.get();
    instance.scrollListener = scrollListenerProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<ChatToFollowingActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<FollowersPresenter> presenterProvider,
      Provider<EndlessScrollListener2> scrollListenerProvider,
      Provider<AdapterChatToFollowing> adapterProvider) {
    return new ChatToFollowingActivityMembersInjector(membersInjector, presenterProvider, scrollListenerProvider, adapterProvider);
  }
}
