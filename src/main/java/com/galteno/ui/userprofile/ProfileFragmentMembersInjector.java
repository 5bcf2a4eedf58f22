/*
 * Injects a ProfileFragment with the six collaborators its screen uses. After the BaseFragment
 * injector runs, injectMembers stores AppPreferences, the event bus, a UserProfilePresenter, an
 * AdapterProfileBroadcasts, an EndlessScrollListener2 and a PopupHelper, each from its own
 * provider. All six providers are fixed when create builds the injector, and each injectMembers
 * call asks every one of them once.
 */
package com.galteno.ui.userprofile;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseFragment;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.utils.PopupHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment>{
  private final MembersInjector<BaseFragment> membersInjector;

  /**
   * Supplies AppPreferences, and its result is stored in sessionManager.
   */
  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  /**
   * Supplies UserProfilePresenter, and its result is stored in presenter.
   */
  private final Provider<UserProfilePresenter> presenterProvider;

  /**
   * Supplies AdapterProfileBroadcasts, and its result is stored in adapter.
   */
  private final Provider<AdapterProfileBroadcasts> broadcastsAdapterProvider;

  /**
   * Supplies EndlessScrollListener2, and its result is stored in scrollListener.
   */
  private final Provider<EndlessScrollListener2> customViewProvider;

  /**
   * Supplies PopupHelper, and its result is stored in popupHelper.
   */
  private final Provider<PopupHelper> utilsProvider;

  public ProfileFragmentMembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<AppPreferences> dataManagerProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<UserProfilePresenter> presenterProvider,
      Provider<AdapterProfileBroadcasts> broadcastsAdapterProvider,
      Provider<EndlessScrollListener2> customViewProvider,
      Provider<PopupHelper> utilsProvider) {  
    // The asserts check only when assertions are enabled. Otherwise a null provider is stored and
    // fails at its first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert broadcastsAdapterProvider != null;
    this.broadcastsAdapterProvider = broadcastsAdapterProvider;
    assert customViewProvider != null;
    this.customViewProvider = customViewProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<AppPreferences> dataManagerProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<UserProfilePresenter> presenterProvider,
      Provider<AdapterProfileBroadcasts> broadcastsAdapterProvider,
      Provider<EndlessScrollListener2> customViewProvider,
      Provider<PopupHelper> utilsProvider) {  
      return new ProfileFragmentMembersInjector(membersInjector, dataManagerProvider, busProvider, presenterProvider, broadcastsAdapterProvider, customViewProvider, utilsProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {  
    // Rejects a null fragment before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's own fields are injected before the six below, so they are already set by the
    // time these assignments run.
    membersInjector.injectMembers(instance);
    instance.sessionManager = dataManagerProvider.get();
    instance.eventBus = busProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = broadcastsAdapterProvider.get();
    instance.scrollListener = customViewProvider.get();
    instance.popupHelper = utilsProvider.get();
  }
}
