/*
 * Injects a NotificationFragment by running the BaseFragment injector and then setting six fields:
 * bus, sessionManager, presenter, gson, database and popupHelper. Each field gets one get() from
 * its own provider. The presenter provider yields a FeedPresenter, not the NotificationPresenter
 * the notification activity receives, so the fragment and activity are wired to different
 * presenter types. Providers are only stored at construction; nothing is created until
 * injectMembers is called.
 */
package com.galteno.ui.notification;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseFragment;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.ui.feeds.feedslist.FeedPresenter;
import com.galteno.utils.PopupHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragmentMembersInjector implements MembersInjector<NotificationFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<com.squareup.otto.Bus> busProvider;
  private final Provider<AppPreferences> sessionManagerProvider;
  /**
   * This is typed to FeedPresenter. Changing the fragment's presenter field type requires changing
   * this provider and the create signature together.
   */
  private final Provider<FeedPresenter> presenterProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<SoundsDatabaseHelper> databaseProvider;
  private final Provider<PopupHelper> popupHelperProvider;

  public NotificationFragmentMembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<AppPreferences> sessionManagerProvider,
      Provider<FeedPresenter> presenterProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<SoundsDatabaseHelper> databaseProvider,
      Provider<PopupHelper> popupHelperProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider
    // surfaces as a NullPointerException inside injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert popupHelperProvider != null;
    this.popupHelperProvider = popupHelperProvider;
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // The null check happens before any provider is asked, so no dependency is built for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields are injected first so the inherited setup is in place before the
    // fragment-specific fields are assigned.
    membersInjector.injectMembers(instance);
    instance.bus = busProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.gson = gsonProvider.get();
    instance.database = databaseProvider.get();
    instance.popupHelper = popupHelperProvider.get();
  }

  public static MembersInjector<NotificationFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<AppPreferences> sessionManagerProvider,
      Provider<FeedPresenter> presenterProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<SoundsDatabaseHelper> databaseProvider,
      Provider<PopupHelper> popupHelperProvider) {
    // Arguments pass through in the same order as the constructor parameters. Swapping two
    // providers of the same type would compile without error and put the wrong object in the
    // field.
    return new NotificationFragmentMembersInjector(membersInjector, busProvider, sessionManagerProvider, presenterProvider, gsonProvider, databaseProvider, popupHelperProvider);
  }
}
