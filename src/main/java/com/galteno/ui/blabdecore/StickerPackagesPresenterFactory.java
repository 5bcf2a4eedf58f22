/*
 * Dagger factory that builds a new StickerPackagesPresenter on each get and injects its service,
 * session and scheduler fields before returning it.
 */
package com.galteno.ui.blabdecore;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StickerPackagesPresenterFactory implements Factory<StickerPackagesPresenter> {
  private final MembersInjector<StickerPackagesPresenter> membersInjector;

  public StickerPackagesPresenterFactory(
      MembersInjector<StickerPackagesPresenter> membersInjector) {
    // The null check only runs when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StickerPackagesPresenter get() {
    return newInstance();
  }

  public static Factory<StickerPackagesPresenter> create(
      MembersInjector<StickerPackagesPresenter> membersInjector) {
    return new StickerPackagesPresenterFactory(membersInjector);
  }

  /**
   * A fresh presenter per call; nothing is cached between calls.
   */
  public StickerPackagesPresenter newInstance() {
    StickerPackagesPresenter instance = new StickerPackagesPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
