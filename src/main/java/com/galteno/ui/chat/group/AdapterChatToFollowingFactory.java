/*
 * Builds AdapterChatToFollowing instances for Dagger. Each get call constructs a new adapter with
 * its no-argument constructor, then passes it to the stored members injector, so the returned
 * adapter already has its injected fields set.
 */
package com.galteno.ui.chat.group;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AdapterChatToFollowingFactory implements Factory<AdapterChatToFollowing> {
    private final MembersInjector<AdapterChatToFollowing> membersInjector;

    public AdapterChatToFollowingFactory(MembersInjector<AdapterChatToFollowing> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AdapterChatToFollowing get() {
        return createInstance();
    }

    public static Factory<AdapterChatToFollowing> create(MembersInjector<AdapterChatToFollowing> membersInjector){
        return new AdapterChatToFollowingFactory(membersInjector);
    }

    /**
     * A new adapter is created on every call and nothing is cached, so two get calls yield two
     * separate adapters.
     */
    public AdapterChatToFollowing createInstance() {
        AdapterChatToFollowing following = new AdapterChatToFollowing();
        membersInjector.injectMembers(following);
        return following;
    }
}
