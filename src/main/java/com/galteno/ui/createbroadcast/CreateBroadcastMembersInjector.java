/*
 * Fills the injected fields of a CreateBroadcast activity from one provider per dependency. create
 * or the constructor takes those providers plus the BaseActivity injector and stores them.
 * injectMembers first runs the base injector, then calls get() on each provider and assigns the
 * result to the matching field. Every injectMembers call asks each provider again, so whether
 * activities share an object depends on that provider.
 */
package com.galteno.ui.createbroadcast;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.ui.userinterests.AdapterUserInterests;
import com.galteno.ui.userinterests.UserInterestsPresenter;
import com.galteno.ui.userprofile.UserProfilePresenter2;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.Scheduler;

public final class CreateBroadcastMembersInjector implements MembersInjector<CreateBroadcast> {
    /**
     * Runs before the subclass fields are set, so the BaseActivity members are in place first.
     */
    private final MembersInjector<BaseActivity> baseMembersInjector;
    private final Provider<Scheduler> observeScheduler;
    private final Provider<Scheduler> subscribeScheduler;
    private final Provider<UserInterestsPresenter> userInterestsPresenter;
    private final Provider<AdapterUserInterests> userInterestsAdapter;
    private final Provider<EndlessScrollListener2> scrollListenerProvider;
    private final Provider<com.squareup.otto.Bus> eventBus;
    private final Provider<AdapterBroadcastList> broadcastListAdapter;
    private final Provider<CreateBroadcastPresenter> createBroadcastPresenter;
    private final Provider<BlabService> blabService;
    /**
     * This one provider feeds two fields, loginData and cachedUserData, through separate get()
     * calls. Whether they end up holding the same object depends on the provider.
     */
    private final Provider<AppPreferences> preferences;
    private final Provider<UserProfilePresenter2> userProfileHelper;
    private final Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegRunner;
    private final Provider<com.google.gson.Gson> gson;

    public CreateBroadcastMembersInjector(
            MembersInjector<BaseActivity> baseMembersInjector,
            Provider<Scheduler> observeScheduler,
            Provider<Scheduler> subscribeScheduler,
            Provider<UserInterestsPresenter> userInterestsPresenter,
            Provider<AdapterUserInterests> userInterestsAdapter,
            Provider<EndlessScrollListener2> scrollListenerProvider,
            Provider<com.squareup.otto.Bus> eventBus,
            Provider<AdapterBroadcastList> broadcastListAdapter,
            Provider<CreateBroadcastPresenter> createBroadcastPresenter,
            Provider<BlabService> blabService,
            Provider<AppPreferences> preferences,
            Provider<UserProfilePresenter2> userProfileHelper,
            Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegRunner,
            Provider<com.google.gson.Gson> gson) {
        // The assert lines only run when assertions are enabled. Without them a null provider is
        // stored and throws NullPointerException at its get() inside injectMembers.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert observeScheduler != null;
        this.observeScheduler = observeScheduler;
        assert subscribeScheduler != null;
        this.subscribeScheduler = subscribeScheduler;
        assert userInterestsPresenter != null;
        this.userInterestsPresenter = userInterestsPresenter;
        assert userInterestsAdapter != null;
        this.userInterestsAdapter = userInterestsAdapter;
        assert scrollListenerProvider != null;
        this.scrollListenerProvider = scrollListenerProvider;
        assert eventBus != null;
        this.eventBus = eventBus;
        assert broadcastListAdapter != null;
        this.broadcastListAdapter = broadcastListAdapter;
        assert createBroadcastPresenter != null;
        this.createBroadcastPresenter = createBroadcastPresenter;
        assert blabService != null;
        this.blabService = blabService;
        assert preferences != null;
        this.preferences = preferences;
        assert userProfileHelper != null;
        this.userProfileHelper = userProfileHelper;
        assert ffmpegRunner != null;
        this.ffmpegRunner = ffmpegRunner;
        assert gson != null;
        this.gson = gson;
    }

    @Override
    public void injectMembers(CreateBroadcast instance) {
        // A null instance is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.injectMembers(instance);
        // The two Scheduler providers have the same type, so only their position in the argument
        // list decides which one becomes observeScheduler.
        instance.observeScheduler = observeScheduler.get();
        instance.subscribeScheduler = subscribeScheduler.get();
        instance.interestsPresenter = userInterestsPresenter.get();
        instance.interestsAdapter = userInterestsAdapter.get();
        instance.scrollListener = scrollListenerProvider.get();
        instance.eventBus = eventBus.get();
        instance.broadcastAdapter = broadcastListAdapter.get();
        instance.broadcastPresenter = createBroadcastPresenter.get();
        instance.apiService = blabService.get();
        instance.loginData = preferences.get();
        instance.profilePresenter = userProfileHelper.get();
        instance.cachedUserData = preferences.get();
        instance.ffmpeg = ffmpegRunner.get();
        instance.gson = gson.get();
    }

    /**
     * Forwards its arguments to the constructor in the same order. Swapping the two Scheduler
     * providers would still compile but would put each scheduler into the other's field.
     */
    public static MembersInjector<CreateBroadcast> create(
            MembersInjector<BaseActivity> baseMembersInjector,
            Provider<Scheduler> observeScheduler,
            Provider<Scheduler> subscribeScheduler,
            Provider<UserInterestsPresenter> userInterestsPresenter,
            Provider<AdapterUserInterests> userInterestsAdapter,
            Provider<EndlessScrollListener2> scrollListenerProvider,
            Provider<com.squareup.otto.Bus> eventBus,
            Provider<AdapterBroadcastList> broadcastListAdapter,
            Provider<CreateBroadcastPresenter> createBroadcastPresenter,
            Provider<BlabService> blabService,
            Provider<AppPreferences> preferences,
            Provider<UserProfilePresenter2> userProfileHelper,
            Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegRunner,
            Provider<com.google.gson.Gson> gson) {
        return new CreateBroadcastMembersInjector(
                baseMembersInjector,
                observeScheduler,
                subscribeScheduler,
                userInterestsPresenter,
                userInterestsAdapter,
                scrollListenerProvider,
                eventBus,
                broadcastListAdapter,
                createBroadcastPresenter,
                blabService,
                preferences,
                userProfileHelper,
                ffmpegRunner,
                gson);
    }
}
