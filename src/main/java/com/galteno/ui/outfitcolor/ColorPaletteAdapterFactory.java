/*
 * Builds a ColorPaletteAdapter with its no-argument constructor and then runs the members injector
 * on it. Each get call returns a new, injected adapter, and create is a static shortcut for the
 * constructor.
 */
package com.galteno.ui.outfitcolor;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ColorPaletteAdapterFactory
        implements Factory<ColorPaletteAdapter> {
  private final MembersInjector<ColorPaletteAdapter> membersInjector;

  public ColorPaletteAdapterFactory(
      MembersInjector<ColorPaletteAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ColorPaletteAdapter get() {
    ColorPaletteAdapter instance = new ColorPaletteAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ColorPaletteAdapter> create(
      MembersInjector<ColorPaletteAdapter> membersInjector) {
    return new ColorPaletteAdapterFactory(membersInjector);
  }
}
