/*
 * Builds AdapterMedia instances. Every get() call creates a new AdapterMedia, runs the members
 * injector over it, and returns that instance.
 */
package com.galteno.ui.createbroadcast;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdapterMediaFactory implements Factory<AdapterMedia> {
  private final MembersInjector<AdapterMedia> membersInjector;

  public AdapterMediaFactory(MembersInjector<AdapterMedia> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AdapterMedia get() {
    AdapterMedia media = new AdapterMedia();
    membersInjector.injectMembers(media);
    return media;
  }

  public static Factory<AdapterMedia> create(MembersInjector<AdapterMedia> membersInjector) {
    return new AdapterMediaFactory(membersInjector);
  }
}
