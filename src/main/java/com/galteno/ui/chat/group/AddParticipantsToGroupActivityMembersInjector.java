/*
 * Fills the fields of an AddParticipantsToGroupActivity after it has been created. BaseActivity's
 * fields are set first through the base injector. Then an AddParticipantsPresenter goes into the
 * field named followersPresenter, and the participants adapter, the group members adapter and the
 * EndlessScrollListener2 go into their own fields. The static create method takes the five
 * dependencies in the same order as the constructor.
 */
package com.galteno.ui.chat.group;

import com.galteno.core.BaseActivity;
import com.galteno.customviews.pagination.EndlessScrollListener2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddParticipantsToGroupActivityMembersInjector
    implements MembersInjector<AddParticipantsToGroupActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;

  private final Provider<AddParticipantsPresenter> presenterProvider;

  private final Provider<AddParticipantsAdapter> adapterProvider;

  private final Provider<GroupMembersAdapter> groupMembersAdapterProvider;

  private final Provider<EndlessScrollListener2> scrollListenerProvider;

  public AddParticipantsToGroupActivityMembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AddParticipantsPresenter> presenterProvider,
      Provider<AddParticipantsAdapter> adapterProvider,
      Provider<GroupMembersAdapter> groupMembersAdapterProvider,
      Provider<EndlessScrollListener2> scrollListenerProvider) {
    // The asserts check the providers only when Java assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert groupMembersAdapterProvider != null;
    this.groupMembersAdapterProvider = groupMembersAdapterProvider;
    assert scrollListenerProvider != null;
    this.scrollListenerProvider = scrollListenerProvider;
  }

  @Override
  public void injectMembers(AddParticipantsToGroupActivity instance) {
    // A null activity is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first so BaseActivity state exists before the screen's own fields
    // are set.
    baseMembersInjector.injectMembers(instance);
    // The presenter field is named followersPresenter but holds an AddParticipantsPresenter; each
    // provider's get() is called once per injection.
    instance.followersPresenter = presenterProvider.get();
    instance.participantsAdapter = adapterProvider.get();
    instance.groupMembersAdapter = groupMembersAdapterProvider.get();
    // The scroll listener is injected like the other fields, so it exists before the activity's
    // own code attaches it to a list.
    instance.scrollListener = scrollListenerProvider.get();
  }

  public static MembersInjector<AddParticipantsToGroupActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AddParticipantsPresenter> presenterProvider,
      Provider<AddParticipantsAdapter> adapterProvider,
      Provider<GroupMembersAdapter> groupMembersAdapterProvider,
      Provider<EndlessScrollListener2> scrollListenerProvider) {
    return new AddParticipantsToGroupActivityMembersInjector(baseMembersInjector, presenterProvider, adapterProvider, groupMembersAdapterProvider, scrollListenerProvider);
  }
}
