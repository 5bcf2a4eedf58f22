/*
 * Injects a SentimentsActivity. BaseActivity's injector runs first, then session receives an
 * AppPreferences and profilePresenter a UserProfilePresenter, each taken from its Provider.
 * SentimentsActivity dereferences both fields in onCreate and onResume, so injection has to finish
 * before those run.
 */
package com.galteno.ui.sentiments;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.ui.userprofile.UserProfilePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SentimentsActivity_MembersInjector
    implements MembersInjector<SentimentsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AppPreferences> sessionProvider;
  private final Provider<UserProfilePresenter> profilePresenterProvider;

  public SentimentsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AppPreferences> sessionProvider,
      Provider<UserProfilePresenter> profilePresenterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  @Override
  public void injectMembers(SentimentsActivity instance) {
    // Throws for a null target before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs the supertype first, so BaseActivity's fields are in place before the subclass fields
    // are set.
    supertypeInjector.injectMembers(instance);
    instance.session = sessionProvider.get();
    instance.profilePresenter = profilePresenterProvider.get();
  }

  public static MembersInjector<SentimentsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AppPreferences> sessionProvider,
      Provider<UserProfilePresenter> profilePresenterProvider) {
    return new SentimentsActivity_MembersInjector(
        supertypeInjector, sessionProvider, profilePresenterProvider);
  }
}
