package com.galteno.utils;

import dagger.internal.Factory;

/**
 * Single enum constant, so create() always returns the same factory. Each get() still builds a new
 * PopupHelper.
 */
public enum DialogsUtil_Factory implements Factory<PopupHelper> {
  INSTANCE;

  public static Factory<PopupHelper> create() {
    return INSTANCE;
  }

  @Override
  public PopupHelper get() {
    return newInstance();
  }

  public PopupHelper newInstance() {
    return new PopupHelper();
  }
}
