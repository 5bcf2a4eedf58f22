/*
 * Dagger-built AppComponent. A Builder collects the three modules; build supplies default database
 * and Rx modules but requires appContextModule. initialize then wraps each module factory in a
 * DoubleCheck provider, so each getter creates its object on the first call and returns that same
 * instance afterwards for this component.
 */
package com.galteno.ui.keyboard;

import android.content.Context;

import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> appContextProvider;

  private Provider<GaltenoDatabase> galtenoDatabaseProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The context provider is created first because the database factory takes it, so the database
    // is built from the memoized context.
    this.appContextProvider = DoubleCheck.provider(AppContextModule_AppContextFactory.create(builder.appContextModule));
    this.galtenoDatabaseProvider = DoubleCheck.provider(DatabaseModule_GaltenoDatabaseFactory.create(builder.databaseModule, appContextProvider));
    this.provideRxSchedulersProvider = DoubleCheck.provider(RxModule_ProvideRxSchedulersFactory.create(builder.rxModule));
  }

  @Override
  public Context getAppContext() {
    return appContextProvider.get();
  }

  @Override
  public GaltenoDatabase getGaltenoDatabase() {
    return galtenoDatabaseProvider.get();
  }

  @Override
  public RxSchedulers getRxSchedulers() {
    return provideRxSchedulersProvider.get();
  }

  public static final class Builder {
    private DatabaseModule databaseModule;
    private RxModule rxModule;
    private AppContextModule appContextModule;

    private Builder() {
    }

    /**
     * The database and Rx modules fall back to new defaults, but the context module has no
     * default, so build throws IllegalStateException if it was never set.
     */
    public AppComponent build() {
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      if (appContextModule == null) {
        throw new IllegalStateException("appContextModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException named after the module, and a later
     * call replaces an earlier one.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      if (databaseModule == null) {
        throw new NullPointerException("databaseModule");
      }
      this.databaseModule = databaseModule;
      return this;
    }

    public Builder rxModule(RxModule rxModule) {
      if (rxModule == null) {
        throw new NullPointerException("rxModule");
      }
      this.rxModule = rxModule;
      return this;
    }

    public Builder appContextModule(AppContextModule appContextModule) {
      if (appContextModule == null) {
        throw new NullPointerException("appContextModule");
      }
      this.appContextModule = appContextModule;
      return this;
    }
  }
}
