package com.galteno.di;

import dagger.internal.Factory;

import rx.e_2;

public final class MainSchedulerFactory implements Factory<e_2> {
  private final AppModule module;

  public MainSchedulerFactory(AppModule module) {
    // Enforced only with assertions enabled; a null result from the provider still fails below, as
    // a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public e_2 get() {
    e_2 provided = module.provideMainScheduler();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<e_2> create(AppModule module) {
    return new MainSchedulerFactory(module);
  }
}
