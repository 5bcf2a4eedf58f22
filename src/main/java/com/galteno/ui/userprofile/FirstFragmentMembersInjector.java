/*
 * Injects a FirstFragment. The BaseFragment injector runs first, and then bus, userSession and
 * profilePresenter each receive one provider result. Its constructor and create take the same four
 * arguments, in the same order, as EditFirstFragmentMembersInjector, but the event bus field here
 * is named bus.
 */
package com.galteno.ui.userprofile;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FirstFragmentMembersInjector implements MembersInjector<FirstFragment>{
  /**
   * Injector for the BaseFragment part of the instance, run before any field below is set.
   */
  private final MembersInjector<BaseFragment> membersInjector;

  private final Provider<com.squareup.otto.Bus> busProvider;

  private final Provider<AppPreferences> coreProvider;

  /**
   * Supplies UserProfilePresenter, and its result is stored in profilePresenter.
   */
  private final Provider<UserProfilePresenter> routerProvider;

  public FirstFragmentMembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<AppPreferences> coreProvider,
      Provider<UserProfilePresenter> routerProvider) {  
    // These asserts guard against null arguments only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<FirstFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<AppPreferences> coreProvider,
      Provider<UserProfilePresenter> routerProvider) {  
      return new FirstFragmentMembersInjector(membersInjector, busProvider, coreProvider, routerProvider);
  }

  @Override
  public void injectMembers(FirstFragment instance) {  
    // A null fragment throws here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection comes before the field assignments, so the base state is ready first.
    membersInjector.injectMembers(instance);
    instance.bus = busProvider.get();
    instance.userSession = coreProvider.get();
    instance.profilePresenter = routerProvider.get();
  }
}
