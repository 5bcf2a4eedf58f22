/*
 * Dagger members injector for SinglePurchaseStickerActivity. It first lets the BaseActivity
 * injector fill the inherited fields, then sets the activity's presenter field from the
 * SinglePurchasePresenter provider.
 */
package com.galteno.ui.blabdecore;

import com.galteno.core.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinglePurchaseStickerActivityMembersInjector
    implements MembersInjector<SinglePurchaseStickerActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;

  private final Provider<SinglePurchasePresenter> presenter;

  public SinglePurchaseStickerActivityMembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<SinglePurchasePresenter> presenterProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  @Override
  public void injectMembers(SinglePurchaseStickerActivity instance) {
    // A null activity is rejected at once, before either injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before the subclass field, so the inherited members are set by the
    // time presenter is assigned.
    baseMembersInjector.injectMembers(instance);
    // Whether this is a new presenter or a shared one depends on the provider supplied to the
    // constructor.
    instance.presenter = presenter.get();
  }

  public static MembersInjector<SinglePurchaseStickerActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<SinglePurchasePresenter> presenterProvider) {
    return new SinglePurchaseStickerActivityMembersInjector(baseMembersInjector, presenterProvider);
  }
}
