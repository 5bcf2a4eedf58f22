/*
 * Dagger members injector for SuiteColorSelectionActivity. It runs the BaseActivity injector, then
 * sets the activity's colorAdapter from the ColorPaletteAdapter provider and its presenter from
 * the BodyColorPalettePresenter provider.
 */
package com.galteno.ui.blabdecore;

import com.galteno.core.BaseActivity;
import com.galteno.ui.outfitcolor.BodyColorPalettePresenter;
import com.galteno.ui.outfitcolor.ColorPaletteAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuiteColorSelectionActivityMembersInjector
    implements MembersInjector<SuiteColorSelectionActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;

  /**
   * Supplies the activity's colorAdapter field.
   */
  private final Provider<ColorPaletteAdapter> adapter;

  /**
   * Supplies the activity's presenter field, which is a BodyColorPalettePresenter.
   */
  private final Provider<BodyColorPalettePresenter> colorPresenter;

  public SuiteColorSelectionActivityMembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<ColorPaletteAdapter> adapterProvider,
      Provider<BodyColorPalettePresenter> colorPresenterProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert adapterProvider != null;
    this.adapter = adapterProvider;
    assert colorPresenterProvider != null;
    this.colorPresenter = colorPresenterProvider;
  }

  @Override
  public void injectMembers(SuiteColorSelectionActivity instance) {
    // A null activity is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first, then the adapter, then the presenter.
    baseMembersInjector.injectMembers(instance);
    instance.colorAdapter = adapter.get();
    instance.presenter = colorPresenter.get();
  }

  /**
   * Forwards its three arguments unchanged to the constructor.
   */
  public static MembersInjector<SuiteColorSelectionActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<ColorPaletteAdapter> adapterProvider,
      Provider<BodyColorPalettePresenter> colorPresenterProvider) {
    return new SuiteColorSelectionActivityMembersInjector(
        baseMembersInjector, adapterProvider, colorPresenterProvider);
  }
}
