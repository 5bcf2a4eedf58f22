/*
 * Injects an EditProfileActivity. It runs the BaseActivity injector, then sets userDataManager,
 * eventBus and presenter from three providers, in that order. Callers obtain the injector through
 * create, which passes its arguments straight to the constructor.
 */
package com.galteno.ui.userprofile;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditProfileActivityMembersInjector implements MembersInjector<EditProfileActivity>{
  private final MembersInjector<BaseActivity> membersInjector;

  /**
   * Supplies AppPreferences, and its result is stored in userDataManager.
   */
  private final Provider<AppPreferences> coreProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  /**
   * Supplies UserProfilePresenter, and its result is stored in presenter.
   */
  private final Provider<UserProfilePresenter> routerProvider;

  public EditProfileActivityMembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<AppPreferences> coreProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<UserProfilePresenter> routerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  /**
   * The argument order is AppPreferences, then Bus, then UserProfilePresenter, unlike the fragment
   * injectors, which take Bus first. Swapping two providers of different types does not compile.
   */
  public static MembersInjector<EditProfileActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<AppPreferences> coreProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<UserProfilePresenter> routerProvider) {  
      return new EditProfileActivityMembersInjector(membersInjector, coreProvider, busProvider, routerProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {  
    // Rejects a null target before running any injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's fields are injected before the three assignments below.
    membersInjector.injectMembers(instance);
    instance.userDataManager = coreProvider.get();
    instance.eventBus = busProvider.get();
    instance.presenter = routerProvider.get();
  }
}
