/*
 * Dagger factory for AddParticipantsPresenter: each get() calls the no-argument constructor and
 * then has the members injector fill its fields, so every call returns a new presenter with its
 * service and schedulers set.
 */
package com.galteno.ui.chat.group;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AddParticipantsPresenterFactory implements Factory<AddParticipantsPresenter> {
  private final MembersInjector<AddParticipantsPresenter> presenterMembersInjector;

  public AddParticipantsPresenterFactory(
      MembersInjector<AddParticipantsPresenter> presenterMembersInjector) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
  }

  @Override
  public AddParticipantsPresenter get() {
    AddParticipantsPresenter presenter = new AddParticipantsPresenter();
    // Fields are injected only after construction, so they are still null while the constructor
    // runs.
    presenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AddParticipantsPresenter> create(
      MembersInjector<AddParticipantsPresenter> presenterMembersInjector) {
    return new AddParticipantsPresenterFactory(presenterMembersInjector);
  }
}
