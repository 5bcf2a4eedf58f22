/*
 * Sets the injected fields of a CommentsPresenter. injectMembers first runs the injector for the
 * ViewHolder<CommentsView> base. It then reads one value from each stored provider into the
 * presenter's two Scheduler fields and two BlabService fields. A null presenter throws
 * NullPointerException before any provider is used.
 */
package com.galteno.ui.feeds.comments;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class CommentsPresenterMembersInjector implements MembersInjector<CommentsPresenter> {
    private final MembersInjector<ViewHolder<CommentsView>> baseMembersInjector;
    private final Provider<Scheduler> observeSchedulerProvider;
    private final Provider<Scheduler> subscribeSchedulerProvider;
    private final Provider<BlabService> blabServiceProvider;
    /**
     * Its value goes into the package-private commentsService field, which this class can assign
     * directly because it shares the presenter's package.
     */
    private final Provider<BlabService> commentsServiceProvider;

    /**
     * The two Scheduler parameters and the two BlabService parameters share types, so passing
     * either pair in the wrong order compiles and silently swaps the presenter's fields.
     */
    public CommentsPresenterMembersInjector(MembersInjector<ViewHolder<CommentsView>> baseMembersInjector, Provider<Scheduler> observeScheduler, Provider<Scheduler> subscribeScheduler, Provider<BlabService> blabService, Provider<BlabService> commentsService) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert observeScheduler != null;
        this.observeSchedulerProvider = observeScheduler;
        assert subscribeScheduler != null;
        this.subscribeSchedulerProvider = subscribeScheduler;
        assert blabService != null;
        this.blabServiceProvider = blabService;
        assert commentsService != null;
        this.commentsServiceProvider = commentsService;
    }

    public static MembersInjector<CommentsPresenter> create(MembersInjector<ViewHolder<CommentsView>> baseMembersInjector, Provider<Scheduler> observeScheduler, Provider<Scheduler> subscribeScheduler, Provider<BlabService> blabService, Provider<BlabService> commentsService) {
        return new CommentsPresenterMembersInjector(baseMembersInjector, observeScheduler, subscribeScheduler, blabService, commentsService);
    }

    @Override
    public void injectMembers(CommentsPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base injector runs first, so the ViewHolder part is ready before the presenter's
            // own fields are set.
            baseMembersInjector.injectMembers(instance);
            instance.observeScheduler = observeSchedulerProvider.get();
            instance.subscribeScheduler = subscribeSchedulerProvider.get();
            instance.blabService = blabServiceProvider.get();
            instance.commentsService = commentsServiceProvider.get();
        }
    }
}
