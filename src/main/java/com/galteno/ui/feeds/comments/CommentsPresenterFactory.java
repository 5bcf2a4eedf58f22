/*
 * Supplies CommentsPresenter instances for Dagger. Every get() creates a fresh presenter through
 * the empty constructor and runs the stored members injector on it, so its schedulers and services
 * are set before the caller receives it.
 */
package com.galteno.ui.feeds.comments;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CommentsPresenterFactory implements Factory<CommentsPresenter> {
    private final MembersInjector<CommentsPresenter> membersInjector;

    public CommentsPresenterFactory(MembersInjector<CommentsPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<CommentsPresenter> create(MembersInjector<CommentsPresenter> membersInjector) {
        return new CommentsPresenterFactory(membersInjector);
    }

    public CommentsPresenter createInstance() {
        CommentsPresenter instance = new CommentsPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    @Override
    public CommentsPresenter get() {
        return createInstance();
    }
}
