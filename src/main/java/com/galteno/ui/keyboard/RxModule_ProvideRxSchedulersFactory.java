/*
 * Dagger factory that calls RxModule.provideRxSchedulers on each get and rejects a null result
 * with NullPointerException; DaggerAppComponent memoizes it, so the component hands out a single
 * schedulers object.
 */
package com.galteno.ui.keyboard;

import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import dagger.internal.Factory;

public final class RxModule_ProvideRxSchedulersFactory implements Factory<RxSchedulers> {
  private final RxModule module;

  public RxModule_ProvideRxSchedulersFactory(RxModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<RxSchedulers> create(RxModule module) {  
    return new RxModule_ProvideRxSchedulersFactory(module);
  }

  @Override
  public RxSchedulers get() {  
    RxSchedulers provided = module.provideRxSchedulers();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
