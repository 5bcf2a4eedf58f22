/*
 * Injects dependencies into a GaltenoNotificationActivity, the BaseActivity injector first and
 * then five providers, each asked once per call, with each result stored in its matching field.
 * The constructor and create only keep the providers and ask none of them for anything. Objects
 * are obtained during injectMembers, so whether two activities share a presenter, realm or bus
 * depends on how each provider is scoped.
 */
package com.galteno.ui.notification;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GaltenoNotificationActivity's presenter, adapter, realm, bus and sessionManager fields
 * after those of BaseActivity.
 */
public final class NotificationActivityMembersInjector implements MembersInjector<GaltenoNotificationActivity> {
  private final MembersInjector<BaseActivity> membersInjector;
  private final Provider<NotificationPresenter> presenterProvider;
  private final Provider<NotificationAdapter> adapterProvider;
  private final Provider<io.realm.Realm> realmProvider;
  private final Provider<com.squareup.otto.Bus> busProvider;
  private final Provider<AppPreferences> sessionManagerProvider;

  public NotificationActivityMembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<NotificationPresenter> presenterProvider,
      Provider<NotificationAdapter> adapterProvider,
      Provider<io.realm.Realm> realmProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<AppPreferences> sessionManagerProvider) {
    // Java runs these asserts only when assertions are enabled. Without them a null provider is
    // stored and fails with a NullPointerException the first time injectMembers calls get() on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(GaltenoNotificationActivity instance) {
    // A null target is rejected before the base injector or any provider runs, so a bad call
    // causes no provider side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's injected fields are filled before the activity's own five. Reordering this
    // would leave the base fields unset while the subclass providers run.
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.realm = realmProvider.get();
    instance.bus = busProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Gives the same result as the constructor. It lets callers depend only on the MembersInjector
   * interface.
   */
  public static MembersInjector<GaltenoNotificationActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<NotificationPresenter> presenterProvider,
      Provider<NotificationAdapter> adapterProvider,
      Provider<io.realm.Realm> realmProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<AppPreferences> sessionManagerProvider) {
    return new NotificationActivityMembersInjector(membersInjector, presenterProvider, adapterProvider, realmProvider, busProvider, sessionManagerProvider);
  }
}
