/*
 * Dagger members injector for StickerPreviewPurchaseActivity. It runs the BaseActivity injector,
 * then sets the activity's presenter from the PurchaseResultPresenter provider and its
 * profileManager from the AppPreferences provider.
 */
package com.galteno.ui.blabdecore;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerPreviewPurchaseActivityMembersInjector
    implements MembersInjector<StickerPreviewPurchaseActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;

  private final Provider<PurchaseResultPresenter> presenter;

  /**
   * Supplies the value stored in the activity's profileManager field, despite the different name.
   */
  private final Provider<AppPreferences> session;

  public StickerPreviewPurchaseActivityMembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<PurchaseResultPresenter> presenterProvider,
      Provider<AppPreferences> sessionProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
    assert sessionProvider != null;
    this.session = sessionProvider;
  }

  @Override
  public void injectMembers(StickerPreviewPurchaseActivity instance) {
    // A null activity is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first, then the two subclass fields in turn.
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenter.get();
    // The activity receives the AppPreferences instance under the name profileManager.
    instance.profileManager = session.get();
  }

  public static MembersInjector<StickerPreviewPurchaseActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<PurchaseResultPresenter> presenterProvider,
      Provider<AppPreferences> sessionProvider) {
    return new StickerPreviewPurchaseActivityMembersInjector(
        baseMembersInjector, presenterProvider, sessionProvider);
  }
}
