/*
 * Dagger members injector for StickerPurchaseActivity. It runs the BaseActivity injector, then
 * gives the activity a StickerPackagesPresenter from the provider.
 */
package com.galteno.ui.blabdecore;

import com.galteno.core.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerPurchaseActivityMembersInjector
    implements MembersInjector<StickerPurchaseActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;

  private final Provider<StickerPackagesPresenter> presenter;

  public StickerPurchaseActivityMembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<StickerPackagesPresenter> presenterProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  @Override
  public void injectMembers(StickerPurchaseActivity instance) {
    // A null activity is rejected before the base injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before the presenter field is assigned.
    baseMembersInjector.injectMembers(instance);
    // The activity's presenter field holds a StickerPackagesPresenter, not a purchase-result
    // presenter.
    instance.presenter = presenter.get();
  }

  public static MembersInjector<StickerPurchaseActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<StickerPackagesPresenter> presenterProvider) {
    return new StickerPurchaseActivityMembersInjector(baseMembersInjector, presenterProvider);
  }
}
