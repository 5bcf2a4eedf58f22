/*
 * Adapts AppModule.provideIoScheduler to Dagger's Factory and returns RxJava's shared I/O
 * scheduler on every get(), storing nothing itself.
 */
package com.galteno.di;

import dagger.internal.Factory;

import rx.Scheduler;

public final class IoSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public IoSchedulerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    Scheduler provided = module.provideIoScheduler();
    // A null result becomes a NullPointerException here instead of reaching the code that asked
    // for the scheduler.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Scheduler> create(AppModule module) {
    return new IoSchedulerFactory(module);
  }
}
