/*
 * Creates a new FeedsListPresenter on every get() call and runs the injector on it before
 * returning it. The service and schedulers are therefore set before the fragment attaches to the
 * presenter.
 */
package com.galteno.ui.feeds.feedslist;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FeedsListPresenter_Factory implements Factory<FeedsListPresenter> {
  private final MembersInjector<FeedsListPresenter> membersInjector;

  public FeedsListPresenter_Factory(MembersInjector<FeedsListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FeedsListPresenter get() {
    FeedsListPresenter presenter = new FeedsListPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<FeedsListPresenter> create(
      MembersInjector<FeedsListPresenter> membersInjector) {
    return new FeedsListPresenter_Factory(membersInjector);
  }
}
