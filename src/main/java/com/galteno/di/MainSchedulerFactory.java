/*
 * Adapts AppModule.provideMainScheduler to Dagger's Factory, handing out the Android main-thread
 * scheduler on each get().
 */
package com.galteno.di;

import dagger.internal.Factory;

import rx.Scheduler;

public final class MainSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public MainSchedulerFactory(AppModule module) {
    // Assertions run only when enabled, so a null module usually surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    Scheduler provided = module.provideMainScheduler();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Scheduler> create(AppModule module) {
    return new MainSchedulerFactory(module);
  }
}
