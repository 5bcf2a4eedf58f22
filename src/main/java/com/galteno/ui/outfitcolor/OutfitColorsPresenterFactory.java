/*
 * Builds an OutfitColorsPresenter with its no-argument constructor and runs the members injector
 * on it. Each get call returns a new, fully injected presenter, and create is a static shortcut
 * for the constructor.
 */
package com.galteno.ui.outfitcolor;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OutfitColorsPresenterFactory
        implements Factory<OutfitColorsPresenter> {
  private final MembersInjector<OutfitColorsPresenter> membersInjector;

  public OutfitColorsPresenterFactory(
      MembersInjector<OutfitColorsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OutfitColorsPresenter get() {
    OutfitColorsPresenter instance = new OutfitColorsPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OutfitColorsPresenter> create(
      MembersInjector<OutfitColorsPresenter> membersInjector) {
    return new OutfitColorsPresenterFactory(membersInjector);
  }
}
