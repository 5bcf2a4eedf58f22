/*
 * Completes a GroupInfoPresenter after construction. The ViewHolder<GroupParticipantsView>
 * supertype injector runs first, then the blabService field is filled from its provider. create
 * and the constructor only store these two collaborators.
 */
package com.galteno.ui.chat.group;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupInfoPresenterInjector implements MembersInjector<GroupInfoPresenter> {

    private final MembersInjector<ViewHolder<GroupParticipantsView>> supertypeInjector;
    private final Provider<BlabService> blabServiceProvider;

    /**
     * The null checks are asserts, so they take effect only when the JVM has assertions enabled.
     */
    public GroupInfoPresenterInjector(MembersInjector<ViewHolder<GroupParticipantsView>> supertypeInjector,
                                            Provider<BlabService> blabServiceProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert blabServiceProvider != null;
        this.blabServiceProvider = blabServiceProvider;
    }

    @Override public void injectMembers(GroupInfoPresenter instance) {
        injectPresenter(instance);
    }

    public static MembersInjector<GroupInfoPresenter> create(
            MembersInjector<ViewHolder<GroupParticipantsView>> supertypeInjector,
            Provider<BlabService> blabServiceProvider) {
        return new GroupInfoPresenterInjector(supertypeInjector, blabServiceProvider);
    }

    /**
     * A null presenter is rejected before any field is set. Supertype members are injected before
     * blabService, following the class hierarchy from parent to subclass.
     */
    public void injectPresenter(GroupInfoPresenter presenter) {
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(presenter);
        presenter.blabService = blabServiceProvider.get();
    }
}
