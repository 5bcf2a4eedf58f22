package com.galteno.ui.preblavtar;

import dagger.MembersInjector;
import javax.inject.Provider;

// Holds the presenter's members injector and provider.
public final class PresenterBindings {
  /**
   * Both fields are public, start null and must be set before use.
   */
  public MembersInjector<PreBlavtarPresenter> presenterMembersInjector;

  public Provider<PreBlavtarPresenter> presenterProvider;
}
