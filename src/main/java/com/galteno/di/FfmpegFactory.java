package com.galteno.di;

import com.github.hiteshsondhi88.libffmpeg.d;

import dagger.internal.Factory;

public final class FfmpegFactory implements Factory<d> {
  private final AppModule module;

  public FfmpegFactory(AppModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails later, on
    // the first get() call.
    assert module != null;
    this.module = module;
  }

  @Override
  public d get() {
    d provided = module.provideFfmpeg();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d> create(AppModule module) {
    return new FfmpegFactory(module);
  }
}
