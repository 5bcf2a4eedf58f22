/*
 * Fills BodyStyleActivity's injected fields for dagger. injectMembers first runs the BaseActivity
 * injector, then takes the presenter and the preferences from their providers and assigns them to
 * the instance. create is the static way to build this injector. The asserts in the constructor
 * check only when assertions are enabled.
 */
package com.galteno.ui.bodystyle;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyStyleActivityFactory implements MembersInjector<BodyStyleActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<BodyStylePresenter> bodyStylePresenterProvider;
  private final Provider<AppPreferences> userManagerProvider;

  public BodyStyleActivityFactory(MembersInjector<BaseActivity> parentInjector,
                                  Provider<BodyStylePresenter> bodyStylePresenterProvider,
                                Provider<AppPreferences> userManagerProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert bodyStylePresenterProvider != null;
    this.bodyStylePresenterProvider = bodyStylePresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider= userManagerProvider;
  }

  public static MembersInjector<BodyStyleActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<BodyStylePresenter> bodyStylePresenterProvider,
      Provider<AppPreferences> userManagerProvider) {
    return new BodyStyleActivityFactory(parentInjector,  bodyStylePresenterProvider,userManagerProvider);
  }

  @Override
  public void injectMembers(BodyStyleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own fields, so both sets are in place once
    // the call returns.
    parentInjector.injectMembers(instance);
    instance.bodyStylePresenter = bodyStylePresenterProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
