/*
 * Dagger factory that creates a new SharePostPresenter on each get and runs the members injector
 * to set its schedulers and BlabService before returning it, so callers never get it with those
 * fields unset.
 */
package com.galteno.ui.sharepost;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SharePostPresenterFactory implements Factory<SharePostPresenter> {
    private final MembersInjector<SharePostPresenter> membersInjector;

    public SharePostPresenterFactory(MembersInjector<SharePostPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<SharePostPresenter> create(
            MembersInjector<SharePostPresenter> membersInjector) {
        return new SharePostPresenterFactory(membersInjector);
    }

    @Override
    public SharePostPresenter get() {
        SharePostPresenter instance = new SharePostPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
