/*
 * Fills the injected fields of a SignupActivity. It first runs the injector for BaseActivity so
 * the base class's members are set, then assigns a SignupPresenter, an AppPreferences and a
 * UserProfilePresenter from their providers. create builds the injector from the four
 * dependencies, and injectActivity and injectMembers both perform the same steps.
 */
package com.galteno.ui.signup;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.ui.userprofile.UserProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivityMembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SignupPresenter> presenterProvider;
  private final Provider<AppPreferences> coreProvider;
  private final Provider<UserProfilePresenter> profileProvider;


  public SignupActivityMembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SignupPresenter> presenterProvider,
      Provider<AppPreferences> coreProvider,
      Provider<UserProfilePresenter> profileProvider) {
    // These asserts only run when the JVM has assertions enabled; with them off, a null provider
    // is stored and fails later, at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<SignupActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SignupPresenter> presenterProvider,
      Provider<AppPreferences> coreProvider,
      Provider<UserProfilePresenter> profileProvider) {
    return new SignupActivityMembersInjector(
        supertypeInjector, presenterProvider, coreProvider, profileProvider);
  }

  public void injectActivity(SignupActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity injector runs first, so base members are in place before the subclass
    // fields are assigned.
    supertypeInjector.injectMembers(activity);
    activity.presenter = presenterProvider.get();
    activity.sessionHelper = coreProvider.get();
    activity.profileController = profileProvider.get();
  }

  @Override
  public void injectMembers(Object instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The cast throws ClassCastException for anything other than a SignupActivity. get() is called
    // on each provider per injection, so whether instances are shared depends on how each provider
    // is bound.
    SignupActivity target = (SignupActivity) instance;
    supertypeInjector.injectMembers(target);
    target.presenter = presenterProvider.get();
    target.sessionHelper = coreProvider.get();
    target.profileController = profileProvider.get();
  }
}
