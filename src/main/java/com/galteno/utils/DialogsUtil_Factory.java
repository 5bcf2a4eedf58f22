package com.galteno.utils;

import dagger.internal.Factory;

/**
 * Single enum constant, so create() always returns the same factory. Each get() still builds a new
 * DialogsUtil.
 */
public enum DialogsUtil_Factory implements Factory<DialogsUtil> {
  INSTANCE;

  public static Factory<DialogsUtil> create() {
    return INSTANCE;
  }

  @Override
  public DialogsUtil get() {
    return newInstance();
  }

  public DialogsUtil newInstance() {
    return new DialogsUtil();
  }
}
