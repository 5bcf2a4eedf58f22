/*
 * Dagger members injector that fills the preview activity's presenter, adapter and userManager
 * fields from their providers. The constructor and create only store the four dependencies.
 * injectMembers delegates to injectActivity, which runs the BaseActivity injector first and then
 * assigns each field with its own get() call on the matching provider. Whether get() hands out a
 * new or a shared object depends on how that provider is bound.
 */
package com.galteno.ui.preblavtar;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects BlavtarPreviewActivity with its presenter and adapter, plus an AppPreferences instance
 * into userManager.
 */
public final class BlavatarPreviewActivityMembersInjector implements MembersInjector<BlavtarPreviewActivity> {
  private final MembersInjector<BaseActivity> supertypeMembersInjector;

  private final Provider<PreBlavtarPresenter> presenterProvider;

  private final Provider<PreBlavtarAdapter> adapterProvider;

  private final Provider<AppPreferences> userManagerProvider;

  public BlavatarPreviewActivityMembersInjector(
      MembersInjector<BaseActivity> supertypeMembersInjector,
      Provider<PreBlavtarPresenter> presenterProvider,
      Provider<PreBlavtarAdapter> adapterProvider,
      Provider<AppPreferences> userManagerProvider) {
    // These checks run only when assertions are enabled, so with them off a null argument surfaces
    // at the first injection instead.
    assert supertypeMembersInjector != null;
    this.supertypeMembersInjector = supertypeMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<BlavtarPreviewActivity> create(
      MembersInjector<BaseActivity> supertypeMembersInjector,
      Provider<PreBlavtarPresenter> presenterProvider,
      Provider<PreBlavtarAdapter> adapterProvider,
      Provider<AppPreferences> userManagerProvider) {
    return new BlavatarPreviewActivityMembersInjector(supertypeMembersInjector, presenterProvider, adapterProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(BlavtarPreviewActivity instance) {
    injectActivity(instance);
  }

  public  void injectActivity(BlavtarPreviewActivity instance) {
    // Null is rejected before any injector runs, so no field of a half-injected activity is ever
    // set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so BaseActivity's fields are ready before this
    // class's three fields are assigned.
    supertypeMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
