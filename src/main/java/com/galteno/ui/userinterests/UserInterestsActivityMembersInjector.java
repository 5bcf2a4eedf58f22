/*
 * Fills the injectable fields of UserInterestsActivity. injectMembers rejects a null instance,
 * runs the BaseActivity injector first, then assigns the adapter and presenter from their
 * providers. Whether these are new objects on each injection depends on the providers passed to
 * create or the constructor.
 */
package com.galteno.ui.userinterests;

import com.galteno.core.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInterestsActivityMembersInjector implements MembersInjector<UserInterestsActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;

  private final Provider<AdapterUserInterests> adapterProvider;

  private final Provider<UserInterestsPresenter> presenterProvider;

  public UserInterestsActivityMembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AdapterUserInterests> adapterProvider,
      Provider<UserInterestsPresenter> presenterProvider) {
    // These assert checks run only when assertions are enabled, so with them off a null provider
    // fails later, at injection time.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserInterestsActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AdapterUserInterests> adapterProvider,
      Provider<UserInterestsPresenter> presenterProvider) {
    return new UserInterestsActivityMembersInjector(
        baseMembersInjector, adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserInterestsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
