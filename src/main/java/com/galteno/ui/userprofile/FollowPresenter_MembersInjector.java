/*
 * Fills a FollowPresenter's fields from providers: first the ViewHolder base part through the base
 * injector, then the service, preferences and both schedulers. The providers are stored at
 * construction and asked again on every injectMembers call.
 */
package com.galteno.ui.userprofile;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

import rx.Scheduler;

public final class FollowPresenter_MembersInjector implements MembersInjector<FollowPresenter> {
    /**
     * Handles the fields declared on ViewHolder; it runs before the presenter's own fields are
     * set.
     */
    private final MembersInjector<ViewHolder<FollowListView>> baseMembersInjector;
    private final Provider<BlabService> apiServiceProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<AppPreferences> sessionManagerProvider;

    /**
     * Parameters take the main scheduler before the io scheduler, unlike the field order. Both are
     * Scheduler, so swapping them still compiles but puts each scheduler into the other field.
     */
    public FollowPresenter_MembersInjector(MembersInjector<ViewHolder<FollowListView>> baseMembersInjector,
                                           Provider<BlabService> apiServiceProvider, Provider<AppPreferences> sessionManagerProvider,
                                           Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        // These checks only run when assertions are enabled; otherwise a null provider is stored
        // and fails later, when injectMembers calls it.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert mainSchedulerProvider != null;
        this.mainSchedulerProvider = mainSchedulerProvider;
        assert ioSchedulerProvider != null;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    public static MembersInjector<FollowPresenter> create(MembersInjector<ViewHolder<FollowListView>> baseMembersInjector,
                                                          Provider<BlabService> apiServiceProvider, Provider<AppPreferences> sessionManagerProvider,
                                                          Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        return new FollowPresenter_MembersInjector(baseMembersInjector, apiServiceProvider,
                sessionManagerProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

    @Override
    public void injectMembers(FollowPresenter instance) {
        // A null instance fails fast, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are set first, so ViewHolder's injected state is in place before the
        // presenter's own fields are assigned.
        baseMembersInjector.injectMembers(instance);
        instance.apiService = apiServiceProvider.get();
        instance.sessionManager = sessionManagerProvider.get();
        // mainSchedulerProvider feeds mainScheduler and ioSchedulerProvider feeds ioScheduler;
        // which scheduler lands where depends on the argument order passed to the constructor.
        instance.mainScheduler = mainSchedulerProvider.get();
        instance.ioScheduler = ioSchedulerProvider.get();
    }
}
