/*
 * Fills the fields of a GroupChatActivity after it has been created. BaseActivity's fields are
 * filled first through the base injector. Then the session preferences, the GroupChatPresenter,
 * the PopupHelper, the SoundsDatabaseHelper and the GroupChatAdapter come from their providers.
 * The PopupHelper provider is called twice, once for popupHelper and once for
 * permissionDialogHelper, so those two fields hold whatever two separate get() calls return. The
 * static create method takes the six dependencies in constructor order.
 */
package com.galteno.ui.chat.group;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.utils.PopupHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupChatActivityMembersInjector
    implements MembersInjector<GroupChatActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<AppPreferences> sessionProvider;
  private final Provider<GroupChatPresenter> presenterProvider;
  private final Provider<PopupHelper> popupHelperProvider;
  private final Provider<SoundsDatabaseHelper> soundsDatabaseProvider;
  private final Provider<GroupChatAdapter> chatAdapterProvider;

  public GroupChatActivityMembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AppPreferences> sessionProvider,
      Provider<GroupChatPresenter> presenterProvider,
      Provider<PopupHelper> popupHelperProvider,
      Provider<SoundsDatabaseHelper> soundsDatabaseProvider,
      Provider<GroupChatAdapter> chatAdapterProvider) {
    // These asserts are checked only when Java assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert popupHelperProvider != null;
    this.popupHelperProvider = popupHelperProvider;
    assert soundsDatabaseProvider != null;
    this.soundsDatabaseProvider = soundsDatabaseProvider;
    assert chatAdapterProvider != null;
    this.chatAdapterProvider = chatAdapterProvider;
  }

  @Override
  public void injectMembers(GroupChatActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection comes first so BaseActivity state is set before the chat screen's own
    // fields.
    baseMembersInjector.injectMembers(instance);
    // The AppPreferences provider fills the field named userSession.
    instance.userSession = sessionProvider.get();
    // The presenter is the GroupChatPresenter from its provider, fetched once per injection.
    instance.presenter = presenterProvider.get();
    instance.popupHelper = popupHelperProvider.get();
    instance.soundsDatabase = soundsDatabaseProvider.get();
    // The chat adapter comes from its own provider; when it is bound through
    // GroupChatAdapterFactory, each get() builds a new, injected adapter.
    instance.chatAdapter = chatAdapterProvider.get();
    // A second get() on the same provider fills permissionDialogHelper; whether it matches
    // popupHelper depends on the provider's scope.
    instance.permissionDialogHelper = popupHelperProvider.get();
  }

  public static MembersInjector<GroupChatActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AppPreferences> sessionProvider,
      Provider<GroupChatPresenter> presenterProvider,
      Provider<PopupHelper> popupHelperProvider,
      Provider<SoundsDatabaseHelper> soundsDatabaseProvider,
      Provider<GroupChatAdapter> chatAdapterProvider) {
    return new GroupChatActivityMembersInjector(baseMembersInjector, sessionProvider, presenterProvider, popupHelperProvider, soundsDatabaseProvider, chatAdapterProvider);
  }
}
