/*
 * Builds GroupParticipantAdapter instances for Dagger. Each get call constructs a fresh adapter
 * with its no-argument constructor, then runs the stored members injector on it, so the returned
 * adapter has its injected fields set.
 */
package com.galteno.ui.chat.group;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GroupParticipantAdapterFactory implements Factory<GroupParticipantAdapter> {
    private final MembersInjector<GroupParticipantAdapter> membersInjector;

    public GroupParticipantAdapterFactory(MembersInjector<GroupParticipantAdapter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public GroupParticipantAdapter get() {
        return createInstance();
    }

    public static Factory<GroupParticipantAdapter> create(MembersInjector<GroupParticipantAdapter> membersInjector){
        return new GroupParticipantAdapterFactory(membersInjector);
    }

    /**
     * A new adapter is created on every call and nothing is cached; injection completes before the
     * adapter is returned.
     */
    public GroupParticipantAdapter createInstance() {
        GroupParticipantAdapter adapter = new GroupParticipantAdapter();
        membersInjector.injectMembers(adapter);
        return adapter;
    }
}
