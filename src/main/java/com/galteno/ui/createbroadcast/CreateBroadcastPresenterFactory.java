/*
 * Builds a CreateBroadcastPresenter on each get(), using the no-argument constructor and then the
 * members injector. Every call therefore returns a new presenter with its service and schedulers
 * already set.
 */
package com.galteno.ui.createbroadcast;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CreateBroadcastPresenterFactory implements Factory<CreateBroadcastPresenter> {
    private final MembersInjector<CreateBroadcastPresenter> membersInjector;

    public CreateBroadcastPresenterFactory(MembersInjector<CreateBroadcastPresenter> membersInjector) {
        // Checked only when assertions are enabled. A null injector otherwise fails at the first
        // get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CreateBroadcastPresenter get() {
        CreateBroadcastPresenter presenter = new CreateBroadcastPresenter();
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<CreateBroadcastPresenter> create(MembersInjector<CreateBroadcastPresenter> membersInjector) {
        return new CreateBroadcastPresenterFactory(membersInjector);
    }
}
