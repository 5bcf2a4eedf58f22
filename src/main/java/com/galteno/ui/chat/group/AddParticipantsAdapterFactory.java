/*
 * Builds AddParticipantsAdapter instances for Dagger. Each get call constructs a fresh adapter and
 * runs the stored members injector on it before returning it, so injected fields are already
 * filled.
 */
package com.galteno.ui.chat.group;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AddParticipantsAdapterFactory implements Factory<AddParticipantsAdapter> {
    private final MembersInjector<AddParticipantsAdapter> membersInjector;

    public AddParticipantsAdapterFactory(MembersInjector<AddParticipantsAdapter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AddParticipantsAdapter get() {
        return createInstance();
    }

    public static Factory<AddParticipantsAdapter> create(MembersInjector<AddParticipantsAdapter> membersInjector){
        return new AddParticipantsAdapterFactory(membersInjector);
    }

    /**
     * A new adapter is made per call with no caching; injection happens before the caller ever
     * sees the object.
     */
    public AddParticipantsAdapter createInstance() {
        AddParticipantsAdapter adapter = new AddParticipantsAdapter();
        membersInjector.injectMembers(adapter);
        return adapter;
    }
}
