/*
 * Supplies the dependencies a BroadcastDetailActivity keeps in fields. The constructor, or create
 * with the same argument order, stores one BaseActivity members injector plus eight providers.
 * injectMembers runs the BaseActivity injector on the activity, then assigns one provider result
 * to each of eight fields: the event bus, two presenters of different types, AppPreferences, the
 * feed presenter, Gson, the sound database helper and the popup helper. The activity must already
 * be constructed, and its fields are set only once injectMembers returns.
 */
package com.galteno.ui.userprofile;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.ui.broadcast.BroadcastPresenter;
import com.galteno.ui.feeds.feedslist.FeedPresenter;
import com.galteno.utils.PopupHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BroadcastDetailActivityMembersInjector implements MembersInjector<BroadcastDetailActivity>{
  private final MembersInjector<BaseActivity> membersInjector;

  private final Provider<com.squareup.otto.Bus> busProvider;

  /**
   * Supplies BroadcastPresenter, and its result is stored in likePresenter.
   */
  private final Provider<BroadcastPresenter> adapterProvider;

  private final Provider<AppPreferences> coreProvider;

  /**
   * Supplies FeedPresenter, and its result is stored in feedPresenter.
   */
  private final Provider<FeedPresenter> feedsListProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<SoundsDatabaseHelper> databaseProvider;

  private final Provider<PopupHelper> utilsProvider;

  /**
   * Supplies UserProfilePresenter2, which is stored in videoPresenter. Provider names in this
   * class do not match the fields they fill, so follow injectMembers when rewiring.
   */
  private final Provider<UserProfilePresenter2> sessionProvider;

  public BroadcastDetailActivityMembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<BroadcastPresenter> adapterProvider,
      Provider<AppPreferences> coreProvider,
      Provider<FeedPresenter> feedsListProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<SoundsDatabaseHelper> databaseProvider,
      Provider<PopupHelper> utilsProvider,
      Provider<UserProfilePresenter2> sessionProvider) {  
    // These assert statements check only when Java assertions are enabled. With assertions off, a
    // null argument is stored and then throws a NullPointerException at its first get() in
    // injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert feedsListProvider != null;
    this.feedsListProvider = feedsListProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BroadcastDetailActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<BroadcastPresenter> adapterProvider,
      Provider<AppPreferences> coreProvider,
      Provider<FeedPresenter> feedsListProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<SoundsDatabaseHelper> databaseProvider,
      Provider<PopupHelper> utilsProvider,
      Provider<UserProfilePresenter2> sessionProvider) {  
      return new BroadcastDetailActivityMembersInjector(membersInjector, busProvider, adapterProvider, coreProvider, feedsListProvider, gsonProvider, databaseProvider, utilsProvider, sessionProvider);
  }

  @Override
  public void injectMembers(BroadcastDetailActivity instance) {  
    // The null check comes first, so a null target fails with a clear message before any provider
    // is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity injection runs before the subclass fields are set, so the inherited fields are
    // already filled when the assignments below run.
    membersInjector.injectMembers(instance);
    // Each provider's get() is called once per injectMembers call. Injecting the same activity
    // again replaces all eight references.
    instance.eventBus = busProvider.get();
    instance.likePresenter = adapterProvider.get();
    instance.sessionManager = coreProvider.get();
    instance.feedPresenter = feedsListProvider.get();
    instance.gson = gsonProvider.get();
    instance.soundDatabase = databaseProvider.get();
    instance.popupHelper = utilsProvider.get();
    instance.videoPresenter = sessionProvider.get();
  }
}
