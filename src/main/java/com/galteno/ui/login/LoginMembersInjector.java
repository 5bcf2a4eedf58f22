/*
 * Sets LoginPresenter's injected fields from a base injector and seven providers. The
 * FacebookLoginPresenter part is filled first, then the two schedulers, the two BlabService
 * instances, the two databases and the Realm. Each provider's get() runs once per injectMembers
 * call, so whether presenters share these objects depends on how each provider is scoped.
 */
package com.galteno.ui.login;

import com.galteno.apicalls.BlabService;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.mvp.FacebookLoginPresenter;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Fills LoginPresenter's fields after its FacebookLoginPresenter part: the sign-in service (the
 * one without session headers) answers signin and forgot-password, the session service the
 * accessory, body-style, outfit and sound-update calls.
 */
public final class LoginMembersInjector implements MembersInjector<LoginPresenter> {

  private final MembersInjector<FacebookLoginPresenter<LoginView>> baseMembersInjector;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;
  /**
   * Both services have the same type, so only the constructor's argument order tells them apart;
   * swapping those two arguments would swap the services with no compile error.
   */
  private final Provider<BlabService> loginServiceProvider;
  private final Provider<BlabService> blabServiceProvider;
  private final Provider<SoundsDatabaseHelper> blabDatabaseProvider;
  private final Provider<SystemUpdateDatabase> updateDatabaseProvider;
  private final Provider<Realm> realmProvider;

  public LoginMembersInjector(
      MembersInjector<FacebookLoginPresenter<LoginView>> baseMembersInjector,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<BlabService> loginServiceProvider,
      Provider<BlabService> blabServiceProvider,
      Provider<SoundsDatabaseHelper> blabDatabaseProvider,
      Provider<SystemUpdateDatabase> updateDatabaseProvider,
      Provider<Realm> realmProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up only
    // when injectMembers calls it.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
    assert blabDatabaseProvider != null;
    this.blabDatabaseProvider = blabDatabaseProvider;
    assert updateDatabaseProvider != null;
    this.updateDatabaseProvider = updateDatabaseProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      MembersInjector<FacebookLoginPresenter<LoginView>> baseMembersInjector,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<BlabService> loginServiceProvider,
      Provider<BlabService> blabServiceProvider,
      Provider<SoundsDatabaseHelper> blabDatabaseProvider,
      Provider<SystemUpdateDatabase> updateDatabaseProvider,
      Provider<Realm> realmProvider) {
    return new LoginMembersInjector(
        baseMembersInjector,
        mainSchedulerProvider,
        ioSchedulerProvider,
        loginServiceProvider,
        blabServiceProvider,
        blabDatabaseProvider,
        updateDatabaseProvider,
        realmProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base part goes in before any of the presenter's own fields.
    baseMembersInjector.injectMembers(instance);
    // LoginPresenter subscribes on subscribeScheduler2 and observes on observeScheduler2.
    instance.subscribeScheduler2 = ioSchedulerProvider.get();
    // The scheduler from mainSchedulerProvider, the first scheduler argument, becomes the observe
    // scheduler; the io one was used for subscribing.
    instance.observeScheduler2 = mainSchedulerProvider.get();
    instance.loginService = loginServiceProvider.get();
    // The session service is stored in blabBackupService.
    instance.blabBackupService = blabServiceProvider.get();
    instance.blabDatabase = blabDatabaseProvider.get();
    instance.updateDatabase = updateDatabaseProvider.get();
    // A provider that builds a new object on each get() gives every injected presenter its own
    // Realm.
    instance.realm = realmProvider.get();
  }
}
