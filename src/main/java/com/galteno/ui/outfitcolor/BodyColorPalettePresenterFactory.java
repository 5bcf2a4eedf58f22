/*
 * Builds a BodyColorPalettePresenter with its no-argument constructor and then runs the members
 * injector on it. Every get call therefore returns a new, fully injected presenter, and create is
 * a static shortcut for the constructor.
 */
package com.galteno.ui.outfitcolor;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyColorPalettePresenterFactory
        implements Factory<BodyColorPalettePresenter> {
  private final MembersInjector<BodyColorPalettePresenter> membersInjector;

  public BodyColorPalettePresenterFactory(
      MembersInjector<BodyColorPalettePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BodyColorPalettePresenter get() {
    BodyColorPalettePresenter instance = new BodyColorPalettePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodyColorPalettePresenter> create(
      MembersInjector<BodyColorPalettePresenter> membersInjector) {
    return new BodyColorPalettePresenterFactory(membersInjector);
  }
}
