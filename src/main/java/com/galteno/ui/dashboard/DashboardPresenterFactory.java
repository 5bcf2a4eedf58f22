/*
 * Makes a new DashboardPresenter on each get() call and runs the members injector on it before
 * returning it, so the caller gets it with its fields already set.
 */
package com.galteno.ui.dashboard;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DashboardPresenterFactory implements Factory<DashboardPresenter> {
  private final MembersInjector<DashboardPresenter> membersInjector;

  public DashboardPresenterFactory(MembersInjector<DashboardPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<DashboardPresenter> create(MembersInjector<DashboardPresenter> membersInjector) {
    return new DashboardPresenterFactory(membersInjector);
  }

  @Override
  public DashboardPresenter get() {
    DashboardPresenter instance = new DashboardPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
