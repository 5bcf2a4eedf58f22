/*
 * Sets the fragment's BaseFragment fields through the given injector, then its presenter and its
 * Otto bus from their Providers. Both Providers are read again on every injection.
 */
package com.galteno.ui.feeds.feedslist;

import com.galteno.core.BaseFragment;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedsListFragmentMembersInjector implements MembersInjector<FeedsListFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<FeedsListPresenter> presenterProvider;
  private final Provider<Bus> eventBusProvider;

  public FeedsListFragmentMembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<FeedsListPresenter> presenterProvider,
      Provider<Bus> eventBusProvider) {
    // These asserts check for null only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FeedsListFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<FeedsListPresenter> presenterProvider,
      Provider<Bus> eventBusProvider) {
    return new FeedsListFragmentMembersInjector(
        membersInjector, presenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(FeedsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the fragment's own. onViewCreated later uses both
    // presenter and bus without checking them for null.
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.bus = eventBusProvider.get();
  }
}
