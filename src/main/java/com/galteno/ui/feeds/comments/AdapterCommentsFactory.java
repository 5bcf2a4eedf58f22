/*
 * Builds AdapterComments instances for Dagger. Each get() call constructs a new adapter with its
 * no-argument constructor, then has the stored members injector fill its injected fields before
 * returning it, so callers never receive an uninjected adapter.
 */
package com.galteno.ui.feeds.comments;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdapterCommentsFactory implements Factory<AdapterComments> {
    private final MembersInjector<AdapterComments> membersInjector;

    public AdapterCommentsFactory(MembersInjector<AdapterComments> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<AdapterComments> create(MembersInjector<AdapterComments> membersInjector) {
        return new AdapterCommentsFactory(membersInjector);
    }

    public AdapterComments createInstance() {
        AdapterComments instance = new AdapterComments();
        membersInjector.injectMembers(instance);
        return instance;
    }

    @Override
    public AdapterComments get() {
        return createInstance();
    }
}
