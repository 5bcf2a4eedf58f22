/*
 * Fills the injected fields of a UserChatActivity: the injector for BaseActivity runs first, then
 * the preferences, presenter, popup helper, sounds database and chat adapter are taken from their
 * providers and assigned. Providers are stored at construction and queried on each injectMembers
 * call.
 */
package com.galteno.ui.chat;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.utils.PopupHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChatActivityMembersInjector implements MembersInjector<UserChatActivity> {
  private final MembersInjector<BaseActivity> membersInjector;
  private final Provider<AppPreferences> coreProvider;
  private final Provider<ChatPresenter> presenterProvider;
  /**
   * utilsProvider feeds two fields, suggestionPopupFactory and audioHelper, by calling get()
   * twice, so whether both share one PopupHelper depends on how the provider is bound.
   */
  private final Provider<PopupHelper> utilsProvider;
  private final Provider<SoundsDatabaseHelper> databaseProvider;
  private final Provider<ChatAdapter> adapterProvider;

  public UserChatActivityMembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<AppPreferences> coreProvider,
      Provider<ChatPresenter> presenterProvider,
      Provider<PopupHelper> utilsProvider,
      Provider<SoundsDatabaseHelper> databaseProvider,
      Provider<ChatAdapter> adapterProvider) {
    // The asserts check providers only when assertions are enabled; a null otherwise surfaces
    // later as a NullPointerException in injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(UserChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity injection comes first, so its fields are in place before the activity's own
    // are assigned.
    membersInjector.injectMembers(instance);
    instance.appPreferences = coreProvider.get();
    instance.messageSender = presenterProvider.get();
    instance.suggestionPopupFactory = utilsProvider.get();
    instance.soundDatabase = databaseProvider.get();
    instance.chatAdapter = adapterProvider.get();
    instance.audioHelper = utilsProvider.get();
  }

  public static MembersInjector<UserChatActivity> create(MembersInjector<BaseActivity> membersInjector, Provider<AppPreferences> coreProvider, Provider<ChatPresenter> presenterProvider, Provider<PopupHelper> utilsProvider, Provider<SoundsDatabaseHelper> databaseProvider, Provider<ChatAdapter> adapterProvider) {
    return new UserChatActivityMembersInjector(membersInjector, coreProvider, presenterProvider, utilsProvider, databaseProvider, adapterProvider);
  }
}
