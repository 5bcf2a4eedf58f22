/*
 * Creates a new FeedPresenter on every get() call and runs the injector on it before returning it,
 * so a caller always receives a presenter with its service and schedulers already set.
 */
package com.galteno.ui.feeds.feedslist;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FeedPresenter_Factory implements Factory<FeedPresenter> {
  private final MembersInjector<FeedPresenter> membersInjector;

  public FeedPresenter_Factory(MembersInjector<FeedPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FeedPresenter get() {
    FeedPresenter presenter = new FeedPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<FeedPresenter> create(MembersInjector<FeedPresenter> membersInjector) {
    return new FeedPresenter_Factory(membersInjector);
  }
}
