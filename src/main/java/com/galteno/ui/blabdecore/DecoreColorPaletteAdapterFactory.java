/*
 * Supplies DecoreColorPaletteAdapter instances to Dagger. Each get() creates a new adapter with
 * its no-argument constructor and runs the members injector on it before returning it, so callers
 * never see an adapter whose fields are unset.
 */
package com.galteno.ui.blabdecore;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DecoreColorPaletteAdapterFactory implements Factory<DecoreColorPaletteAdapter> {
  private final MembersInjector<DecoreColorPaletteAdapter> membersInjector;

  /**
   * Stores the members injector. The assert only checks for null when assertions are enabled.
   */
  public DecoreColorPaletteAdapterFactory(MembersInjector<DecoreColorPaletteAdapter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<DecoreColorPaletteAdapter> create(MembersInjector<DecoreColorPaletteAdapter> membersInjector) {
     return new DecoreColorPaletteAdapterFactory(membersInjector);
  }

  @Override
  public DecoreColorPaletteAdapter get() {
    // A new adapter on every call; this factory keeps no cache.
    DecoreColorPaletteAdapter instance = new DecoreColorPaletteAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
