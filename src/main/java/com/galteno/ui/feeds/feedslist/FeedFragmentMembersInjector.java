/*
 * Fills the injectable fields of a FeedFragment. The fields FeedFragment inherits from
 * BaseFragment are set first, through the given BaseFragment injector, and then eight fields of
 * its own are set, each from its own Provider. The constructor and the static create method take
 * the same nine arguments in the same order and only store them. No Provider is queried until
 * injectMembers runs, and every injectMembers call asks each Provider again for its value.
 */
package com.galteno.ui.feeds.feedslist;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseFragment;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.ui.broadcast.BroadcastPresenter;
import com.galteno.ui.userprofile.UserProfilePresenter2;
import com.galteno.utils.PopupHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragmentMembersInjector implements MembersInjector<FeedFragment> {
  /**
   * Sets the fields FeedFragment inherits from BaseFragment. It runs before any of the
   * FeedFragment fields below are assigned.
   */
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<Bus> eventBusProvider;
  private final Provider<BroadcastPresenter> likesPresenterProvider;
  private final Provider<AppPreferences> userSessionProvider;
  private final Provider<FeedPresenter> feedPresenterProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<SoundsDatabaseHelper> soundsDatabaseProvider;
  private final Provider<PopupHelper> popupHelperProvider;
  private final Provider<UserProfilePresenter2> profileManagerProvider;

  /**
   * The asserts check for null only when the JVM runs with assertions enabled. With assertions
   * off, a null Provider is stored as is and fails later, with a NullPointerException, inside
   * injectMembers.
   */
  public FeedFragmentMembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<Bus> eventBusProvider,
      Provider<BroadcastPresenter> likesPresenterProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<FeedPresenter> feedPresenterProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<SoundsDatabaseHelper> soundsDatabaseProvider,
      Provider<PopupHelper> popupHelperProvider,
      Provider<UserProfilePresenter2> profileManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert likesPresenterProvider != null;
    this.likesPresenterProvider = likesPresenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert feedPresenterProvider != null;
    this.feedPresenterProvider = feedPresenterProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert soundsDatabaseProvider != null;
    this.soundsDatabaseProvider = soundsDatabaseProvider;
    assert popupHelperProvider != null;
    this.popupHelperProvider = popupHelperProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
  }

  /**
   * Passes its arguments straight through, in constructor order, and returns a new injector on
   * every call. Each Provider here has a distinct type, so swapping two arguments is rejected by
   * the compiler.
   */
  public static MembersInjector<FeedFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<Bus> eventBusProvider,
      Provider<BroadcastPresenter> likesPresenterProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<FeedPresenter> feedPresenterProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<SoundsDatabaseHelper> soundsDatabaseProvider,
      Provider<PopupHelper> popupHelperProvider,
      Provider<UserProfilePresenter2> profileManagerProvider) {
    return new FeedFragmentMembersInjector(
        membersInjector,
        eventBusProvider,
        likesPresenterProvider,
        userSessionProvider,
        feedPresenterProvider,
        gsonProvider,
        soundsDatabaseProvider,
        popupHelperProvider,
        profileManagerProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // A null fragment is rejected before any injector or Provider is touched, so no Provider is
    // asked for a value on its behalf.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, so they are already in place when the FeedFragment fields are
    // assigned below.
    membersInjector.injectMembers(instance);
    // Each field gets whatever its Provider returns at this moment. Field and Provider names
    // differ in places: likesPresenter comes from the BroadcastPresenter Provider, userSession
    // from the AppPreferences Provider and profileManager from the UserProfilePresenter2 Provider.
    instance.bus = eventBusProvider.get();
    instance.likesPresenter = likesPresenterProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.feedPresenter = feedPresenterProvider.get();
    instance.gson = gsonProvider.get();
    instance.soundsDatabase = soundsDatabaseProvider.get();
    instance.popupHelper = popupHelperProvider.get();
    instance.profileManager = profileManagerProvider.get();
  }
}
