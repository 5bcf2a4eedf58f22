/*
 * Sets a CreateBroadcastPresenter's schedulers and service from providers. The ViewHolder members
 * are injected first, then each provider's get() result is assigned to its field.
 */
package com.galteno.ui.createbroadcast;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.Scheduler;

public final class CreateBroadcastPresenterMembersInjector implements MembersInjector<CreateBroadcastPresenter> {
    private final MembersInjector<ViewHolder<CreateBroadcastView>> baseMembersInjector;
    private final Provider<BlabService> blabService;
    private final Provider<Scheduler> observeScheduler;
    private final Provider<Scheduler> subscribeScheduler;

    /**
     * The parameter order is observe, subscribe, then service, not the field order. create passes
     * arguments in this same order, so callers must follow it; the two Scheduler providers would
     * compile even if swapped.
     */
    public CreateBroadcastPresenterMembersInjector(
            MembersInjector<ViewHolder<CreateBroadcastView>> baseMembersInjector,
            Provider<Scheduler> observeScheduler,
            Provider<Scheduler> subscribeScheduler,
            Provider<BlabService> blabService) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert observeScheduler != null;
        this.observeScheduler = observeScheduler;
        assert subscribeScheduler != null;
        this.subscribeScheduler = subscribeScheduler;
        assert blabService != null;
        this.blabService = blabService;
    }

    @Override
    public void injectMembers(CreateBroadcastPresenter instance) {
        // A null presenter is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members first, so the ViewHolder part is set up before the presenter's own fields.
        baseMembersInjector.injectMembers(instance);
        instance.observeScheduler = observeScheduler.get();
        instance.subscribeScheduler = subscribeScheduler.get();
        instance.blabService = blabService.get();
    }

    public static MembersInjector<CreateBroadcastPresenter> create(
            MembersInjector<ViewHolder<CreateBroadcastView>> baseMembersInjector,
            Provider<Scheduler> observeScheduler,
            Provider<Scheduler> subscribeScheduler,
            Provider<BlabService> blabService) {
        return new CreateBroadcastPresenterMembersInjector(
                baseMembersInjector, observeScheduler, subscribeScheduler, blabService);
    }
}
