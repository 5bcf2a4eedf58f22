/*
 * Fills a GroupInfoActivity's injected fields: the BaseActivity injector runs first, then the
 * presenter and participant adapter are taken from their providers and assigned directly. create
 * wraps the constructor so a caller passes the three dependencies in one step.
 */
package com.galteno.ui.chat.group;

import com.galteno.core.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupInfoActivityMembersInjector implements MembersInjector<GroupInfoActivity> {
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<GroupInfoPresenter> presenterProvider;
  private final Provider<GroupParticipantAdapter> adapterProvider;

  public GroupInfoActivityMembersInjector(
      MembersInjector<BaseActivity> superInjector,
      Provider<GroupInfoPresenter> presenterProvider,
      Provider<GroupParticipantAdapter> adapterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null dependency is
    // stored as is and is only hit when injectMembers calls it.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GroupInfoActivity> create(
      MembersInjector<BaseActivity> superInjector,
      Provider<GroupInfoPresenter> presenterProvider,
      Provider<GroupParticipantAdapter> adapterProvider) {
    return new GroupInfoActivityMembersInjector(superInjector, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(GroupInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, so the BaseActivity part is ready before this subclass's own
    // fields are set.
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.participantAdapter = adapterProvider.get();
  }
}
