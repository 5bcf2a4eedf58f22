/*
 * Injects a MediaProcessor's ffmpeg field from a provider; it is the Dagger members injector that
 * AudioProviderFactory runs on each instance it builds.
 */
package com.galteno.audio;

import com.galteno.media.MediaProcessor;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for MediaProcessor: hands it the FFmpeg it runs its commands with.
 */
public final class AudioInjectorFactory implements MembersInjector<MediaProcessor> {
  private final Provider<FFmpeg> ffmpegProvider;

  public AudioInjectorFactory(Provider<FFmpeg> ffmpegProvider) {
    assert ffmpegProvider != null;
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<MediaProcessor> create(Provider<FFmpeg> ffmpegProvider) {
    return new AudioInjectorFactory(ffmpegProvider);
  }

  @Override
  public void injectMembers(MediaProcessor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection, so whether instances share one FFmpeg depends on that
    // provider's scope.
    instance.ffmpeg = ffmpegProvider.get();
  }
}
