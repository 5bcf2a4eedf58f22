/*
 * Sets the injected fields of a SignupPresenter. It first hands the presenter to the injector for
 * its FacebookLoginPresenter base, then fills the two schedulers, the two BlabService instances,
 * the sounds database helper and the system-update store from their providers. create wraps the
 * seven dependencies, and injectPresenter and injectMembers apply the same sequence, the latter
 * after casting an untyped instance.
 */
package com.galteno.ui.signup;

import com.galteno.apicalls.BlabService;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.mvp.FacebookLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class SignupPresenterMembersInjector implements MembersInjector {

  private final MembersInjector<FacebookLoginPresenter<SignupView>> baseMembersInjector;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;
  private final Provider<BlabService> blabServiceProvider;
  /**
   * Kept separate from blabServiceProvider, so the presenter's sign-up and update calls and its
   * contact sync can be bound to different BlabService instances.
   */
  private final Provider<BlabService> contactsServiceProvider;

  /**
   * blabDatabase and systemUpdateStore are package-private in SignupPresenter; this injector can
   * assign them because it lives in the same package.
   */
  private final Provider<SoundsDatabaseHelper> blabDatabaseProvider;
  private final Provider<SystemUpdateDatabase> systemUpdateStoreProvider;

  public SignupPresenterMembersInjector(
      MembersInjector<FacebookLoginPresenter<SignupView>> baseMembersInjector,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<BlabService> blabServiceProvider,
      Provider<BlabService> contactsServiceProvider,
      Provider<SoundsDatabaseHelper> blabDatabaseProvider,
      Provider<SystemUpdateDatabase> systemUpdateStoreProvider) {
    // Each assert checks only when assertions are enabled; with them off, a null provider is kept
    // and fails only when injection calls get().
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
    assert contactsServiceProvider != null;
    this.contactsServiceProvider = contactsServiceProvider;
    assert blabDatabaseProvider != null;
    this.blabDatabaseProvider = blabDatabaseProvider;
    assert systemUpdateStoreProvider != null;
    this.systemUpdateStoreProvider = systemUpdateStoreProvider;
  }

  public static MembersInjector<SignupPresenter> create(
      MembersInjector<FacebookLoginPresenter<SignupView>> baseMembersInjector,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<BlabService> blabServiceProvider,
      Provider<BlabService> contactsServiceProvider,
      Provider<SoundsDatabaseHelper> blabDatabaseProvider,
      Provider<SystemUpdateDatabase> systemUpdateStoreProvider) {
    return new SignupPresenterMembersInjector(
        baseMembersInjector,
        mainSchedulerProvider,
        ioSchedulerProvider,
        blabServiceProvider,
        contactsServiceProvider,
        blabDatabaseProvider,
        systemUpdateStoreProvider);
  }

  public void injectPresenter(SignupPresenter presenter) {
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(presenter);
    // mainScheduler and ioScheduler must both be set before the presenter subscribes to anything,
    // since every observable chain in SignupPresenter uses them in subscribeOn and observeOn.
    presenter.mainScheduler = mainSchedulerProvider.get();
    presenter.ioScheduler = ioSchedulerProvider.get();
    presenter.blabService = blabServiceProvider.get();
    presenter.contactsService = contactsServiceProvider.get();
    presenter.blabDatabase = blabDatabaseProvider.get();
    presenter.systemUpdateStore = systemUpdateStoreProvider.get();
  }

  @Override
  public void injectMembers(Object instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A non-SignupPresenter instance fails here with ClassCastException; a null one was already
    // rejected above with NullPointerException.
    SignupPresenter target = (SignupPresenter) instance;
    baseMembersInjector.injectMembers(target);
    target.mainScheduler = mainSchedulerProvider.get();
    target.ioScheduler = ioSchedulerProvider.get();
    target.blabService = blabServiceProvider.get();
    target.contactsService = contactsServiceProvider.get();
    target.blabDatabase = blabDatabaseProvider.get();
    target.systemUpdateStore = systemUpdateStoreProvider.get();
  }
}
