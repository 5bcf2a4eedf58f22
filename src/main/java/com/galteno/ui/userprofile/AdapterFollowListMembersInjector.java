/*
 * Fills the injectable fields of an AdapterFollowList. A caller builds the injector through
 * create, passing an injector for the RecyclerView.Adapter base type and an AppPreferences
 * provider, then calls injectMembers on each adapter instance. The base-type injector runs first,
 * and then userSession receives one value from the provider.
 */
package com.galteno.ui.userprofile;

import android.support.v7.widget.RecyclerView;

import com.galteno.core.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AdapterFollowListMembersInjector implements MembersInjector<AdapterFollowList>{
  /**
   * Injector for the inherited RecyclerView.Adapter part of the instance.
   */
  private final MembersInjector<RecyclerView.Adapter<AdapterFollowList.ViewHolder>> membersInjector;

  /**
   * Supplies AppPreferences, which is stored in userSession.
   */
  private final Provider<AppPreferences> coreProvider;

  public AdapterFollowListMembersInjector(
      MembersInjector<RecyclerView.Adapter<AdapterFollowList.ViewHolder>> membersInjector,
      Provider<AppPreferences> coreProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<AdapterFollowList> create(
      MembersInjector<RecyclerView.Adapter<AdapterFollowList.ViewHolder>> membersInjector,
      Provider<AppPreferences> coreProvider) {  
      return new AdapterFollowListMembersInjector(membersInjector, coreProvider);
  }

  @Override
  public void injectMembers(AdapterFollowList instance) {  
    // A null target is rejected before either injector touches it, so no field is ever left half
    // set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type fields are filled first, so the subclass assignment below runs on an instance
    // whose inherited state is already injected.
    membersInjector.injectMembers(instance);
    instance.userSession = coreProvider.get();
  }
}
