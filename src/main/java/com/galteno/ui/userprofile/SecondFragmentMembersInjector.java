/*
 * Injects a SecondFragment. The BaseFragment injector runs first, then bus receives a value from
 * the Bus provider and repository receives one from the AppPreferences provider. create takes the
 * base injector and the two providers in that order and passes them to the constructor.
 */
package com.galteno.ui.userprofile;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SecondFragmentMembersInjector implements MembersInjector<SecondFragment>{
  private final MembersInjector<BaseFragment> membersInjector;

  private final Provider<com.squareup.otto.Bus> busProvider;

  /**
   * Supplies AppPreferences, and its result is stored in repository.
   */
  private final Provider<AppPreferences> coreProvider;

  public SecondFragmentMembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<AppPreferences> coreProvider) {  
    // These asserts check only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<SecondFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<AppPreferences> coreProvider) {  
      return new SecondFragmentMembersInjector(membersInjector, busProvider, coreProvider);
  }

  @Override
  public void injectMembers(SecondFragment instance) {  
    // A null target throws before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection comes first, then the two fields.
    membersInjector.injectMembers(instance);
    instance.bus = busProvider.get();
    instance.repository = coreProvider.get();
  }
}
