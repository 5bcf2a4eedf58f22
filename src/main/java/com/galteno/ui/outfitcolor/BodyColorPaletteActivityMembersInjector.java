/*
 * Fills the injected fields of a BodyColorPaletteActivity. It first runs the BaseActivity
 * injector, then sets presenter and adapter from their providers. The constructor and the static
 * create method take the same three collaborators and keep them for the injector's lifetime.
 */
package com.galteno.ui.outfitcolor;

import com.galteno.core.BaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BodyColorPaletteActivityMembersInjector
        implements MembersInjector<BodyColorPaletteActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BodyColorPalettePresenter> presenterProvider;
  private final Provider<ColorPaletteAdapter> adapterProvider;

  public BodyColorPaletteActivityMembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BodyColorPalettePresenter> presenterProvider,
      Provider<ColorPaletteAdapter> adapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BodyColorPaletteActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BodyColorPalettePresenter> presenterProvider,
      Provider<ColorPaletteAdapter> adapterProvider) {
    return new BodyColorPaletteActivityMembersInjector(
        supertypeInjector, presenterProvider, adapterProvider);
  }

  public void inject(BodyColorPaletteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity injector runs before the subclass fields, so anything it fills is in place
    // before presenter and adapter are assigned. Each inject call asks both providers again, so
    // whether the activity shares these instances with others depends on how the providers are
    // bound.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  @Override
  public void injectMembers(BodyColorPaletteActivity instance) {
    inject(instance);
  }
}
