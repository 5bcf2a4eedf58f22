/*
 * Builds GroupMembersAdapter instances for Dagger. Each get call constructs a fresh adapter and
 * runs the stored members injector on it before returning it.
 */
package com.galteno.ui.chat.group;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GroupMembersAdapterFactory implements Factory<GroupMembersAdapter> {
    private final MembersInjector<GroupMembersAdapter> membersInjector;

    public GroupMembersAdapterFactory(MembersInjector<GroupMembersAdapter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public GroupMembersAdapter get() {
        return createInstance();
    }

    public static Factory<GroupMembersAdapter> create(MembersInjector<GroupMembersAdapter> membersInjector){
        return new GroupMembersAdapterFactory(membersInjector);
    }

    /**
     * A new adapter is made per call with no caching, and injection finishes before the adapter is
     * returned.
     */
    public GroupMembersAdapter createInstance() {
        GroupMembersAdapter adapter = new GroupMembersAdapter();
        membersInjector.injectMembers(adapter);
        return adapter;
    }
}
