/*
 * Creates a GroupInfoPresenter with its no-argument constructor, then runs the members injector on
 * it, so each get() returns a new, injected presenter.
 */
package com.galteno.ui.chat.group;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GroupInfoPresenterFactory implements Factory<GroupInfoPresenter> {
  private final MembersInjector<GroupInfoPresenter> membersInjector;

  public GroupInfoPresenterFactory(MembersInjector<GroupInfoPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GroupInfoPresenter get() {
    return newInstance();
  }

  public static Factory<GroupInfoPresenter> create(
      MembersInjector<GroupInfoPresenter> membersInjector) {
    return new GroupInfoPresenterFactory(membersInjector);
  }

  public GroupInfoPresenter newInstance() {
    GroupInfoPresenter result = new GroupInfoPresenter();
    // Field injection runs after construction, so blabService is still unset inside the
    // constructor.
    membersInjector.injectMembers(result);
    return result;
  }
}
