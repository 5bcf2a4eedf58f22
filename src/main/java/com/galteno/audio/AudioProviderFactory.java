/*
 * Pairs MediaProcessor's no-argument constructor with a members injector, such as
 * AudioInjectorFactory, so each instance comes out with its fields set.
 */
package com.galteno.audio;

import com.galteno.media.MediaProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Creates MediaProcessor instances for injection, a new one on every get().
 */
public final class AudioProviderFactory implements Factory<MediaProcessor> {
  private final MembersInjector<MediaProcessor> membersInjector;

  public AudioProviderFactory(MembersInjector<MediaProcessor> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<MediaProcessor> create(MembersInjector<MediaProcessor> membersInjector) {
    return new AudioProviderFactory(membersInjector);
  }

  @Override
  public MediaProcessor get() {
    MediaProcessor instance = new MediaProcessor();
    // Injection runs before the instance is returned, so callers receive it with its injected
    // fields already set.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
