/*
 * Injects an EditFirstFragment. The BaseFragment injector runs first, and then eventBus,
 * userSession and profilePresenter are each set from one provider call. All providers are fixed at
 * construction, either through the constructor or through create, which takes the same arguments
 * in the same order.
 */
package com.galteno.ui.userprofile;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditFirstFragmentMembersInjector implements MembersInjector<EditFirstFragment>{
  private final MembersInjector<BaseFragment> membersInjector;

  private final Provider<com.squareup.otto.Bus> busProvider;

  /**
   * Supplies AppPreferences, and its result is stored in userSession.
   */
  private final Provider<AppPreferences> coreProvider;

  /**
   * Supplies UserProfilePresenter, and its result is stored in profilePresenter.
   */
  private final Provider<UserProfilePresenter> routerProvider;

  public EditFirstFragmentMembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<AppPreferences> coreProvider,
      Provider<UserProfilePresenter> routerProvider) {  
    // A null argument trips these asserts only when assertions are enabled. Otherwise it is stored
    // and fails at its first get() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EditFirstFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<AppPreferences> coreProvider,
      Provider<UserProfilePresenter> routerProvider) {  
      return new EditFirstFragmentMembersInjector(membersInjector, busProvider, coreProvider, routerProvider);
  }

  @Override
  public void injectMembers(EditFirstFragment instance) {  
    if (instance == null) {
      // Rejects a null target before the base injector or any provider runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's three fields, so those assignments see a fully
    // injected BaseFragment.
    membersInjector.injectMembers(instance);
    instance.eventBus = busProvider.get();
    instance.userSession = coreProvider.get();
    instance.profilePresenter = routerProvider.get();
  }
}
