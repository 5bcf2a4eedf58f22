/*
 * Builds a FollowPresenter with its no-argument constructor and then has the stored members
 * injector fill its fields, so each get call returns a new, fully injected instance.
 */
package com.galteno.ui.userprofile;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FollowPresenter_Factory implements Factory<FollowPresenter> {
    private final MembersInjector<FollowPresenter> membersInjector;

    public FollowPresenter_Factory(MembersInjector<FollowPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<FollowPresenter> create(MembersInjector<FollowPresenter> membersInjector) {
        return new FollowPresenter_Factory(membersInjector);
    }

    @Override
    public FollowPresenter get() {
        FollowPresenter presenter = new FollowPresenter();
        membersInjector.injectMembers(presenter);
        return presenter;
    }
}
