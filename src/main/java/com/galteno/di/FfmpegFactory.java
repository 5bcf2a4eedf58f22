/*
 * Adapts AppModule.provideFfmpeg to Dagger's Factory interface; each get() asks the module again
 * and caches nothing.
 */
package com.galteno.di;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.Factory;

public final class FfmpegFactory implements Factory<FFmpeg> {
  private final AppModule module;

  public FfmpegFactory(AppModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FFmpeg get() {
    FFmpeg provided = module.provideFfmpeg();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FFmpeg> create(AppModule module) {
    return new FfmpegFactory(module);
  }
}
