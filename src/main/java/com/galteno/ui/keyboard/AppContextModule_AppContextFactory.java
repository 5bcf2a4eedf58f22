/*
 * Dagger factory that returns the module's stored context on each get and throws
 * NullPointerException if that context is null; DaggerAppComponent wraps it in DoubleCheck, so it
 * is asked at most once.
 */
package com.galteno.ui.keyboard;

import android.content.Context;

import dagger.internal.Factory;

public final class AppContextModule_AppContextFactory implements Factory<Context> {
  private final AppContextModule module;

  public AppContextModule_AppContextFactory(AppContextModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(AppContextModule module) {  
    return new AppContextModule_AppContextFactory(module);
  }

  @Override
  public Context get() {  
    Context provided = module.appContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
