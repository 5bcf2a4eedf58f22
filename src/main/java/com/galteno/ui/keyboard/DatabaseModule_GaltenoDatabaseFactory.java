/*
 * Dagger factory that, on each get, takes a context from contextProvider and asks DatabaseModule
 * for a GaltenoDatabase, throwing NullPointerException on a null result. Inside DaggerAppComponent
 * the context provider is memoized and this factory is wrapped in DoubleCheck, so one database is
 * built per component.
 */
package com.galteno.ui.keyboard;

import android.content.Context;

import com.galteno.ui.keyboard.database.GaltenoDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseModule_GaltenoDatabaseFactory implements Factory<GaltenoDatabase> {
  private final DatabaseModule module;
  private final Provider<Context> contextProvider;

  public DatabaseModule_GaltenoDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<GaltenoDatabase> create(DatabaseModule module, Provider<Context> contextProvider) {  
    return new DatabaseModule_GaltenoDatabaseFactory(module, contextProvider);
  }

  @Override
  public GaltenoDatabase get() {  
    GaltenoDatabase provided = module.galtenoDatabase(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
