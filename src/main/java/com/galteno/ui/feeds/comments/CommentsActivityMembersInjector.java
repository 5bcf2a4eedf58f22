/*
 * Fills the injected fields of a CommentsActivity from a set of providers. The constructor, or
 * create(), stores one provider per activity field plus the injector for the BaseActivity part.
 * injectMembers later runs that base injector first and then pulls one value from each provider
 * into the matching activity field. Nothing is fetched at construction time, so provider get()
 * calls happen only inside injectMembers, once per field for each injection.
 */
package com.galteno.ui.feeds.comments;

import com.galteno.apicalls.BlabService;
import com.galteno.core.BaseActivity;
import com.galteno.core.AppPreferences;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.utils.PopupHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class CommentsActivityMembersInjector implements MembersInjector<CommentsActivity> {
    private final MembersInjector<BaseActivity> baseMembersInjector;
    private final Provider<Scheduler> observeSchedulerProvider;
    private final Provider<Scheduler> subscribeSchedulerProvider;
    private final Provider<BlabService> blabServiceProvider;
    private final Provider<CommentsPresenter> presenterProvider;
    private final Provider<AdapterComments> adapterProvider;
    private final Provider<Bus> eventBusProvider;
    private final Provider<PopupHelper> popupHelperProvider;
    private final Provider<SoundsDatabaseHelper> databaseHelperProvider;
    private final Provider<EndlessScrollListener2> scrollListenerProvider;
    /**
     * Supplies the AppPreferences value that lands in the activity's userSession field, so the
     * field name follows the activity field rather than the type.
     */
    private final Provider<AppPreferences> userSessionProvider;

    /**
     * The parameter order differs from the field order. observeScheduler and subscribeScheduler
     * are both Scheduler, so swapping them in create() or at a call site would compile without error.
     */
    public CommentsActivityMembersInjector(MembersInjector<BaseActivity> baseMembersInjector, Provider<Scheduler> observeScheduler, Provider<Scheduler> subscribeScheduler, Provider<AppPreferences> userSession, Provider<EndlessScrollListener2> scrollListener, Provider<CommentsPresenter> presenter, Provider<AdapterComments> adapter, Provider<Bus> eventBus, Provider<BlabService> blabService, Provider<PopupHelper> popupHelper, Provider<SoundsDatabaseHelper> databaseHelper) {
        // These assert checks run only when the runtime has assertions enabled. With them off, a
        // null provider is stored and fails only later, when injectMembers calls get() on it.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert observeScheduler != null;
        this.observeSchedulerProvider = observeScheduler;
        assert subscribeScheduler != null;
        this.subscribeSchedulerProvider = subscribeScheduler;
        assert userSession != null;
        this.userSessionProvider = userSession;
        assert scrollListener != null;
        this.scrollListenerProvider = scrollListener;
        assert presenter != null;
        this.presenterProvider = presenter;
        assert adapter != null;
        this.adapterProvider = adapter;
        assert eventBus != null;
        this.eventBusProvider = eventBus;
        assert blabService != null;
        this.blabServiceProvider = blabService;
        assert popupHelper != null;
        this.popupHelperProvider = popupHelper;
        assert databaseHelper != null;
        this.databaseHelperProvider = databaseHelper;
    }

    /**
     * Passes its arguments to the constructor in the same order, so the parameter-order caution on
     * the constructor applies to callers of create() as well.
     */
    public static MembersInjector<CommentsActivity> create(MembersInjector<BaseActivity> baseMembersInjector, Provider<Scheduler> observeScheduler, Provider<Scheduler> subscribeScheduler, Provider<AppPreferences> userSession, Provider<EndlessScrollListener2> scrollListener, Provider<CommentsPresenter> presenter, Provider<AdapterComments> adapter, Provider<Bus> eventBus, Provider<BlabService> blabService, Provider<PopupHelper> popupHelper, Provider<SoundsDatabaseHelper> databaseHelper) {
        return new CommentsActivityMembersInjector(baseMembersInjector, observeScheduler, subscribeScheduler, userSession, scrollListener, presenter, adapter, eventBus, blabService, popupHelper, databaseHelper);
    }

    @Override
    public void injectMembers(CommentsActivity instance) {
        // A null activity is rejected with NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are injected first, so the activity's inherited members are set
            // before its own ones below.
            baseMembersInjector.injectMembers(instance);
            instance.observeScheduler = observeSchedulerProvider.get();
            instance.subscribeScheduler = subscribeSchedulerProvider.get();
            instance.userSession = userSessionProvider.get();
            instance.scrollListener = scrollListenerProvider.get();
            instance.presenter = presenterProvider.get();
            instance.commentsAdapter = adapterProvider.get();
            instance.eventBus = eventBusProvider.get();
            instance.blabService = blabServiceProvider.get();
            instance.popupHelper = popupHelperProvider.get();
            // The SoundsDatabaseHelper provider fills the activity field named database.
            instance.database = databaseHelperProvider.get();
        }
    }
}
