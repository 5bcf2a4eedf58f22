/*
 * Dagger members injector for UserProfilePresenter2. It holds one provider per injected field,
 * plus the injector for the ViewHolder<UserProfileView> supertype. injectMembers runs the
 * supertype injector first, then assigns each of the six fields from its own provider. The
 * providers are matched to fields only by their position in create and the constructor.
 */
package com.galteno.ui.userprofile;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.database.PhoneContactDatabaseHelper;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Fills the fields of the UserProfilePresenter2 that the broadcast screens share: the main and
 * the upload-host services, the session, the two schedulers and the database.
 */
public final class ProfileBroadcastPresenterMembersInjector implements MembersInjector<UserProfilePresenter2> {
  private final MembersInjector<ViewHolder<UserProfileView>> membersInjector;

  private final Provider<BlabService> blabServiceProvider;

  /**
   * This provider has the same type as blabServiceProvider and feeds the mediaService field.
   * Swapping the two constructor arguments would swap the services without any compile error. The
   * same holds for the two Scheduler providers.
   */
  private final Provider<BlabService> mediaServiceProvider;

  private final Provider<AppPreferences> sessionManagerProvider;

  private final Provider<Scheduler> observeSchedulerProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<PhoneContactDatabaseHelper> databaseProvider;

  public ProfileBroadcastPresenterMembersInjector(
      MembersInjector<ViewHolder<UserProfileView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<BlabService> mediaServiceProvider,
      Provider<AppPreferences> sessionManagerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<PhoneContactDatabaseHelper> databaseProvider) {
    // Each null check is an assert and runs only when assertions are enabled. Otherwise a null
    // provider fails with a NullPointerException at its first use in injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
    assert mediaServiceProvider != null;
    this.mediaServiceProvider = mediaServiceProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<UserProfilePresenter2> create(
      MembersInjector<ViewHolder<UserProfileView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<BlabService> mediaServiceProvider,
      Provider<AppPreferences> sessionManagerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<PhoneContactDatabaseHelper> databaseProvider) {
    return new ProfileBroadcastPresenterMembersInjector(
        membersInjector,
        blabServiceProvider,
        mediaServiceProvider,
        sessionManagerProvider,
        observeSchedulerProvider,
        subscribeSchedulerProvider,
        databaseProvider);
  }

  @Override
  public void injectMembers(UserProfilePresenter2 instance) {
    // A null instance fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first, and the subclass fields after them.
    membersInjector.injectMembers(instance);
    // get() is called on every injection, so whether two presenters share a service, scheduler or
    // database depends on each provider's scope, not on this class.
    instance.blabService = blabServiceProvider.get();
    instance.mediaService = mediaServiceProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
    instance.database = databaseProvider.get();
  }
}
