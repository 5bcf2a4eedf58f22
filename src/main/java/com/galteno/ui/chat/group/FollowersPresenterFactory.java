/*
 * Dagger factory for FollowersPresenter: each get() creates a new presenter with the no-argument
 * constructor and then has the members injector fill its fields.
 */
package com.galteno.ui.chat.group;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FollowersPresenterFactory implements Factory<FollowersPresenter> {
  private final MembersInjector<FollowersPresenter> presenterMembersInjector;

  public FollowersPresenterFactory(
      MembersInjector<FollowersPresenter> presenterMembersInjector) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
  }

  @Override
  public FollowersPresenter get() {
    FollowersPresenter presenter = new FollowersPresenter();
    // The presenter's fields are set only after construction, so they are still null inside the
    // constructor.
    presenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<FollowersPresenter> create(
      MembersInjector<FollowersPresenter> presenterMembersInjector) {
    return new FollowersPresenterFactory(presenterMembersInjector);
  }
}
