/*
 * Injects a FollowingListActivity in the same way FollowersListActivityMembersInjector injects its
 * activity. The BaseActivity injector runs, then presenter, scrollListener and adapter each take
 * one value from a FollowPresenter, an EndlessScrollListener2 and an AdapterFollowList provider.
 * Whether the two list screens share presenter or adapter objects depends on how those providers
 * are bound, not on this class.
 */
package com.galteno.ui.userprofile;

import com.galteno.core.BaseActivity;
import com.galteno.customviews.pagination.EndlessScrollListener2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FollowingListActivityMembersInjector implements MembersInjector<FollowingListActivity>{
  private final MembersInjector<BaseActivity> membersInjector;

  /**
   * Supplies FollowPresenter, and its result is stored in presenter.
   */
  private final Provider<FollowPresenter> optionsProvider;

  /**
   * Supplies EndlessScrollListener2, and its result is stored in scrollListener.
   */
  private final Provider<EndlessScrollListener2> customViewProvider;

  /**
   * Supplies AdapterFollowList, and its result is stored in adapter.
   */
  private final Provider<AdapterFollowList> adapterProvider;

  public FollowingListActivityMembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<FollowPresenter> optionsProvider,
      Provider<EndlessScrollListener2> customViewProvider,
      Provider<AdapterFollowList> adapterProvider) {  
    // These asserts check only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert optionsProvider != null;
    this.optionsProvider = optionsProvider;
    assert customViewProvider != null;
    this.customViewProvider = customViewProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FollowingListActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<FollowPresenter> optionsProvider,
      Provider<EndlessScrollListener2> customViewProvider,
      Provider<AdapterFollowList> adapterProvider) {  
      return new FollowingListActivityMembersInjector(membersInjector, optionsProvider, customViewProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FollowingListActivity instance) {  
    // A null activity throws before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected before this class's fields.
    membersInjector.injectMembers(instance);
    instance.presenter = optionsProvider.get();
    instance.scrollListener = customViewProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
